package com.aspose.slides;

/**
 * The effective background of a slide: its fill and its effects.
 */
public interface IBackgroundEffectiveData {
    IFillFormatEffectiveData getFillFormat();

    IEffectFormatEffectiveData getEffectFormat();
}
