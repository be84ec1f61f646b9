package com.badlogic.gdx.math;

/** Replacement for a shortened libGDX math class of which only the no-argument constructor is called. */
public class k extends Vector2 {
}
