package com.brimero.findingfireflies.h;

import com.badlogic.gdx.graphics.g2d.k;

/**
 * A Firefly that always draws with additive blending.
 */
public class BrightFirefly extends Firefly {

    public BrightFirefly(float x, float y, float speedX, float speedY, k reg) {
        super(x, y, speedX, speedY, reg);
        enableAdditive();
    }

    public BrightFirefly(float x, float y, k reg) {
        super(x, y, reg);
        enableAdditive();
    }
}
