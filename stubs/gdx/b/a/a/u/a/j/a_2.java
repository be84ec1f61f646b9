package b.a.a.u.a.j;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelegateAction;

/** Replacement for the shortened com.badlogic.gdx.scenes.scene2d.actions.Actions: each hands on to libGDX's. */
public class a_2 {
    /** One of libGDX's actions under the short Action type. */
    static class Step extends DelegateAction implements b.a.a.u.a.a_2 {
        Step(Action action) { setAction(action); }

        @Override
        protected boolean delegate(float delta) { return action.act(delta); }
    }

    public static h a(int count, b.a.a.u.a.a_2 action) {
        h repeat = new h();
        repeat.a(count);
        repeat.a(action);
        return repeat;
    }

    public static k a(b.a.a.u.a.a_2... actions) {
        k sequence = new k();
        for (b.a.a.u.a.a_2 action : actions) sequence.a(action);
        return sequence;
    }

    public static b.a.a.u.a.a_2 a(float x, float y, float duration, Interpolation interpolation) {
        return new Step(Actions.moveBy(x, y, duration, interpolation));
    }

    public static b.a.a.u.a.a_2 a(float alpha) { return new Step(Actions.alpha(alpha)); }
    public static b.a.a.u.a.a_2 a(float alpha, float duration) { return new Step(Actions.alpha(alpha, duration)); }

    public static b.a.a.u.a.a_2 a(float alpha, float duration, Interpolation interpolation) {
        return new Step(Actions.alpha(alpha, duration, interpolation));
    }

    public static b.a.a.u.a.a_2 b(float duration) { return new Step(Actions.delay(duration)); }
    public static b.a.a.u.a.a_2 b(float degrees, float duration) { return new Step(Actions.rotateTo(degrees, duration)); }

    public static b.a.a.u.a.a_2 b(float degrees, float duration, Interpolation interpolation) {
        return new Step(Actions.rotateTo(degrees, duration, interpolation));
    }

    public static b.a.a.u.a.a_2 b(float x, float y, float duration, Interpolation interpolation) {
        return new Step(Actions.scaleTo(x, y, duration, interpolation));
    }
}
