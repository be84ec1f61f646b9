package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/** Replacement for the shortened com.badlogic.gdx.graphics.g2d.Sprite. */
public class j extends Sprite {
    public j(TextureRegion region) { super(region); }

    public float m() { return getWidth(); }
    public float k() { return getHeight(); }
    public void b(float x, float y) { setPosition(x, y); }
    public void a(float originX, float originY) { setOrigin(originX, originY); }
    public void d(float width, float height) { setSize(width, height); }
    public void c(float scaleX, float scaleY) { setScale(scaleX, scaleY); }
    public void b(float degrees) { setRotation(degrees); }
    public void a(Color color) { setColor(color); }
    public float[] l() { return getVertices(); }
    public void a(Batch batch) { draw(batch); }
}
