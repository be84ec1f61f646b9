package b.a.a.u.a.j;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

/** Replacement for the shortened com.badlogic.gdx.scenes.scene2d.actions.RepeatAction. */
public class h extends RepeatAction implements b.a.a.u.a.a_2 {
    public void a(int count) { setCount(count); }
    public void a(b.a.a.u.a.a_2 action) { setAction((Action) action); }
}
