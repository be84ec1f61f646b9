package b.a.a.u.a;

/** Replacement for the shortened com.badlogic.gdx.scenes.scene2d.Action, as an interface: every action that
 *  the short names hand out is a libGDX Action that implements it. */
public interface a_2 {
}
