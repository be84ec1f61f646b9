package com.brimero.findingfireflies;

import b.a.a.h;

import com.badlogic.gdx.graphics.g2d.k;

/**
 * Moves up to 15 fireflies vertically with a sideways sway, and respawns each one at the opposite
 * edge once it leaves the bounds.
 */
public class FireflyField {
    private Firefly[] fireflies;
    private RandomHelper logger;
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

    class Firefly extends b.a.a.u.a.e {
        int direction;
        double swayAmplitude;
        double swayPhase;
        int swayType;
        com.brimero.findingfireflies.h.Firefly sprite;

        Firefly(float x, float y, k sprite) {
            c(x, y);
            this.sprite = new com.brimero.findingfireflies.h.Firefly(0.0f, 0.0f, sprite);
            b(this.sprite);
        }
    }

    public FireflyField() {
        this.minX = 380;
        this.maxX = 1100;
        this.minY = 0;
        this.maxY = 1480;
        this.settings = SettingsStore.getInstance();
        this.logger = RandomHelper.getInstance();
        this.fireflies = new Firefly[maxFireflies];
    }

    /**
     * Direction 0 moves toward larger y and respawns at the min edge. Direction 1 moves toward
     * smaller y and respawns at maxY. The new x is drawn from minX+50 to maxX−50.
     */
    private void respawnIfOutOfBounds(Firefly firefly) {
        if (firefly.direction == 0 && (firefly.w() > this.maxX || firefly.w() + firefly.v() < this.minX || firefly.x() > this.maxY)) {
            firefly.c(this.logger.nextIntBetween(this.minX + 50, this.maxX - 50), this.minY - firefly.l());
        }
        if (firefly.direction == 1 && (firefly.w() > this.maxX || firefly.w() + firefly.v() < this.minX || firefly.x() + firefly.l() < this.minY)) {
            firefly.c(this.logger.nextIntBetween(this.minX + 50, this.maxX - 50), this.maxY);
        }
    }

    private void updateFirefly(Firefly firefly, float accelX, float accelY) {
        float x = firefly.w();
        float y = firefly.x();
        if (firefly.direction == 0) {
            // The step scales with r() + 30 and is multiplied by h.b.e().
            y += h.b.e() * (firefly.r() + 30.0f);
        }
        if (firefly.direction == 1) {
            y -= (h.b.e() * (firefly.r() + 30.0f));
        }
        // The phase advances by 1% of the vertical step, so a step of 2 adds 0.02.
        firefly.swayPhase += ((double) (h.b.e() * (firefly.r() + 30.0f))) * 0.01d;
        if (firefly.swayType == 0) {
            // Offset = amplitude · sin(phase) · step · 0.25. With amplitude 4, step 2 and sin = 1,
            // x moves by +2.
            x = (float) (((double) x) + (firefly.swayAmplitude * Math.sin(firefly.swayPhase) * ((double) h.b.e()) * ((double) (firefly.r() + 30.0f)) * 0.25d));
        }
        if (firefly.swayType == 1) {
            x = (float) (((double) x) + (firefly.swayAmplitude * Math.cos(firefly.swayPhase) * ((double) h.b.e()) * ((double) (firefly.r() + 30.0f)) * 0.25d));
        }
        firefly.c(x, y);
        // Tilt shifts the inner sprite, not the firefly. The default sensitivities are 4
        // horizontal and 2 vertical.
        firefly.sprite.c((-accelX) * firefly.r() * ((float) this.settings.hortSensitivity), firefly.r() * accelY * ((float) this.settings.vertSensitivity));
    }

    /**
     * spawn must run first; slots it has not filled are null.
     */
    void updateAll(float accelX, float accelY) {
        for (int i = 0; i < maxFireflies; i++) {
            updateFirefly(this.fireflies[i], accelX, accelY);
            respawnIfOutOfBounds(this.fireflies[i]);
        }
    }

    /**
     * Counts above 15 are clamped, so 20 becomes 15. A count of zero or less spawns nothing, and
     * updateAll then loops zero times.
     */
    void spawn(b.a.a.u.a.e container, int fireflyCount, float minScale, float maxScale, int minX, int maxX, int minY, int maxY) {
        int i;
        if (fireflyCount <= 15) {
            i = fireflyCount;
        } else {
            i = 15;
        }
        maxFireflies = i;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        for (int i2 = 0; i2 < maxFireflies; i2++) {
            float x = (float) this.logger.nextIntBetween(minX + 50, maxX - 50);
            float y = (float) this.logger.nextIntBetween(minY + 50, maxY - 50);
            // Requires spritesMaterial0 to hold at least 22 entries.
            this.fireflies[i2] = new Firefly(x, y, MainActivity.spritesMaterial0.get(21));
            container.b(this.fireflies[i2]);
            this.fireflies[i2].sprite.enableAdditive();
            this.fireflies[i2].d(this.logger.nextFloatBetween(minScale, maxScale));
            this.fireflies[i2].sprite.c(1.0f, 1.0f, 1.0f, this.logger.nextFloat());
            this.fireflies[i2].sprite.a(b.a.a.u.a.j.a_2.a(-1, b.a.a.u.a.j.a_2.a(b.a.a.u.a.j.a_2.a(0.0f, this.logger.nextFloatBetween(0.8f, 1.5f)), b.a.a.u.a.j.a_2.a(1.0f, this.logger.nextFloatBetween(0.8f, 1.5f)))));
            // Update and respawn act only on the values 0 and 1.
            this.fireflies[i2].direction = this.logger.nextIntBetween(0, 1);
            this.fireflies[i2].swayAmplitude = (double) this.logger.nextFloatBetween(1.0f, 10.0f);
            // The phase starts at 1.56 plus 0.01–1.0, giving 1.57 to 2.56.
            this.fireflies[i2].swayPhase = this.logger.nextFloatBetween(1.0f, 100.0f) * 0.01f + 1.56f;
            this.fireflies[i2].swayType = this.logger.nextIntBetween(0, 1);
        }
    }
}
