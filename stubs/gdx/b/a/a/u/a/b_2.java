package b.a.a.u.a;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Replacement for the shortened com.badlogic.gdx.scenes.scene2d.Actor: libGDX's Actor with the short names. */
public class b_2 extends Actor implements ActorNames {
    @Override
    public void draw(Batch batch, float parentAlpha) { a((com.badlogic.gdx.graphics.g2d.a_2) batch, parentAlpha); }

    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) { super.draw(batch, parentAlpha); }

    public b.a.a.s.b_2 j() { return new b.a.a.s.b_2(getColor()); }
    public void b(float x, float y, float width, float height) { setBounds(x, y, width, height); }
    public void a(b.a.a.s.b_2 color) { setColor(color.toColor()); }
    public void a(boolean debug) { setDebug(debug); }
    public float n() { return getOriginX(); }
    public float o() { return getOriginY(); }
    public float s() { return getScaleY(); }
    public float q() { return getRotation(); }
    public void c(float red, float green, float blue, float alpha) { setColor(red, green, blue, alpha); }
}
