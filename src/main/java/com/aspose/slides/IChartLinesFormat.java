package com.aspose.slides;

/**
 * The format of chart lines such as grid lines, drop lines, high-low lines and series lines: their
 * line and their effects.
 */
public interface IChartLinesFormat {
    ILineFormat getLine();

    IEffectFormat getEffect();
}
