package b.a.a;

import com.badlogic.gdx.ApplicationListener;

/** Replacement for the shortened com.badlogic.gdx.ApplicationListener: libGDX's callbacks go on to the short names. */
public interface d extends ApplicationListener {
    void f();
    void b(int width, int height);
    void g();
    void d();
    void e();
    void a();

    default void create() { f(); }
    default void resize(int width, int height) { b(width, height); }
    default void render() { g(); }
    default void pause() { d(); }
    default void resume() { e(); }
    default void dispose() { a(); }
}
