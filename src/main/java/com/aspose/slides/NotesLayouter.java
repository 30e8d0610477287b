package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.cache.LruCache;
import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.imaging.ImageEntry;
import com.aspose.slides.internal.imaging.ImageKey;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * Lays out a slide with its notes and comments on one page and draws the page. The page is the
 * one Slide.renderScaled sizes: with notes shown (notes position other than 0, None) the notes
 * page of the presentation, widened by the comments area when the comments stand on the right
 * (comments position 2); without notes, the slide itself. On the notes page the slide, its
 * proportions kept, fills the upper half inside a margin of a tenth of the page width, and the
 * notes text runs below it to the bottom margin, where it is cut off (BottomTruncated, 2; the
 * callers reject BottomFull). The comments, author and text, run down the comments area. Slide
 * numbers are one-based.
 */
final class NotesLayouter
{
    // The notes text size in points, and the line advance as a multiple of it.
    private static final float NOTES_FONT_SIZE = 12.0F;
    private static final float LINE_SPACING = 1.2F;

    private NotesLayouter()
    {
    }

    /**
     * Draws the page of the slide over the whole drawing area of the canvas.
     */
    static void renderNotes(Presentation presentation, INotesCommentsLayoutingOptions options, int slideNumber,
                            ImageWrapper canvas)
    {
        RectangleF bounds = canvas.getBounds();
        drawPage(presentation, options, slideNumber, canvas, bounds.getWidth(), bounds.getHeight());
    }

    /**
     * Draws the page of the slide at its size in points times the scales.
     */
    static void renderNotesScaled(Presentation presentation, INotesCommentsLayoutingOptions options, int slideNumber,
                                  ImageWrapper canvas, float scaleX, float scaleY)
    {
        SizeF page = getPageSize(presentation, options);
        drawPage(presentation, options, slideNumber, canvas, page.getWidth() * scaleX, page.getHeight() * scaleY);
    }

    /**
     * Draws the page of the slide stretched over the given size.
     */
    static void renderNotesSized(Presentation presentation, INotesCommentsLayoutingOptions options, int slideNumber,
                                 ImageWrapper canvas, FrameSize size)
    {
        drawPage(presentation, options, slideNumber, canvas, size.getWidth(), size.getHeight());
    }

    /**
     * One image of the given size for each slide number, in order.
     */
    static RasterImage[] layoutNotesBitmaps(Presentation presentation, INotesCommentsLayoutingOptions options,
                                            int[] slideNumbers, FrameSize size)
    {
        RasterImage[] result = new RasterImage[slideNumbers.length];
        for (int i = 0; i < slideNumbers.length; i++)
        {
            RasterImage bitmap = new RasterImage(size.getWidth(), size.getHeight(), 139273);
            bitmap.setResolution(96.0F, 96.0F);
            bitmap.clear();
            renderNotesSized(presentation, options, slideNumbers[i], ImageWrapper.wrap(bitmap), size);
            result[i] = bitmap;
        }
        return result;
    }

    /**
     * The page in points, as Slide.renderScaled sizes it.
     */
    static SizeF getPageSize(Presentation presentation, INotesCommentsLayoutingOptions options)
    {
        if (options.getNotesPosition() == 0)
            return ((SlideSize) presentation.getSlideSize()).getDimensions().toSizeF();
        SizeF notes = presentation.getNotesSize().getDimensions();
        float width = notes.getWidth() + getCommentsWidth(options);
        return new SizeF(width, notes.getHeight());
    }

    private static float getCommentsWidth(INotesCommentsLayoutingOptions options)
    {
        return options.getNotesPosition() != 0 && options.getCommentsPosition() == 2 ? options.getCommentsAreaWidth() : 0.0F;
    }

    /**
     * Draws the page into the canvas area of width by height pixels: the page in points is mapped
     * onto it as a slide is mapped onto its thumbnail.
     */
    private static void drawPage(Presentation presentation, INotesCommentsLayoutingOptions options, int slideNumber,
                                 ImageWrapper canvas, float width, float height)
    {
        Slide slide = (Slide) presentation.getSlides().get_Item(slideNumber - 1);
        SizeF page = getPageSize(presentation, options);
        float commentsWidth = getCommentsWidth(options);
        float notesWidth = page.getWidth() - commentsWidth;

        LruCache<ImageKey, ImageEntry> cachedElements = new LruCache<>(ImageKey.class, ImageEntry.class);
        TextShapeRenderer renderer = new TextShapeRenderer(canvas, TypeChecker.toInt(width, 13), TypeChecker.toInt(height, 13),
            page.getWidth(), page.getHeight());
        try
        {
            renderer.drawRectangle(new RectangleF(-1.0F, -1.0F, page.getWidth() + 2.0F, page.getHeight() + 2.0F),
                null, new ShapeRenderable(com.aspose.slides.internal.graphics.ArgbColor.getDefaultBackground()));

            float margin = notesWidth / 10.0F;
            RectangleF slideArea = options.getNotesPosition() == 0
                ? new RectangleF(0.0F, 0.0F, notesWidth, page.getHeight())
                : new RectangleF(margin, margin, notesWidth - 2 * margin, page.getHeight() / 2 - margin);
            RectangleF slideRect = fit(((SlideSize) presentation.getSlideSize()).getDimensions().toSizeF(), slideArea);

            slide.drawFrame(renderer, new ShapeFrame(slideRect.getX(), slideRect.getY(), slideRect.getWidth(), slideRect.getHeight(),
                (byte) 0, (byte) 0, 0), cachedElements, new DrawOptions(),
                (InterruptionToken) presentation.getTokenSource().getInterruptionToken());

            TextParam.FontArgs args = new TextParam.FontArgs();
            String font = presentation.getFontSettings().getDefaultRegularFont();
            args.Name = StringUtil.isNullOrEmpty(font) ? "Arial" : font;
            args.Height = NOTES_FONT_SIZE;
            TextParam param = new TextParam(presentation, 72, args.Clone());

            if (options.getNotesPosition() != 0)
            {
                drawLines(renderer, getNotesText(slide), new RectangleF(margin, page.getHeight() / 2 + margin / 2,
                    notesWidth - 2 * margin, page.getHeight() / 2 - margin * 1.5F), param);
            }
            if (commentsWidth > 0)
            {
                drawLines(renderer, getCommentsText(slide), new RectangleF(notesWidth, margin,
                    commentsWidth - margin / 2, page.getHeight() - 2 * margin), param);
            }
        }
        finally
        {
            renderer.dispose();
            disposeCached(presentation, cachedElements);
        }
    }

    /**
     * The largest rectangle of the size's proportions that fits the area, centred in it.
     */
    private static RectangleF fit(SizeF size, RectangleF area)
    {
        float scale = Math.min(area.getWidth() / size.getWidth(), area.getHeight() / size.getHeight());
        float w = size.getWidth() * scale;
        float h = size.getHeight() * scale;
        return new RectangleF(area.getX() + (area.getWidth() - w) / 2, area.getY() + (area.getHeight() - h) / 2, w, h);
    }

    /**
     * Draws the text line by line from the top of the area; lines below its bottom are cut off.
     */
    private static void drawLines(RenderGraphics renderer, String text, RectangleF area, TextParam param)
    {
        if (StringUtil.isNullOrEmpty(text))
            return;
        float lineHeight = NOTES_FONT_SIZE * LINE_SPACING;
        float y = area.getY();
        for (String line : text.split("\r\n|\r|\n|\u000b", -1))
        {
            if (y + lineHeight > area.getY() + area.getHeight())
                break;
            renderer.drawText(line, new RectangleF(area.getX(), y, area.getWidth(), lineHeight), param);
            y += lineHeight;
        }
    }

    /**
     * The text of the slide's notes: that of the text placeholders of its notes slide other than
     * date, slide number, footer and header (types 4 to 7), one after another; empty when the
     * slide has no notes.
     */
    private static String getNotesText(Slide slide)
    {
        INotesSlide notes = slide.getNotesSlideManager().getNotesSlide();
        if (notes == null)
            return "";
        StringBuilder text = new StringBuilder();
        IShapeCollection shapes = notes.getShapes();
        for (int i = 0; i < shapes.size(); i++)
        {
            IAutoShape shape = TypeChecker.castAs(shapes.get_Item(i), IAutoShape.class);
            if (shape == null || shape.getPlaceholder() == null || shape.getTextFrame() == null)
                continue;
            byte type = shape.getPlaceholder().getType();
            if (type >= 4 && type <= 7)
                continue;
            String own = shape.getTextFrame().getText();
            if (StringUtil.isNullOrEmpty(own))
                continue;
            if (text.length() > 0)
                text.append('\n');
            text.append(own);
        }
        return text.toString();
    }

    /**
     * The slide's comments, each as its author's name on one line and its text below.
     */
    private static String getCommentsText(Slide slide)
    {
        StringBuilder text = new StringBuilder();
        for (IComment comment : slide.getSlideComments(null))
        {
            if (text.length() > 0)
                text.append('\n');
            if (comment.getAuthor() != null)
                text.append(comment.getAuthor().getName()).append('\n');
            text.append(comment.getText() == null ? "" : comment.getText());
        }
        return text.toString();
    }

    /**
     * Disposes the images made for this drawing that the presentation's resource cache does not
     * keep, as the slide renders do.
     */
    private static void disposeCached(Presentation presentation, LruCache<ImageKey, ImageEntry> cachedElements)
    {
        Iterator iterator = cachedElements.toDictionary().iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair item = (KeyValuePair) iterator.next();
                if (!((LruCache) presentation.getResourceCache()).containsKey(item.getKey()))
                {
                    ((ImageEntry) item.getValue()).getImage().dispose();
                }
            }
        }
        finally
        {
            if (TypeChecker.isAssignable(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
