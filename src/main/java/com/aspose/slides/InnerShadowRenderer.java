/*
 * Draws an inner shadow for a filled shape. It fills an offset copy of the outline with a red mask
 * in an offscreen bitmap and inverts that mask into shadow colour. After blurring the result, it
 * texture-fills the original outline with it, so only the part inside the shape stays visible. The
 * final bitmap is drawn back at the shape's position. All parameters come from the effective data
 * passed to the constructor.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.ColoredCanvas;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.internal.imaging.ImageOptions;

class InnerShadowRenderer {
    private IInnerShadowEffectiveData effectiveData;
    /**
     * The configured blur radius is divided by this before use. For example, a radius of 12 gives
     * a working blur of 4.
     */
    private final float blurRadiusDivisor = 3;
    private final int blurPassCount = 4;

    public InnerShadowRenderer(IInnerShadowEffectiveData effectiveData) {
        this.effectiveData = effectiveData;
    }

    /**
     * Builds a transform that shifts the outline by the shadow distance along the direction angle.
     * It rotates about the bounds centre, translates along x, then rotates back. When both
     * direction and distance are zero, the identity matrix is returned.
     */
    private Matrix createShadowMatrix(RectangleF bounds) {
        float direction = effectiveData.getDirection();
        float distance = (float) effectiveData.getDistance();
        RectangleF objectBound = bounds.copy();
        float posX = objectBound.getX() + objectBound.getWidth() / 2;
        float posY = objectBound.getY() + objectBound.getHeight() / 2;
        Matrix shadowPath = new Matrix();
        if (direction != 0f || distance != 0f) {
            Matrix path = new Matrix();
            path.rotateAt(direction, new PointF2(posX, posY));
            path.translate(distance, 0);
            path.rotateAt(-direction, new PointF2(posX, posY));
            shadowPath.multiply(path, 1);
        }

        return shadowPath;
    }

    /**
     * Encodes the bitmap as PNG in memory, wraps the bytes as a PPImage and draws it into the
     * given rectangle. The stream is disposed in finally even if drawing fails.
     */
    private void drawBitmap(RenderGraphics rg, Bitmap2 bmp, float containerX, float containerY, float containerW,
                   float containerH) {
        MemoryStream memStr = new MemoryStream();
        try {
            bmp.save(memStr, ImageFormat.getPng());
            PPImage im = new PPImage(memStr.toArray());
            RectangleF wrapperBounds = new RectangleF(containerX, containerY, containerW, containerH);
            ImageOptions opts = new ImageOptions();
            rg.drawImageBounds(im, wrapperBounds, opts);
        } finally {
            memStr.dispose();
        }
    }

    /**
     * Inverts the red mask into shadow alpha and paints every pixel the shadow colour. colorRV
     * works out to alpha/255, so an alpha of 128 gives about 0.502. Mask-free pixels get the
     * colour's own alpha. A fully opaque mask pixel becomes transparent. For a full-red pixel with
     * alpha 200, the new alpha is (255-200)*0.502, about 27.
     */
    private void applyShadowColor(Bitmap2 bmp, ArgbColor c) {
        byte[] data = TextLayoutUtil.readImageBytes(bmp);
        byte a = c.getA();
        byte r = c.getR();
        byte g = c.getG();
        byte b = c.getB();
        float colorRV = 1 - (0xff - (c.getA() & 0xff)) / 255f;
        // four bytes per pixel; the third byte of the drawn mask decides the resulting alpha
        for (int i = 0; i < data.length; i += 4) {
            int channel = data[i + 2] & 0xff;
            if (channel != 0) {
                byte ix = data[i + 3];
                if (channel == 0xff) {
                    int id = ix & 0xff;
                    if (id == 0xff) {
                        data[i + 3] = 0;
                    } else {
                        data[i + 3] = TypeChecker
                                .castToByte((0xff - id) * colorRV, 13);
                    }

                } else {
                    int id = ix & 0xff;
                    if (id == 0xff) {
                        // At antialiased edges the mask's red value decides coverage: red 100 on
                        // an opaque pixel gives alpha 155.
                        data[i + 3] = (byte) (0xff - channel);
                    } else {
                        data[i + 3] = TypeChecker
                                .castToByte((0xff - id) * colorRV * (channel / 255f), 13);
                    }
                }
            } else {
                data[i + 3] = a;
            }
            // Bytes 0 to 2 are always overwritten with blue, green and red, whatever the mask
            // held.
            data[i] = b;
            data[i + 1] = g;
            data[i + 2] = r;
        }

        TextLayoutUtil.writeImageData(bmp, data);
    }

    /**
     * Requires a non-null path and returns without drawing when there is no fill or the fill type
     * is 0. The margins split the working blur between axes in proportion to the shape's size,
     * plus 2 pixels. A 300 by 100 shape with blur 4 gets ceil(3)+2 = 5 horizontally and ceil(1)+2
     * = 3 vertically, giving a 310 by 106 bitmap.
     */
    public final void renderInnerShadow(RenderGraphics rg, LineGeometry shapeGp, ShapeRenderable sf,
                                  LineFormatState lf, IShapeFrame shape) {
        if (shapeGp == null) {
            throw new ArgumentNullException("graphicsPath is null");
        }

        if (sf == null || sf.getFillType() == 0) {
            return;
        }

        // The clone keeps the unshifted outline, which later masks the shadow to the shape's
        // interior.
        LineGeometry shapeGpClone = shapeGp.deepClone();
        RectangleF shapeBounds = shapeGpClone.getBounds().copy();
        float blurRadius = (float) effectiveData.getBlurRadius() / blurRadiusDivisor;
        int horizontalOffset = TypeChecker.castToInt(
                MathUtil.ceiling(
                        shapeBounds.getWidth() / (shapeBounds.getHeight() + shapeBounds.getWidth()) *
                                blurRadius), 14) +
                2;
        int verticalOffset = TypeChecker.castToInt(
                MathUtil.ceiling(
                        shapeBounds.getHeight() / (shapeBounds.getHeight() + shapeBounds.getWidth()) *
                                blurRadius), 14) +
                2;

        LineGeometry shadowShapePath = shapeGp.deepClone();
        Matrix shadowPath = createShadowMatrix(shapeBounds.copy());
        shadowShapePath.transform(shadowPath);
        // Moves the shape's top-left corner to (horizontalOffset, verticalOffset), so the blur has
        // room inside the bitmap. Both the shadow path and the clone are moved, keeping them
        // aligned.
        Matrix translationMatrix =
                new Matrix(1, 0, 0, 1, -shapeBounds.getX() + horizontalOffset, -shapeBounds.getY() + verticalOffset);
        shadowShapePath.transform(translationMatrix);
        shapeGpClone.transform(translationMatrix);

        int width = TypeChecker.castToInt(shapeBounds.getWidth() + (horizontalOffset * 2), 13);
        int height = TypeChecker.castToInt(shapeBounds.getHeight() + (verticalOffset * 2), 13);
        Bitmap2 shadowShapeBmp = new Bitmap2(width, height, 2498570);
        try {
            // Copies the target's resolution, when there is a target bitmap, so the offscreen
            // image scales like the page.
            if (rg.getBitmap() != null) {
                shadowShapeBmp.setResolution(rg.getBitmap().getHorizontalResolution(), rg.getBitmap().getVerticalResolution());
            }

            ImageWrapper bmpGraphics = TextLayoutUtil.applyStyle(shadowShapeBmp, rg);
            try {
                bmpGraphics.clear(ArgbColor.TRANSPARENT.copy());
                if (sf.getFillType() != 0) {
                    // The mask is pure red, carrying the fill's foreground alpha; applyShadowColor
                    // reads its red byte.
                    ColoredCanvas brush = new ColoredCanvas(ArgbColor.fromArgb((sf.getPatternForeColor().getA() & 0xff), 0xff, 0, 0).copy());
                    bmpGraphics.fillPath(brush, shadowShapePath);
                }
            } finally {
                if (bmpGraphics != null) {
                    bmpGraphics.dispose();
                }
            }

            ArgbColor shadowFrameColor = ((InnerShadowEffectiveData) effectiveData).getColorData().copy();
            // For fill type 1 with a translucent foreground, the shadow alpha is scaled by the
            // fill's alpha. Shadow alpha 200 with fill alpha 128 gives about 100.
            if (sf.getFillType() == 1 &&
                    ((sf.getPatternForeColor().getA() & 0xff)) != 0xff) {
                ArgbColor.withAlpha(TypeChecker
                        .castToInt(((shadowFrameColor.getA() & 0xff)) *
                                ((sf.getPatternForeColor().getA() & 0xff) / 255f), 13), shadowFrameColor.copy())
                        .copyTo(shadowFrameColor);
            }

            applyShadowColor(shadowShapeBmp, shadowFrameColor.copy());
            // Blurring comes after colouring, so the soft edge fades in the shadow colour itself.
            BlurHelper.applyBlur(shadowShapeBmp, blurRadius, 3);

            Bitmap2 bmpAdditionalShadow = new Bitmap2(width, height, shadowShapeBmp.getPixelFormat());
            try {
                ImageWrapper bmpAddGrSh = TextLayoutUtil.applyStyle(bmpAdditionalShadow, rg);
                try {
                    bmpAddGrSh.clear(ArgbColor.TRANSPARENT.copy());
                    TextureBrush textureBrush = new TextureBrush(shadowShapeBmp);
                    try {
                        // Filling the original outline with the shadow texture clips the shadow to
                        // the shape's interior.
                        bmpAddGrSh.fillPath(textureBrush, shapeGpClone);
                    } finally {
                        textureBrush.dispose();
                    }
                    // Undoes the earlier translation by placing the bitmap at the shape bounds
                    // minus the same margins.
                    drawBitmap(rg, bmpAdditionalShadow,
                            shapeBounds.getX() - horizontalOffset,
                            shapeBounds.getY() - verticalOffset,
                            shadowShapeBmp.getWidth(), shadowShapeBmp.getHeight());
                } finally {
                    if (bmpAddGrSh != null) {
                        bmpAddGrSh.dispose();
                    }
                }
            } finally {
                bmpAdditionalShadow.dispose();
            }
        } finally {
            shadowShapeBmp.dispose();
        }
    }
}
