package b.a.a.s;

import com.badlogic.gdx.graphics.Color;

/** Replacement for the shortened com.badlogic.gdx.graphics.Color: fields a, b, c, d are red, green, blue, alpha. */
public class b_2 {
    public static final b_2 e = new b_2(Color.WHITE);
    public static final b_2 s = new b_2(Color.BLACK);
    public float a;
    public float b;
    public float c;
    public float d;

    public b_2(Color color) {
        a = color.r;
        b = color.g;
        c = color.b;
        d = color.a;
    }

    public Color toColor() { return new Color(a, b, c, d); }
}
