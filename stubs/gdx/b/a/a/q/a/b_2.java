package b.a.a.q.a;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/** Replacement for the shortened AndroidApplicationConfiguration. q: touch events for the live wallpaper,
 *  h: accelerometer; GdxWallpaperService copies them into libGDX's fields. */
public class b_2 extends AndroidApplicationConfiguration {
    public boolean q;
    public boolean h;
}
