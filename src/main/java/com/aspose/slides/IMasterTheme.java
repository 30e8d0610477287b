package com.aspose.slides;

/**
 * The theme of a master slide: a named theme with the extra color schemes it offers.
 */
public interface IMasterTheme extends ITheme {
    String getName();

    void setName(String value);

    IExtraColorSchemeCollection getExtraColorSchemes();
}
