/*
 * Enumerates the numeric weights in a DataNodeCollection. hasNext advances to the next weighted
 * node and stores its weight, next returns that value without advancing, and reset rewinds. next
 * returns NaN before the first hit and after the end.
 */
package com.aspose.slides;

class RangeValueEnumerator implements ValueReference {
    private double current;
    private int index;
    private DataNodeCollection range;
    private EvaluationContext formatter;


    public RangeValueEnumerator(DataNodeCollection range, EvaluationContext formatter) {
        reset();

        this.range = range;
        this.formatter = formatter;
    }

    private void setCurrent(double value) {
        this.current = value;
    }

    @Override
    public final void dispose() {
    }

    public Double getCurrent() {
        return this.current;
    }

    @Override
    public final boolean hasNext() {
        // Nodes of kind 2 abort with their value as the message. Kind 1 nodes yield their weight
        // unless it is null, and all other kinds are skipped.
        while (++index < range.getColumnCount()) {
            DataNode entry = range.getNodeAt(index);
            if (entry.getKind() == 2) {
                setCurrent(Double.NaN);
                throw new CellEvaluationException((String) entry.getValue());
            }

            if (entry.getKind() == 1) {
                if (entry.getWeight() == null) {
                    continue;
                } else {
                    setCurrent(entry.getWeight());
                }
                return true;
            }
        }

        // index stays past the end, so later calls keep returning false until reset.
        setCurrent(Double.NaN);
        return false;
    }

    @Override
    public Object next() {
        return getCurrent();
    }

    @Override
    public final void reset() {
        setCurrent(Double.NaN);
        index = -1;
    }
}
