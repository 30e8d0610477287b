package com.aspose.slides;

import com.aspose.slides.internal.odf.MathTextElement;

/**
 * Converts the text item of a math run to and from its m:t element. White space at either end is
 * marked to be kept as written (MathTextElement.setText).
 */
final class MathTextConverter
{
    private MathTextConverter()
    {
    }

    /**
     * The m:t element of node. The run's portion format is written with the run, not with its
     * text items.
     */
    public static MathTextElement toElement(MathTextNode node, IPortionFormat portionFormat)
    {
        MathTextElement element = new MathTextElement();
        element.setText(node.getText());
        return element;
    }

    public static MathNode fromElement(MathTextElement element)
    {
        return new MathTextNode(element.getText());
    }
}
