package com.aspose.slides;

/**
 * The text format of a chart element (the chart, its title, legend, axes, data labels, trendline
 * labels or data table): the text block around the text, the format of its paragraphs and the
 * format of its characters, each made for this format as their parent.
 */
public class ChartTextFormat implements IChartTextFormat, IParentComponent
{
    private final IParentComponent parent;
    private final ChartPortionFormat portionFormat;
    private final ParagraphFormat paragraphFormat;
    private final TextFrameFormat textBlockFormat;

    ChartTextFormat(IParentComponent parent)
    {
        this.parent = parent;
        this.portionFormat = new ChartPortionFormat(this);
        this.paragraphFormat = new ParagraphFormat(this);
        this.textBlockFormat = new TextFrameFormat(this);
    }

    @Override
    public final IChartPortionFormat getPortionFormat()
    {
        return portionFormat;
    }

    @Override
    public final IChartTextBlockFormat getTextBlockFormat()
    {
        return textBlockFormat;
    }

    @Override
    public final IParagraphFormat getParagraphFormat()
    {
        return paragraphFormat;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * Puts this format on the text frame: the text block format on the frame, the paragraph
     * format (and the character format as its default) on each paragraph, and the character
     * format on each portion. A frame with no paragraph gets an empty one to carry them.
     */
    final void copyTo(TextFrame frame)
    {
        frame.getTextFrameFormatHolder().copyFrom(textBlockFormat);
        IParagraphCollection paragraphs = frame.getParagraphs();
        if (paragraphs.getCount() == 0)
        {
            paragraphs.add(new Paragraph());
        }
        for (int i = 0; i < paragraphs.getCount(); i++)
        {
            Paragraph paragraph = (Paragraph) paragraphs.get_Item(i);
            ParagraphFormat format = paragraph.getParagraphFormatInternal();
            format.copyFrom(paragraphFormat);
            format.getDefaultPortionFormatInternal().copyFrom((IBasePortionFormat) portionFormat);
            IPortionCollection portions = paragraph.getPortions();
            for (int j = 0; j < portions.getCount(); j++)
            {
                ((Portion) portions.get_Item(j)).getPortionFormatInternal().copyFrom((IBasePortionFormat) portionFormat);
            }
        }
    }

    /**
     * Takes this format from the text frame, as copyTo put it there: the text block format from
     * the frame, the paragraph format from its first paragraph, and the character format from
     * that paragraph's first portion (its default character format when it has none). A frame
     * with no paragraph gives only the text block format.
     */
    final void copyFrom(TextFrame frame)
    {
        textBlockFormat.copyFrom(frame.getTextFrameFormat());
        IParagraphCollection paragraphs = frame.getParagraphs();
        if (paragraphs.getCount() == 0)
        {
            return;
        }
        Paragraph paragraph = (Paragraph) paragraphs.get_Item(0);
        paragraphFormat.copyFrom(paragraph.getParagraphFormat());
        IPortionCollection portions = paragraph.getPortions();
        IBasePortionFormat source = portions.getCount() > 0
                ? portions.get_Item(0).getPortionFormat()
                : paragraph.getParagraphFormat().getDefaultPortionFormat();
        portionFormat.copyFrom(source);
    }
}
