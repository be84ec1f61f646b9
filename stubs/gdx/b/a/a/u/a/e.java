package b.a.a.u.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** Replacement for the shortened com.badlogic.gdx.scenes.scene2d.Group: libGDX's Group with the short names. */
public class e extends Group implements ActorNames {
    public void b(Actor actor) { addActor(actor); }
    public void d(float scale) { setScale(scale); }
}
