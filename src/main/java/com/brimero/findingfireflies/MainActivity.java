package com.brimero.findingfireflies;

import android.service.wallpaper.WallpaperService;
import android.util.Log;

import b.a.a.j;
import b.a.a.q.a.o;
import b.a.a.s.m;
import b.a.a.u.a.h;

import com.brimero.findingfireflies.wallpaper.GdxWallpaperService;
import com.badlogic.gdx.graphics.g2d.k;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Live wallpaper service. Its static fields are shared with the scene code and are written by the
 * callbacks below.
 */
public class MainActivity extends GdxWallpaperService {
    /**
     * All groups stay null until f() creates them.
     */
    static b.a.a.u.a.e group1;
    static b.a.a.u.a.e group10;
    static b.a.a.u.a.e group11;
    static b.a.a.u.a.e group12;
    static b.a.a.u.a.e group13;
    static b.a.a.u.a.e group14;
    static b.a.a.u.a.e group15;
    static b.a.a.u.a.e group16;
    static b.a.a.u.a.e group17;
    static b.a.a.u.a.e group18;
    static b.a.a.u.a.e group19;
    static b.a.a.u.a.e group2;
    static b.a.a.u.a.e group3;
    static b.a.a.u.a.e group4;
    static b.a.a.u.a.e group5;
    static b.a.a.u.a.e group6;
    static b.a.a.u.a.e group7;
    static b.a.a.u.a.e group8;
    static b.a.a.u.a.e group9;
        /**
         * Last touch position, set by the stage listener in f(). touchState is "move", "down" or
         * "up" for one frame, and g() resets it to "".
         */
        public static float touchX;
        public static float touchY;
    static boolean isLandscape;
    public static boolean redirectEnabled;
    public static boolean featureFlag;
    static int layoutOffsetX;
    static int layoutOffsetY;
    static m material0Texture;
    static m material1Texture;
    static m material2Texture;
    /**
     * Portrait defaults. b() overwrites these, and f() reads them when it builds the stage.
     */
    static int surfaceHeight = 1480;
    static int surfaceWidth = 720;
    public static float tiltX;
    public static float tiltY;
    static String touchState = "";
    private b.a.a.u.a.k.f overlayLabel;
    RandomHelper logger;
    private SettingsStore settings;
    private ParallaxScene gameManager;
    private ConfigLoader materialLayout0;
    private ConfigLoader materialLayout1;
    private ConfigLoader materialLayout2;
    /**
     * Filled in f() with one entry per layout row, in file order. Nothing in this class clears
     * these lists. FireflyField reads spritesMaterial0 index 21, so material0.txt needs at least
     * 22 rows.
     */
    static ArrayList<k> spritesMaterial0 = new ArrayList<>();
    static ArrayList<k> spritesMaterial1 = new ArrayList<>();
    static ArrayList<k> spritesMaterial2 = new ArrayList<>();
    private h stage;

    public MainActivity() {
        AppStatus.getInstance();
        this.logger = RandomHelper.getInstance();
        this.settings = SettingsStore.getInstance();
        this.gameManager = ParallaxScene.getInstance();
        this.materialLayout0 = new ConfigLoader();
        this.materialLayout1 = new ConfigLoader();
        this.materialLayout2 = new ConfigLoader();
    }

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        b.a.a.q.a.b_2 cfg = new b.a.a.q.a.b_2();
        cfg.q = true;
        cfg.h = true;
        initialize(new WallpaperCallbacks(), cfg);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new LiveWallpaperEngine(this);
    }

    private class WallpaperCallbacks implements o, b.a.a.d {

        private WallpaperCallbacks() {
            new DecimalFormat("##.###");
        }

        @Override
        public void a() {
        }

        @Override
        public void a(int i, int i2) {
            Log.i("LiveWallpaper test", "iconDropped (" + i + ", " + i2 + ")");
        }

        @Override
        public void a(float f, float f2, float f3, float f4, int i, int i2) {
            Log.i("LiveWallpaper test", "offsetChange(xOffset:" + f + " yOffset:" + f2 + " xOffsetSteep:" + f3 + " yOffsetStep:" + f4 + " xPixelOffset:" + i + " yPixelOffset:" + i2 + ")");
        }

        @Override
        public void a(boolean z) {
            Log.i("LiveWallpaper test", "previewStateChange(isPreview:" + z + ")");
        }

        /**
         * Recomputes the virtual surface size. width == height counts as portrait. Landscape:
         * 1480·screenRatio × 720, so ratio 1.2 gives 1776 × 720. Portrait: 720 × 1480·screenRatio.
         * The int cast truncates.
         */
        @Override
        public void b(int width, int height) {
            MainActivity.this.logger.log(" <<< resize >>>");
            if (width > height) {
                MainActivity.isLandscape = true;
                MainActivity.surfaceWidth = (int) (MainActivity.this.settings.screenRatio * 1480.0f);
                MainActivity.surfaceHeight = 720;
                // The offset of 380 goes on the long axis: 380 + 720 = 1100, which matches
                // FireflyField's default minX/maxX band inside 1480.
                MainActivity.layoutOffsetX = 0;
                MainActivity.layoutOffsetY = 380;
                // overlayLabel exists only after f() has run with redirectEnabled set.
                if (MainActivity.this.overlayLabel != null) {
                    MainActivity.this.overlayLabel.c(20.0f, 800.0f);
                }
            } else {
                MainActivity.isLandscape = false;
                MainActivity.surfaceWidth = 720;
                MainActivity.surfaceHeight = (int) (1480.0f * MainActivity.this.settings.screenRatio);
                MainActivity.layoutOffsetX = 380;
                MainActivity.layoutOffsetY = 0;
                if (MainActivity.this.overlayLabel != null) {
                    MainActivity.this.overlayLabel.c(400.0f, 1200.0f);
                }
            }
            // 740 is half of 1480. These fields are all set before t().a() is called.
            MainActivity.this.stage.t().a.b = 740;
            MainActivity.this.stage.t().a.c = 740;
            MainActivity.this.stage.t().j = MainActivity.surfaceWidth;
            MainActivity.this.stage.t().k = MainActivity.surfaceHeight;
            MainActivity.this.stage.t().a();
            // Every resize also calls gameManager.onResume().
            MainActivity.this.gameManager.onResume();
        }

        @Override
        public void d() {
        }

        @Override
        public void e() {
            // Restarts the scene through onStart on every resume.
            MainActivity.this.logger.log("RESUME");
            MainActivity.this.gameManager.onStart();
        }

        /**
         * Setup order matters here. Settings load first. The stage is built next from the current
         * surface size. Each texture is created before the sprites that reference it. Sprite lists
         * and groups are complete before buildScene runs.
         */
        @Override
        public void f() {
            SettingsStore settings = SettingsStore.getInstance();
            // Mode 0 is Context.MODE_PRIVATE.
            settings.load(MainActivity.this.getSharedPreferences(getString(R.string.pref_file), 0));

            boolean hasAccelerometer = b.a.a.h.c.a(j.c.Accelerometer);
            MainActivity.this.logger.log(hasAccelerometer ? "Accelometer is available" : "Accelometer is NOT available");
            // If b() has not run yet, this uses the 720 × 1480 defaults.
            MainActivity.this.stage = new h(new com.badlogic.gdx.utils.z.b_2(MainActivity.surfaceWidth, MainActivity.surfaceHeight, new b.a.a.s.j()));
            MainActivity.this.stage.a(new b.a.a.u.a.g() {
                @Override
                public void a(b.a.a.u.a.f actor, float x, float y, int pointer) {
                    touchState = "move";
                    touchX = x;
                    touchY = y;
                    RandomHelper.getInstance().log("touchX " + touchX);
                    RandomHelper.getInstance().log("touchY " + touchY);
                }

                @Override
                public boolean a(b.a.a.u.a.f actor, float x, float y, int pointer, int button) {
                    touchX = x;
                    touchY = y;
                    touchState = "down";
                    RandomHelper.getInstance().log("touchX " + touchX);
                    RandomHelper.getInstance().log("touchY " + touchY);
                    RandomHelper.getInstance().log("-----------------");
                    return true;
                }

                @Override
                public void b(b.a.a.u.a.f actor, float x, float y, int pointer, int button) {
                    touchState = "up";
                }
            });

            // Each texture must exist before its layout rows are turned into sprites. Row fields
            // first..fourth are passed in that order.
            MainActivity.material0Texture = new m(b.a.a.h.d.b("material0.png"));
            MainActivity.material0Texture.a(m.a_2.Linear, m.a_2.Linear);
            MainActivity.material1Texture = new m(b.a.a.h.d.b("material1.png"));
            MainActivity.material1Texture.a(m.a_2.Linear, m.a_2.Linear);
            MainActivity.material2Texture = new m(b.a.a.h.d.b("material2.png"));
            MainActivity.material2Texture.a(m.a_2.Linear, m.a_2.Linear);
            MainActivity.this.materialLayout0.loadFromAssets(MainActivity.this, "material0.txt");
            for (int i = 0; i < MainActivity.this.materialLayout0.size(); i++) {
                ConfigLoader.Row row = MainActivity.this.materialLayout0.getRow(i);
                MainActivity.spritesMaterial0.add(new k(MainActivity.material0Texture, row.first, row.second, row.third, row.fourth));
            }
            MainActivity.this.materialLayout1.loadFromAssets(MainActivity.this, "material1.txt");
            for (int i2 = 0; i2 < MainActivity.this.materialLayout1.size(); i2++) {
                ConfigLoader.Row row2 = MainActivity.this.materialLayout1.getRow(i2);
                MainActivity.spritesMaterial1.add(new k(MainActivity.material1Texture, row2.first, row2.second, row2.third, row2.fourth));
            }
            MainActivity.this.materialLayout2.loadFromAssets(MainActivity.this, "material2.txt");
            for (int i3 = 0; i3 < MainActivity.this.materialLayout2.size(); i3++) {
                ConfigLoader.Row row3 = MainActivity.this.materialLayout2.getRow(i3);
                MainActivity.spritesMaterial2.add(new k(MainActivity.material2Texture, row3.first, row3.second, row3.third, row3.fourth));
            }

            // Groups go to stage.a in this exact sequence, which is not numeric: 9 before 8, 11
            // before 10, 13 before 12. Keep this order when editing.
            MainActivity.group1 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group1);
            MainActivity.group2 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group2);
            MainActivity.group3 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group3);
            MainActivity.group4 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group4);
            MainActivity.group5 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group5);
            MainActivity.group6 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group6);
            MainActivity.group7 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group7);
            MainActivity.group9 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group9);
            MainActivity.group8 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group8);
            MainActivity.group11 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group11);
            MainActivity.group10 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group10);
            MainActivity.group13 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group13);
            MainActivity.group12 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group12);
            MainActivity.group14 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group14);
            MainActivity.group15 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group15);
            MainActivity.group16 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group16);
            MainActivity.group17 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group17);
            MainActivity.group18 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group18);
            MainActivity.group19 = new b.a.a.u.a.e();
            MainActivity.this.stage.a(MainActivity.group19);
            MainActivity.this.gameManager.buildScene();
            MainActivity.this.gameManager.onStart();
            // The font and label are built only when redirectEnabled. Otherwise overlayLabel stays
            // null, and b() checks for that.
            if (MainActivity.redirectEnabled) {
                com.badlogic.gdx.graphics.g2d.freetype.a_2 generator = new com.badlogic.gdx.graphics.g2d.freetype.a_2(b.a.a.h.d.b("fonts/FredokaOne-Regular.ttf"));
                com.badlogic.gdx.graphics.g2d.freetype.a_2.c parameters = new com.badlogic.gdx.graphics.g2d.freetype.a_2.c();
                parameters.a = 12;
                com.badlogic.gdx.graphics.g2d.b_2 font = generator.a(parameters);
                generator.a();
                MainActivity.this.overlayLabel = new b.a.a.u.a.k.f("", new b.a.a.u.a.k.f.a_2(font, b.a.a.s.b_2.s));
                MainActivity.this.stage.a(MainActivity.this.overlayLabel);
                // Same position that b() uses for portrait.
                MainActivity.this.overlayLabel.c(400.0f, 1200.0f);
                MainActivity.this.overlayLabel.f(1.5f);
            }
            b.a.a.h.c.a(MainActivity.this.stage);
        }

        @Override
        public void g() {
            b.a.a.h.e.a(1.0f, 1.0f, 1.0f, 1.0f);
            b.a.a.h.e.o(16384);
            MainActivity.this.stage.r();
            MainActivity.this.stage.b(b.a.a.h.b.e());

            // In landscape the two readings swap, and the one going to tiltX is negated.
            MainActivity.tiltX = !isLandscape ? b.a.a.h.c.d() : -b.a.a.h.c.f();
            MainActivity.tiltY = !isLandscape ? b.a.a.h.c.f() : b.a.a.h.c.d();

            MainActivity.this.gameManager.update();

            // Cleared after update(), so each "down" or "up" is seen by exactly one update call.
            touchState = "";
        }
    }
}
