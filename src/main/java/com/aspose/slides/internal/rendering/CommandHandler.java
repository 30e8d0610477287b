/*
 * Subclasses supply the four abstract drawing operations for one output. processImage is a shared
 * helper: it encodes the context's bitmap into a memory stream and sends it through drawBitmap, so
 * image output runs through that one abstract method.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.ImageCommand;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.images.SourceImage;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging.ImageOptions;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * Receives the drawing calls of a command renderer (its owner) and writes them to the output.
 */
public abstract class CommandHandler {
    /**
     * Set once by the constructor and readable by subclasses.
     */
    protected final CommandRenderer owner;

    protected CommandHandler(CommandRenderer owner) {
        this.owner = owner;
    }

    public abstract void handleCommand(Command command, RenderContext context);

    public abstract void drawImage(SourceImage image, PointF2[] points, Matrix matrix, RectangleF dstRect, RenderContext context);

    public abstract void clipRectangle(RectangleF rect, Matrix matrix, int pattern, RenderContext context);

    public abstract void drawBitmap(ImageSource imageSource, PointF2[] pathPoints, RectangleF dstRectangle, int alpha,
            ImageOptions options, RenderContext context);

    /**
     * Draws the context's current image at its own size at the origin, opaque; nothing happens
     * when the context holds no image.
     */
    public void processImage(ImageCommand command, RenderContext context) {
        Bitmap2 image = context.getImage();
        if (image == null) {
            return;
        }
        float width = image.getWidth();
        float height = image.getHeight();
        // The bitmap is re-encoded in the default format so drawBitmap can take it as an
        // ImageSource.
        MemoryStream ms = new MemoryStream();
        try {
            image.save(ms, ImageFormat.getDefault());
            // The stream is rewound to its start after saving; without this ImageSource.create
            // would begin reading at the end.
            ms.seek(0L, 0);
            // Three points place the picture as top-left, top-right and bottom-left corners; a
            // 200x100 image gives (0,0), (200,0), (0,100).
            PointF2[] corners = new PointF2[] { new PointF2(0, 0), new PointF2(width, 0), new PointF2(0, height) };
            drawBitmap(ImageSource.create(ms), corners, new RectangleF(0, 0, width, height), 255, null, context);
        } finally {
            // Runs even when save or drawBitmap throws, so drawBitmap must be done with the stream
            // before it returns.
            ms.dispose();
        }
    }
}
