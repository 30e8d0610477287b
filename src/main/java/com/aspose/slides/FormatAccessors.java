package com.aspose.slides;

// Accessors for the format values of a shape.
interface FormatAccessors {
    // ILineFormat data.
    ValueAccessor<ILineFormat, LineFormatData, LineFormat> getLineFormatAccessor();

    // IEffectFormat data.
    ValueAccessor<IEffectFormat, EffectFormatEqualityComparer, EffectFormat> getEffectFormatAccessor();

    // IThreeDFormat data.
    ValueAccessor<IThreeDFormat, ThreeDFormatData, ThreeDFormat> getThreeDFormatAccessor();

    // Shape property.
    ValueAccessor<ShapeBounds, ShapeBoundsComparer, ShapeBounds> getPropertyAccessor();
}
