package b.a.a;

/** Replacement for the shortened com.badlogic.gdx.Input: c is its Peripheral enum. */
public class j {
    public static class c {
        public static final com.badlogic.gdx.Input.Peripheral Accelerometer = com.badlogic.gdx.Input.Peripheral.Accelerometer;
    }
}
