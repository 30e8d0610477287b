/*
 * Renders a shape's reflection. The path is cloned, mirrored below its own bounds, scaled and
 * moved down by the effect's distance, then painted with its fill and outline into an offscreen
 * bitmap. That bitmap gets a vertical alpha gradient and, for larger radii, a blur, and is drawn
 * back onto the renderer at an offset that leaves a margin for the pen and the blur. transformPath
 * builds the one matrix that both moves the path and aligns the fill and pen patterns with it, and
 * getPathBounds runs it on a clone to report where the reflection lands. All settings come from
 * the effective data given to the constructor.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.LineShape;
import com.aspose.slides.internal.drawing.StrokeBuilder;
import com.aspose.slides.internal.drawing2d.Transform3D;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.util.GraphicsHelper;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.MatrixConverter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.internal.imaging.ImageOptions;

class ReflectionEffectRenderer {
    /**
     * Supplies the scale, distance, blur, opacity, position and rotate-flag values that every
     * instance method reads; it is set once and is non-null after construction.
     */
    private IReflectionEffectiveData reflectionEffectiveData;

    public ReflectionEffectRenderer(IReflectionEffectiveData data) {
        if (data == null) {
            throw new ArgumentNullException("reflectionEffectiveData is null.");
        }

        reflectionEffectiveData = data;
    }

    /**
     * Returns f/(1+f) with f = 0.64*distance/height, so the result rises toward 1 as the distance
     * grows relative to the height. For example, height 64 and distance 10 give f = 0.1 and a
     * result of 0.1/1.1 ≈ 0.091; applyGradientAlpha subtracts this from 1 to cap the start
     * opacity.
     */
    static float computeAttenuation(float height, float distance) {
        float f = ((0.8f / (height / 8)) * (distance / 10));
        return (f / (1 + f));
    }

    /**
     * Applies the composed reflection matrix to the given path in place and returns it. The bounds
     * that drive the mirror and the scale are measured on a clone that is widened when the pen is
     * visible and flattened otherwise, so with an outline they include the pen band.
     */
    private Matrix transformPath(LineGeometry path, LineFormatState lineFormat, RenderGraphics renderer) {
        Matrix pathTransform = new Matrix();
        Matrix localTransformMatrix = new Matrix(1, 0, 0, 1, 0, 0);

        LineGeometry newpath = path.deepClone();

        try {
            // When the reflection does not rotate with the shape, the current state is copied, the
            // top state is popped and the copy is pushed back, so the renderer's stack ends as it
            // began. The two matrices are combined and applied to the clone before its bounds are
            // measured.
            if (!reflectionEffectiveData.getRotateShadowWithShape() && renderer != null) {
                AffineMatrix savedState = renderer.getStateCopy();
                AffineMatrix inverse = renderer.popState();
                renderer.pushTransform(savedState, false);

                Matrix inversetransform = MatrixConverter.toMatrix(MatrixConverter.copy(inverse));
                localTransformMatrix = MatrixConverter.toMatrix(savedState);
                localTransformMatrix.multiply(inversetransform, 1);

                newpath.applyTransform(localTransformMatrix);
            }

            if (lineFormat != null && lineFormat.isFillVisible()) {
                GraphicsHelper.widenPath(newpath, lineFormat.createLineShape());
            } else {
                newpath.flatten();
            }

            RectangleF updatedBounds = newpath.getGeometry().getBounds();

            // Scale percentages become factors, so -100 becomes -1.
            float scaleFactorX = (float) reflectionEffectiveData.getScaleHorizontal() / 100f;
            float scaleFactorY = (float) reflectionEffectiveData.getScaleVertical() / 100f;

            // With a vertical factor of -1 the flip maps y to 2*bottom - y, mirroring about the
            // bottom edge. Bounds y=100 and height 40 give dy 280, so the top at 100 lands at 180
            // and the bottom at 140 stays at 140. The horizontal factor is taken as an absolute
            // value.
            float dy = 2 * (updatedBounds.getY() + updatedBounds.getHeight());

            Matrix flipMatrix = new Matrix(
                    MathUtil.abs(MathUtil.toFloatValue(scaleFactorX)),
                    0,
                    0,
                    MathUtil.toFloatValue(scaleFactorY),
                    0,
                    dy);

            // Scale around the top-left corner of the bounds
            Matrix tmpTransformMatrix = new Matrix();
            tmpTransformMatrix.translate(updatedBounds.getX(), updatedBounds.getY());
            tmpTransformMatrix.scale((float) MathUtil.magnitude(scaleFactorX), (float) MathUtil.magnitude(scaleFactorY));
            tmpTransformMatrix.translate(-updatedBounds.getX(), -updatedBounds.getY());

            // Moves the reflection down by the effect's distance.
            Matrix distanceMatrix = new Matrix(
                    1,
                    0,
                    0,
                    1,
                    0,
                    (float) reflectionEffectiveData.getDistance());

            // The matrices are composed in this order: the local state correction, the mirror, the
            // distance shift, then the scale about the bounds' top-left corner.
            pathTransform = new Matrix(1, 0, 0, 1, 0, 0);
            pathTransform.multiply(localTransformMatrix, 1);
            pathTransform.multiply(flipMatrix, 1);
            pathTransform.multiply(distanceMatrix, 1);
            pathTransform.multiply(tmpTransformMatrix, 1);

        } finally {
            if (newpath != null) {
                newpath.dispose();
            }
        }

        // The caller's path receives the same matrix that is returned, so the fill and pen
        // transforms built from it later line up with the path.
        path.applyTransform(pathTransform);

        return pathTransform;
    }

    /**
     * For SVG output the bitmap is encoded in the default image format and placed as an image at
     * its own pixel width and height. Every other renderer receives the bitmap directly at (x, y),
     * and the stream is disposed only after drawing.
     */
    private void drawImageAt(RenderGraphics renderer, Bitmap2 img, int x, int y) {
        if (TypeChecker.isInstanceOf(renderer, SvgTextRenderer.class)) {
            MemoryStream ms = new MemoryStream();
            img.save(ms, ImageFormat.getDefault());
            renderer.drawImageBounds(
                    new PPImage(ms.toArray()),
                    new RectangleF(x, y, img.getWidth(), img.getHeight()),
                    new ImageOptions()
            );
            ms.dispose();
        } else {
            renderer.drawLine(img, x, y);
        }
    }

    private void drawBitmapAt(RenderGraphics renderer, Bitmap2 img, PointF2 pt) {
        // Uses the same state handling as transformPath: without rotation the top state is popped
        // so the bitmap is placed without it, and the saved copy is pushed back afterwards.
        // Coordinates are converted to int before drawing.
        if (!reflectionEffectiveData.getRotateShadowWithShape()) {
            AffineMatrix savedState = renderer.getStateCopy();
            renderer.popState();

            drawImageAt(renderer, img, TypeChecker.toInt(MathUtil.toDouble(pt.getX()), 14), TypeChecker.toInt(MathUtil.toDouble(pt.getY()), 14));

            renderer.pushTransform(savedState, false);

        } else {
            drawImageAt(renderer, img, TypeChecker.toInt(MathUtil.toDouble(pt.getX()), 14), TypeChecker.toInt(MathUtil.toDouble(pt.getY()), 14));
        }
    }

    /**
     * Plain variant that runs with isBlip false and gamma 1.
     */
    static void applyGradient(Bitmap2 b, float shapeHeight, IReflectionEffectiveData reflData) {
        applyGradientAlpha(b, shapeHeight, reflData, false, (float) 1);
    }

    static void applyGradient(Bitmap2 b, float shapeHeight, IReflectionEffectiveData reflData, boolean isBlip, float gamma) {
        applyGradientAlpha(b, shapeHeight, reflData, isBlip, gamma);
    }

    /**
     * Paints into the offscreen target, where a fill type of 0 counts as no fill. The fill's and
     * the pen's own matrices are each multiplied by pathTransform, so textures and gradients
     * follow the reflected, shifted path rather than the original shape.
     */
    private void renderEffects(ImageWrapper renderer, LineGeometry newpath, ShapeRenderable fill, LineFormatState outlineFill, Matrix pathTransform) {

        if (fill != null && fill.getFillType() != 0) {
            Canvas2 canvas = new ShapeBuilder(fill).createScaledShape();
            try {
                Transform3D shapeMatrix = TextLayoutUtil.resolveTransform(canvas);
                shapeMatrix.multiply(pathTransform, 1);
                TextLayoutUtil.applyTransform(canvas, shapeMatrix);
                renderer.drawCanvas(canvas, newpath);
            } finally {
                if (canvas != null) {
                    canvas.dispose();
                }
            }
        }

        if (outlineFill != null && outlineFill.isFillVisible()) {
            StrokeBuilder lineshape = outlineFill.createLineShape();
            try {
                Matrix shapeMatrix = lineshape.getMatrix();
                shapeMatrix.multiply(pathTransform, 1);
                lineshape.applyMatrix(shapeMatrix);
                // The band the pen covers around the path is filled with the pen's fill.
                LineGeometry outline = newpath.deepClone();
                try {
                    GraphicsHelper.widenPath(outline, lineshape);
                    renderer.fillPath(lineshape.getCanvas(), outline);
                } finally {
                    outline.dispose();
                }
            } finally {
                if (lineshape != null) {
                    lineshape.dispose();
                }
            }
        }
    }

    /**
     * Reports the reflection's bounds by transforming and measuring a clone, leaving the given
     * path unchanged. Null is passed as the line format, so the clone is flattened rather than
     * widened and the pen width is not counted.
     */
    public final RectangleF getPathBounds(LineGeometry path, RenderGraphics renderer) {
        if (path == null) {
            throw new ArgumentNullException("shapePath is null");
        }

        LineGeometry newpath = TypeChecker.cast(path.deepClone(), LineGeometry.class);

        try {
            transformPath(newpath, null, renderer);

            return newpath.getGeometry().getBounds();
        } finally {
            newpath.dispose();
        }
    }

    public final void render(RenderGraphics renderer, LineGeometry path, ShapeRenderable fill, LineFormatState outlineFill, IShapeFrame frame) {
        if (path == null) {
            throw new ArgumentNullException("path is null.");
        }

        // An empty path draws nothing.
        if (path.getPointCount() == 0) {
            return;
        }

        // Nothing to reflect without a fill or a visible outline
        if ((fill == null || fill.getFillType() == 0) &&
                (outlineFill == null || !outlineFill.isFillVisible())) {
            return;
        }

        LineGeometry localPath = path.deepClone();

        // From here localPath holds the reflected geometry, and pathTransform holds the matrix
        // that produced it.
        Matrix pathTransform = transformPath(localPath, outlineFill, renderer);

        float adjustSize = (outlineFill != null && outlineFill.isFillVisible()) ? (float) outlineFill.getWidth() : 0f;
        double blurRadius = reflectionEffectiveData.getBlurRadius();

        RectangleF updatedBounds = localPath.getGeometry().getBounds();

        // This is the bitmap's top-left corner in renderer space: the reflected bounds minus a
        // margin of int(blur) + pen width + 2. For example, bounds (10, 100, 50 x 40), pen width 1
        // and blur 0 give offset (7, 97) and a 56 x 46 bitmap, with the path shifted to start at
        // (3, 3) inside it.
        PointF2 reflOffset = new PointF2(
                (updatedBounds.getX() - (TypeChecker.toInt(Double.valueOf(blurRadius), 14) + (adjustSize + 2))),
                (updatedBounds.getY() - (TypeChecker.toInt(Double.valueOf(blurRadius), 14) + (adjustSize + 2))));

        Matrix offsetMatrix = new Matrix(1, 0, 0, 1, -reflOffset.getX(), -reflOffset.getY());
        localPath.applyTransform(offsetMatrix);
        double blurAreaAdjustment = (2 + adjustSize + blurRadius) * 2;
        Bitmap2 reflBmp = new Bitmap2(
                TypeChecker.toInt(Double.valueOf(updatedBounds.getWidth() + blurAreaAdjustment), 14),
                TypeChecker.toInt(Double.valueOf(updatedBounds.getHeight() + blurAreaAdjustment), 14));

        try {
            // Copies the target bitmap's resolution, when there is one, so the offscreen image
            // matches it.
            if (renderer.getBitmap() != null) {
                reflBmp.setResolution(renderer.getBitmap().getHorizontalResolution(), renderer.getBitmap().getVerticalResolution());
            }

            ImageWrapper gl = TextLayoutUtil.applyStyle(reflBmp, renderer);
            try {
                // The fill and the pen need pathTransform followed by the same shift applied to
                // localPath; otherwise their patterns would be drawn at the unshifted position.
                Matrix transform = new Matrix();
                transform.multiply(pathTransform, 1);
                transform.multiply(offsetMatrix, 1);
                renderEffects(gl, localPath, fill, outlineFill, transform);
            } finally {
                if (gl != null) {
                    gl.dispose();
                }
            }

            // Attenuation uses the reflected path's height, while the row positions inside
            // applyGradientAlpha are measured against the larger bitmap height.
            float reflHeight = updatedBounds.getHeight();
            applyGradient(reflBmp, reflHeight, reflectionEffectiveData);

            // Radii of 4 or less get no blur; larger ones pass a third of the radius to the blur
            // helper.
            if (blurRadius > 4) {
                BlurHelper.applyBlur(reflBmp, blurRadius * 0.33333334F, 4);
            }

            // The bitmap is drawn at the offset computed before the shift, so the margin cancels
            // out and the reflection sits at its reflected bounds.
            drawBitmapAt(renderer, reflBmp, reflOffset.copy());
        } finally {
            if (reflBmp != null) {
                reflBmp.dispose();
            }
        }

        localPath.dispose();
    }

    /**
     * Rewrites the alpha byte of each pixel in place. The start opacity is the start percentage
     * times one minus the attenuation. Row alpha runs linearly from the start opacity to the end
     * opacity between the start and end positions, given as fractions of the bitmap height, and is
     * clamped to 0..255.
     */
    private static void applyGradientAlpha(Bitmap2 b, float shapeHeight, IReflectionEffectiveData reflData, boolean isBlip, float gamma) {
        float maxReflection = 1f - computeAttenuation(shapeHeight, (float) reflData.getDistance());
        float reflStartOpacity = (maxReflection * (reflData.getStartReflectionOpacity() / 100.0f));
        float reflEndOpacity = reflData.getEndReflectionOpacity() / 100.0f;

        float reflRelStart = reflData.getStartPosAlpha() / 100f;
        float reflRelEnd = reflData.getEndPosAlpha() / 100f;

        // Lookup table that maps a byte alpha to a factor from 0 to 1.
        float[] alphaMatrix = new float[256];
        for (int i = 0; i < 256; i++) {
            alphaMatrix[i] = i / 255f;
        }

        int[] gradientAlpha = new int[b.getHeight()];
        float[] relY = new float[b.getHeight()];

        // Linear opacity gradient between the start and end positions
        for (int y = 0; y < b.getHeight(); y++) {
            relY[y] = (float) y / (float) b.getHeight();
            // For example, with start opacity 0.9, end opacity 0 and positions 0 and 0.9, the row
            // at relY 0.45 gets (-0.9 * 0.45 / 0.9 + 0.9) * 255 ≈ 114.75 before conversion.
            float alpha = ((reflEndOpacity - reflStartOpacity) * (relY[y] - reflRelStart) / (reflRelEnd - reflRelStart)
                    + reflStartOpacity) * 255f;
            int gradA = TypeChecker.toInt(alpha, 13);
            if (gradA > 255) {
                gradA = 255;
            } else if (gradA < 0) {
                gradA = 0;
            }
            gradientAlpha[y] = gradA;
        }
        // The locked pixels are copied into an array, edited there, and copied back before
        // unlockBits; edits to argb reach the bitmap only through that second copy.
        BitmapData data = b.lockBits(new RectangleConverter(0, 0, b.getWidth(), b.getHeight()),
                3,
                b.getPixelFormat());

        IntPtr data0 = data.getScan0();
        int length = MathUtil.abs(data.getStride()) * b.getHeight();
        byte[] argb = new byte[length];

        Marshal.copy(data0, argb, 0, length);

        int width = b.getWidth();
        int height = b.getHeight();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // The index assumes four bytes per pixel, with rows packed at width * 4 bytes.
                int reflIdx = 4 * (y * width + x);
                // Byte offset of the pixel's alpha channel
                int reflOffset = reflIdx + 3;

                float reflRelPos = relY[y];
                int reflAlpha = argb[reflOffset] & 255;

                if (reflRelPos >= reflRelStart && reflRelPos <= reflRelEnd) {
                    // Fully transparent pixels are skipped, so only painted areas receive the
                    // gradient.
                    if (reflAlpha > 0) {
                        float a = alphaMatrix[reflAlpha];
                        // Image mode raises the product to 1/gamma. Row alpha 200 and pixel factor
                        // 0.5 give 100/255 ≈ 0.39; gamma 1 yields 100, the same as plain mode, and
                        // gamma 2 yields sqrt(0.39) * 255, about 160.
                        if (isBlip) {
                            if (gradientAlpha[y] != 0 && a != 0f) {
                                int val = TypeChecker.toInt(MathUtil.pow((gradientAlpha[y] * a) / 255f, 1f / gamma) *
                                                       255, 14);
                                if (val > 255) {
                                    val = 255;
                                }
                                reflAlpha = val;
                            } else {
                                reflAlpha = 0;
                            }
                        } else {
                            // Plain mode multiplies the row alpha by the pixel's factor, so row
                            // 200 and pixel alpha 128 give about 100.
                            reflAlpha = TypeChecker.toClampedByte(gradientAlpha[y] * a, 13);
                        }

                        argb[reflIdx + 3] = (byte) reflAlpha;
                    }
                } else {
                    // Rows past the end position become fully transparent, which cuts the
                    // reflection off; rows above the start keep their alpha.
                    if (reflRelPos > reflRelEnd) {
                        if (reflAlpha > 0) {
                            argb[reflOffset] = 0;
                        }
                    }
                }
            }
        }
        Marshal.copy(argb, 0, data0, length);

        b.unlockBits(data);
    }
}
