package com.aspose.slides;

/**
 * How one part of a XAML export is formatted (the shape layouts, picture formats, shape styles,
 * notes layouts, font options and paragraph styles of XamlOptions), in one of two kinds: the
 * primary or the secondary one.
 */
abstract class XamlFormatter
{
}
