/*
 * Drives the launcher activity AppRedirection under Robolectric. Each test clicks one of its two
 * buttons or presses back, then checks the intent the activity started, any toast, and whether the
 * activity is finishing. AppStatus.redirectHidden is static, so the last test sets it and clears
 * it within the test itself.
 */
package com.brimero.findingfireflies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so every test gets its own activity,
     * run by setup() from creation through resume.
     */
    private final AppRedirection activity = Robolectric.buildActivity(AppRedirection.class).setup().get();

    @Test
    public void button1OpensThePickerWithTheWallpaperChosenAndCloses() {
        activity.findViewById(R.id.button1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.getAction());
        // The picker must name MainActivity as the live wallpaper to preselect, passed as a
        // ComponentName extra.
        assertEquals(new ComponentName(activity, MainActivity.class),
                picker.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutThePickerTheChooserIsTriedAndWithoutThatAToastAsks() {
        // With checkActivities(true), starting an intent that no registered activity resolves
        // throws, as on a device. Here neither the picker nor the chooser resolves, so nothing is
        // started and the toast is the only outcome the test accepts.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.button1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please select 'Firefly Forest' manually!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Registering an activity with the LIVE_WALLPAPER_CHOOSER action makes the fallback
        // resolvable. The DEFAULT category is needed because implicit startActivity only matches
        // filters that declare it.
        ComponentName chooser = new ComponentName("android", "WallpaperChooser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chooser, filter);
        activity.findViewById(R.id.button1).performClick();
        assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void button2OpensSettingsAndCloses() {
        activity.findViewById(R.id.button2).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.class.getName(), settings.getComponent().getClassName());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClearsTheHiddenFlag() {
        // The flag is set before the activity is built because the test expects button1's
        // visibility to follow it at creation: GONE when true.
        AppStatus.redirectHidden = true;
        AppRedirection hidden = Robolectric.buildActivity(AppRedirection.class).setup().get();
        assertEquals(View.GONE, hidden.findViewById(R.id.button1).getVisibility());
        hidden.onBackPressed();
        assertFalse(AppStatus.redirectHidden);
        // A new activity built after back shows button1 again, so the cleared flag is what later
        // activities read.
        AppRedirection next = Robolectric.buildActivity(AppRedirection.class).setup().get();
        assertEquals(View.VISIBLE, next.findViewById(R.id.button1).getVisibility());
    }
}
