package com.aspose.slides;

import com.aspose.slides.internal.drawing.RasterImage;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Writes a slide, or the notes pages of slides, to a stream as TIFF in output form: rendered at the
 * size held in the TIFF options and carrying the options' resolution.
 */
final class SlideStreamWriter
{
    private SlideStreamWriter()
    {
    }

    /**
     * Renders the slide at the options' image size and writes it to the stream.
     */
    static void writeSlideStream(Slide slide, MemoryStream stream, ITiffOptions options)
    {
        RasterImage image = slide.renderToSizeImage(((TiffOptions)options).getImageSizeHolder().getSize());
        writeImage(image, stream, options);
    }

    /**
     * Lays out the notes page of each slide number (1-based) at the options' image size and writes
     * the pages to the stream in order, each as a whole TIFF image of its own (Slide passes one
     * number and decodes the stream from its start). The token is checked before each page.
     */
    static void writeNotesStream(Presentation presentation, MemoryStream stream, int[] slideNumbers,
                                 TiffOptions options, InterruptionToken token)
    {
        for (int i = 0; i < slideNumbers.length; i++)
        {
            if (token != null)
                token.throwIfInterruptionRequested();
            RasterImage page = NotesLayouter.layoutNotesBitmaps(presentation, options.getNotesCommentsLayouting(),
                    new int[] { slideNumbers[i] }, options.getImageSizeHolder().getSize())[0];
            writeImage(page, stream, options);
        }
    }

    private static void writeImage(RasterImage image, MemoryStream stream, ITiffOptions options)
    {
        image.setResolution((float)options.getDpiX(), (float)options.getDpiY());
        image.save(stream, ImageFormat.getTiff());
    }
}
