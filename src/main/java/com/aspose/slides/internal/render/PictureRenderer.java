package com.aspose.slides.internal.render;

import com.aspose.slides.internal.compositing.Operation;
import com.aspose.slides.internal.compositing.PictureOperation;
import com.aspose.slides.internal.elements.PictureElement;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.context.RenderContext;

/**
 * Draws a picture element's bitmap into the element's own x, y, width and height. Mode and alpha
 * are passed through unchanged.
 */
public class PictureRenderer extends PictureOperation {
    public PictureRenderer(Operation op) {
        super(op);
    }

    @Override
    protected void processPicture(PictureElement picture, RenderContext context) {
        ImageWrapper target = (ImageWrapper) context.getTarget();
        ImageSource source = picture.getSource();
        RectangleConverter rect = new RectangleConverter(picture.getX(), picture.getY(), picture.getWidth(), picture.getHeight());
        // The bitmap is rebuilt from the source on every call. Nothing is cached here.
        target.drawBitmap(source.toBitmap(context.getSource()), picture.getMode(), picture.getAlpha(), rect.toLong(), 2);
    }
}
