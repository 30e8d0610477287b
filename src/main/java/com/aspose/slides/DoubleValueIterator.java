/*
 * Presents one copied cell value as a single-item sequence. The first hasNext() after reset()
 * converts it to a double through the stored context and returns true; later calls set NaN and
 * return false. next() returns the current value without advancing.
 */
package com.aspose.slides;

class DoubleValueIterator implements ValueReference {
private CellValue values = new CellValue();

public DoubleValueIterator(CellValue values, EvaluationContext source) {
reset();
values.copyTo(this.values);
this.source = source;
}

private void setCurrentValue(double value) {
currentValue = value;
}

@Override
public final void dispose() {
}

private double currentValue;
public Double getCurrentValue() {
return currentValue;
}

private boolean started;
private EvaluationContext source;
@Override
public final boolean hasNext() {
if (started) {
setCurrentValue(Double.NaN);
return false;
}
setCurrentValue(values.toDouble(source));
started = true;
return true;
}

@Override
public Object next() {
return getCurrentValue();
}

@Override
public final void reset() {
setCurrentValue(Double.NaN);
started = false;
}
}
