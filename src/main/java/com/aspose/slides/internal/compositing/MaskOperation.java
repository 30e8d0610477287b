package com.aspose.slides.internal.compositing;

import com.aspose.slides.internal.graphics.RectangleConverter;

import com.aspose.slides.internal.graphics.ImageWrapper;

import com.aspose.slides.internal.graphics.Bitmap2;

public abstract class MaskOperation extends com.aspose.slides.internal.renderers.ElementRenderer
{
    protected MaskOperation(com.aspose.slides.internal.compositing.Operation provider)
    {
        super(provider);
    }

    /**
     * Applies the mask bitmap to the source bitmap.
     *
     * @param source Source.
     * @param mask Mask.
     * @param maskOffset Mask offset.
     * @return Result.
     */
    public static com.aspose.slides.internal.graphics.Bitmap2 applyMask(com.aspose.slides.internal.graphics.Bitmap2 source, com.aspose.slides.internal.graphics.Bitmap2 mask, com.aspose.slides.internal.graphics.MaskOffset maskOffset)
    {
        // When the source already has the required format, it is changed in place and returned.
        // Otherwise a new bitmap is returned and the source is left as it was.
        com.aspose.slides.internal.graphics.Bitmap2 rez = source;
        // Redraw the source into a bitmap of the pixel format the masking works on.
        if (source.getPixelFormat() != 2498570)
        {
            rez = new com.aspose.slides.internal.graphics.Bitmap2(source.getWidth(), source.getHeight(), 2498570);
            com.aspose.slides.internal.graphics.ImageWrapper rezG = null;
            // Both the graphics wrapper and the surface are disposed even if drawing throws.
            try
            {
                rezG = com.aspose.slides.internal.graphics.ImageWrapper.fromImage(rez);
                com.aspose.slides.internal.imaging.Surface backup = new com.aspose.slides.internal.imaging.Surface();

                try
                {
                    backup.setWrapMode(3);
                    rezG.setInterpolationMode(2);
                    rezG.setPixelOffsetMode(7);
                    com.aspose.slides.internal.graphics.RectangleConverter destinationRect = new com.aspose.slides.internal.graphics.RectangleConverter(0, 0, rez.getWidth(), rez.getHeight());
                    rezG.drawImage(source, destinationRect, 0, 0, source.getWidth(), source.getHeight(), 2, backup);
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

        com.aspose.slides.internal.imaging.BitmapData sourceData = rez.lockBits(new com.aspose.slides.internal.graphics.RectangleConverter(0, 0, rez.getWidth(), rez.getHeight()), 3, rez.getPixelFormat());
        com.aspose.slides.internal.imaging.BitmapData maskData = mask.lockBits(new com.aspose.slides.internal.graphics.RectangleConverter(0, 0, mask.getWidth(), mask.getHeight()), 3, 196865);

        com.aspose.slides.ms.System.DataPointer sourcePtr = sourceData.getPointer();
        com.aspose.slides.ms.System.DataPointer maskPtr = maskData.getPointer();
        // One int per pixel with rows of exactly width pixels, so index = x + y * width.
        int[] sourceBmp = new int[sourceData.getWidth() * sourceData.getHeight()];
        // The absolute stride keeps the buffer size non-negative, and the mask keeps its row
        // padding.
        byte[] maskBmp = new byte[com.aspose.slides.ms.System.MathUtil.abs(maskData.getStride()) * maskData.getHeight()];
        com.aspose.slides.internal.memory.MemoryUtil.copyToInts(sourcePtr, sourceBmp, 0, sourceBmp.length);
        com.aspose.slides.internal.memory.MemoryUtil.copyToBytes(maskPtr, maskBmp, 0, maskBmp.length);
        for (int y = 0; y < sourceData.getHeight(); ++y)
        {
            for (int x = 0; x < sourceData.getWidth(); ++x)
            {
                int pointIndex = x + (y * sourceData.getWidth());
                // The modulo tiles the mask, so a smaller mask repeats over the source, e.g. mask
                // width 8 with x + offset = 10 reads column 2.
                int maskX = (x + maskOffset.getX()) % mask.getWidth();
                int maskY = (y + maskOffset.getY()) % mask.getHeight();
                int maskRowStart = maskY * maskData.getStride();
                // Eight mask pixels per byte: column 10 is in byte 1, bit 128 >> 2 = 32.
                int offset = maskRowStart + (maskX >> 3);
                int maskValueRaw = maskBmp[offset] & 0xFF;
                // One bit per mask pixel, most significant bit first.
                int maskValue = ((byte)(128 >> (maskX & 7)) & 0xFF);
                // A clear mask bit sets the pixel to 0, which is fully transparent with all
                // channels zero. A set bit keeps the source pixel.
                if (((maskValueRaw) & maskValue) != maskValue)
                {
                    sourceBmp[pointIndex] = 0;
                }
            }
        }

        // The pixels are copied back before unlockBits, otherwise the changes would not reach the
        // bitmap.
        com.aspose.slides.internal.memory.MemoryUtil.copyFromInts(sourceBmp, 0, sourcePtr, sourceBmp.length);
        rez.unlockBits(sourceData);
        mask.unlockBits(maskData);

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
