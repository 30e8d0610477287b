package com.aspose.slides.internal.cos;

/**
 * A PDF object (COS level): null, boolean, number, string, name, array, dictionary or stream.
 * Every object is its own holder.
 */
public abstract class CosObject implements CosHolder {
    /** The PDF null object. */
    public static CosObject getNull() {
        return CosNull.INSTANCE;
    }

    public boolean isNull() {
        return false;
    }

    @Override
    public CosObject getRawObject() {
        return this;
    }

    /** The object in PDF syntax. */
    @Override
    public abstract String toString();
}
