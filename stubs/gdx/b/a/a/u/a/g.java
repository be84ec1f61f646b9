package b.a.a.u.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** Replacement for the shortened com.badlogic.gdx.scenes.scene2d.InputListener: libGDX's touch callbacks go on
 *  to the short names. */
public class g extends InputListener {
    public void a(f event, float x, float y, int pointer) {}
    public boolean a(f event, float x, float y, int pointer, int button) { return false; }
    public void b(f event, float x, float y, int pointer, int button) {}

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) { a(new f(event), x, y, pointer); }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return a(new f(event), x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) { b(new f(event), x, y, pointer, button); }
}
