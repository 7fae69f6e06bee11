// Stand-in for Stetho's Database inspector module, used only as a type.
package com.facebook.stetho.inspector.protocol.module;

public class Database {}
