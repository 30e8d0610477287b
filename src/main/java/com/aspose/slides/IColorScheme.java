package com.aspose.slides;

/**
 * The twelve colors of a theme's color scheme: two dark and two light colors, six accents and the
 * two hyperlink colors. getByColorSchemeIndex gives a color by its index in the scheme.
 */
public interface IColorScheme extends ISlideComponent {
    IColorFormat getDark1();

    IColorFormat getLight1();

    IColorFormat getDark2();

    IColorFormat getLight2();

    IColorFormat getAccent1();

    IColorFormat getAccent2();

    IColorFormat getAccent3();

    IColorFormat getAccent4();

    IColorFormat getAccent5();

    IColorFormat getAccent6();

    IColorFormat getHyperlink();

    IColorFormat getFollowedHyperlink();

    IColorFormat getByColorSchemeIndex(byte colorSchemeIndex);
}
