package com.aspose.slides.internal.images;

import java.util.List;

/** Converts lists of boxed numbers to arrays. */
public final class ListConverter {
    private ListConverter() {
    }

    /** The values in list order; null elements give 0. */
    public static double[] toDoubleArray(List<Double> values) {
        double[] result = new double[values.size()];
        for (int i = 0; i < result.length; i++) {
            Double v = values.get(i);
            result[i] = v == null ? 0d : v;
        }
        return result;
    }
}
