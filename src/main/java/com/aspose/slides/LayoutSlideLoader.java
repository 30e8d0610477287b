/*
 * Moves layout-slide data between a part's markup and layout objects, using the reader, writer,
 * part and theme context held by the base class. loadMasterSlide reads each "sldLayout" element
 * into a LayoutData and creates the layout through the master's layout provider. It then copies
 * the background, colour scheme, transition, master-shape visibility and layout properties onto
 * the layout, and sets up the override theme last. loadLayoutSlide goes the other way: it
 * registers the layout with its part, applies the theme to its shapes, fills a LayoutData and
 * writes it as "sldLayout". Each pass runs between its begin and end call.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.LayoutData;
import com.aspose.slides.internal.packaging.RelatedPart;

/// <hidden/>
class LayoutSlideLoader extends SlideThemeApplier
{

    public LayoutSlideLoader(RelatedPart relatedPart, MathReadContext readContext)
    {
        super(relatedPart, readContext);
    }

    public LayoutSlideLoader(RelatedPart relatedPart, PptxSerializationContext serializationContext, IBaseSlide application)
    {
        super(relatedPart, serializationContext, application);
    }

    /**
     * Timing is copied only when present. Defaults are merged into the existing ones rather than
     * replaced, while background, visibility, label, lock and print flags are overwritten on every
     * call.
     */
    private void applyLayoutProperties(ILayoutSlide layout, LayoutData layoutData)
    {
        LayoutSlideState layoutState = ((LayoutSlide)layout).getState();

        if (layoutData.getTiming() != null)
        {
            layoutState.setTiming(layoutData.getTiming());
            // A fresh read context over the shape layout's nodes is made for the timeline reader;
            // the start and end values are stored only after the timeline has been read.
            PptxReadContext timingContext = new PptxReadContext(getShapeLayout().getLayoutNodes(), getShapeLayout().getReadContext());
            AnimationTimeLineHelper.readTimeLine(layout.getTimeline(), layoutData.getTiming(), timingContext);

            layoutState.setStartValue(layoutData.getTiming().getStart());
            layoutState.setEndValue(layoutData.getTiming().getEnd());
        }


        DefaultsMerger.merge(layoutState.getDefaults(), layoutData.getDefaults());

        layoutState.setBackground( layoutData.getBackground());

        layoutState.setVisible(layoutData.isVisible());

        layoutState.setLabel(layoutData.getLabel());

        layoutState.setLocked(layoutData.isLocked());
        layoutState.setPrintable(layoutData.isPrintable());
    }

    /// <hidden/>
    final void loadLayoutSlide(ILayoutSlide layout)
    {
        beginWrite();

        LayoutData layoutData = new LayoutData();
        ((PptxSerializationContext) getContainerPart()).getSlideHandles().addItem(layout, getPart());

        applyThemeToShapes(layout.getShapes(), getThemeContext());

        LayoutSlideApplier.applyLayout(layout, layoutData, getThemeContext());

        layoutData.writeElement(null, getWriter(), "sldLayout");

        endWrite();
    }

    /// <hidden/>
    final void loadMasterSlide(IMasterSlide master, ILayoutSlide[] layout)
    {
        beginRead();

        // layout is a one-element out parameter. Clearing it first makes it stay null when no
        // "sldLayout" element is read, and each further such element replaces it, so the last one
        // is kept.
        layout[0] = null;

        while (getReader().read())
        {
            // node type 1 is an element
            if (getReader().getNodeType() == 1)
            {
                if ("sldLayout".equals(getReader().getName()))
                {
                    LayoutData layoutData = new LayoutData(getReader());
                    layout[0] = ((MasterSlide)master).getLayoutProvider().factory.invoke(layoutData.getLayoutId());

                    BackgroundSerializer.readBackground(layout[0], layoutData.getThemeData(), getShapeLayout());
                    ThemeLoader.applyTheme(layout[0].getThemeManager(), layoutData.getColorScheme());

                    SlideTransitionSerializer.readTransition(layout[0].getSlideShowTransition(), layoutData.getTransitionData(), ((MathReadContext) getHolder()));

                    layout[0].setShowMasterShapes(layoutData.isShowMasterShapes());

                    applyLayoutProperties(layout[0], layoutData);

                    // The override theme is set up only after the colour scheme and the layout
                    // properties have been applied.
                    ThemeOverrideHelper.initializeOverrideTheme(layout[0].getThemeManager(), ((MathReadContext) getHolder()));
                }
            }
        }

        endRead();
    }


}
