#!/bin/sh
# Run by Maven before compiling: unpacks the AndroidX AARs (classes into target/classes),
# makes R and target/resources.ap_ with aapt, and builds native-lib for the host.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/aar $T/classes $T/gen $T/native
RES=""
PKGS=com.app.myanmardictionary
for a in $T/dependency/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen -F $T/resources.ap_ -A src/main/assets \
  --extra-packages "$PKGS"
JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
g++ -shared -fPIC -I"$JDK/include" -I"$JDK/include/linux" src/main/cpp/native-lib.cpp -o $T/native/libnative-lib.so
