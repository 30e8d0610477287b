package com.aspose.slides.internal.cos;

/** The PDF null object; there is only one. */
public final class CosNull extends CosObject {
    static final CosNull INSTANCE = new CosNull();

    private CosNull() {
    }

    @Override
    public boolean isNull() {
        return true;
    }

    @Override
    public String toString() {
        return "null";
    }
}
