package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Replacement for the shortened TextureRegion as the scene's sprite lists hold it. */
public class k extends TextureRegion {
    public k(Texture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }

    public Texture e() { return getTexture(); }
    public int c() { return getRegionX(); }
    public int d() { return getRegionY(); }
    public int b() { return getRegionWidth(); }
    public int a() { return getRegionHeight(); }
}
