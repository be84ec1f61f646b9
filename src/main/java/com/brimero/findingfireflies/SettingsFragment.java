/*
 * Shows the wallpaper settings screen and keeps SettingsStore in step with it. onCreatePreferences
 * inflates the preference XML, then onCreateView fills the two seek bars from the store, registers
 * this fragment as a SharedPreferences listener and wires the F.A.Q., About and email entries.
 * onSharedPreferenceChanged copies each changed value into the store's fields, and onDestroyView
 * unregisters, saves the store to the prefs file and calls ParallaxScene's onStart.
 */
package com.brimero.findingfireflies;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

public class SettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    {
        // Runs before the constructor body, so settings already holds the shared store when any
        // lifecycle method uses it.
        settings = SettingsStore.getInstance();
    }
    private SettingsStore settings;
    private SeekBarPreference seekBar1Pref;
    private SeekBarPreference seekBar2Pref;

    public SettingsFragment() {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        // Unregistering first means no further preference changes reach the store before it is
        // saved under the file name from R.string.pref_file.
        SettingsStore.getInstance().save(getPreferenceManager(), this.getString(R.string.pref_file));
        ParallaxScene.getInstance().onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStater){
        final View root;
        // The base class builds the list from the preferences set in onCreatePreferences, which
        // runs earlier; the view is tinted black when present.
        root = super.onCreateView(inflater, container, savedInstanceStater);
        if(root == null) {
        } else {
            root.setBackgroundColor(Color.BLACK);
        }
        // Registered on every view creation and removed in onDestroyView(), so each registration is paired
        // with one removal.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        seekBar1Pref = findPreference("pref_seekbar1");
        // Values come from the store, so the bars show its current sensitivities.
        seekBar1Pref.setValue(settings.hortSensitivity);

        seekBar2Pref = findPreference("pref_seekbar2");
        seekBar2Pref.setValue(settings.vertSensitivity);



        Preference button = findPreference("faq_pref");
        // Dialogs need root's context, so each entry gets a click listener only when both the
        // preference and root exist.
        if (button != null && root != null) {
            button.setTitle("F.A.Q.");
            button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
            {
                @Override
                public boolean onPreferenceClick(Preference pref)
                {
                    // A new dialog is built on each click; the exit button and, since it is
                    // cancelable, the back key close it.
                    final Dialog dialog = new Dialog(root.getContext());
                    dialog.setContentView(R.layout.layout_faq);
                    dialog.setTitle("F.A.Q.");
                    dialog.setCancelable(true);

                    Button exit = dialog.findViewById(R.id.faq_exit);
                    exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                    // Returning true marks the click as handled.
                    return true;
                }
            });
        }

        Preference buttonAbout = findPreference("aboutapofiss");
        if (buttonAbout != null && root != null) {
            buttonAbout.setTitle("About " + getResources().getString(R.string.app_name));
            buttonAbout.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
            {
                @Override
                public boolean onPreferenceClick(Preference pref)
                {
                    // Same pattern as the F.A.Q. dialog, with the about layout and its own exit
                    // button.
                    final Dialog dialog = new Dialog(root.getContext());
                    dialog.setContentView(R.layout.layout_about);
                    dialog.setTitle("About");
                    dialog.setCancelable(true);
                    Button exit = dialog.findViewById(R.id.about_exit);

                    exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                    return true;
                }
            });
        }

        Preference email = findPreference("send_email_to_dev_key");
        if (email != null && root != null) {
            email.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference pref) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The address goes in the EXTRA_EMAIL extra, which send handlers read, and the
                    // type is fixed to plain text.
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"developer@mail.example"});
                    try {
                        // The chooser lists apps that handle ACTION_SEND; if none can be started,
                        // the catch shows a long toast instead of crashing.
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(root.getContext(), "There is no email client installed!", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
            });
        }

        return root;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflated before onCreateView runs, so the findPreference calls there can see these keys.
        setPreferencesFromResource(R.xml.wallpaper_settings, rootKey);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the field for the changed key is updated; the defaults (4, 2, "1", false) apply
        // only when that key has no stored value.
        if(key.equals("pref_seekbar1")) {
            settings.hortSensitivity = sharedPreferences.getInt("pref_seekbar1", 4);
        }
        if(key.equals("pref_seekbar2")) {
            settings.vertSensitivity = sharedPreferences.getInt("pref_seekbar2", 2);
        }
        if(key.equals("lp_screen_size_ratio")) {
            // The ratio is stored as a string, so "1" becomes 1.0f here.
            settings.screenRatio = Float.parseFloat(sharedPreferences.getString("lp_screen_size_ratio", "1"));
        }
        if(key.equals("pref_checkbox_invertAxis")) {
            settings.invertAxis = sharedPreferences.getBoolean("pref_checkbox_invertAxis", false);
        }
        if(key.equals("pref_checkbox_invertAxisDirection")) {
            settings.invertAxisDirection = sharedPreferences.getBoolean("pref_checkbox_invertAxisDirection", false);
        }
    }

}
