package com.aspose.slides;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Size;

import java.io.OutputStream;

/**
 * A normal slide of a presentation.
 */
public interface ISlide extends IBaseSlide
{
    /**
     * The number of the slide, counting from the presentation's first slide number.
     */
    int getSlideNumber();

    void setSlideNumber(int value);

    /**
     * True when the slide is skipped in a slide show.
     */
    boolean getHidden();

    void setHidden(boolean value);

    /**
     * The layout the slide is based on.
     */
    ILayoutSlide getLayoutSlide();

    void setLayoutSlide(ILayoutSlide value);

    /**
     * The theme overrides of the slide.
     */
    IOverrideThemeManager getThemeManager();

    /**
     * Whether the shapes of the layout and master are shown on the slide.
     */
    boolean getShowMasterShapes();

    void setShowMasterShapes(boolean value);

    /**
     * Gives access to the slide's notes page.
     */
    INotesSlideManager getNotesSlideManager();

    /**
     * The comments on the slide by the given author, or by all authors when author is null.
     */
    IComment[] getSlideComments(ICommentAuthor author);

    /**
     * Removes the slide from its presentation.
     */
    void remove();

    /**
     * Resets the slide's placeholders to the layout's: placeholder shapes lose their own
     * settings, and missing layout placeholders are added empty.
     */
    void reset();

    /**
     * The header and footer settings of the slide.
     */
    ISlideHeaderFooterManager getHeaderFooterManager();

    /**
     * A picture of the slide at the given scale of its size.
     */
    Bitmap getThumbnail(float scaleX, float scaleY);

    /**
     * A picture of the slide at a fifth of its size.
     */
    Bitmap getThumbnail();

    @Deprecated
    Bitmap getThumbnail(INotesCommentsLayoutingOptions notesOptions);

    @Deprecated
    Bitmap getThumbnail(INotesCommentsLayoutingOptions notesOptions, float scaleX, float scaleY);

    @Deprecated
    Bitmap getThumbnail(INotesCommentsLayoutingOptions notesOptions, Size size);

    /**
     * A picture of the slide drawn with the given options.
     */
    Bitmap getThumbnail(IRenderingOptions renderingOptions);

    Bitmap getThumbnail(IRenderingOptions renderingOptions, float scaleX, float scaleY);

    Bitmap getThumbnail(IRenderingOptions renderingOptions, Size size);

    /**
     * A picture of the slide drawn with the given TIFF options.
     */
    Bitmap getThumbnail(ITiffOptions renderingOptions);

    /**
     * A picture of the slide at the given size.
     */
    Bitmap getThumbnail(Size size);

    /**
     * Draws the slide on the canvas at the given scale.
     */
    void renderToGraphics(IRenderingOptions renderingOptions, Canvas g, float scaleX, float scaleY);

    /**
     * Draws the slide on the canvas at the given size.
     */
    void renderToGraphics(IRenderingOptions renderingOptions, Canvas g, Size size);

    void renderToGraphics(IRenderingOptions renderingOptions, Canvas g);

    @Deprecated
    void renderToGraphics(INotesCommentsLayoutingOptions notesOptions, Canvas g);

    @Deprecated
    void renderToGraphics(INotesCommentsLayoutingOptions notesOptions, Canvas g, float scale);

    @Deprecated
    void renderToGraphics(INotesCommentsLayoutingOptions notesOptions, Canvas g, int width, int height);

    /**
     * Writes the slide as an SVG image to the stream.
     */
    void writeAsSvg(OutputStream stream);

    /**
     * Writes the slide as an SVG image to the stream, with the given options; null options write
     * with the defaults.
     */
    void writeAsSvg(OutputStream stream, ISVGOptions svgOptions);
}
