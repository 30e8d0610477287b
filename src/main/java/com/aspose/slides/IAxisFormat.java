package com.aspose.slides;

/**
 * The format of a chart axis: the fill behind it, its line and its effects.
 */
public interface IAxisFormat {
    IFillFormat getFill();

    ILineFormat getLine();

    IEffectFormat getEffect();
}
