package com.aspose.slides;

/**
 * Character formatting of a text portion (or of a paragraph's default and end portions): the base
 * portion values, plus the hyperlinks on click and on mouse over, the bookmark id and the
 * spelling error mark.
 */
public class PortionFormat extends BasePortionFormat implements IPortionFormat
{
    private IHyperlink hyperlinkClick;
    private IHyperlink hyperlinkMouseOver;
    private String bookmarkId;
    private final PortionFormatData portionData = new PortionFormatData();
    private FormatParentState parentState;
    private PortionFormatEffectiveDataImpl effectiveData;
    private HyperlinkManager hyperlinkManager;

    PortionFormat()
    {
        super();
    }

    PortionFormat(IParentComponent parent)
    {
        super(parent);
    }

    @Override
    public final IHyperlink getHyperlinkClick()
    {
        return this.hyperlinkClick;
    }

    @Override
    public final void setHyperlinkClick(IHyperlink value)
    {
        this.hyperlinkClick = value;
        touch();
    }

    @Override
    public final IHyperlink getHyperlinkMouseOver()
    {
        return this.hyperlinkMouseOver;
    }

    @Override
    public final void setHyperlinkMouseOver(IHyperlink value)
    {
        this.hyperlinkMouseOver = value;
        touch();
    }

    /**
     * Sets and removes the hyperlinks of this format; created on first use.
     */
    @Override
    public final IHyperlinkManager getHyperlinkManager()
    {
        if (this.hyperlinkManager == null)
        {
            this.hyperlinkManager = new HyperlinkManager(this);
        }

        return this.hyperlinkManager;
    }

    @Override
    public final String getBookmarkId()
    {
        return this.bookmarkId;
    }

    @Override
    public final void setBookmarkId(String value)
    {
        this.bookmarkId = value;
        touch();
    }

    /**
     * Whether the text is marked as a spelling or grammar error.
     */
    final boolean getErr()
    {
        return this.portionData.isSet(PortionFormatData.ERROR);
    }

    final void setErr(boolean value)
    {
        if (this.portionData.setFlag(PortionFormatData.ERROR, value))
        {
            touch();
        }
    }

    final PortionFormatData getPortionData()
    {
        return this.portionData;
    }

    /**
     * Where this format stands now; see FormatParentState.
     */
    final FormatParentState getParentState()
    {
        return new FormatParentState(getParent_Immediate(), getParent_IPresentationComponent(), getParent_ISlideComponent());
    }

    /**
     * Makes this format answer for the place state describes; null returns it to its own parent.
     */
    final void setParentState(FormatParentState state)
    {
        this.parentState = state;
    }

    @Override
    public IParentComponent getParent_Immediate()
    {
        return this.parentState != null ? this.parentState.getParent() : super.getParent_Immediate();
    }

    @Override
    public IPresentationComponent getParent_IPresentationComponent()
    {
        return this.parentState != null ? this.parentState.getPresentationComponent() : super.getParent_IPresentationComponent();
    }

    @Override
    public ISlideComponent getParent_ISlideComponent()
    {
        return this.parentState != null ? this.parentState.getSlideComponent() : super.getParent_ISlideComponent();
    }

    /**
     * Copies every value from source, defined or not, with the hyperlinks, bookmark and flags.
     */
    final void copyFrom(IPortionFormat source)
    {
        super.copyFrom(source);
        this.hyperlinkClick = source.getHyperlinkClick();
        this.hyperlinkMouseOver = source.getHyperlinkMouseOver();
        this.bookmarkId = source.getBookmarkId();
        if (source instanceof PortionFormat)
        {
            this.portionData.copyFrom(((PortionFormat)source).portionData);
        }
    }

    /**
     * Takes over the values that source defines; the others keep theirs.
     */
    final void applyFormat(IPortionFormat source)
    {
        super.applyFormat(source);
        if (source.getHyperlinkClick() != null)
        {
            this.hyperlinkClick = source.getHyperlinkClick();
        }

        if (source.getHyperlinkMouseOver() != null)
        {
            this.hyperlinkMouseOver = source.getHyperlinkMouseOver();
        }

        if (source.getBookmarkId() != null)
        {
            this.bookmarkId = source.getBookmarkId();
        }
    }

    /**
     * The same as applyFormat.
     */
    final void applyFrom(IPortionFormat source)
    {
        applyFormat(source);
    }

    /**
     * The resolved formatting. While a cache scope is open the shared instance for this format is
     * used; otherwise this format keeps its own, brought up to date on each call.
     */
    final PortionFormatEffectiveDataImpl getEffectiveImpl()
    {
        PortionFormatEffectiveDataImpl cached = PortionFormatEffectiveDataImpl.getCached(this);
        if (cached != null)
        {
            return cached;
        }

        if (this.effectiveData == null)
        {
            this.effectiveData = new PortionFormatEffectiveDataImpl(this);
        }

        this.effectiveData.refresh();
        return this.effectiveData;
    }

    /**
     * The same as getEffectiveImpl.
     */
    final PortionFormatEffectiveDataImpl getEffectiveData()
    {
        return getEffectiveImpl();
    }

    /**
     * The resolved formatting, built now; the same as getEffectiveImpl.
     */
    final PortionFormatEffectiveDataImpl computeEffective()
    {
        return getEffectiveImpl();
    }

    /**
     * Drops the resolved formatting this format keeps, so the next request builds it anew.
     */
    final void resetCache()
    {
        this.effectiveData = null;
    }

    @Override
    public final IPortionFormatEffectiveData getEffective()
    {
        return getEffectiveImpl();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!super.equals(obj))
        {
            return false;
        }

        if (obj == this)
        {
            return true;
        }

        PortionFormat other = (PortionFormat)obj;
        return equalValues(this.hyperlinkClick, other.hyperlinkClick)
            && equalValues(this.hyperlinkMouseOver, other.hyperlinkMouseOver)
            && equalValues(this.bookmarkId, other.bookmarkId)
            && this.portionData.getFlags() == other.portionData.getFlags();
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
}
