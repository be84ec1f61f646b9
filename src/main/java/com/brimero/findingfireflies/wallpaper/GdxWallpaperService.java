package com.brimero.findingfireflies.wallpaper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The wallpaper service's glue to libGDX's live wallpaper backend. A configuration given under the
 * shortened names has its touch and accelerometer flags applied to libGDX's own fields.
 */
public class GdxWallpaperService extends AndroidLiveWallpaperService {
    @Override
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        if (config instanceof b.a.a.q.a.b_2) {
            config.getTouchEventsForLiveWallpaper = ((b.a.a.q.a.b_2) config).q;
            config.useAccelerometer = ((b.a.a.q.a.b_2) config).h;
        }
        super.initialize(listener, config);
    }

    public class GdxEngine extends AndroidWallpaperEngine {
    }
}
