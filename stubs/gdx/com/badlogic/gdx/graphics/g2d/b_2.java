package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.utils.Array;

/** Replacement for the shortened com.badlogic.gdx.graphics.g2d.BitmapFont. */
public class b_2 extends BitmapFont {
    public b_2(BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) { super(data, pageRegions, integer); }
}
