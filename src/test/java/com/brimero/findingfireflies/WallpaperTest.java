/*
 * Runs the libGDX wallpaper MainActivity on a WallpaperHost, which creates the engine and surface
 * and draws frames 1/30 s apart. It checks the stage order, sprite regions from material0.txt,
 * endless actions, tilt-driven group offsets after smoothing, the firefly swarms, resize and touch
 * mapping, pause logging, and ConfigLoader's row parsing. MainActivity keeps its groups and flags
 * in statics, and the smoothing lives in static ParallaxScene fields. For that reason every test
 * builds a fresh host, and @Before resets the store and smoothing first. Expected offsets are
 * products of the tilt, a per-group factor and the sensitivity.
 */
package com.brimero.findingfireflies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.brimero.findingfireflies.host.WallpaperHost;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The wallpaper as libGDX drives MainActivity, with Robolectric as the Android host. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final SettingsStore store = SettingsStore.getInstance();

    /** The process-wide state that Robolectric keeps from one test to the next. */
    @Before
    public void resetProcessState() {
        // Horizontal sensitivity 4, vertical 2, ratio 1 and no inversion are the baseline the
        // worked numbers below multiply by. Smoothed tilt at zero makes each test ease in from
        // rest.
        store.hortSensitivity = 4;
        store.vertSensitivity = 2;
        store.screenRatio = 1f;
        store.invertAxis = false;
        store.invertAxisDirection = false;
        ParallaxScene.smoothedTiltX = ParallaxScene.smoothedTiltY = 0;
    }

    @Test
    public void createBuildsTheSceneFromTheLayoutsAndFramesRunItsEndlessActions() throws Exception {
        WallpaperHost host = new WallpaperHost(720, 1480);
        Array<Actor> onStage = MainActivity.group1.getStage().getActors();
        // There are 19 groups. group9 at index 7 means it is placed ahead of group8, so the stage
        // order is not numeric.
        assertEquals(19, onStage.size);
        assertSame(MainActivity.group9, onStage.get(7));
        assertSame(MainActivity.group19, onStage.get(18));
        String row = new BufferedReader(new InputStreamReader(host.service.getAssets().open("material0.txt")))
                .lines().skip(21).findFirst().get();
        TextureRegion fireflyRegion = MainActivity.spritesMaterial0.get(21);
        assertEquals(row.substring(row.indexOf('=') + 2), fireflyRegion.getRegionX() + " " + fireflyRegion.getRegionY() + " "
                + fireflyRegion.getRegionWidth() + " " + fireflyRegion.getRegionHeight());
        Actor backdrop = MainActivity.group1.getChildren().first();
        assertEquals(2080f, backdrop.getWidth(), 0f);
        assertEquals(-300f, backdrop.getX(), 0f);

        Actor bobbing = MainActivity.group14.getChildren().first();
        Actor swaying = MainActivity.group2.getChildren().first();
        // After 600 frames, five more frames must still change the y and the rotation, which shows
        // the bobbing and swaying actions repeat rather than end.
        host.frames(600);
        float y = bobbing.getY();
        float rotation = swaying.getRotation();
        host.frames(5);
        assertNotEquals(y, bobbing.getY(), 0.001f);
        assertNotEquals(rotation, swaying.getRotation(), 0.001f);
    }

    @Test
    public void theTiltMovesEachGroupByItsFactorAfterSmoothing() throws Exception {
        WallpaperHost host = new WallpaperHost(720, 1480);
        // With tilt (2, -1), group2 uses factor 9 horizontally and 7 vertically. Its target is x =
        // 2*9*4 = 72 and y = -1*7*2 = -14. After one frame x is only part way there because of
        // smoothing; after 60 frames it has settled. group6's factor -0.7 moves it against the
        // tilt: -5.6.
        host.tilt(2f, -1f);
        host.frames(1);
        float x = MainActivity.group2.getX();
        assertTrue(x > 0 && x < 2 * 9 * 4);
        host.frames(60);
        assertEquals(2 * 9 * 4, MainActivity.group2.getX(), 0.01f);
        assertEquals(-1 * 7 * 2, MainActivity.group2.getY(), 0.01f);
        assertEquals(-2 * 0.7f * 4, MainActivity.group6.getX(), 0.01f);
    }

    @Test
    public void tiltRulesInvertClampStillAndLandscape() throws Exception {
        WallpaperHost host = new WallpaperHost(720, 1480);
        host.tilt(2f, -1f);
        // invertAxis swaps the readings: x follows the y reading, -1*9*4 = -36, and y follows the
        // x reading, 2*7*2 = 28.
        store.invertAxis = true;
        host.frames(60);
        assertEquals(-1 * 9 * 4, MainActivity.group2.getX(), 0.01f);
        assertEquals(2 * 7 * 2, MainActivity.group2.getY(), 0.01f);
        store.invertAxis = false;
        // invertAxisDirection alone flips the horizontal sign: -2*9*4 = -72.
        store.invertAxisDirection = true;
        host.frames(60);
        assertEquals(-2 * 9 * 4, MainActivity.group2.getX(), 0.01f);
        store.invertAxisDirection = false;

        // A tilt of 20 would carry group1 far past its edge, so it must stop at the clamp (680,
        // -300) instead of the product.
        host.tilt(20f, -20f);
        host.frames(60);
        assertEquals(680f, MainActivity.group1.getX(), 0.01f);
        assertEquals(-300f, MainActivity.group1.getY(), 0.01f);

        // With both sensitivities at 0, a new tilt must leave group2 exactly where it was, not
        // ease it back toward zero.
        store.hortSensitivity = store.vertSensitivity = 0;
        float x = MainActivity.group2.getX();
        host.tilt(-5f, 5f);
        host.frames(30);
        assertEquals(x, MainActivity.group2.getX(), 0f);

        store.hortSensitivity = 4;
        store.vertSensitivity = 2;
        // In landscape, x follows the negated y reading, -(-1)*9*4 = 36, and y follows x, 2*7*2 =
        // 28. group1's horizontal clamp becomes 300.
        host.resize(1480, 720);
        host.tilt(2f, -1f);
        host.frames(60);
        assertEquals(1 * 9 * 4, MainActivity.group2.getX(), 0.01f);
        assertEquals(2 * 7 * 2, MainActivity.group2.getY(), 0.01f);
        host.tilt(20f, -20f);
        host.frames(60);
        assertEquals(300f, MainActivity.group1.getX(), 0.01f);
    }

    @Test
    public void theSwarmsSpawnInTheirBandsDriftFollowTheTiltAndRespawn() throws Exception {
        WallpaperHost host = new WallpaperHost(720, 1480);
        Group[] swarms = {MainActivity.group5, MainActivity.group4, MainActivity.group13};
        // Each swarm is paired by index with its firefly count and band minimum: group5 has 15
        // from y 600, group4 has 10 from 400, and group13 has 8 from 0. Every firefly must start
        // at x 430 to 1050 and y from the minimum plus 50 up to 1430.
        int[][] countAndMinY = {{15, 600}, {10, 400}, {8, 0}};
        float[][] startY = new float[3][];
        for (int s = 0; s < 3; s++) {
            Array<Actor> fireflies = swarms[s].getChildren();
            assertEquals(countAndMinY[s][0], fireflies.size);
            startY[s] = new float[fireflies.size];
            for (int i = 0; i < fireflies.size; i++) {
                Actor firefly = fireflies.get(i);
                assertTrue(firefly.getX() >= 430 && firefly.getX() <= 1050);
                assertTrue(firefly.getY() >= countAndMinY[s][1] + 50 && firefly.getY() <= 1430);
                startY[s][i] = firefly.getY();
            }
        }
        host.tilt(2f, -1f);
        host.frames(60);
        for (int s = 0; s < 3; s++) {
            for (int i = 0; i < startY[s].length; i++) {
                // Every firefly must have a new y after 60 frames.
                assertNotEquals("swarm " + s + " firefly " + i, startY[s][i], swarms[s].getChildren().get(i).getY(), 0f);
            }
        }
        // The near swarm moves its sprites against the tilt (x 10, y 6), the mid swarm with it (x 5, y 2).
        FireflyField.Firefly near = (FireflyField.Firefly) MainActivity.group5.getChildren().first();
        FireflyField.Firefly mid = (FireflyField.Firefly) MainActivity.group4.getChildren().first();
        // The offsets sit on the inner sprite and scale with the firefly's own scale. With tilt
        // (2, -1) that gives x = 2*10*scale*4 and y = -1*-6*scale*2 for the near swarm, and x =
        // 2*-5*scale*4 for the mid swarm.
        assertEquals(20 * near.getScaleX() * 4, near.sprite.getX(), 0.01f);
        assertEquals(6 * near.getScaleX() * 2, near.sprite.getY(), 0.01f);
        assertEquals(-10 * mid.getScaleX() * 4, mid.sprite.getX(), 0.01f);

        // With direction 0, a firefly above the 1480 height (here 1500) must be put back at its
        // band minimum 600, with x again in range, within one frame. With direction 1, one below
        // 600 must be put at 1480.
        near.direction = 0;
        near.setPosition(near.getX(), 1500);
        host.frames(1);
        assertEquals(600f, near.getY(), 0f);
        assertTrue(near.getX() >= 430 && near.getX() <= 1050);
        near.direction = 1;
        near.setPosition(near.getX(), 599);
        host.frames(1);
        assertEquals(1480f, near.getY(), 0f);

        Group container = new Group();
        // A request for 20 fireflies must give 15, whatever the band arguments.
        new FireflyField().spawn(container, 20, .3f, .5f, 380, 1100, 0, 1480);
        assertEquals(15, container.getChildren().size);
    }

    @Test
    public void resizeTouchPauseAndTheSavedSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The values are saved before the host starts, so reading back 7 proves the wallpaper
        // loads the file at start. Ratio 1.2 scales the portrait viewport height: 1480*1.2 = 1776.
        context.getSharedPreferences(context.getString(R.string.pref_file), 0).edit()
                .putFloat("mScreenRatio", 1.2f).putInt("mHortSensitivity", 7).commit();
        WallpaperHost host = new WallpaperHost(720, 1480);
        assertEquals(7, store.hortSensitivity);
        Camera camera = MainActivity.group1.getStage().getCamera();
        assertFalse(MainActivity.isLandscape);
        assertEquals(1776f, camera.viewportHeight, 0f);
        assertEquals(740f, camera.position.x, 0f);

        // The host delivers touches only if the engine enabled them. Screen x 360 is half the 720
        // width, so it maps to the camera centre, x 740.
        host.touch(MotionEvent.ACTION_DOWN, 360, 740);
        host.frames(1);
        assertEquals(740f, MainActivity.touchX, 0.5f);
        assertEquals(740f, MainActivity.touchY, 0.5f);

        // In landscape the surface width is 1480*1.2 = 1776, while the viewport height stays at
        // the raw 720.
        host.resize(1480, 720);
        assertTrue(MainActivity.isLandscape);
        assertEquals(1776, MainActivity.surfaceWidth);
        assertEquals(720f, camera.viewportHeight, 0f);

        // redirectEnabled is static, so it is set only around the visibility change and cleared
        // before the other tests run. Hiding the engine must log PAUSE under WallpaperLog.
        MainActivity.redirectEnabled = true;
        host.engine.onVisibilityChanged(false);
        MainActivity.redirectEnabled = false;
        assertTrue(ShadowLog.getLogsForTag("WallpaperLog").stream().anyMatch(log -> log.msg.equals("PAUSE")));
    }

    @Test
    public void layoutRowsContinueOverLinesWrapAfterFourAndSkipLinesWithoutEquals() throws Exception {
        File apk = folder.newFile("rows.zip");
        // The file is zipped under assets/ and added as an asset path, so the asset manager serves
        // it as rows.txt.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/rows.txt"));
            zip.write("a = 1 2\nb = 3 4 5\nno equals 6 7\nc = 8 9 10 11\n".getBytes());
        }
        Context context = RuntimeEnvironment.getApplication();
        context.getAssets().addAssetPath(apk.getPath());
        ConfigLoader layout = new ConfigLoader();
        layout.loadFromAssets(context, "rows.txt");
        assertEquals(3, layout.size());
        // Numbers after "=" fill rows four at a time, across lines. 1 2 from a and 3 4 from b fill
        // the first row; 5 starts the second, the line without "=" is skipped, and 8 9 10 complete
        // it. 11 starts a third row, whose other fields stay 0.
        int[][] expected = {{1, 2, 3, 4}, {5, 8, 9, 10}, {11, 0, 0, 0}};
        for (int i = 0; i < 3; i++) {
            ConfigLoader.Row row = layout.getRow(i);
            assertEquals(expected[i][0] + " " + expected[i][1] + " " + expected[i][2] + " " + expected[i][3],
                    row.first + " " + row.second + " " + row.third + " " + row.fourth);
        }
    }
}
