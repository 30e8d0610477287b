package com.aspose.slides;

/**
 * One effect style of a theme's format scheme: the effects and the 3-D settings that shapes
 * referring to the style take.
 */
public interface IEffectStyle {
    IEffectFormat getEffectFormat();

    IThreeDFormat getThreeDFormat();
}
