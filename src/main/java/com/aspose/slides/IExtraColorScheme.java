package com.aspose.slides;

/**
 * An additional color scheme a master theme offers besides its own: its name and colors.
 */
public interface IExtraColorScheme {
    String getName();

    IColorScheme getColorScheme();
}
