package com.brimero.findingfireflies.host;

import com.badlogic.gdx.backends.android.AndroidGL20;
import java.nio.IntBuffer;

/** Device stand-in (no GPU under Robolectric): libGDX's own AndroidGL20, whose calls reach Robolectric's no-op
 *  GLES20, except that shaders report compiled, programs linked and glGetString a string. */
public class DeviceGL20 extends AndroidGL20 {
    @Override
    public String glGetString(int name) { return ""; }

    @Override
    public void glGetShaderiv(int shader, int pname, IntBuffer params) {
        if (pname == GL_COMPILE_STATUS) params.put(0, 1); else super.glGetShaderiv(shader, pname, params);
    }

    @Override
    public void glGetProgramiv(int program, int pname, IntBuffer params) {
        if (pname == GL_LINK_STATUS) params.put(0, 1); else super.glGetProgramiv(program, pname, params);
    }
}
