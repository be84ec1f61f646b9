package b.a.a.u.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** The short names that the replacement Actor (b_2) and Group (e) share, handing on to libGDX's Actor. */
public interface ActorNames {
    default float w() { return ((Actor) this).getX(); }
    default float x() { return ((Actor) this).getY(); }
    default float v() { return ((Actor) this).getWidth(); }
    default float l() { return ((Actor) this).getHeight(); }
    default float r() { return ((Actor) this).getScaleX(); }
    default void c(float x, float y) { ((Actor) this).setPosition(x, y); }
    default void b(float originX, float originY) { ((Actor) this).setOrigin(originX, originY); }
    default void a(a_2 action) { ((Actor) this).addAction((Action) action); }
}
