// Stand-in for the mediation SDK's BaseFunction (the ad SDK is not available here): a function over a SparseArray
// that carries the event code at -99999987 and the result class at -99999985; it answers through applyFunction,
// which answers null unless a subclass takes the code.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import java.util.function.Function;

public abstract class BaseFunction implements Function<SparseArray<Object>, Object> {
    @Override
    public Object apply(SparseArray<Object> values) {
        return applyFunction((Integer) values.get(-99999987), values, (Class) values.get(-99999985));
    }

    public Object applyFunction(int code, SparseArray values, Class cls) {
        return null;
    }
}
