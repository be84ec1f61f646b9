/*
 * A Firefly drawn with additive blending; both constructors switch it on after the usual Firefly
 * setup.
 */
package com.brimero.findingfireflies.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BrightFirefly extends Firefly {

    public BrightFirefly(float x, float y, float width, float height, TextureRegion reg) {
        super(x, y, width, height, reg);
        enableAdditive();
    }

    public BrightFirefly(float x, float y, TextureRegion reg) {
        super(x, y, reg);
        enableAdditive();
    }
}
