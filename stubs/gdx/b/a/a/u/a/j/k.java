package b.a.a.u.a.j;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

/** Replacement for the shortened com.badlogic.gdx.scenes.scene2d.actions.SequenceAction. */
public class k extends SequenceAction implements f {
    @Override
    public void a(b.a.a.u.a.a_2 action) { addAction((Action) action); }
}
