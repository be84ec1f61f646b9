package b.a.a.u.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/** Replacement for the shortened com.badlogic.gdx.scenes.scene2d.Stage: libGDX's Stage drawing with a
 *  short-named SpriteBatch. */
public class h extends Stage {
    public h(Viewport viewport) { super(viewport, new com.badlogic.gdx.graphics.g2d.a_2()); }

    public void a(EventListener listener) { addListener(listener); }
    public void a(Actor actor) { addActor(actor); }
    public b.a.a.s.j t() { return (b.a.a.s.j) getCamera(); }
    public void r() { draw(); }
    public void b(float delta) { act(delta); }
}
