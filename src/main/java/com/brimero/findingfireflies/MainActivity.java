/*
 * Live wallpaper service that runs a libGDX scene. onCreateApplication starts libGDX with
 * WallpaperCallbacks. create() loads settings, builds the stage, touch listener, textures, sprite
 * lists and stacked groups, then builds and starts the ParallaxScene. resize() sets orientation,
 * surface size, offsets and camera. render() draws, advances actions, maps the accelerometer to
 * tiltX and tiltY, updates the scene and clears the touch state. Most state is static, so classes
 * such as FireflyField and AppRedirection read sprite lists, groups, touch, tilt and flags
 * directly.
 */
package com.brimero.findingfireflies;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;

public class MainActivity extends AndroidLiveWallpaperService {
    /**
     * All groups stay null until create() builds them.
     */
    static Group group1;
    static Group group10;
    static Group group11;
    static Group group12;
    static Group group13;
    static Group group14;
    static Group group15;
    static Group group16;
    static Group group17;
    static Group group18;
    static Group group19;
    static Group group2;
    static Group group3;
    static Group group4;
    static Group group5;
    static Group group6;
    static Group group7;
    static Group group8;
    static Group group9;
        /**
         * Last touch position, set by the stage listener in create(). touchState is "move", "down"
         * or "up" for one frame, and render() resets it to "".
         */
        public static float touchX;
        public static float touchY;
    /**
     * Set by resize() when width exceeds height; render() swaps the accelerometer axes by it.
     */
    static boolean isLandscape;
    /**
     * When set, create() builds the text overlay, and AppRedirection opens the wallpaper picker as
     * soon as it starts.
     */
    public static boolean redirectEnabled;
    public static boolean debug;
    /**
     * World offset of the visible area: resize() sets x to 380 in portrait and y to 380 in
     * landscape, and the other to 0.
     */
    static int layoutOffsetX;
    static int layoutOffsetY;
    static Texture material0Texture;
    static Texture material1Texture;
    static Texture material2Texture;
    /**
     * Portrait defaults. resize() overwrites these, and create() reads them when it builds the stage.
     */
    static int surfaceHeight = 1480;
    static int surfaceWidth = 720;
    /**
     * Accelerometer values mapped to screen axes; render() refreshes them before each scene
     * update.
     */
    public static float tiltX;
    public static float tiltY;
    static String touchState = "";
    private Label overlayLabel;
    /**
     * Shared RandomHelper instance; this class uses it only through log().
     */
    RandomHelper logger;
    private SettingsStore settings;
    /**
     * Scene object that create() builds and starts; resize(), resume() and render() forward to it.
     */
    private ParallaxScene gameManager;
    /**
     * Each loader parses one layout file from the assets, and create() turns every row into a
     * texture region.
     */
    private ConfigLoader materialLayout0;
    private ConfigLoader materialLayout1;
    private ConfigLoader materialLayout2;
    /**
     * Filled in create() with one entry per layout row, in file order. Nothing in this class clears
     * these lists. FireflyField reads spritesMaterial0 index 21, so material0.txt needs at least
     * 22 rows.
     */
    static ArrayList<TextureRegion> spritesMaterial0 = new ArrayList<>();
    static ArrayList<TextureRegion> spritesMaterial1 = new ArrayList<>();
    static ArrayList<TextureRegion> spritesMaterial2 = new ArrayList<>();
    /**
     * Created in create(). resize() and render() use it without a null check, so they rely on
     * libGDX calling create() before them.
     */
    private Stage stage;

    /**
     * Fetches the shared singletons eagerly, so the logger, settings and scene exist before any
     * libGDX callback runs.
     */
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
        // Touch events must be enabled explicitly for a live wallpaper to receive them. The
        // accelerometer feeds the tilt values read in render().
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.getTouchEventsForLiveWallpaper = true;
        cfg.useAccelerometer = true;
        initialize(new WallpaperCallbacks(), cfg);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new LiveWallpaperEngine(this);
    }

    /**
     * create, resize, resume and render drive the scene. dispose and pause do nothing, and the
     * remaining wallpaper hooks only log their arguments.
     */
    private class WallpaperCallbacks implements AndroidWallpaperListener, ApplicationListener {

        private WallpaperCallbacks() {
        }

        @Override
        public void dispose() {
        }

        @Override
        public void iconDropped(int x, int y) {
            Log.i("LiveWallpaper test", "iconDropped (" + x + ", " + y + ")");
        }

        @Override
        public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            Log.i("LiveWallpaper test", "offsetChange(xOffset:" + xOffset + " yOffset:" + yOffset + " xOffsetSteep:" + xOffsetStep + " yOffsetStep:" + yOffsetStep + " xPixelOffset:" + xPixelOffset + " yPixelOffset:" + yPixelOffset + ")");
        }

        @Override
        public void previewStateChange(boolean isPreview) {
            Log.i("LiveWallpaper test", "previewStateChange(isPreview:" + isPreview + ")");
        }

        @Override
        public void resize(int width, int height) {
            // Landscape and portrait swap which side is fixed at 720 and which is 1480 scaled by
            // screenRatio; a square surface counts as portrait.
            MainActivity.this.logger.log(" <<< resize >>>");
            if (width > height) {
                MainActivity.isLandscape = true;
                // Example: screenRatio 1.2 gives a landscape width of 1776, and in portrait a
                // height of 1776.
                MainActivity.surfaceWidth = (int) (MainActivity.this.settings.screenRatio * 1480.0f);
                MainActivity.surfaceHeight = 720;
                MainActivity.layoutOffsetX = 0;
                MainActivity.layoutOffsetY = 380;
                // overlayLabel exists only after create() has run with redirectEnabled set.
                if (MainActivity.this.overlayLabel != null) {
                    MainActivity.this.overlayLabel.setPosition(20.0f, 800.0f);
                }
            } else {
                MainActivity.isLandscape = false;
                MainActivity.surfaceWidth = 720;
                MainActivity.surfaceHeight = (int) (1480.0f * MainActivity.this.settings.screenRatio);
                MainActivity.layoutOffsetX = 380;
                MainActivity.layoutOffsetY = 0;
                if (MainActivity.this.overlayLabel != null) {
                    MainActivity.this.overlayLabel.setPosition(400.0f, 1200.0f);
                }
            }
            // 740 is half of 1480. These fields are all set before update() is called.
            MainActivity.this.stage.getCamera().position.x = 740;
            MainActivity.this.stage.getCamera().position.y = 740;
            // Centered at 740, a portrait width of 720 spans x 380 to 1100. These are the same
            // values as layoutOffsetX and FireflyField's default minX and maxX. A landscape height
            // of 720 likewise spans y 380 to 1100.
            MainActivity.this.stage.getCamera().viewportWidth = MainActivity.surfaceWidth;
            MainActivity.this.stage.getCamera().viewportHeight = MainActivity.surfaceHeight;
            MainActivity.this.stage.getCamera().update();
            // Called after the static sizes and offsets are updated, so anything it reads from
            // them has the new values.
            MainActivity.this.gameManager.onResume();
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
            // Restarts the scene with the same onStart() call that create() makes after
            // buildScene().
            MainActivity.this.logger.log("RESUME");
            MainActivity.this.gameManager.onStart();
        }

        @Override
        public void create() {
            // Settings load first, from the private preference file named by R.string.pref_file,
            // because resize() reads screenRatio from this shared store.
            SettingsStore settings = SettingsStore.getInstance();
            settings.load(MainActivity.this.getSharedPreferences(getString(R.string.pref_file), Context.MODE_PRIVATE));

            // Only logged: render() reads the accelerometer whether or not it is available.
            boolean hasAccelerometer = Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer);
            MainActivity.this.logger.log(hasAccelerometer ? "Accelometer is available" : "Accelometer is NOT available");
            // If resize() has not run yet, this uses the 720 × 1480 defaults.
            MainActivity.this.stage = new Stage(new StretchViewport(MainActivity.surfaceWidth, MainActivity.surfaceHeight, new OrthographicCamera()));
            // The listener writes stage-space coordinates, after the viewport's unprojection, into
            // the static touch fields.
            MainActivity.this.stage.addListener(new InputListener() {
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    touchState = "move";
                    touchX = x;
                    touchY = y;
                    RandomHelper.getInstance().log("touchX " + touchX);
                    RandomHelper.getInstance().log("touchY " + touchY);
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    touchX = x;
                    touchY = y;
                    touchState = "down";
                    RandomHelper.getInstance().log("touchX " + touchX);
                    RandomHelper.getInstance().log("touchY " + touchY);
                    RandomHelper.getInstance().log("-----------------");
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    touchState = "up";
                }
            });

            // Linear filtering smooths sprites that are drawn scaled, as the fireflies are.
            MainActivity.material0Texture = new Texture(Gdx.files.internal("material0.png"));
            MainActivity.material0Texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            MainActivity.material1Texture = new Texture(Gdx.files.internal("material1.png"));
            MainActivity.material1Texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            MainActivity.material2Texture = new Texture(Gdx.files.internal("material2.png"));
            MainActivity.material2Texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            MainActivity.this.materialLayout0.loadFromAssets(MainActivity.this, "material0.txt");
            // A row's four values are the x, y, width and height of a region in the matching
            // texture. Rows are appended in file order, so list indices follow row order.
            for (int i = 0; i < MainActivity.this.materialLayout0.size(); i++) {
                ConfigLoader.Row row = MainActivity.this.materialLayout0.getRow(i);
                MainActivity.spritesMaterial0.add(new TextureRegion(MainActivity.material0Texture, row.first, row.second, row.third, row.fourth));
            }
            MainActivity.this.materialLayout1.loadFromAssets(MainActivity.this, "material1.txt");
            for (int i = 0; i < MainActivity.this.materialLayout1.size(); i++) {
                ConfigLoader.Row row = MainActivity.this.materialLayout1.getRow(i);
                MainActivity.spritesMaterial1.add(new TextureRegion(MainActivity.material1Texture, row.first, row.second, row.third, row.fourth));
            }
            MainActivity.this.materialLayout2.loadFromAssets(MainActivity.this, "material2.txt");
            for (int i = 0; i < MainActivity.this.materialLayout2.size(); i++) {
                ConfigLoader.Row row = MainActivity.this.materialLayout2.getRow(i);
                MainActivity.spritesMaterial2.add(new TextureRegion(MainActivity.material2Texture, row.first, row.second, row.third, row.fourth));
            }

            // Groups go to stage.addActor in this exact sequence, which is not numeric: 9 before 8, 11
            // before 10, 13 before 12. Keep this order when editing.
            MainActivity.group1 = new Group();
            // The stage draws its children in the order they were added, so each later group is
            // drawn over the earlier ones. That puts group9 under group8, group11 under group10
            // and group13 under group12.
            MainActivity.this.stage.addActor(MainActivity.group1);
            MainActivity.group2 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group2);
            MainActivity.group3 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group3);
            MainActivity.group4 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group4);
            MainActivity.group5 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group5);
            MainActivity.group6 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group6);
            MainActivity.group7 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group7);
            MainActivity.group9 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group9);
            MainActivity.group8 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group8);
            MainActivity.group11 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group11);
            MainActivity.group10 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group10);
            MainActivity.group13 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group13);
            MainActivity.group12 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group12);
            MainActivity.group14 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group14);
            MainActivity.group15 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group15);
            MainActivity.group16 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group16);
            MainActivity.group17 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group17);
            MainActivity.group18 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group18);
            MainActivity.group19 = new Group();
            MainActivity.this.stage.addActor(MainActivity.group19);
            // The scene is built only after every group and sprite list is filled.
            MainActivity.this.gameManager.buildScene();
            MainActivity.this.gameManager.onStart();
            // The font and label are built only when redirectEnabled. Otherwise overlayLabel stays
            // null, and resize() checks for that.
            if (MainActivity.redirectEnabled) {
                // The generator is disposed right after it makes the font; the font itself stays
                // in use by the label.
                FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/FredokaOne-Regular.ttf"));
                FreeTypeFontGenerator.FreeTypeFontParameter parameters = new FreeTypeFontGenerator.FreeTypeFontParameter();
                parameters.size = 12;
                BitmapFont font = generator.generateFont(parameters);
                generator.dispose();
                MainActivity.this.overlayLabel = new Label("", new Label.LabelStyle(font, Color.BLACK));
                MainActivity.this.stage.addActor(MainActivity.this.overlayLabel);
                // Same position that resize() uses for portrait.
                MainActivity.this.overlayLabel.setPosition(400.0f, 1200.0f);
                MainActivity.this.overlayLabel.setFontScale(1.5f);
            }
            // Set last, once the stage and its listener exist, so touches go to the stage.
            Gdx.input.setInputProcessor(MainActivity.this.stage);
        }

        @Override
        public void render() {
            Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            MainActivity.this.stage.draw();
            MainActivity.this.stage.act(Gdx.graphics.getDeltaTime());

            // Portrait uses the raw axes; landscape rotates them, so an accelerometer y of 3
            // becomes tiltX -3 and an x of 2 becomes tiltY 2.
            MainActivity.tiltX = !isLandscape ? Gdx.input.getAccelerometerX() : -Gdx.input.getAccelerometerY();
            MainActivity.tiltY = !isLandscape ? Gdx.input.getAccelerometerY() : Gdx.input.getAccelerometerX();

            MainActivity.this.gameManager.update();

            // Cleared after update(), so a down or up stays visible only to the update call that
            // follows it.
            touchState = "";
        }
    }
}
