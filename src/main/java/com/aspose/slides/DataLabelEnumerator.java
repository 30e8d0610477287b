package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;

/** Enumerates the data labels of a collection of data points. */
class DataLabelEnumerator implements IGenericEnumerator {
    DataLabelEnumerator(IChartDataPointCollection dataPoints) {
        this.dataPoints = dataPoints;
    }

    /** Current position */
    private int index = -1;

    /** Points of serial */
    private IChartDataPointCollection dataPoints;

    @Override
    public final void dispose() {
    }

    /**
     * An IndexOutOfRangeException from the collection is rethrown as InvalidOperationException.
     */
    public final IDataLabel getCurrentLabel() {
        try {
            return dataPoints.get_Item(index).getLabel();
        } catch (IndexOutOfRangeException e) {
            throw new InvalidOperationException();
        }
    }

    /**
     * Move to the next point
     * 
     * @return true if a point is at the new position, otherwise false
     */
    @Override
    public final boolean hasNext() {
        // This call advances the position itself, and next() does not. Calling hasNext twice skips
        // a point, and after the end the index stays at size.
        index++;
        return index < dataPoints.size();
    }

    /**
     * Reset the current position at the start
     */
    @Override
    public final void reset() {
        index = -1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return getCurrentLabel();
    }
}
