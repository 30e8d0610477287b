/*
 * Manages header, footer, date and slide number placeholders on a notes master and pushes changes
 * down to the notes slides of the presentation. setPlaceholderText adds a missing placeholder by
 * type code; the recursive setters apply text or visibility to the master first, then walk every
 * slide and apply the same change through each notes slide's own header/footer manager. The public
 * setters only map each item to its type code.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class MasterNotesSlideHeaderFooterManager extends BaseHandoutNotesSlideHeaderFooterManager implements IMasterNotesSlideHeaderFooterManager
{
	private Presentation getPresentation()
	{
		return notesSlide.getOwnerPresentation();
	}

    private final MasterNotesSlide notesSlide;

    MasterNotesSlideHeaderFooterManager(MasterNotesSlide notesSlide)
    {
        super(notesSlide);
        this.notesSlide = notesSlide;
    }

    @Override
    void setPlaceholderText(byte placeholderType)
    {
        // Returns early when the placeholder exists, so no duplicate is added.
        if (hasPlaceholder(placeholderType))
            return;
        switch (placeholderType)
        {
            case 4:
                PlaceholderFactory.addDatePlaceholder(notesSlide, "Date Placeholder 2");
                break;
            case 6:
                PlaceholderFactory.addFooterPlaceholder(notesSlide, "Footer Placeholder 5");
                break;
            case 7:
                PlaceholderFactory.addHeaderPlaceholder(notesSlide, "Header Placeholder 1");
                break;
            case 5:
                PlaceholderFactory.addSlideNumberPlaceholder(notesSlide, "Slide Number Placeholder 6");
                break;
            default:
                // Codes other than 4, 5, 6 and 7 are rejected.
                throw new ArgumentOutOfRangeException("placeholderType");
        }
    }

    final void setTextRecursive(byte placeholderType, String text, boolean isDateAndTime)
    {
        // The master is updated before its children.
        applyText(placeholderType, text, isDateAndTime);
        Iterator iterator = getPresentation().getSlides().iterator();
        try
        {
            while (iterator.hasNext())
            {
                // safeCast gives null when a slide has no notes slide or one of another type, and
                // such slides are skipped.
                NotesSlide notesSlide = com.aspose.slides.internal.conversion.TypeChecker.safeCast(((ISlide) iterator.next())
                        .getNotesSlideManager().getNotesSlide(), NotesSlide.class);
                if (notesSlide != null)
                {
                    notesSlide.getHeaderFooterManager().applyText(placeholderType, text, isDateAndTime);
                }
            }
        }
        finally
        {
            // Iterators that hold resources are released once the walk is over.
            if (com.aspose.slides.internal.conversion.TypeChecker.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    final void setVisibilityRecursive(byte placeholderType, boolean visible)
    {
        // Master first, then each notes slide, as in setTextRecursive.
        applyVisibility(placeholderType, visible);

        Iterator iterator = getPresentation().getSlides().iterator();
        try
        {
            while (iterator.hasNext())
            {
                NotesSlide notesSlide = com.aspose.slides.internal.conversion.TypeChecker.safeCast(((ISlide) iterator.next())
                        .getNotesSlideManager().getNotesSlide(), NotesSlide.class);
                if (notesSlide != null)
                {
                    notesSlide.getHeaderFooterManager().applyVisibility(placeholderType, visible);
                }
            }
        }
        finally
        {
            // Runs even when applying visibility throws, so the iterator is still released.
            if (com.aspose.slides.internal.conversion.TypeChecker.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    public final void setDateTimeAndChildDateTimesText(String text)
    {
        // Only the date code passes true for isDateAndTime; header and footer text pass false.
        setTextRecursive((byte) 4, text, true);
    }

    @Override
    public final void setDateTimeAndChildDateTimesVisibility(boolean visible)
    {
        setVisibilityRecursive((byte) 4, visible);
    }

    @Override
    public final void setFooterAndChildFootersText(String text)
    {
        setTextRecursive((byte) 6, text, false);
    }

    @Override
    public final void setFooterAndChildFootersVisibility(boolean visible)
    {
        setVisibilityRecursive((byte) 6, visible);
    }

    @Override
    public final void setHeaderAndChildHeadersText(String text)
    {
        setTextRecursive((byte) 7, text, false);
    }

    @Override
    public final void setHeaderAndChildHeadersVisibility(boolean visible)
    {
        setVisibilityRecursive((byte) 7, visible);
    }

    @Override
    public final void setSlideNumberAndChildSlideNumbersVisibility(boolean visible)
    {
        // Slide numbers get only a visibility setter here.
        setVisibilityRecursive((byte) 5, visible);
    }
}
