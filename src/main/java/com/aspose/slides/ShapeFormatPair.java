package com.aspose.slides;

/**
 * A theme fill style picked for a shape (through its style's fill reference), with the colour
 * that the reference's placeholder colour (phClr) resolved to.
 */
class ShapeFormatPair {
    /**
     * The theme's fill style.
     */
    final IFillFormatEffectiveData first;

    /**
     * The colour that stands for phClr in the fill style.
     */
    final ColorFormatContext second;

    ShapeFormatPair(IFillFormatEffectiveData first, ColorFormatContext second) {
        this.first = first;
        this.second = second;
    }
}
