/*
 * Settings screen opened from AppRedirection. It copies AppStatus.appVersion into the shared
 * SettingsStore, then hosts a SettingsFragment in R.id.mainframe.
 */
package com.brimero.findingfireflies;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

public class Settings extends androidx.appcompat.app.AppCompatActivity {
    private SettingsStore gameSettings = SettingsStore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        gameSettings.appVersion = AppStatus.appVersion;

        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.mainframe, new SettingsFragment());
            transaction.commit();
        }
    }
}
