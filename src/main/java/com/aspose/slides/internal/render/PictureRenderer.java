package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.compositing.PictureOperation;
import com.aspose.slides.internal.elements.PictureElement;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Draws a picture element's bitmap into the element's own x, y, width and height on the context's
 * surface. The mode is the compositing mode of the draw (0 blends over, 1 copies); the alpha
 * (0..255) scales the opacity of every pixel.
 */
public class PictureRenderer extends PictureOperation {
    public PictureRenderer(Operation op) {
        super(op);
    }

    @Override
    protected void processPicture(PictureElement picture, RenderContext context) {
        ImageWrapper target = (ImageWrapper) context.getWrapper();
        ImageSource source = picture.getSource();
        RectangleConverter rect = new RectangleConverter(picture.getX(), picture.getY(), picture.getWidth(), picture.getHeight());
        Bitmap2 bitmap = toBitmap(source);
        if (bitmap == null || rect.getWidth() == 0 || rect.getHeight() == 0) {
            return;
        }
        int alpha = Math.max(0, Math.min(255, picture.getAlpha()));
        if (alpha < 255) {
            // A copy with every pixel's alpha scaled, so the source keeps its own pixels.
            bitmap = new Bitmap2(bitmap);
            int[] pixels = bitmap.getArgbPixels();
            for (int i = 0; i < pixels.length; i++) {
                int a = ((pixels[i] >>> 24) * alpha + 127) / 255;
                pixels[i] = (a << 24) | (pixels[i] & 0xFFFFFF);
            }
        }
        int oldMode = target.getCompositingMode();
        try {
            target.setCompositingMode(picture.getMode());
            target.drawImage(bitmap, RectangleF.fromConverter(rect), new RectangleF(0, 0, bitmap.getWidth(), bitmap.getHeight()), 2);
        } finally {
            target.setCompositingMode(oldMode);
        }
    }
}
