/*
 * Drifting firefly particles for the wallpaper scene. spawn creates up to 15 fireflies inside a
 * given box, each a group holding a flickering sprite. spawn must run before updateAll, which
 * reads every slot up to the spawned count. Each updateAll call moves every firefly vertically by
 * a frame-scaled step, sways it sideways and offsets its sprite by tilt. A firefly that leaves the
 * box is moved back to its entry edge.
 */
package com.brimero.findingfireflies;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

public class FireflyField {
    private Firefly[] fireflies;
    private RandomHelper random;
    private int maxX;
    private int maxY;
    private int minX;
    private int minY;
    SettingsStore settings;
    /**
     * Set to spawn's clamped count. It must never exceed the array length of 15 fixed in the
     * constructor.
     */
    private int maxFireflies = 15;

    /**
     * The outer group carries the drift position and scale. The inner sprite starts at the group's
     * origin and is shifted only by tilt, so the two motions add without interfering.
     */
    class Firefly extends Group {
        int direction;
        double swayAmplitude;
        double swayPhase;
        int swayType;
        com.brimero.findingfireflies.actors.Firefly sprite;

        Firefly(float x, float y, TextureRegion sprite) {
            setPosition(x, y);
            this.sprite = new com.brimero.findingfireflies.actors.Firefly(0.0f, 0.0f, sprite);
            addActor(this.sprite);
        }
    }

    public FireflyField() {
        this.minX = 380;
        this.maxX = 1100;
        this.minY = 0;
        this.maxY = 1480;
        this.settings = SettingsStore.getInstance();
        this.random = RandomHelper.getInstance();
        this.fireflies = new Firefly[maxFireflies];
    }

    /**
     * Direction 0 rises, so leaving the top or either side puts it just below minY at a random x
     * inset by 50; direction 1 falls and re-enters at maxY. Example: height 20 and minY 0 give a
     * restart y of -20.
     */
    private void respawnIfOutOfBounds(Firefly firefly) {
        if (firefly.direction == 0 && (firefly.getX() > this.maxX || firefly.getX() + firefly.getWidth() < this.minX || firefly.getY() > this.maxY)) {
            firefly.setPosition(this.random.nextIntBetween(this.minX + 50, this.maxX - 50), this.minY - firefly.getHeight());
        }
        if (firefly.direction == 1 && (firefly.getX() > this.maxX || firefly.getX() + firefly.getWidth() < this.minX || firefly.getY() + firefly.getHeight() < this.minY)) {
            firefly.setPosition(this.random.nextIntBetween(this.minX + 50, this.maxX - 50), this.maxY);
        }
    }

    private void updateFirefly(Firefly firefly, float accelX, float accelY) {
        float x = firefly.getX();
        float y = firefly.getY();
        if (firefly.direction == 0) {
            // The step scales with the scale + 30 and is multiplied by the frame delta.
            y += Gdx.graphics.getDeltaTime() * (firefly.getScaleX() + 30.0f);
        }
        if (firefly.direction == 1) {
            y -= Gdx.graphics.getDeltaTime() * (firefly.getScaleX() + 30.0f);
        }
        // Worked frame: delta 0.016 and scale 1 give a step of 0.016 × 31 = 0.496, so y moves
        // 0.496 and the phase grows 0.00496. With amplitude 4 and a sine of 1, x moves 4 × 0.496 ×
        // 0.25 = 0.496.
        firefly.swayPhase += Gdx.graphics.getDeltaTime() * (firefly.getScaleX() + 30.0f) * 0.01d;
        if (firefly.swayType == 0) {
            x = (float) (x + firefly.swayAmplitude * Math.sin(firefly.swayPhase) * Gdx.graphics.getDeltaTime() * (firefly.getScaleX() + 30.0f) * 0.25d);
        }
        if (firefly.swayType == 1) {
            x = (float) (x + firefly.swayAmplitude * Math.cos(firefly.swayPhase) * Gdx.graphics.getDeltaTime() * (firefly.getScaleX() + 30.0f) * 0.25d);
        }
        firefly.setPosition(x, y);
        // Tilt offset in the group's local space: accelX 2, scale 1 and hortSensitivity 4 put the
        // sprite at x -8. The offset is replaced each frame, not accumulated.
        firefly.sprite.setPosition(-accelX * firefly.getScaleX() * this.settings.hortSensitivity, firefly.getScaleX() * accelY * this.settings.vertSensitivity);
    }

    void updateAll(float accelX, float accelY) {
        for (int i = 0; i < maxFireflies; i++) {
            updateFirefly(this.fireflies[i], accelX, accelY);
            respawnIfOutOfBounds(this.fireflies[i]);
        }
    }

    void spawn(Group container, int fireflyCount, float minScale, float maxScale, int minX, int maxX, int minY, int maxY) {
        int count;
        // Counts above 15 are cut to 15 so the loops stay within the array.
        if (fireflyCount <= 15) {
            count = fireflyCount;
        } else {
            count = 15;
        }
        maxFireflies = count;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        for (int i = 0; i < maxFireflies; i++) {
            float x = this.random.nextIntBetween(minX + 50, maxX - 50);
            float y = this.random.nextIntBetween(minY + 50, maxY - 50);
            this.fireflies[i] = new Firefly(x, y, MainActivity.spritesMaterial0.get(21));
            container.addActor(this.fireflies[i]);
            this.fireflies[i].sprite.enableAdditive();
            this.fireflies[i].setScale(this.random.nextFloatBetween(minScale, maxScale));
            this.fireflies[i].sprite.setColor(1.0f, 1.0f, 1.0f, this.random.nextFloat());
            // Flicker: from its random start alpha the sprite fades to 0 and back to 1 forever,
            // and both durations are chosen once per firefly.
            this.fireflies[i].sprite.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.alpha(0.0f, this.random.nextFloatBetween(0.8f, 1.5f)), Actions.alpha(1.0f, this.random.nextFloatBetween(0.8f, 1.5f)))));
            this.fireflies[i].direction = this.random.nextIntBetween(0, 1);
            this.fireflies[i].swayAmplitude = this.random.nextFloatBetween(1.0f, 10.0f);
            // For picks of 1 to 100 the start phase lies between 1.57 and 2.56 radians.
            this.fireflies[i].swayPhase = this.random.nextFloatBetween(1.0f, 100.0f) * 0.01f + 1.56f;
            this.fireflies[i].swayType = this.random.nextIntBetween(0, 1);
        }
    }
}
