/*
 * Wallpaper engine handed out by MainActivity.onCreateEngine. It keeps the service so that
 * onPause, after the libGDX engine pauses, can write a log entry through it.
 */
package com.brimero.findingfireflies;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

class LiveWallpaperEngine extends AndroidLiveWallpaperService.AndroidWallpaperEngine {
    final MainActivity activity;

    LiveWallpaperEngine(MainActivity mainActivity) {
        mainActivity.super();
        this.activity = mainActivity;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.activity.logger.log("PAUSE");
    }
}
