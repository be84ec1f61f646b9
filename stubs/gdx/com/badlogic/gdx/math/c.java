package com.badlogic.gdx.math;

/** Replacement for the shortened com.badlogic.gdx.math.Interpolation: its smooth curves under short names. */
public class c {
    public static final Interpolation a = Interpolation.smooth;
    public static final Interpolation c = Interpolation.sine;
    public static final Interpolation f = Interpolation.fade;
}
