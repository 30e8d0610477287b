/*
 * Base for renderers of image elements: renderContent casts the element to ImageInfo and hands it
 * to the subclass's processImage. Subclasses can merge a canvas pixel with an image pixel through
 * blendPixel, which weights the colour channels by the mask's blend level and mode and repacks
 * them as an unsigned 32-bit ARGB value held in a long.
 */
package com.aspose.slides.internal.compositing;

/**
 * Renderer for image elements with pixel blending support.
 */
public abstract class BlendOperation extends com.aspose.slides.internal.renderers.ElementRenderer<com.aspose.slides.internal.elements.Element>
{
    protected BlendOperation(Operation<com.aspose.slides.internal.elements.Element> provider)
    {
        super(provider);
    }

    /**
     * Gets ARGB pixel color value after blending image pixel and canvas pixel.
     *
     * @param colorPixel Color pixel ARGB.
     * @param imagePixel Image pixel ARGB.
     * @param mask Mask.
     * @param preserveLuminousity Whether the alpha is blended too; otherwise the result is opaque.
     * @return ARGB pixel color value.
     */
    protected final long blendPixel(long colorPixel, long imagePixel, com.aspose.slides.internal.elements.ColorInfo mask, boolean preserveLuminousity)
    {
        // Channels are held as signed bytes, so each use masks with 0xFF to read 0..255. The
        // colour's red channel is instead read straight from colorPixel when combinedRed is
        // computed.
        byte colorAlpha = (byte) ((colorPixel >> 24) & 0xFF);
        byte imageAlpha = (byte) ((imagePixel >> 24) & 0xFF);
        byte imageRed = (byte) ((imagePixel >> 16) & 0xFF);
        byte colorGreen = (byte) ((colorPixel >> 8) & 0xFF);
        byte imageGreen = (byte) ((imagePixel >> 8) & 0xFF);
        byte colorBlue = (byte) ((colorPixel) & 0xFF);
        byte imageBlue = (byte) ((imagePixel) & 0xFF);

        // The blend level byte is scaled to 0..1 and weights the colour pixel in both modes; 255
        // gives 1.0 and 128 about 0.502.
        float blendLevel = (mask.getBlendLevel() & 0xFF) / 255.0f;
        byte blendMode = mask.getBlendMode();

        float combinedRed = ((colorPixel >> 16) & 0xFF) * blendLevel;

        // Mode 0 is a linear mix, colour*level + image*(1 - level); level 128 with colour red 200
        // and image red 100 gives about 100.4 + 49.8 = 150.2 before conversion.
        if (blendMode == 0)
        {
            float imageRedLevel = 1 - blendLevel;

            int newRed = com.aspose.slides.internal.conversion.TypeChecker.toInt(combinedRed + ((imageRed & 0xFF) * imageRedLevel), 13);
            int newGreen = com.aspose.slides.internal.conversion.TypeChecker.toInt(((colorGreen & 0xFF) * blendLevel) + ((imageGreen & 0xFF) * imageRedLevel), 13);
            int newBlue = com.aspose.slides.internal.conversion.TypeChecker.toInt(((colorBlue & 0xFF) * blendLevel) + ((imageBlue & 0xFF) * imageRedLevel), 13);
            if (!preserveLuminousity)
            {
                // 0xFF000000 is a negative int that sign-extends when ORed with longs and sets the
                // upper 32 bits, which the mask below clears.
                long imageRawValue = 0xFF000000 | ((long)newRed << 16) | ((long)newGreen << 8) | ((long)(newBlue));
                return imageRawValue & 0xFFFFFFFFL;
            }
            else
            {

                float newImageAlpha = ((colorAlpha & 0xFF) * blendLevel) + ((imageAlpha & 0xFF) * imageRedLevel);
                long imageRawValue = (((long)com.aspose.slides.internal.conversion.TypeChecker.toByte(newImageAlpha, 13) & 0xFF) << 24) | ((long)newRed << 16) | ((long)newGreen << 8) | ((long)newBlue);
                return imageRawValue & 0xFFFFFFFFL;
            }
        }
        else
        {
            // Any other mode weights the image by the colour pixel's transparency, 1 -
            // colourAlpha/255, so an opaque colour pixel leaves no image share.
            float imageRedLevel = colorAlpha & 0xFF;

            float imageAlphaLevel =  1 - (imageRedLevel / 255.0f);

            int newRed = com.aspose.slides.internal.conversion.TypeChecker.toInt(combinedRed + ((imageRed & 0xFF) * imageAlphaLevel), 13);
            int newGreen = com.aspose.slides.internal.conversion.TypeChecker.toInt(((colorGreen & 0xFF) * blendLevel) + ((imageGreen & 0xFF) * imageAlphaLevel), 13);
            int newBlue = com.aspose.slides.internal.conversion.TypeChecker.toInt(((colorBlue & 0xFF) * blendLevel) + ((imageAlphaLevel * (imageBlue & 0xFF))), 13);

            if (!preserveLuminousity)
            {
                long imageRawValue = 0xFF000000 | (((long)newRed) << 16) | (((long)newGreen) << 8) | ((long)(newBlue));
                return (imageRawValue) & 0xFFFFFFFFL;
            }
            else
            {
                // The scaled colour alpha a is composited over the image alpha as a + (1 - a/255)
                // * imageAlpha; colour alpha 128 at level 255 over image alpha 255 gives 128 + 127
                // = 255.
                float imageRedLevelConv = com.aspose.slides.internal.conversion.TypeChecker.toInt(imageRedLevel * blendLevel, 13);
                float newImageAlpha = imageRedLevelConv + ((1 - (imageRedLevelConv / 255.0f)) * (imageAlpha & 0xFF));
                long imageRawValue = ((((long)com.aspose.slides.internal.conversion.TypeChecker.toByte(newImageAlpha, 13) & 0xFF) << 24) | ((long)newRed << 16) | ((long)newGreen << 8) | ((long)(newBlue)));
                return imageRawValue & 0xFFFFFFFFL;
            }
        }
    }

    protected abstract void processImage(com.aspose.slides.internal.elements.ImageInfo image, com.aspose.slides.internal.context.RenderContext renderContext);

    @Override
    public void renderContent(com.aspose.slides.internal.elements.Element element, com.aspose.slides.internal.context.RenderContext renderContext)
    {
        // Non-ImageInfo elements fail this cast.
        processImage((com.aspose.slides.internal.elements.ImageInfo) element, renderContext);
    }
}
