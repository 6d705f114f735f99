/*
 * Pairs two values in public final fields, set once by its constructor.
 */
package com.velvovan.familybook.app.tuple;

public class TwoTuple<A,B> {

    public final A mA;
    public final B mB;

    public TwoTuple(A a, B b) {
        mA = a;
        mB = b;
    }

}
