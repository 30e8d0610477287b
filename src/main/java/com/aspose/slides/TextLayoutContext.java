package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/// <hidden>
/// Text layout context.
/// 
/// </hidden>
class TextLayoutContext
{
    /// <hidden>
    /// Initializes a new instance of the <see cref="TextLayoutContext" /> class.
    /// 
    /// </hidden>
    public TextLayoutContext()
    {

        textResult = new TextResult();
    }

    /// <hidden>
    /// Initializes a new instance of the <see cref="TextLayoutContext" /> class.
    /// 
    /// </hidden>
    /// <param name="textResult">The text result.</param>
    public TextLayoutContext(TextResult textResult)
    {
        // Rejecting null here, together with the default constructor, means getTextResult never
        // returns null.
        if (textResult == null)
            throw new ArgumentNullException("textResult");

        this.textResult = textResult;
    }

    /// <hidden>
    /// Gets the text result.
    /// 
    /// </hidden>
    public final TextResult getTextResult()
    {
        return textResult;
    }

    /**
     * Stores the list as given. getParagraphs returns null until this is called.
     */
    public final void setParagraphs(List<TextParagraph> value)
    {
        paragraphs = value;
    }

    public final List<TextParagraph> getParagraphs()
    {
        return paragraphs;
    }

    /// <hidden>
    /// Text result.
    /// 
    /// </hidden>
    private TextResult textResult;

    private List<TextParagraph> paragraphs;
}
