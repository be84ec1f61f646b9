package b.a.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;

/** Replacement for the shortened com.badlogic.gdx.Gdx: each field hands on to libGDX's current one. */
public class h {
    public static final Graphics b = new Graphics();
    public static final Input c = new Input();
    public static final Files d = new Files();
    public static final GL e = new GL();

    public static class Graphics {
        public float e() { return Gdx.graphics.getDeltaTime(); }
    }

    public static class Input {
        public boolean a(com.badlogic.gdx.Input.Peripheral peripheral) { return Gdx.input.isPeripheralAvailable(peripheral); }
        public void a(InputProcessor processor) { Gdx.input.setInputProcessor(processor); }
        public float d() { return Gdx.input.getAccelerometerX(); }
        public float f() { return Gdx.input.getAccelerometerY(); }
    }

    public static class Files {
        public FileHandle b(String path) { return Gdx.files.internal(path); }
    }

    public static class GL {
        public void a(float red, float green, float blue, float alpha) { Gdx.gl.glClearColor(red, green, blue, alpha); }
        public void o(int mask) { Gdx.gl.glClear(mask); }
    }
}
