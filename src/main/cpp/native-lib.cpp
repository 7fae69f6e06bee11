// native-lib: gives MainApplicationClass its service addresses, each read from the environment
// variable of the same meaning (BASE_URL_ADS, BASE_URL_GOOGLE, BASE_URL_GOOGLE_PATH), "" when unset.
#include <jni.h>
#include <cstdlib>

static jstring fromEnvironment(JNIEnv *env, const char *name) {
    const char *value = std::getenv(name);
    return env->NewStringUTF(value != nullptr ? value : "");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_app_myanmardictionary_MainApplicationClass_BaseUrlADS(JNIEnv *env, jobject) {
    return fromEnvironment(env, "BASE_URL_ADS");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_app_myanmardictionary_MainApplicationClass_BaseUrlGOOGLE(JNIEnv *env, jobject) {
    return fromEnvironment(env, "BASE_URL_GOOGLE");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_app_myanmardictionary_MainApplicationClass_BaseUrlGOOGLEPath(JNIEnv *env, jobject) {
    return fromEnvironment(env, "BASE_URL_GOOGLE_PATH");
}
