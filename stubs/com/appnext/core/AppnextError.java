// Stand-in for Appnext's AppnextError.
package com.appnext.core;

public class AppnextError {
    private final String message;

    public AppnextError(String message) { this.message = message; }
    public String getErrorMessage() { return message; }
}
