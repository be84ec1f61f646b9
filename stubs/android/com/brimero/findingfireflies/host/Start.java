/*
 * Drives the wallpaper through a WallpaperHost at 720x1480 and prints each stage group's child
 * count and offset. It then applies one tilt and draws 90 frames in steps of 15, printing the
 * first three children of the stage's fifth actor before each step. Next it opens the launcher,
 * lists its buttons, presses button2 and reports the activity that starts. Last, it prints each
 * settings preference with any stored value.
 */
package com.brimero.findingfireflies.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.brimero.findingfireflies.AppRedirection;
import com.brimero.findingfireflies.R;
import com.brimero.findingfireflies.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (README): runs the wallpaper and opens the launcher and settings screens as Android would, with
 *  Robolectric as the Android host, and prints what they show. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The groups in the order MainActivity puts them on the stage. */
    private static final int[] GROUPS = {1, 2, 3, 4, 5, 6, 7, 9, 8, 11, 10, 13, 12, 14, 15, 16, 17, 18, 19};

    @Test
    public void start() throws Exception {
        WallpaperHost host = new WallpaperHost(720, 1480);
        Stage stage = (Stage) Gdx.input.getInputProcessor();
        System.out.println("== Wallpaper, portrait 720x1480: " + stage.getActors().size + " groups on the stage");
        printGroups(stage);
        Group nearSwarm = (Group) stage.getActors().get(4);
        System.out.println("Tilt: accelerometer x=3 y=-2, 1/30 s a frame. Three fireflies of the near swarm (group5):");
        host.tilt(3f, -2f);
        for (int frame = 0; frame <= 90; frame += 15) {
            StringBuilder line = new StringBuilder(String.format("  frame %2d:", frame));
            for (int i = 0; i < 3; i++) {
                Actor firefly = nearSwarm.getChildren().get(i);
                line.append(String.format("  (%6.1f, %6.1f)", firefly.getX(), firefly.getY()));
            }
            System.out.println(line);
            host.frames(15);
        }
        System.out.println("after the tilt:");
        printGroups(stage);

        Activity launcher = Robolectric.buildActivity(AppRedirection.class).setup().get();
        LinearLayout buttons = (LinearLayout) ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("== Launcher screen (" + launcher.getTitle() + ")");
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            System.out.println("  button \"" + button.getText() + "\"" + (button.isShown() ? "" : " (hidden)"));
        }
        launcher.findViewById(R.id.button2).performClick();
        System.out.println("  \"Settings\" pressed: starts " + shadowOf(launcher).getNextStartedActivity().getComponent().getShortClassName()
                + ", launcher closing: " + launcher.isFinishing());

        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        PreferenceScreen screen = ((PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.mainframe)).getPreferenceScreen();
        System.out.println("== Settings screen");
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            Object value = PreferenceManager.getDefaultSharedPreferences(settings).getAll().get(preference.getKey());
            System.out.println("  " + preference.getTitle() + (value == null ? "" : ": " + value));
        }
    }

    private static void printGroups(Stage stage) {
        for (int i = 0; i < GROUPS.length; i++) {
            Group group = (Group) stage.getActors().get(i);
            System.out.println(String.format("  group%-2d %2d actors, offset (%7.2f, %7.2f)", GROUPS[i],
                    group.getChildren().size, group.getX(), group.getY()));
        }
    }
}
