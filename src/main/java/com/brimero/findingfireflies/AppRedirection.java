/*
 * Redirect screen that sends the user to the system live wallpaper picker for this app's
 * MainActivity service, or to the Settings activity. onCreate wires two buttons and, when
 * MainActivity.redirectEnabled is set, opens the picker at once. launchWallpaperPicker ends with
 * finish() on every path, so the screen closes after any picker attempt. The static
 * AppStatus.redirectHidden flag decides whether the picker button is shown, and onBackPressed
 * clears it.
 */
package com.brimero.findingfireflies;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class AppRedirection extends Activity {
    private String appLabel;

    public AppRedirection() {
        AppStatus.getInstance();
    }

    /**
     * On API levels above 15 it asks for this app's wallpaper directly; older levels open the
     * general chooser, and a toast names the entry to pick.
     */
    private void launchWallpaperPicker() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    new ComponentName(MainActivity.class.getPackage().getName(), MainActivity.class.getCanonicalName()));
        } else {
            intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
            Toast.makeText(getApplicationContext(), "Please select '" + this.appLabel + "'!", Toast.LENGTH_SHORT).show();
        }
        // If the direct intent cannot be started, the general chooser is tried next; if that also
        // fails, only the toast remains.
        try {
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            try {
                intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
                startActivityForResult(intent, 0);
                Toast.makeText(getApplicationContext(), "Please select '" + this.appLabel + "' manually!", Toast.LENGTH_LONG).show();
            } catch (Exception e2) {
                Toast.makeText(getApplicationContext(), "Please select '" + this.appLabel + "' manually!", Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        AppStatus.redirectHidden = false;
        super.onBackPressed();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_app_redirect);
        this.appLabel = getString(R.string.app_name);
        if (MainActivity.redirectEnabled) {
            launchWallpaperPicker();
        }
        Button button = findViewById(R.id.button1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchWallpaperPicker();
            }
        });
        // GONE also removes the button from the layout, so it takes no space.
        button.setVisibility(AppStatus.redirectHidden ? View.GONE : View.VISIBLE);
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(getBaseContext(), com.brimero.findingfireflies.Settings.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
