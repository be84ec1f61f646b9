package com.brimero.findingfireflies.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.brimero.findingfireflies.MainActivity;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/** Host stand-in: what Android (here Robolectric) and GLSurfaceView's GL thread do for the wallpaper. It binds
 *  the service, creates the engine and its surface, makes it visible, gives accelerometer readings and touches,
 *  and draws frames 1/30 s apart. */
public class WallpaperHost {
    public final MainActivity service = Robolectric.buildService(MainActivity.class).create().get();
    public final WallpaperService.Engine engine = service.onCreateEngine();
    private final SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    /** What the GL thread hands the renderer: only glGetString and glViewport are called. */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
    private final AndroidGraphics graphics;

    public WallpaperHost(int width, int height) throws ReflectiveOperationException {
        shadowOf(sensors).addSensor(accelerometer);
        // Android attaches each engine to its binder wrapper, which answers isPreview(). This android-all can't
        // build one (its WallpaperManager misses a class), so the engine gets one unconstructed: not a preview.
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe,
                Class.forName(WallpaperService.class.getName() + "$IWallpaperEngineWrapper"));
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        // Engine.reportVisibility() sets mReportedVisible before it reports the engine visible.
        ReflectionHelpers.setField(engine, "mReportedVisible", true);
        engine.onVisibilityChanged(true);
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.setGL20(new DeviceGL20());
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, width, height);
    }

    public void tilt(float x, float y) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {x, y, 9.81f}).setTimestamp(System.nanoTime()).build());
    }

    /** Android hands an engine touches only once it has enabled them. */
    public void touch(int action, float x, float y) {
        int windowFlags = ReflectionHelpers.getField(engine, "mWindowFlags");
        if ((windowFlags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
            engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    public void resize(int width, int height) {
        graphics.onSurfaceChanged(gl, width, height);
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            ReflectionHelpers.setField(graphics, "lastFrameTime", System.nanoTime() - 1_000_000_000L / 30);
            graphics.onDrawFrame(gl);
        }
    }
}
