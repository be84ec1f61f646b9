/*
 * Draws one textured sprite as a scene2d Actor, copying the actor's position, size, scale,
 * rotation and colour onto the sprite on every draw. Flags set at construction decide whether the
 * actor jumps to MainActivity's touch point, which blend function is used, and whether the corners
 * are skewed by a lag trailing MainActivity's tilt.
 */
package com.brimero.findingfireflies.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.brimero.findingfireflies.MainActivity;
import com.brimero.findingfireflies.RandomHelper;

public class Firefly extends Actor {
    private float width;
    private float height;
    private float anchorX;
    private float anchorY;
    private boolean following;
    private boolean additive;
    private boolean blendSubtractive;
    private boolean steering;
    private RandomHelper random = RandomHelper.getInstance();
    private float waveScale = 1f;

    private Sprite sprite;
    /**
     * Twenty floats: five per corner (x, y, colour, u, v) for four corners.
     */
    float[] vertices = new float[5 * 4];
    float lagX, lagY;

    public Firefly(float x, float y, float width, float height, Color tint, TextureRegion reg, boolean steer) {
        // Each firefly gets its own region object over the same texture and bounds.
        TextureRegion region = new TextureRegion(reg.getTexture(), reg.getRegionX(), reg.getRegionY(), reg.getRegionWidth(), reg.getRegionHeight());
        sprite = new Sprite(region);
        init(x, y, width, height, tint, steer);
    }

    public Firefly(float x, float y, float width, float height, TextureRegion reg) {
        this(x, y, width, height, Color.WHITE, reg, false);
    }

    public Firefly(float x, float y, TextureRegion reg) {
        this(x, y, 0f, 0f, Color.WHITE, reg, false);
    }

    private void init(float x, float y, float width, float height, Color tint, boolean steer) {
        // Size starts as the region's; if width or height is non-zero both given values replace
        // it, so (0, 0) keeps the region size.
        setBounds(x, y, sprite.getWidth(), sprite.getHeight());
        this.width = width; this.height = height;
        if(this.width != 0 || this.height != 0)
            setBounds(x, y, this.width, this.height);
        setColor(tint);
        setDebug(MainActivity.debug);
        if(steer) enableFollow();
    }

    public void enableFollow() {
        following = true;
    }

    public void enableAdditive() {
        additive = true;
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // Tint alpha is scaled by the parent alpha, e.g. 0.5 × 0.8 gives 0.4.
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * alpha);

        if (following) {
            // With anchorX and anchorY at 0, the lower-left corner goes to the touch point.
            setBounds(MainActivity.touchX-anchorX, MainActivity.touchY-anchorY, getWidth(), getHeight());
        }

        sprite.setPosition(getX(), getY());
        sprite.setOrigin(getOriginX(), getOriginY());
        sprite.setSize(getWidth(), getHeight());
        sprite.setScale(getScaleX(), getScaleY());
        sprite.setRotation(getRotation());
        sprite.setColor(batch.getColor());

        if (additive) {
            // Additive blending for this draw only; it is reset to normal alpha blending once the
            // sprite is drawn.
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
        }
        if (blendSubtractive) {
            batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_SRC_ALPHA);
        }
        if (steering) {
            // Each frame the lag moves a share of the way to the tilt, that share growing with the
            // frame delta.
            lagX = random.moveToward(lagX, MainActivity.tiltX, Gdx.graphics.getDeltaTime() * 15);
            lagY = random.moveToward(lagY, MainActivity.tiltY, Gdx.graphics.getDeltaTime() * 15);
            vertices = sprite.getVertices();
            // offset one coordinate of each of the four corners by the lag
            vertices[1] = getY() + lagX * waveScale;
            vertices[6] = getY() + getHeight() - lagX * waveScale;
            vertices[11] = getY() + getHeight() + lagX * waveScale;
            vertices[16] = getY() - lagX * waveScale;
        }

        sprite.draw(batch);

        // Restores the usual alpha blend so later actors draw normally.
        if (additive)
            batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    }
}
