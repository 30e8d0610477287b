/*
 * Overlays a fill on an image's pixels, mixing each pixel with a color from the fill by one of
 * five per-channel rules chosen by the integer blend mode. applyTransform is the entry point. With
 * fill type 1 it blends the solid fill color into every pixel directly; with any other fill type
 * it first renders the fill into a bitmap the size of the image and then blends pixel by pixel.
 * The FillFormat belongs to this overlay and a listener watches it, so edits to it raise
 * onImageTransformOperationChanged, just as setBlend does. getVersion also adds in the fill's
 * version.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.EqualityHelper;
import com.aspose.slides.ms.System.ObjectComparer;

public class FillOverlay extends ImageTransformOperation implements IFillOverlay, IEffectSource, IChartElement {
    /**
     * The fill whose colors are mixed into the image. attachToParent replaces it rather than
     * changing it, so each replacement needs watchFillFormat again.
     */
    private FillFormat fillFormat;
    /**
     * Cache created lazily by getEffectiveData. It stays null for as long as the shared cache in
     * FillOverlayEffectiveData supplies a result.
     */
    private FillOverlayEffectiveData effectiveData;
    /**
     * Picks the case in blendPixel. Values 0 to 4 are handled; any other value throws when a
     * transform runs.
     */
    private int blendMode;

    /**
     * Overlay rule for one channel, where value comes from the image and blend from the fill. Up
     * to 127 it scales up the product; above 127 it uses the product of the inverses. E.g. value
     * 100 and blend 200 give 20000 >> 7 = 156; value 200 and blend 100 give 255 - (55 * 155 >> 7)
     * = 255 - 66 = 189.
     */
    private int overlayChannel(int value, int blend) {
        int inverse = 255 - value;

        int scaled = ((inverse) * (blend) / 255);
        return (value) <= 127 ? (((value) * (blend)) >> 7) : (255 - ((inverse) * (255 - (blend)) >> 7));
    }

    /**
     * Combines an image pixel (suffix 1) with a fill pixel (suffix 2) one channel at a time. Both
     * input alphas are ignored and the result is always fully opaque.
     */
    private ArgbColor blendPixel(int alpha1, int red1, int green1, int blue1, int alpha2, int red2, int green2,
                                      int blue2) {
        int red;
        int green;
        int blue;
        switch (this.blendMode) {
            case 0: {
                // Mode 0 keeps the smaller value of each channel; mode 1 keeps the larger.
                red = ((red1) > red2) ? red2 : red1;
                green = ((green1) > green2) ? green2 : green1;
                blue = ((blue1) > blue2) ? blue2 : blue1;
                break;
            }
            case 1: {
                red = ((red1) < red2) ? red2 : red1;
                green = ((green1) < green2) ? green2 : green1;
                blue = ((blue1) < blue2) ? blue2 : blue1;
                break;
            }
            case 2: {
                // Mode 2 multiplies the channels and shifts right by 8, which divides by 256: 200
                // and 128 give 25600 >> 8 = 100.
                red = ((red1) * red2) >> 8;
                green = ((green1) * green2) >> 8;
                blue = ((blue1) * blue2) >> 8;
                break;
            }
            case 3: {
                red = overlayChannel(red1, red2);
                green = overlayChannel(green1, green2);
                blue = overlayChannel(blue1, blue2);
                break;
            }
            case 4: {
                red = screenChannel(red1, red2);
                green = screenChannel(green1, green2);
                blue = screenChannel(blue1, blue2);
                break;
            }
            default:
                throw new ArgumentOutOfRangeException("m_blendMode");
        }

        return ArgbColor.fromArgb(255, red, green, blue);
    }

    // Pixels are stored as BGRA: index + 3 is alpha, + 2 red, + 1 green, + 0 blue.
    private void blendWithImage(ImageData imageData, ImageData imageData2) {
        // Both buffers are walked with the same index, so the rendered fill must match the image
        // in size and byte layout. Results overwrite the image in place.
        for (int i = 0; i < imageData.getPixels().length; i += 4) {
            ArgbColor argbColor;
            argbColor = blendPixel(imageData.getPixels()[i + 3] & 0xff, imageData.getPixels()[i + 2] & 0xff, imageData.getPixels()[i + 1] & 0xff, imageData.getPixels()[i + 0] & 0xff, imageData2.getPixels()[i + 3] & 0xff, imageData2.getPixels()[i + 2] & 0xff, imageData2.getPixels()[i + 1] & 0xff, imageData2.getPixels()[i + 0] & 0xff).copy();

            imageData.getPixels()[i + 3] = argbColor.getA();
            imageData.getPixels()[i + 2] = argbColor.getR();
            imageData.getPixels()[i + 1] = argbColor.getG();
            imageData.getPixels()[i + 0] = argbColor.getB();
        }
    }

    /**
     * Screen rule: moves value toward 255 by the fill's share of the remaining gap. E.g. value 100
     * and blend 200 give 100 + 155 * 200 / 255 = 100 + 121 = 221; a blend of 0 leaves the value
     * unchanged.
     */
    private int screenChannel(int value, int blend) {
        return (value) + (((255 - (value)) * (blend)) / 255);
    }

    FillOverlay(IParentComponent iparentComponent) {
        super(iparentComponent);
        // Defaults are fill type 1 with a scheme solid color, and blend mode 1 (per-channel
        // maximum).
        this.fillFormat = new FillFormat(this);
        this.fillFormat.setFillType((byte) 1);
        this.fillFormat.getSolidFillColor().setSchemeColor(4);
        this.blendMode = 1;
        // The listener is registered before the change notice, so later fill edits also reach
        // onImageTransformOperationChanged.
        watchFillFormat();
        onImageTransformOperationChanged();
    }

    private void watchFillFormat() {
        // Every change to this fill reruns onImageTransformOperationChanged on this overlay; the
        // id string identifies that handler.
        this.fillFormat.formatChanged.add(new DeferredAction2() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
            }

            @Override
            public void execute() {
                FillOverlay.this.onImageTransformOperationChanged();
            }
        });
    }

    @Override
    ImageData applyTransform(ImageData imageData, IBaseSlide slide, ColorFormatContext colorFormatContext) {

        // Any fill type other than 1 is rasterised into a bitmap first; type 1 uses the solid fill
        // color directly in the else branch.
        if (this.fillFormat.getFillType() != 1) {
            // The zero-origin frame and identity matrix place the fill exactly over the image, one
            // fill pixel per image pixel.
            ShapeFrame frame = new ShapeFrame(0.0F, 0.0F, imageData.getWidth(), imageData.getHeight(),
                    (byte) 0, (byte) 0, 0.0F);
            RenderContext renderContext = new RenderContext(frame.cloneT(),
                    new AffineMatrix(1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F), null, slide, null);
            ShapeRenderable shapeRenderable = new ShapeRenderable(renderContext, this.fillFormat);
            Bitmap2 bmp = new Bitmap2(imageData.getWidth(), imageData.getHeight(), 2498570);
            // The nested finally blocks dispose the canvas, then the graphics, then the bitmap,
            // even when rendering or blending throws.
            try {
                ShapeBuilder builder = new ShapeBuilder(shapeRenderable);
                ImageWrapper graphics = ImageWrapper.fromImage(bmp);
                try {
                    Canvas2 canvas = builder.createScaledShape();
                    try {
                        graphics.fillRectangle(canvas, new RectangleF(0.0F, 0.0F, imageData.getWidth(), imageData.getHeight()));
                    } finally {
                        if (canvas != null) {
                            canvas.dispose();
                        }
                    }
                } finally {
                    if (graphics != null) {
                        graphics.dispose();
                    }
                }
                // This runs after the graphics is disposed but before the bitmap is, while the
                // bitmap still holds the rendered fill.
                blendWithImage(imageData, ImageData.fromBitmap(bmp));
            } finally {
                bmp.dispose();
            }
        } else {
            ((ColorFormat) this.fillFormat.getSolidFillColor()).getColorValue().toArgb();
            // The same solid color is blended into every pixel, with its channels read from the
            // fill's color value on each pass.
            for (int i = 0; i < imageData.getPixels().length; i += 4) {
                ArgbColor argbColor;
                argbColor = blendPixel(imageData.getPixels()[i + 3] & 0xff, imageData.getPixels()[i + 2] & 0xff, imageData.getPixels()[i + 1] & 0xff, imageData.getPixels()[i + 0] & 0xff, ((ColorFormat) this.fillFormat.getSolidFillColor()).getColorValue().getA() & 0xff, ((ColorFormat) this.fillFormat.getSolidFillColor()).getColorValue().getR() & 0xff, ((ColorFormat) this.fillFormat.getSolidFillColor()).getColorValue().getG() & 0xff, ((ColorFormat) this.fillFormat.getSolidFillColor()).getColorValue().getB() & 0xff).copy();
                imageData.getPixels()[i + 3] = argbColor.getA();
                imageData.getPixels()[i + 2] = argbColor.getR();
                imageData.getPixels()[i + 1] = argbColor.getG();
                imageData.getPixels()[i + 0] = argbColor.getB();
            }
        }
        return imageData;
    }

    @Override
    void attachToParent(IParentComponent iparentComponent) {
        // Rebuilds the fill with this overlay as its owner and copies the settings from the old
        // fill. It then rewires the listener and signals a change.
        super.attachToParent(iparentComponent);
        FillFormat oldFillFormat = this.fillFormat;
        this.fillFormat = new FillFormat(this);
        this.fillFormat.assign(oldFillFormat);
        watchFillFormat();
        onImageTransformOperationChanged();
    }

    @Override
    public boolean equals(Object object) {
        // Null or any object that is not a FillOverlay is unequal. Otherwise equality rests on the
        // fill format and the blend mode.
        FillOverlay that = TypeChecker.asType(object, FillOverlay.class);
        if (that == null)
            return false;
        if (ObjectComparer.referenceEquals(this, object)) {
            return true;
        }
        return EqualityHelper.objectsEqual(this.fillFormat, that.fillFormat)
                && EqualityHelper.intsEqual(this.blendMode, that.blendMode);
    }

    @Override
    ImageTransformOperation duplicate() {
        // The copy has no parent. It gets a parentless fill holding the copied settings, plus the
        // same blend mode.
        FillOverlay fillOverlay = new FillOverlay(null);
        fillOverlay.fillFormat = new FillFormat(null);
        fillOverlay.fillFormat.assign(this.fillFormat);
        fillOverlay.blendMode = this.blendMode;
        return fillOverlay;
    }

    @Override
    public final int getBlend() {
        return this.blendMode;
    }

    @Override
    public final IFillOverlayEffectiveData getEffective() {
        return getEffectiveData();
    }

    @Override
    public final IFillFormat getFillFormat() {
        return this.fillFormat;
    }

    @Override
    public long getVersion() {
        // Adds both versions and keeps the sum in the unsigned 32-bit range, so it wraps:
        // 0xFFFFFFFF + 2 gives 1. A change to either part changes the result.
        return (super.getVersion() & 0xffffffffL) + (this.fillFormat.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * A non-null result from the shared cache in fromOverlay is returned as is and is not stored.
     * Only when the cache returns null is a private instance created and kept, and that instance
     * is refreshed on every call.
     */
    final FillOverlayEffectiveData getEffectiveData() {
        if (this.effectiveData == null) {
            FillOverlayEffectiveData fillOverlayEffectiveData = FillOverlayEffectiveData
                    .fromOverlay(this);
            if (fillOverlayEffectiveData != null) {
                return fillOverlayEffectiveData;
            }
            this.effectiveData = new FillOverlayEffectiveData(this);
        }
        this.effectiveData.refresh();
        return this.effectiveData;
    }

    @Override
    public final void setBlend(int blend) {
        // Any int is stored here. A value outside 0 to 4 shows up only as an
        // ArgumentOutOfRangeException from blendPixel when applyTransform runs.
        this.blendMode = blend;
        onImageTransformOperationChanged();
    }
}
