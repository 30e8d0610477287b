package com.aspose.slides.internal.cos;

/** An array given where a stream is expected (such as a list of names); it stands for the array. */
public class CosArrayReference extends CosStream {
    private final CosArray array;

    public CosArrayReference(CosArray array) {
        if (array == null) {
            throw new IllegalArgumentException("array");
        }
        this.array = array;
    }

    public CosArray getArray() {
        return array;
    }

    @Override
    public CosObject getObjectValue() {
        return array;
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
