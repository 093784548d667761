/*
 * Keeps named tallies in a raw HashMap keyed by title, so callers can bump, overwrite and read
 * integer, float or double totals. Each add method reads the current value, adds to it and writes
 * it back. A missing key or a value of another boxed type makes that read throw, and the catch
 * then stores the increment as a fresh value. The getters swallow the same failures and return
 * zero, so a title stored as one numeric type reads as zero through the getters of another.
 */
package com.belbetec.PamsDataTypes.Types;

import java.util.HashMap;

public class PamsBucket {

    /**
     * Raw map whose values may be Integer, Float or Double side by side; each getter casts to one
     * of them.
     */
    HashMap mainhm = new HashMap();

    public PamsBucket() {
    }

    public void addTitle(String title, int count) {
        mainhm.put(title, count);
    }

    public void add(String title) {
        int count = 0;
        try {
            // get on a missing title returns null and unboxing it throws, so the catch starts the
            // tally at 1; calling add("a") twice leaves 1, then 2.
            count = (Integer) mainhm.get(title) + 1;
            mainhm.remove(title);
            mainhm.put(title, count);
        } catch (Exception e) {
            // Also reached when the stored value is not an Integer, which replaces that value with
            // 1.
            mainhm.put(title, 1);
        }
    }

    public void add(String title, int value) {
        int count = 0;
        try {
            count = (Integer) mainhm.get(title) + value;
            mainhm.remove(title);
            mainhm.put(title, count);
        } catch (Exception e) {
            mainhm.put(title, value);
        }
    }

    public void addFloat(String title, float value) {
        float count = 0;
        try {
            count = (Float) mainhm.get(title) + value;
            mainhm.remove(title);
            mainhm.put(title, count);
        } catch (Exception e) {
            mainhm.put(title, value);
        }
    }

    public void addDouble(String title, double value) {
        double count = 0;
        try {
            count = (Double) mainhm.get(title) + value;
            mainhm.remove(title);
            mainhm.put(title, count);
        } catch (Exception e) {
            mainhm.put(title, value);
        }
    }

    public void subtract(String title) {
        int count = 0;
        // With no catch here, a missing or non-Integer title throws to the caller, so the title
        // must already hold an Integer.
        count = (Integer) mainhm.get(title) - 1;
        mainhm.remove(title);
        mainhm.put(title, count);
    }

    public int getCount(String title) {
        int count = 0;
        try {
            // After addFloat("x", 1.5f), getCount("x") returns 0, because the Float fails the
            // Integer cast.
            count = (Integer) mainhm.get(title);
        } catch (Exception e) {
        }
        return count;
    }

    public String getCountS(String title) {
        return getCount(title) + "";
    }

    public double getCountDouble(String title) {
        double count = 0;
        try {
            count = (Double) mainhm.get(title);
        } catch (Exception e) {
        }
        return count;
    }

    public void setCount(String title, int count) {
        try {
            mainhm.remove(title);
            mainhm.put(title, count);
        } catch (Exception e) {
            mainhm.put(title, count);
        }
    }

    public float getFloatCount(String title) {
        float count = 0;
        try {
            count = (Float) mainhm.get(title);
        } catch (Exception e) {
        }
        return count;
    }

    public void setFloatCount(String title, float count) {
        try {
            mainhm.remove(title);
            mainhm.put(title, count);
        } catch (Exception e) {
            mainhm.put(title, count);
        }
    }

    /**
     * Returns the live map, so changes made through it show up in every getter.
     */
    public HashMap getMainHashMap() {
        return mainhm;
    }
}
