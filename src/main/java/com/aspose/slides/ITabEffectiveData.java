package com.aspose.slides;

/**
 * Effective values of a paragraph's tab stop: its position in points from the left margin and how
 * text aligns to it.
 */
public interface ITabEffectiveData {
    double getPosition();

    int getAlignment();
}
