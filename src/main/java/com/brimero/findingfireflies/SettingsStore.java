/*
 * Single shared store for user settings. The fields hold the defaults, load() copies stored values
 * over them, and save() writes them back under the same keys. MainActivity loads it when the scene
 * is created, FireflyField reads the two sensitivities, and resize() reads screenRatio.
 */
package com.brimero.findingfireflies;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class SettingsStore {
    private static SettingsStore instance;
    int appVersion = 1;
    boolean invertAxis = false;
    boolean invertAxisDirection = false;
    int hortSensitivity = 4;
    float screenRatio = 1.0f;
    int vertSensitivity = 2;

    private SettingsStore() {
    }

    public static synchronized SettingsStore getInstance() {
        SettingsStore settingsStore;
        synchronized (SettingsStore.class) {
            if (instance == null) {
                instance = new SettingsStore();
            }
            settingsStore = instance;
        }
        return settingsStore;
    }

    /**
     * Each getter falls back to the field's current value, so a missing key leaves that field
     * unchanged; for example, hortSensitivity stays 4 on first run.
     */
    public void load(SharedPreferences settings) {
        this.appVersion = settings.getInt("mCurAppVersion", this.appVersion);
        this.hortSensitivity = settings.getInt("mHortSensitivity", this.hortSensitivity);
        this.vertSensitivity = settings.getInt("mVertSensitivity", this.vertSensitivity);
        this.screenRatio = settings.getFloat("mScreenRatio", this.screenRatio);
        this.invertAxis = settings.getBoolean("mInvertAxis", this.invertAxis);
        this.invertAxisDirection = settings.getBoolean("mInvertAxisDirection", this.invertAxisDirection);
    }

    /**
     * Points the manager at prefFile before editing, so values land in that file. The key strings
     * must match those in load(). apply() updates memory at once and writes to disk in the
     * background.
     */
    public void save(PreferenceManager prefMan, String prefFile) {
        prefMan.setSharedPreferencesName(prefFile);
        SharedPreferences.Editor editor = prefMan.getSharedPreferences().edit();
        editor.putInt("mCurAppVersion", this.appVersion);
        editor.putInt("mHortSensitivity", this.hortSensitivity);
        editor.putInt("mVertSensitivity", this.vertSensitivity);
        editor.putFloat("mScreenRatio", this.screenRatio);
        editor.putBoolean("mInvertAxis", this.invertAxis);
        editor.putBoolean("mInvertAxisDirection", this.invertAxisDirection);
        editor.apply();
    }
}
