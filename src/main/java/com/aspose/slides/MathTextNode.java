package com.aspose.slides;

/**
 * The text item of a math run (m:t).
 */
final class MathTextNode implements MathNode
{
    private final String text;

    MathTextNode(String text)
    {
        this.text = text == null ? "" : text;
    }

    final String getText()
    {
        return text;
    }
}
