package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.runtime.TypeChecker;

import java.util.Iterator;

/**
 * A layout slide: the placeholders and shapes that slides based on it inherit. It belongs to one
 * master, whose layout collection lists it, and inherits its own placeholders from that master.
 */
public class LayoutSlide extends BaseSlide implements ILayoutSlide
{
    private MasterSlide masterSlide;
    private final byte layoutType;
    private final LayoutSlideThemeManager themeManager;
    private LayoutSlideState layoutSlideState;
    private boolean showMasterShapes;
    private LayoutSlideHeaderFooterManager headerFooterManager;

    /**
     * A layout of the given type under the master. The caller adds it to the master's layouts.
     */
    LayoutSlide(IMasterSlide masterSlide, byte layoutType)
    {
        super((MasterSlide) masterSlide);
        this.masterSlide = (MasterSlide) masterSlide;
        this.layoutType = layoutType;
        this.themeManager = new LayoutSlideThemeManager(this);
        this.showMasterShapes = true;
    }

    @Override
    public final MasterSlide getMasterSlide()
    {
        return this.masterSlide;
    }

    /**
     * Moves the layout to another master of the same presentation: it leaves the old master's
     * layouts and joins the new one's.
     */
    @Override
    public final void setMasterSlide(IMasterSlide value)
    {
        if (value == this.masterSlide)
            return;
        if (value == null || value.getPresentation() != getPresentation())
            throw new PptxEditException("Master slide must be from the same presentation.");

        if (this.masterSlide != null)
            this.masterSlide.layoutSlideList.slides.removeItem(this);
        this.masterSlide = (MasterSlide) value;
        this.masterSlide.layoutSlideList.addSlide(this);
        setParent_Immediate(this.masterSlide);
    }

    /**
     * Created on first use.
     */
    @Override
    public final ILayoutSlideHeaderFooterManager getHeaderFooterManager()
    {
        if (this.headerFooterManager == null)
            this.headerFooterManager = new LayoutSlideHeaderFooterManager(this);
        return this.headerFooterManager;
    }

    @Override
    public final byte getLayoutType()
    {
        return this.layoutType;
    }

    @Override
    public final IOverrideThemeManager getThemeManager()
    {
        return this.themeManager;
    }

    @Override
    IThemeManager getBaseThemeManager()
    {
        return this.themeManager;
    }

    @Override
    public boolean getShowMasterShapes()
    {
        return this.showMasterShapes;
    }

    @Override
    public void setShowMasterShapes(boolean value)
    {
        this.showMasterShapes = value;
    }

    @Override
    ThemeStyleHolder getStyleSource()
    {
        return getLayoutSlideState();
    }

    /**
     * The layout's own settings as read from the file (name, visibility, defaults).
     */
    final LayoutSlideState getLayoutSlideState()
    {
        if (this.layoutSlideState == null)
            this.layoutSlideState = new LayoutSlideState();
        return this.layoutSlideState;
    }

    // The same state under the names the readers use.

    final LayoutSlideState getLayoutState()
    {
        return getLayoutSlideState();
    }

    final LayoutSlideState getState()
    {
        return getLayoutSlideState();
    }

    /**
     * A layout follows its master.
     */
    @Override
    final IBaseSlide getParentSlide()
    {
        return this.masterSlide;
    }

    /**
     * A layout placeholder inherits from the master's placeholder of the same type.
     */
    @Override
    Shape[] getPlaceholderShapes(IPlaceholder placeholder)
    {
        if (this.masterSlide == null)
            return emptyShapes;
        Shape masterShape = this.masterSlide.placeholderManager.findMatching(placeholder, null);
        return masterShape == null ? emptyShapes : new Shape[] { masterShape };
    }

    /**
     * True when a slide of the presentation uses this layout.
     */
    @Override
    public final boolean hasDependingSlides()
    {
        Presentation presentation = getPresentation();
        if (presentation == null)
            return false;
        Iterator iterator = presentation.getSlides().iterator();
        try
        {
            while (iterator.hasNext())
            {
                if (((ISlide) iterator.next()).getLayoutSlide() == this)
                    return true;
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        return false;
    }

    /**
     * Takes the layout out of its master's layouts. A layout that slides still use stays.
     */
    @Override
    public final void remove()
    {
        if (hasDependingSlides())
            throw new PptxEditException("Layout slide is used by slides and cannot be removed.");
        if (this.masterSlide != null)
            this.masterSlide.layoutSlideList.slides.removeItem(this);
        this.masterSlide = null;
    }
}
