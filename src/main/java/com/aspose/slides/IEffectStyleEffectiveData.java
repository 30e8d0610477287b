package com.aspose.slides;

/**
 * One effective effect style of a theme's format scheme: its effects and 3-D settings.
 */
public interface IEffectStyleEffectiveData {
    IEffectFormatEffectiveData getEffectFormat();

    IThreeDFormatEffectiveData getThreeDFormat();
}
