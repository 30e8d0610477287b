package com.aspose.slides;

/**
 * A paragraph of a text frame: its portions, its paragraph format and the format of the mark that
 * ends it. The paragraph belongs to the paragraph collection of its text frame, which is its
 * immediate parent.
 */
public final class Paragraph implements IParagraph, IParentComponent, ISlideComponent
{
    private ParagraphCollection parent;
    private final PortionCollection portions;
    private final ParagraphFormat paragraphFormat;
    private IPortionFormat endParagraphPortionFormat;

    public Paragraph()
    {
        this.portions = new PortionCollection(this);
        this.paragraphFormat = new ParagraphFormat(this);
    }

    /**
     * Set by the paragraph collection that takes or releases the paragraph.
     */
    final void setParent(ParagraphCollection value)
    {
        parent = value;
    }

    final ParagraphCollection getParentCollection()
    {
        return parent;
    }

    /**
     * The same as getParentCollection (the name the animation timeline uses); null once the
     * paragraph has left its collection.
     */
    final ParagraphCollection getParent()
    {
        return getParentCollection();
    }

    /**
     * The paragraph's position in its collection; -1 for a paragraph outside any collection.
     */
    final int getIndex()
    {
        return parent == null ? -1 : parent.indexOf(this);
    }

    /**
     * The text frame the paragraph belongs to; null for a paragraph outside any text frame.
     */
    final TextFrame getParentTextFrame()
    {
        return parent == null ? null : parent.getParentTextFrame();
    }

    /**
     * The same as getParentTextFrame.
     */
    final TextFrame getTextFrame()
    {
        return getParentTextFrame();
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public final IBaseSlide getSlide()
    {
        return parent == null ? null : parent.getSlide();
    }

    @Override
    public final IPresentation getPresentation()
    {
        return parent == null ? null : parent.getPresentation();
    }

    @Override
    public final IPortionCollection getPortions()
    {
        return portions;
    }

    @Override
    public final IParagraphFormat getParagraphFormat()
    {
        return paragraphFormat;
    }

    /**
     * The paragraph's own format object.
     */
    final ParagraphFormat getParagraphFormatInternal()
    {
        return paragraphFormat;
    }

    final ParagraphFormat getParagraphFormatImpl()
    {
        return paragraphFormat;
    }

    final ParagraphFormat getFormatInternal()
    {
        return paragraphFormat;
    }

    /**
     * The format of the end-of-paragraph mark; null when the paragraph has none of its own.
     */
    final IPortionFormat getEndParagraphPortionFormat()
    {
        return endParagraphPortionFormat;
    }

    final void setEndParagraphPortionFormat(IPortionFormat value)
    {
        endParagraphPortionFormat = value;
    }

    /**
     * The text format the paragraph's bullet follows: that of its first portion, or the format of
     * the end-of-paragraph mark when the paragraph has no portion, else the paragraph format's
     * default portion format (BulletFormatEffectiveData reads it for every paragraph).
     */
    final IPortionFormat getPortionFormat()
    {
        if (getPortions().getCount() > 0)
            return getPortions().get_Item(0).getPortionFormat();
        if (endParagraphPortionFormat != null)
            return endParagraphPortionFormat;
        return paragraphFormat.getDefaultPortionFormat();
    }

    /**
     * The text of all portions, in order.
     */
    @Override
    public final String getText()
    {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < portions.getCount(); i++)
            text.append(portions.get_Item(i).getText());
        return text.toString();
    }

    /**
     * The same as getText.
     */
    final String getPlainText()
    {
        return getText();
    }

    /**
     * Puts value into the first portion and removes the others, so the text keeps the format of
     * the first portion. A paragraph without portions gets one.
     */
    @Override
    public final void setText(String value)
    {
        String text = value == null ? "" : value;
        if (portions.getCount() == 0)
        {
            portions.add(new Portion(text));
            return;
        }
        while (portions.getCount() > 1)
            portions.removeAt(portions.getCount() - 1);
        portions.get_Item(0).setText(text);
    }

    /**
     * The position of the paragraph in its collection, which is also its place in the bullet
     * values of the text frame; -1 outside a collection.
     */
    final int getBulletIndex()
    {
        return parent == null ? -1 : parent.indexOf(this);
    }

    /**
     * The text style the paragraph takes its level formatting from: the text style of its text
     * frame, at the paragraph's depth.
     */
    final class StyleSource
    {
        /**
         * The effective level of the frame's text style for the paragraph's depth (level 0 for a
         * depth of 0 or less).
         */
        final IParagraphFormatEffectiveData getLevelEffective()
        {
            TextStyle style = (TextStyle) getParentTextFrame().getTextFrameFormat().getTextStyle();
            int depth = paragraphFormat.getDepth();
            return style.getEffective().getLevel(depth > 0 ? depth : 0);
        }
    }

    final StyleSource getStyleSource()
    {
        return new StyleSource();
    }

    /**
     * Marks the text frame of the paragraph as changed, so its layout is built again.
     */
    final void markChanged()
    {
        TextFrame frame = getParentTextFrame();
        if (frame != null)
            frame.setChanged(true);
    }
}
