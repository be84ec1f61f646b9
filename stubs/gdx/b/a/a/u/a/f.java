package b.a.a.u.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/** Replacement for the shortened com.badlogic.gdx.scenes.scene2d.InputEvent: carries libGDX's event. */
public class f {
    public final InputEvent event;

    public f(InputEvent event) { this.event = event; }
}
