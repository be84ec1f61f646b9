package com.brimero.findingfireflies;

import android.util.Log;

import java.util.Random;

public class RandomHelper {

    private static RandomHelper instance = null;
    private Random random;

    private RandomHelper() {
        AppStatus.getInstance();
        this.random = new Random();
    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized RandomHelper getInstance() {
        if (instance == null) {
            instance = new RandomHelper();
        }
        return instance;
    }

    public float nextFloat() {
        return random.nextFloat();
    }

    public float nextFloatBetween(float min, float max) {
        return min + (max-min) * random.nextFloat();
    }

    // returns new value of first var when moved towards second var by moving it a percent of difference
    public float moveToward(float first, float second, float percent) {
        if (first > second) {// if bigger than 2nd value make it smaller
            return first - percent * (first - second);
        } else if (first < second) {
            return first + percent * (second - first);
        } else {
            return first;
        }
    }

    // returns a value from min up to max, inclusive
    public int nextIntBetween(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public void log(String s) {
        if (MainActivity.redirectEnabled) {
            Log.d("WallpaperLog", s);
        }
    }

}
