/*
 * Copies a list of boxed doubles, in list order, into a new primitive array of the same length; a
 * null element fails on unboxing.
 */
package com.aspose.slides.internal.collections;

import java.util.List;

/** Unboxing of lists of doubles. */
public final class DoubleLists {
    private DoubleLists() {
    }

    public static double[] toArray(List<Double> values) {
        double[] result = new double[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
