package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

/** Replacement for the shortened com.badlogic.gdx.graphics.g2d.Batch: the stage's SpriteBatch. */
public class a_2 extends SpriteBatch {
    public void a(float red, float green, float blue, float alpha) { setColor(red, green, blue, alpha); }
    public Color o() { return getColor(); }
    public void a(int srcFunc, int dstFunc) { setBlendFunction(srcFunc, dstFunc); }
}
