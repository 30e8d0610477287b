package com.aspose.slides;

/**
 * Converts slide lengths (points) to the lengths of an exported XAML page: the slide is scaled so
 * that its width fills the page width of the render settings, and every length, vertical ones too,
 * takes the same factor.
 */
final class UnitConverter
{
    private UnitConverter()
    {
    }

    /**
     * The value scaled by renderWidth / slideWidth. For example, a slide 720 wide rendered 960 wide
     * turns 90 into 120.
     */
    static float convert(XamlOptions options, float renderWidth, float slideWidth, float value)
    {
        return value * renderWidth / slideWidth;
    }
}
