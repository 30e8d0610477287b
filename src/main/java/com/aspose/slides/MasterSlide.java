package com.aspose.slides;

import com.aspose.slides.exceptions.NotSupportedException;

/**
 * A master slide: its layouts, the title, body and other text styles, and the placeholders its
 * layouts inherit from. A master has no master of its own, so master shapes are never shown.
 */
public class MasterSlide extends BaseSlide implements IMasterSlide
{
    /**
     * The master's layouts, in order.
     */
    final LayoutSlideCollection layoutSlideList;
    private final MasterThemeManager themeManager;
    private final TextStyle titleStyle;
    private final TextStyle bodyStyle;
    private final TextStyle otherStyle;
    private MasterSlidePPTXUnsupportedProps unsupportedProps;
    private boolean preserve;
    private long uniqueId;
    private MasterSlideHeaderFooterManager headerFooterManager;

    MasterSlide(MasterSlideCollection parent)
    {
        super(parent);
        this.layoutSlideList = new LayoutSlideCollection(this);
        this.themeManager = new MasterThemeManager(this);
        this.titleStyle = new TextStyle(this);
        this.bodyStyle = new TextStyle(this);
        this.otherStyle = new TextStyle(this);
    }

    @Override
    public final ILayoutSlideCollection getLayoutSlides()
    {
        return this.layoutSlideList;
    }

    /**
     * What the reader makes this master's layouts with, as it meets them: the kept settings,
     * whose factory adds an empty layout of a given type to this master.
     */
    final MasterSlidePPTXUnsupportedProps getLayoutProvider()
    {
        return getUnsupportedProps();
    }

    /**
     * The header and footer placeholders of the master and its layouts, created on first use.
     */
    public final IMasterSlideHeaderFooterManager getHeaderFooterManager()
    {
        if (this.headerFooterManager == null)
            this.headerFooterManager = new MasterSlideHeaderFooterManager(this);
        return this.headerFooterManager;
    }

    @Override
    public final IMasterThemeManager getThemeManager()
    {
        return this.themeManager;
    }

    final MasterThemeManager getInternalThemeManager()
    {
        return this.themeManager;
    }

    @Override
    IThemeManager getBaseThemeManager()
    {
        return this.themeManager;
    }

    @Override
    public final ITextStyle getTitleStyle()
    {
        return this.titleStyle;
    }

    @Override
    public final ITextStyle getBodyStyle()
    {
        return this.bodyStyle;
    }

    @Override
    public final ITextStyle getOtherStyle()
    {
        return this.otherStyle;
    }

    /**
     * A preserved master stays when unused masters are removed.
     */
    @Override
    public final boolean getPreserve()
    {
        return this.preserve;
    }

    @Override
    public final void setPreserve(boolean value)
    {
        this.preserve = value;
    }

    /**
     * Taken from the presentation on first use; it keys copies of this master in other
     * presentations.
     */
    final long getUniqueId()
    {
        if (this.uniqueId == 0 && getPresentation() != null)
            this.uniqueId = getPresentation().nextUniqueId();
        return this.uniqueId;
    }

    /**
     * Attaches the master to a collection, or detaches it with null.
     */
    final void setParentCollection(MasterSlideCollection value)
    {
        setParent_Immediate(value);
    }

    /**
     * A master's text styles are its own.
     */
    @Override
    final MasterSlide getMasterSlide()
    {
        return this;
    }

    @Override
    ThemeStyleHolder getStyleSource()
    {
        return getUnsupportedProps();
    }

    /**
     * The master's settings that are kept as read (timing, transition and style parts).
     */
    final MasterSlidePPTXUnsupportedProps getUnsupportedProps()
    {
        if (this.unsupportedProps == null)
        {
            this.unsupportedProps = new MasterSlidePPTXUnsupportedProps();
            final MasterSlide master = this;
            this.unsupportedProps.factory = new MasterSlidePPTXUnsupportedProps.AddEmptyLayoutDelegate()
            {
                @Override
                public ILayoutSlide invoke(byte type)
                {
                    return LayoutSlideFactory.create(master, type);
                }
            };
        }
        return this.unsupportedProps;
    }

    /**
     * A master inherits no placeholders.
     */
    @Override
    Shape[] getPlaceholderShapes(IPlaceholder placeholder)
    {
        return emptyShapes;
    }

    @Override
    public boolean getShowMasterShapes()
    {
        return false;
    }

    /**
     * Only false is accepted, matching getShowMasterShapes.
     */
    @Override
    public void setShowMasterShapes(boolean value)
    {
        if (value)
            throw new NotSupportedException("MasterSlide doesn't contain another master slide and doesn't support this setter.");
    }

    /**
     * True when a slide of the presentation uses one of this master's layouts.
     */
    @Override
    public final boolean hasDependingSlides()
    {
        for (int i = 0; i < this.layoutSlideList.size(); i++)
        {
            if (this.layoutSlideList.get_Item(i).hasDependingSlides())
                return true;
        }
        return false;
    }
}
