package b.a.a.u.a.j;

/** Replacement for the shortened com.badlogic.gdx.scenes.scene2d.actions.ParallelAction, as an interface (the
 *  code declares a SequenceAction under it): a(action) adds a step. */
public interface f extends b.a.a.u.a.a_2 {
    void a(b.a.a.u.a.a_2 action);
}
