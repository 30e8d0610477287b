package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.LineParams;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ColoredCanvas;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging.ImageOptions;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.GraphicsHelper;
import com.aspose.slides.internal.util.MatrixConverter;

/**
 * The outer shadow of text: the transform that moves a glyph path onto its shadow (scale and
 * skew about the alignment point of the frame, then the offset of distance along direction),
 * under the names and result types the text renderers use, and the drawing of a blurred shadow
 * through a bitmap.
 */
class ShadowEffectWrapper
{
    private final IOuterShadowEffectiveData data;

    ShadowEffectWrapper(IOuterShadowEffectiveData data)
    {
        if (data == null)
        {
            throw new ArgumentNullException("data is null.");
        }
        this.data = data;
    }

    /**
     * The shadow transform for a path in the coordinates of frame. Scales are percentages and
     * skews degrees, both about the point the rectangle alignment names (0 top left, 1 top, 2 top
     * right, 3 left, 4 centre, 5 right, 6 bottom left, 7 bottom, 8 bottom right); direction is in
     * degrees clockwise from the x axis, so a distance of 4 at 90 moves the shadow 4 down.
     * shapeTransform is the shape's flip and rotation (null for none): unless the shadow rotates
     * with the shape, the offset is taken in page directions by passing it back through it. With
     * withShapeTransform the result also maps onto the page. fontSize (NaN for a shape body) does
     * not change the transform: the distance is in points for text and shapes alike.
     */
    final Matrix buildShadowTransform(TextParam param, RectangleF frame, Matrix shapeTransform, float fontSize,
            boolean withShapeTransform)
    {
        float scaleX = (float) this.data.getScaleHorizontal() / 100f;
        float scaleY = (float) this.data.getScaleVertical() / 100f;
        float shearX = (float) Math.tan(this.data.getSkewHorizontal() * Math.PI / 180);
        float shearY = (float) Math.tan(this.data.getSkewVertical() * Math.PI / 180);
        double angle = this.data.getDirection() * Math.PI / 180;
        PointF2[] offset = {new PointF2((float) (this.data.getDistance() * Math.cos(angle)),
                (float) (this.data.getDistance() * Math.sin(angle)))};

        int align = this.data.getRectangleAlign();
        float pivotX = frame.getX() + frame.getWidth() * (align % 3) / 2f;
        float pivotY = frame.getY() + frame.getHeight() * (align / 3) / 2f;

        boolean pageOffset = shapeTransform != null && !this.data.getRotateShadowWithShape()
                && shapeTransform.isInvertible();
        if (pageOffset)
        {
            // The page offset as a vector of the shape's own coordinates.
            Matrix inverse = shapeTransform.copy();
            inverse.invert();
            inverse.transformVectors(offset);
        }

        Matrix result = new Matrix();
        result.translate(-pivotX, -pivotY, Matrix.APPEND);
        result.scale(scaleX, scaleY, Matrix.APPEND);
        result.shear(shearX, shearY, Matrix.APPEND);
        result.translate(pivotX + offset[0].getX(), pivotY + offset[0].getY(), Matrix.APPEND);
        if (withShapeTransform && shapeTransform != null)
        {
            result.multiply(shapeTransform, Matrix.APPEND);
        }
        return result;
    }

    final Matrix buildShadowTransform(TextParam param, RectangleF frame, AffineMatrix shapeTransform, float fontSize,
            boolean withShapeTransform)
    {
        return buildShadowTransform(param, frame,
                shapeTransform == null ? null : MatrixConverter.toMatrix(shapeTransform), fontSize, withShapeTransform);
    }

    /** The shadow transform, to be applied to a clone of the glyph path. */
    final Matrix createShadowImage(TextParam param, RectangleF frame, Matrix shapeTransform, float fontSize,
            boolean withShapeTransform)
    {
        return buildShadowTransform(param, frame, shapeTransform, fontSize, withShapeTransform);
    }

    /** The shadow transform, to map the run position onto the shadow position. */
    final Matrix createShadowPath(TextParam param, RectangleF frame, Matrix shapeTransform, float fontSize,
            boolean withShapeTransform)
    {
        return buildShadowTransform(param, frame, shapeTransform, fontSize, withShapeTransform);
    }

    final Matrix createShadowPath(TextParam param, RectangleF frame, AffineMatrix shapeTransform, float fontSize,
            boolean withShapeTransform)
    {
        return buildShadowTransform(param, frame, shapeTransform, fontSize, withShapeTransform);
    }

    /** The shadow transform as the line parameters the text line renderer maps points with. */
    final LineParams createShadowParams(TextParam param, RectangleF frame, Matrix shapeTransform, float fontSize,
            boolean withShapeTransform)
    {
        float[] m = buildShadowTransform(param, frame, shapeTransform, fontSize, withShapeTransform).getElements();
        return new LineParams(m[0], m[1], m[2], m[3], m[4], m[5]);
    }

    final LineParams createShadowParams(TextParam param, RectangleF frame, AffineMatrix shapeTransform, float fontSize,
            boolean withShapeTransform)
    {
        return createShadowParams(param, frame,
                shapeTransform == null ? null : MatrixConverter.toMatrix(shapeTransform), fontSize, withShapeTransform);
    }

    /** The same as createShadowImage, under the name the glyph renderer uses. */
    final Matrix buildShadowGeometry(TextParam param, RectangleF frame, Matrix shapeTransform, float fontSize,
            boolean withShapeTransform)
    {
        return buildShadowTransform(param, frame, shapeTransform, fontSize, withShapeTransform);
    }

    /**
     * Draws the shadow of path with its blur: the path, moved by the shadow transform, is filled
     * with the shadow colour into a bitmap padded by the blur radius on each side, the bitmap is
     * blurred (a third of the radius for shape bodies, a sixth for text, as the reflection does)
     * and drawn at the padded place. An empty path or a zero scale draws nothing.
     */
    final void render(RenderGraphics renderGraphics, LineGeometry path, TextParam param)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path is null.");
        }
        if (path.getPointCount() == 0 || this.data.getScaleHorizontal() == 0.0 || this.data.getScaleVertical() == 0.0)
        {
            return;
        }

        LineGeometry shadowPath = path.deepClone();
        Bitmap2 shadowImage = null;
        try
        {
            RectangleF frame = param.hasShapeFrame ? param.shapeFrame.getRectangle().copy() : path.getBounds().copy();
            AffineMatrix shapeTransform = param.hasShapeFrame ? Shape.buildFlipMatrix(param.shapeFrame) : null;
            shadowPath.transform(buildShadowTransform(param, frame, shapeTransform, param.getFontSize(), false));

            RectangleF bounds = shadowPath.getBounds().copy();
            float blur = (float) this.data.getBlurRadius();
            float left = bounds.getX() - blur;
            float top = bounds.getY() - blur;
            shadowImage = new Bitmap2(
                    TypeChecker.toInt(Math.ceil(bounds.getWidth() + blur * 2), 14) + 1,
                    TypeChecker.toInt(Math.ceil(bounds.getHeight() + blur * 2), 14) + 1,
                    2498570);
            shadowPath.transform(new Matrix(1.0f, 0.0f, 0.0f, 1.0f, -left, -top));

            ArgbColor color = ((OuterShadowEffectiveData) this.data).getShadowColorValue();
            ImageWrapper image = TextLayoutUtil.applyStyle(shadowImage, renderGraphics);
            try
            {
                image.clear(ArgbColor.transparent.toNative());
                ColoredCanvas brush = new ColoredCanvas(color);
                try
                {
                    image.fillPath(brush, shadowPath);
                }
                finally
                {
                    brush.dispose();
                }
            }
            finally
            {
                image.dispose();
            }

            if (blur >= 2)
            {
                BlurHelper.blur(shadowImage, param.hasShapeFrame ? blur / 3 : blur / 6, 3);
            }

            GraphicsHelper.renderBitmap(shadowImage);
            MemoryStream ms = new MemoryStream();
            try
            {
                shadowImage.save(ms, ImageFormat.getPng());
                renderGraphics.drawImageBounds(new PPImage(ms.toArray()),
                        new RectangleF(left, top, shadowImage.getWidth(), shadowImage.getHeight()), new ImageOptions());
            }
            finally
            {
                ms.dispose();
            }
        }
        finally
        {
            if (shadowImage != null) shadowImage.dispose();
            shadowPath.dispose();
        }
    }

    /** The same as render, under the name the glyph renderer uses for blurred shadows. */
    final void renderFallback(RenderGraphics renderGraphics, LineGeometry path, TextParam param)
    {
        render(renderGraphics, path, param);
    }

    /** The same as render, under the name the portion renderer uses. */
    final void renderShadow(RenderGraphics renderGraphics, LineGeometry path, TextParam param)
    {
        render(renderGraphics, path, param);
    }
}
