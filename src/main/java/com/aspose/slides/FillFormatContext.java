package com.aspose.slides;

/**
 * Where an ODF fill is written: the fill attributes of a style's properties (draw:fill and the
 * attributes of its kind). FillFormatWriter and the gradient, pattern and picture writers set them
 * through this, whichever properties element holds them.
 */
abstract class FillFormatContext
{
    /** draw:fill: 1 none, 2 solid, 3 bitmap, 4 gradient, 5 hatch. */
    abstract void setFillKind(int value);

    /** draw:fill-color: the colour of the fill ("#rrggbb"). */
    abstract void setColorValue(String value);

    /** The opacity of the fill in percent, a number ("50"). */
    abstract void setAlpha(String value);

    /** draw:fill-gradient-name: the name of the draw:gradient of a gradient fill. */
    abstract void setGradientName(String value);

    /** draw:fill-image-name: the name of the draw:fill-image of a bitmap fill. */
    abstract void setPictureName(String value);

    /** style:repeat: how a bitmap fill covers the area: "no-repeat", "repeat" or "stretch". */
    abstract void setRepeat(String value);
}
