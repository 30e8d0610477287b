/*
 * Supplies format accessors that hold no values, each answering only with a fixed default. All
 * accessors are static and built once, so every FormatAccessors2 instance hands out the same
 * shared objects.
 */
package com.aspose.slides;

class FormatAccessors2 implements FormatAccessors {
    /**
     * Built with a null default, so getDefault on this accessor yields null rather than a format
     * object.
     */
    private static final ValueAccessor<IPortionFormat, PortionFormatType, PortionFormat> portionFormatAccessor = new EmptyFormatAccessor<>(
            null);
    /**
     * The defaults come from DefaultFormats, so the line, 3-D, effect and bounds getters yield
     * those constants as their fallbacks.
     */
    private static final ValueAccessor<ILineFormat, LineFormatData, LineFormat> lineFormatAccessor = new EmptyFormatAccessor<>(
            DefaultFormats.LINE_FORMAT);
    private static final ValueAccessor<IThreeDFormat, ThreeDFormatData, ThreeDFormat> threeDFormatAccessor = new EmptyFormatAccessor<>(
            DefaultFormats.THREE_D_FORMAT);
    private static final ValueAccessor<IEffectFormat, EffectFormatEqualityComparer, EffectFormat> effectFormatAccessor = new EmptyFormatAccessor<>(
            DefaultFormats.EFFECT_FORMAT);
    private static final ValueAccessor<ShapeBounds, ShapeBoundsComparer, ShapeBounds> propertyAccessor = new EmptyFormatAccessor<>(
            DefaultFormats.SHAPE_BOUNDS);

    @Override
    public final ValueAccessor<ILineFormat, LineFormatData, LineFormat> getLineFormatAccessor() {
        return lineFormatAccessor;
    }

    @Override
    public final ValueAccessor<IEffectFormat, EffectFormatEqualityComparer, EffectFormat> getEffectFormatAccessor() {
        return effectFormatAccessor;
    }

    @Override
    public final ValueAccessor<IThreeDFormat, ThreeDFormatData, ThreeDFormat> getThreeDFormatAccessor() {
        return threeDFormatAccessor;
    }

    @Override
    public final ValueAccessor<ShapeBounds, ShapeBoundsComparer, ShapeBounds> getPropertyAccessor() {
        return propertyAccessor;
    }
}
