package com.aspose.slides;

/**
 * A piece of text content written into a XAML text block; its markup is its string form.
 */
interface ITextBlockSource {
    @Override
    String toString();
}
