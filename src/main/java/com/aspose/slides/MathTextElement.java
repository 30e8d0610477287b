package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Math text on its way to a file: the items of the math run it becomes and the character format
 * written with the run.
 */
final class MathTextElement extends MathElementBase
{
    private final List<MathNode> elements = new List<MathNode>();
    private final PortionFormat portionFormat;

    MathTextElement(String value, PortionFormat portionFormat)
    {
        this.elements.addItem(new MathTextNode(value));
        this.portionFormat = portionFormat;
    }

    final List<MathNode> getElements()
    {
        return elements;
    }

    final PortionFormat getPortionFormat()
    {
        return portionFormat;
    }
}
