package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.GraphicProperties;

/**
 * A fill written into the graphic properties of a style (style:graphic-properties), as the
 * shapes' styles and the slides' page styles carry it.
 */
final class GraphicFillTarget extends FillFormatContext
{
    private final GraphicProperties graphicProperties;

    GraphicFillTarget(GraphicProperties graphicProperties)
    {
        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");

        this.graphicProperties = graphicProperties;
    }

    @Override
    void setFillKind(int value)
    {
        graphicProperties.setFill(value);
    }

    @Override
    void setColorValue(String value)
    {
        graphicProperties.setFillColor(value);
    }

    /** draw:opacity is a percentage, so the number is written with its sign ("50%"). */
    @Override
    void setAlpha(String value)
    {
        graphicProperties.setColorAlpha(value + "%");
    }

    @Override
    void setGradientName(String value)
    {
        graphicProperties.setGradientName(value);
    }

    @Override
    void setPictureName(String value)
    {
        graphicProperties.setPictureHref(value);
    }

    @Override
    void setRepeat(String value)
    {
        graphicProperties.setImageRepeat(value);
    }
}
