package b.a.a.u.a.k;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Replacement for the shortened com.badlogic.gdx.scenes.scene2d.ui.Label; a_2 is its LabelStyle. */
public class f extends Label {
    public f(CharSequence text, a_2 style) { super(text, style); }

    public void c(float x, float y) { setPosition(x, y); }
    public void f(float fontScale) { setFontScale(fontScale); }

    public static class a_2 extends LabelStyle {
        public a_2(BitmapFont font, b.a.a.s.b_2 color) { super(font, color.toColor()); }
    }
}
