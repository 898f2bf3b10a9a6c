/*
 * Holds an update check's Android force flag, Android version and message as strings, set once by
 * the constructor and exposed only through getters.
 */
package com.welnoza.event;

public class EventCheckForUpdate {

    /**
     * The values are kept exactly as passed, null included; nothing here parses the version or
     * reads the flag as a boolean.
     */
    String android_forcefully;
    String android_version;
    String message;

    public EventCheckForUpdate(String android_forcefully, String android_version, String message) {
        this.android_forcefully = android_forcefully;
        this.android_version = android_version;
        this.message = message;
    }

    public String getAndroid_forcefully() {
        return android_forcefully;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public String getMessage() {
        return message;
    }
}
