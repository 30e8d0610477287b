package com.aspose.slides;

/**
 * The effective format scheme of a theme: its fill styles, background fill styles and effect
 * styles, which shapes refer to by index.
 */
public interface IFormatSchemeEffectiveData {
    IFillFormatCollectionEffectiveData getFillStyles();

    IFillFormatCollectionEffectiveData getBackgroundFillStyles();

    IEffectStyleCollectionEffectiveData getEffectStyles();
}
