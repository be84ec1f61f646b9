/*
 * Checks that the Settings preference screen mirrors the SettingsStore singleton both ways. The
 * sliders open with the store's values, each preference change updates the store at once, and
 * leaving the activity writes the store to the shared-preferences file named by
 * R.string.pref_file. The second test opens and closes the FAQ and About dialogs, and checks that
 * the developer-mail preference starts a chooser, or shows a toast when nothing resolves.
 */
package com.brimero.findingfireflies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.SeekBarPreference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The test relies on getInstance returning the same store that the screen reads and writes, so
     * a field set here is what the sliders show.
     */
    private final SettingsStore store = SettingsStore.getInstance();
    /**
     * The controller is only built here. open() runs setup, so a test must call it once before it
     * touches the fragment or the activity.
     */
    private final ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class);

    private SettingsFragment open() {
        return (SettingsFragment) controller.setup().get().getSupportFragmentManager().findFragmentById(R.id.mainframe);
    }

    @Test
    public void theScreenShowsAndUpdatesTheStoreAndSavesItOnLeaving() {
        // These are set before open(), so the sliders' initial 6 and 3 can only come from the
        // store.
        store.hortSensitivity = 6;
        store.vertSensitivity = 3;
        store.invertAxis = store.invertAxisDirection = false;
        SettingsFragment fragment = open();
        SeekBarPreference horizontal = fragment.findPreference("pref_seekbar1");
        SeekBarPreference vertical = fragment.findPreference("pref_seekbar2");
        assertEquals(6, horizontal.getValue());
        assertEquals(3, vertical.getValue());

        // The asserts below need the store changed as soon as each value is set, without leaving
        // the screen; the ratio string "1.2" must become screenRatio 1.2f.
        horizontal.setValue(9);
        vertical.setValue(1);
        ((ListPreference) fragment.findPreference("lp_screen_size_ratio")).setValue("1.2");
        ((CheckBoxPreference) fragment.findPreference("pref_checkbox_invertAxis")).setChecked(true);
        ((CheckBoxPreference) fragment.findPreference("pref_checkbox_invertAxisDirection")).setChecked(true);
        assertEquals(9, store.hortSensitivity);
        assertEquals(1, store.vertSensitivity);
        assertEquals(1.2f, store.screenRatio, 0f);
        assertTrue(store.invertAxis);
        assertTrue(store.invertAxisDirection);

        // Pausing, stopping and destroying must persist the store. Reading the file back below
        // proves the save happened.
        controller.pause().stop().destroy();
        SharedPreferences saved = controller.get().getSharedPreferences(controller.get().getString(R.string.pref_file), 0);
        // Clearing the store first makes sure the values asserted next come from load(saved), not
        // from the earlier writes.
        store.hortSensitivity = store.vertSensitivity = 0;
        store.screenRatio = 1f;
        store.invertAxis = store.invertAxisDirection = false;
        store.load(saved);
        assertEquals(9, store.hortSensitivity);
        assertEquals(1, store.vertSensitivity);
        assertEquals(1.2f, store.screenRatio, 0f);
        assertTrue(store.invertAxis && store.invertAxisDirection);
    }

    @Test
    public void faqAndAboutOpenDialogsThatTheirButtonsCloseAndMailOpensAChooserOrAToast() {
        SettingsFragment fragment = open();
        // Keys and exit-button ids are paired by index: faq_pref closes with faq_exit, and
        // aboutapofiss with about_exit.
        String[] keys = {"faq_pref", "aboutapofiss"};
        int[] exits = {R.id.faq_exit, R.id.about_exit};
        for (int i = 0; i < 2; i++) {
            fragment.findPreference(keys[i]).performClick();
            // getLatestDialog gives the most recently shown dialog, so each dialog is inspected
            // right after its own click.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(exits[i]).performClick();
            assertFalse(dialog.isShowing());
        }

        fragment.findPreference("send_email_to_dev_key").performClick();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT. The recipient is the first
        // entry of EXTRA_EMAIL.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("developer@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // From here on, starting an unresolvable intent throws. With no mail app registered, the
        // second click must answer with the toast instead.
        shadowOf(controller.get().getApplication()).checkActivities(true);
        fragment.findPreference("send_email_to_dev_key").performClick();
        assertEquals("There is no email client installed!", ShadowToast.getTextOfLatestToast());
    }
}
