/*
 * Gives gradient stop collections value equality and a matching hash through the shared instance.
 * Two collections are equal when their sizes match and, index by index, EqualityHelper finds the
 * positions equal and ColorFormatComparer finds the colors equal.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;
import com.aspose.slides.ms.System.FloatChecks;

/**
 * Value equality and hashing for the stops of a gradient: the same number of stops, and at each
 * index the same position and color.
 */
class GradientStopsComparer extends EqualityComparerBase<IGradientStopCollection, GradientStopsComparer> {
    public static final GradientStopsComparer instance = new GradientStopsComparer();

    @Override
    protected int computeHash(IGradientStopCollection obj) {
        // The hash starts from the stop count and mixes in each stop's position and color in index
        // order, so the same stops in a different order hash differently; int overflow simply
        // wraps.
        int hash = obj.size() - 324743029;
        for (int i = 0; i < obj.size(); i++) {
            IGradientStop stop = obj.get_Item(i);
            hash = hash * 486187739 + FloatChecks.getHashCode(stop.getPosition());
            hash = hash * 486187739 + ColorFormatComparer.instance.getHashCode(stop.getColor());
        }
        return hash;
    }

    @Override
    protected boolean isEqual(IGradientStopCollection x, IGradientStopCollection y) {
        // A size mismatch returns before any stop is read, so the loop never reads past the end of
        // y.
        if (x.size() != y.size()) {
            return false;
        }
        for (int i = 0; i < x.size(); i++) {
            IGradientStop a = x.get_Item(i);
            IGradientStop b = y.get_Item(i);
            if (!EqualityHelper.floatsEqual(a.getPosition(), b.getPosition())
                    || !ColorFormatComparer.instance.equals(a.getColor(), b.getColor())) {
                return false;
            }
        }
        return true;
    }
}
