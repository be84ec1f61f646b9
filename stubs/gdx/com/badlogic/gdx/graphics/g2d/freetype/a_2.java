package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.utils.Array;

/** Replacement for the shortened FreeTypeFontGenerator; c is its FreeTypeFontParameter, field a the size. */
public class a_2 extends FreeTypeFontGenerator {
    public a_2(FileHandle fontFile) { super(fontFile); }

    public static class c extends FreeTypeFontParameter {
        public int a = size;
    }

    public b_2 a(c parameter) {
        parameter.size = parameter.a;
        return (b_2) generateFont(parameter);
    }

    public void a() { dispose(); }

    @Override
    protected BitmapFont newBitmapFont(BitmapFont.BitmapFontData data, Array<TextureRegion> pageRegions, boolean integer) {
        return new b_2(data, pageRegions, integer);
    }
}
