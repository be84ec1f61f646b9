package b.a.a.q.a;

import com.badlogic.gdx.backends.android.AndroidWallpaperListener;

/** Replacement for the shortened AndroidWallpaperListener: libGDX's callbacks go on to the short names. */
public interface o extends AndroidWallpaperListener {
    void a(int x, int y);
    void a(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset);
    void a(boolean isPreview);

    default void iconDropped(int x, int y) { a(x, y); }
    default void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        a(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
    }
    default void previewStateChange(boolean isPreview) { a(isPreview); }
}
