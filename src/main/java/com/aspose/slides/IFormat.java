package com.aspose.slides;

/**
 * The format of a chart element: its fill, line, effects and 3-D settings.
 */
public interface IFormat {
    IFillFormat getFill();

    ILineFormat getLine();

    IEffectFormat getEffect();

    IThreeDFormat getEffect3D();
}
