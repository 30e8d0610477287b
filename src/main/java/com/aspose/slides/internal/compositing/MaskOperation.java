package com.aspose.slides.internal.compositing;

import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.IntPoint;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging.RenderOptions;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.ms.System.IntPtr;

public abstract class MaskOperation extends com.aspose.slides.internal.renderers.ElementRenderer<com.aspose.slides.internal.elements.Element>
{
    protected MaskOperation(Operation<com.aspose.slides.internal.elements.Element> provider)
    {
        super(provider);
    }

    /**
     * Applies the mask bitmap to the source bitmap.
     *
     * @param source Source.
     * @param mask Mask, a monochrome bitmap: a light pixel (set bit) keeps the source pixel.
     * @param maskOffset Mask offset.
     * @return Result.
     */
    public static Bitmap2 applyMask(Bitmap2 source, Bitmap2 mask, IntPoint maskOffset)
    {
        // When the source already has the required format, it is changed in place and returned.
        // Otherwise a new bitmap is returned and the source is left as it was.
        Bitmap2 rez = source;
        // Redraw the source into a bitmap of the pixel format the masking works on.
        if (source.getPixelFormat() != Bitmap2.FORMAT_32BPP_ARGB)
        {
            rez = new Bitmap2(source.getWidth(), source.getHeight(), Bitmap2.FORMAT_32BPP_ARGB);
            ImageWrapper rezG = null;
            // Both the graphics wrapper and the attributes are disposed even if drawing throws.
            try
            {
                rezG = ImageWrapper.fromImage(rez);
                RenderOptions backup = new RenderOptions();

                try
                {
                    backup.setMode(3);
                    rezG.setInterpolationMode(ImageWrapper.INTERPOLATION_NEAREST_NEIGHBOR);
                    rezG.setCompositingMode(ImageWrapper.COMPOSITING_SOURCE_COPY);
                    RectangleF destinationRect = new RectangleF(0, 0, rez.getWidth(), rez.getHeight());
                    rezG.drawImage(source, destinationRect, new RectangleF(0, 0, source.getWidth(), source.getHeight()), 2);
                }
                finally
                {
                    backup.dispose();
                }
            }
            finally
            {

                if (rezG != null)
                {
                    rezG.dispose();
                }
            }
        }

        BitmapData sourceData = rez.lockBits(new RectangleConverter(0, 0, rez.getWidth(), rez.getHeight()), 3, rez.getPixelFormat());
        int[] maskBmp = mask.getArgbPixels();

        IntPtr sourcePtr = sourceData.getPixels();
        // One int per pixel with rows of exactly width pixels, so index = x + y * width.
        int[] sourceBmp = new int[sourceData.getWidth() * sourceData.getHeight()];
        Marshal.copy(sourcePtr, sourceBmp, 0, sourceBmp.length);
        for (int y = 0; y < sourceData.getHeight(); ++y)
        {
            for (int x = 0; x < sourceData.getWidth(); ++x)
            {
                int pointIndex = x + (y * sourceData.getWidth());
                // The modulo tiles the mask, so a smaller mask repeats over the source, e.g. mask
                // width 8 with x + offset = 10 reads column 2.
                int maskX = (x + maskOffset.getX()) % mask.getWidth();
                int maskY = (y + maskOffset.getY()) % mask.getHeight();
                if (maskX < 0)
                {
                    maskX += mask.getWidth();
                }
                if (maskY < 0)
                {
                    maskY += mask.getHeight();
                }
                int maskPixel = maskBmp[maskY * mask.getWidth() + maskX];
                // A monochrome mask holds black (bit clear) and white (bit set) pixels; the
                // brightness decides.
                int level = ((maskPixel >> 16) & 0xFF) + ((maskPixel >> 8) & 0xFF) + (maskPixel & 0xFF);
                // A clear mask bit sets the pixel to 0, which is fully transparent with all
                // channels zero. A set bit keeps the source pixel.
                if (level < 3 * 128)
                {
                    sourceBmp[pointIndex] = 0;
                }
            }
        }

        // The pixels are copied back before unlockBits, otherwise the changes would not reach the
        // bitmap.
        Marshal.copy(sourceBmp, 0, sourcePtr, sourceBmp.length);
        rez.unlockBits(sourceData);

        return rez;
    }

    /**
     * Renders a layer element.
     *
     * @param layer Layer to process to.
     * @param renderContext Render context.
     */
    protected abstract void processLayer(com.aspose.slides.internal.elements.Layer layer, com.aspose.slides.internal.context.RenderContext renderContext);

    @Override
    public void renderContent(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext renderContext)
    {
        processLayer((com.aspose.slides.internal.elements.Layer) element, renderContext);
    }
}
