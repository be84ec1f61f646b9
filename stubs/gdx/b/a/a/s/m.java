package b.a.a.s;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

/** Replacement for the shortened com.badlogic.gdx.graphics.Texture; a_2 is its TextureFilter. */
public class m extends Texture {
    public m(FileHandle file) { super(file); }

    public void a(TextureFilter minFilter, TextureFilter magFilter) { setFilter(minFilter, magFilter); }

    public static class a_2 {
        public static final TextureFilter Linear = TextureFilter.Linear;
    }
}
