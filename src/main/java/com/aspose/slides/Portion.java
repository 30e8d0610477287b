package com.aspose.slides;

/**
 * A run of text of one format within a paragraph. The portion belongs to the portion collection
 * of its paragraph, which is its immediate parent.
 */
public class Portion implements IPortion, IParentComponent, ISlideComponent
{
    private PortionCollection parent;
    private String text = "";
    private final PortionFormat portionFormat;
    private Field field;
    private Portion templatePortion;

    public Portion()
    {
        this.portionFormat = new PortionFormat(this);
    }

    public Portion(String text)
    {
        this();
        this.text = text == null ? "" : text;
    }

    /**
     * Set by the portion collection that takes or releases the portion.
     */
    final void setParent(PortionCollection value)
    {
        parent = value;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parent;
    }

    /**
     * The paragraph the portion belongs to; null for a portion outside any paragraph.
     */
    final Paragraph getParentParagraph()
    {
        return parent == null ? null : parent.getParentParagraph();
    }

    /**
     * The same as getParentParagraph.
     */
    final Paragraph getParagraph()
    {
        return getParentParagraph();
    }

    /**
     * The same as getParentParagraph.
     */
    final Paragraph getOwnerParagraph()
    {
        return getParentParagraph();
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
    public String getText()
    {
        return text;
    }

    /**
     * A null value clears the text. The text frame of the paragraph is marked as changed.
     */
    @Override
    public void setText(String value)
    {
        text = value == null ? "" : value;
        changed();
    }

    /**
     * The text drawn for the portion: a slide number field's (type "slidenum") on a slide is that
     * slide's number; any other portion's is its text (a field's as last saved).
     */
    final String getDisplayText()
    {
        if (field != null && "slidenum".equals(field.getType().getInternalString()) && getSlide() instanceof Slide)
            return Integer.toString(((Slide) getSlide()).getSlideNumber());
        return text;
    }

    /**
     * The text as stored, without any substitution.
     */
    final String getRawText()
    {
        return text;
    }

    final void setRawText(String value)
    {
        text = value == null ? "" : value;
        changed();
    }

    @Override
    public final IPortionFormat getPortionFormat()
    {
        return portionFormat;
    }

    /**
     * The portion's own format object.
     */
    final PortionFormat getPortionFormatInternal()
    {
        return portionFormat;
    }

    final PortionFormat getPortionFormatImpl()
    {
        return portionFormat;
    }

    final PortionFormat getOwnPortionFormat()
    {
        return portionFormat;
    }

    /**
     * The portion whose format this portion takes its effective values from; null when none is set.
     */
    final Portion getTemplatePortion()
    {
        return templatePortion;
    }

    final void setTemplatePortion(Portion value)
    {
        templatePortion = value;
    }

    /**
     * The format a portion supplies when it serves as another portion's template: its own format.
     */
    final PortionFormat getTemplateFormat()
    {
        return portionFormat;
    }

    @Override
    public final IField getField()
    {
        return field;
    }

    /**
     * Makes the portion a field of the type named by type, such as "slidenum".
     */
    final void addField(String type)
    {
        addField(new FieldType(type));
    }

    final void addField(FieldType type)
    {
        field = new Field(this, type);
        changed();
    }

    private void changed()
    {
        Paragraph paragraph = getParentParagraph();
        if (paragraph != null)
            paragraph.markChanged();
    }
}
