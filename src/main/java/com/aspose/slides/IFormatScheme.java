package com.aspose.slides;

/**
 * The format scheme of a theme: the fill, line, effect and background fill styles that shapes
 * refer to by index. An override theme's format scheme is copied from one of these.
 */
public interface IFormatScheme {
}
