package com.aspose.slides;

/**
 * The resolved ARGB values of the twelve colors of a theme's color scheme. getByColorSchemeIndex
 * gives a color by its index in the scheme.
 */
public interface IColorSchemeEffectiveData {
    Integer getDark1();

    Integer getLight1();

    Integer getDark2();

    Integer getLight2();

    Integer getAccent1();

    Integer getAccent2();

    Integer getAccent3();

    Integer getAccent4();

    Integer getAccent5();

    Integer getAccent6();

    Integer getHyperlink();

    Integer getFollowedHyperlink();

    Integer getByColorSchemeIndex(byte index);
}
