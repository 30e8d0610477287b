package com.aspose.slides.internal.streams;

/** The outcome of a step that may fail without throwing: a flag, a value and an error text. */
public class OperationResult {
    public boolean success;
    public int value;
    public String error;

    public OperationResult copy() {
        OperationResult r = new OperationResult();
        r.success = success;
        r.value = value;
        r.error = error;
        return r;
    }
}
