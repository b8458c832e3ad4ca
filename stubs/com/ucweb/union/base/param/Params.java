// Stand-in for the union SDK parameters (outside code): values by int key.
package com.ucweb.union.base.param;

import android.util.SparseArray;

public final class Params {
    private final SparseArray<Object> values = new SparseArray<>();

    public Params put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public static Object get(Params params, int key, Object defaultValue) {
        return params == null ? defaultValue : params.values.get(key, defaultValue);
    }
}
