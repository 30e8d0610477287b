package com.aspose.slides;

/**
 * Theme data that a text frame refers to: the index of the theme font scheme its text uses, or -1
 * when it uses none.
 */
public interface IThemeData {
    int getSchemeIndex();
}
