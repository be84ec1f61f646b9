package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Replacement for the shortened TextureRegion that a Firefly's sprite is made from. */
public class i extends TextureRegion {
    public i(Texture texture, int x, int y, int width, int height) { super(texture, x, y, width, height); }
}
