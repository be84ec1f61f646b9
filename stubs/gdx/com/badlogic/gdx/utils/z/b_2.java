package com.badlogic.gdx.utils.z;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/** Replacement for the shortened viewport: libGDX's StretchViewport. */
public class b_2 extends StretchViewport {
    public b_2(float worldWidth, float worldHeight, Camera camera) { super(worldWidth, worldHeight, camera); }
}
