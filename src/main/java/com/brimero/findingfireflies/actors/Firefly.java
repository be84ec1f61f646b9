package com.brimero.findingfireflies.h;

import b.a.a.h;

import com.brimero.findingfireflies.MainActivity;
import com.brimero.findingfireflies.RandomHelper;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.k;

public class Firefly extends b.a.a.u.a.b_2 {
    private float speedX;
    private float speedY;
    private float anchorX;
    private float anchorY;
    private boolean following;
    private boolean additive;
    private boolean blendSubtractive;
    private boolean steering;
    private RandomHelper random = RandomHelper.getInstance();
    private float waveScale = 1f;

    private j mesh;
    /**
     * Five floats for each of four corners, 20 in all.
     */
    float[] vertices = new float[5 * 4];
    float lagX, lagY;

    public Firefly(float x, float y, float speedX, float speedY, b.a.a.s.b_2 drawableBatch, k reg, boolean steer) {
        i mat = new i(reg.e(), reg.c(), reg.d(), reg.b(), reg.a());
        mesh = new j(mat);
        init(x, y, speedX, speedY, drawableBatch, steer);
    }

    public Firefly(float x, float y, float speedX, float speedY, k reg) {
        this(x, y, speedX, speedY, b.a.a.s.b_2.e, reg, false);
    }

    public Firefly(float x, float y, k reg) {
        this(x, y, 0f, 0f, b.a.a.s.b_2.e, reg, false);
    }

    private void init(float x, float y, float speedX, float speedY, b.a.a.s.b_2 drawableBatch, boolean steer) {
        b(x, y, mesh.m(), mesh.k());
        this.speedX = speedX; this.speedY = speedY;
        if(this.speedX != 0 || this.speedY != 0)
            b(x, y, this.speedX, this.speedY);
        a(drawableBatch);
        a(MainActivity.featureFlag);
        if(steer) enableFollow();
    }

    public void enableFollow() {
        following = true;
    }

    public void enableAdditive() {
        additive = true;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float alpha) {
        final b.a.a.u.a.b_2 parent = this;
        batch.a(parent.j().a, parent.j().b, parent.j().c, parent.j().d * alpha);

        if (following) {
            // While following, the actor is placed at the touch point minus the anchor and keeps
            // its size.
            parent.b(MainActivity.touchX-anchorX, MainActivity.touchY-anchorY, v(), l());
        }

        mesh.b(parent.w(), parent.x());
        mesh.a(parent.n(), parent.o());
        mesh.d(parent.v(), parent.l());
        mesh.c(parent.r(), parent.s());
        mesh.b(parent.q());
        mesh.a(batch.o());

        if (additive) {
            // Additive blending for this draw only; it is reset to normal alpha blending once the
            // mesh is drawn.
            batch.a(770, 1); // GL_SRC_ALPHA, GL_ONE
        }
        if (blendSubtractive) {
            batch.a(774, 770); // GL_DST_COLOR, GL_SRC_ALPHA
        }
        if (steering) {
            // Each frame the lag moves a share of the way to the tilt, that share growing with the
            // frame delta from h.b.e().
            lagX = random.moveToward(lagX, MainActivity.tiltX, h.b.e() * 15);
            lagY = random.moveToward(lagY, MainActivity.tiltY, h.b.e() * 15);
            vertices = mesh.l();
            // offset one coordinate of each of the four corners by the lag
            vertices[1] = parent.x() + lagX * waveScale;
            vertices[6] = parent.x() + parent.l() - lagX * waveScale;
            vertices[11] = parent.x() + parent.l() + lagX * waveScale;
            vertices[16] = parent.x() - lagX * waveScale;
        }

        // Drawn after the blend and vertex changes above, so they apply to this draw.
        mesh.a(batch);

        if (additive)
            batch.a(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
    }
}
