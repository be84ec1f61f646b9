/*
 * Process-wide status holder. Settings copies static appVersion into SettingsStore, AppRedirection
 * reads and clears static redirectHidden, and getInstance lazily creates the single instance.
 */
package com.brimero.findingfireflies;

public class AppStatus {
    static int appVersion = 0;
    static boolean redirectHidden = false;
    private static AppStatus instance;

    private AppStatus() {
    }

    public static synchronized AppStatus getInstance() {
        AppStatus appStatus;
        synchronized (AppStatus.class) {
            if (instance == null) {
                instance = new AppStatus();
            }
            appStatus = instance;
        }
        return appStatus;
    }
}
