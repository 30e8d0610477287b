package com.aspose.slides;

/**
 * One adjust value of a shape's geometry, the number a handle of the shape changes, e.g. the
 * roundness of a rounded rectangle's corners.
 */
public interface IAdjustValue {
    String getName();

    /**
     * Returns the value as the file stores it.
     */
    long getRawValue();

    void setRawValue(long value);

    /**
     * Returns the value read as an angle in degrees.
     */
    float getAngleValue();

    void setAngleValue(float value);
}
