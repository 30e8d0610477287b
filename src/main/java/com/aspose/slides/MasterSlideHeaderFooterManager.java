/*
 * Adds the date, slide number and footer placeholders to a master slide at fixed positions along
 * the bottom edge. It also sets the text or visibility of one of these placeholder kinds on the
 * master, then on each of the master's layout slides. The public setters map each kind to its byte
 * code: 4 for date, 5 for slide number and 6 for footer. Each setter calls one of the two
 * propagate helpers, which update the master through the base class first and then pass the same
 * value to each layout's LayoutSlideHeaderFooterManager.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class MasterSlideHeaderFooterManager extends BaseSlideHeaderFooterManager
    implements IMasterSlideHeaderFooterManager
{
    private void layoutDatePlaceholder()
    {
        // The date sits at the left: left 66, top 500.5, width 168, height 28.75.
        PlaceholderFactory.addDatePlaceholder(masterSlide, "Date Placeholder").getFrameData()
            .setBounds(66.0, 500.5, 168.0, 28.75);
    }

    private void layoutSlideNumberPlaceholder()
    {
        AutoShape footer = PlaceholderFactory.addSlideNumberPlaceholder(masterSlide, "Slide Number Placeholder");
        // The slide number is right-aligned with the same 66 margin. For a slide width of 720,
        // left is 720 - 168 - 66 = 486.
        double footerLeft = ((SlideSize) masterSlide.getPresentation().getSlideSize()).getSizeData().getWidth()
                - 168.0 - 66.0;

        footer.getFrameData().setBounds(footerLeft, 500.5, 168.0, 28.75);
    }

    private void layoutFooterPlaceholder()
    {
        AutoShape footer = PlaceholderFactory.addFooterPlaceholder(masterSlide, "Footer Placeholder");
        // The footer is centred horizontally. For a slide width of 720, left is (720 - 228) / 2 =
        // 246.
        double footerLeft = (((SlideSize) masterSlide.getPresentation().getSlideSize()).getSizeData()
            .getWidth() - 228.0) / 2.0;

        footer.getFrameData().setBounds(footerLeft, 500.5, 228.0, 28.75);
    }

    @Override
    void layoutPlaceholder(byte placeholderType)
    {
        // If a placeholder of that type already exists, nothing is done, so repeated calls never
        // add a duplicate.
        if (isPlaceholderPresent(placeholderType))
            return;

        switch (placeholderType)
        {
            case 4: // date
                layoutDatePlaceholder();
                break;
            case 5: // slide number
                layoutSlideNumberPlaceholder();
                break;
            case 6: // footer
                layoutFooterPlaceholder();
                break;

            default:
                // Any type code other than 4, 5 or 6 is rejected.
                throw new ArgumentOutOfRangeException("placeholderType");
        }
    }

    final void setTextAndPropagate(byte placeholderType, String text, boolean isDateAndTime)
    {
        // The master is updated before its layouts.
        setPlaceholderText(placeholderType, text, isDateAndTime);

        Iterator iterator = masterSlide.getLayoutSlides().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ILayoutSlide s = (ILayoutSlide) iterator.next();
                ((LayoutSlideHeaderFooterManager) s
                    .getHeaderFooterManager()).applyText(placeholderType, text, isDateAndTime);
            }
        }
        finally
        {
            // The iterator is disposed if it implements IDisposable, even when a layout update
            // throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    final void setVisibilityAndPropagate(byte placeholderType, boolean visible)
    {
        setPlaceholderVisibility(placeholderType, visible);

        Iterator iterator = masterSlide.getLayoutSlides().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ILayoutSlide s = (ILayoutSlide) iterator.next();
                ((LayoutSlideHeaderFooterManager) s
                    .getHeaderFooterManager()).applyVisibility(placeholderType, visible);
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    @Override
    public final void setDateTimeAndChildDateTimesText(String text)
    {
        setTextAndPropagate((byte) 4, text, true);
    }

    @Override
    public final void setDateTimeAndChildDateTimesVisibility(boolean visible)
    {
        setVisibilityAndPropagate((byte) 4, visible);
    }

    @Override
    public final void setFooterAndChildFootersText(String text)
    {
        // Only date text passes true for isDateAndTime.
        setTextAndPropagate((byte) 6, text, false);
    }

    @Override
    public final void setFooterAndChildFootersVisibility(boolean visible)
    {
        setVisibilityAndPropagate((byte) 6, visible);
    }

    @Override
    public final void setSlideNumberAndChildSlideNumbersVisibility(boolean visible)
    {
        setVisibilityAndPropagate((byte) 5, visible);
    }

    MasterSlideHeaderFooterManager(MasterSlide masterSlide)
    {
        super(masterSlide);
        this.masterSlide = masterSlide;
    }

    /**
     * Keeps the master typed as MasterSlide so its presentation and layouts can be reached without
     * casting.
     */
    private final MasterSlide masterSlide;
}
