package b.a.a.s;

import com.badlogic.gdx.graphics.OrthographicCamera;

/** Replacement for the shortened com.badlogic.gdx.graphics.OrthographicCamera. The short fields a (position),
 *  j and k (viewport width and height) are taken over by a(), update. */
public class j extends OrthographicCamera {
    public final Position a = new Position();
    public float j;
    public float k;

    public static class Position {
        public float b;
        public float c;
    }

    public void a() {
        position.set(a.b, a.c, 0);
        viewportWidth = j;
        viewportHeight = k;
        update();
    }
}
