/*
 * Animates a gradient wipe over a frame: it draws getOwner() and then slides a horizontal band,
 * fading from transparent to solid, across it at the frame's rotation. setRotationAngle must come
 * before onStart, and onStart before apply, because onStart builds the rotated bounds, the brush,
 * the fill rectangle and the outline transform that apply reads. onFinish disposes the brush, so
 * onStart has to run again before the next apply.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.transform.TransformMatrix;
import com.aspose.slides.ms.System.MathUtil;

class RotatedGradientFillFormat extends ShapeAnimation {
    /**
     * transform is the rectangle the brush fills, three times the rotated bounds, anchored at the
     * origin. size holds the rotated bounds themselves.
     */
    private RectangleF transform = new RectangleF();
    private SizeF size = new SizeF();

    public RotatedGradientFillFormat(FrameSize frameSize) {
        super(frameSize.copy());
    }

    private TransformMatrix outline = new TransformMatrix();
    private LinearGradientBrush gradientBrush;

    /**
     * Rotates the corners of a rectangle centred on the origin by angle degrees and returns the
     * size of their axis-aligned bounding box. A 100x50 size at 90 degrees gives 50x100, and a
     * 100x100 size at 45 degrees gives about 141x141.
     */
    private static SizeF getRotatedBounds(SizeF size, float angle) {
        SizeF halfSize = size.copy();
        halfSize.setWidth(halfSize.getWidth() / 2f);
        halfSize.setHeight(halfSize.getHeight() / 2f);
        PointF2[] points = new PointF2[] {
            new PointF2(-halfSize.getWidth(), -halfSize.getHeight()),
            new PointF2(halfSize.getWidth(), -halfSize.getHeight()),
            new PointF2(halfSize.getWidth(), halfSize.getHeight()),
            new PointF2(-halfSize.getWidth(), halfSize.getHeight())
        };

        TransformMatrix mat = new TransformMatrix();
        mat.reset();
        mat.rotate(angle);
        mat.transformPoints(points);

        // The extremes start at the opposite float limits, so the first corner sets both min and
        // max.
        PointF2 min = new PointF2(Float.MAX_VALUE, Float.MAX_VALUE);
        PointF2 max = new PointF2(-Float.MAX_VALUE, -Float.MAX_VALUE);
        for (PointF2 p : points) {
            PointF2 mp = p.copy();
            min.setX(MathUtil.min(min.getX(), mp.getX()));
            min.setY(MathUtil.min(min.getY(), mp.getY()));

            max.setX(MathUtil.max(max.getX(), mp.getX()));
            max.setY(MathUtil.max(max.getY(), mp.getY()));
        }
        return new SizeF(max.getX() - min.getX(), max.getY() - min.getY());
    }

    @Override
    public void onStart() {
        // Converts the stored radians to degrees, so PI/2 becomes 90.
        float angle = (float) (getRotationAngle() / Math.PI * 180);
        getRotatedBounds(FrameSize.toSizeF(handle).copy(), angle).copyTo(size);

        ColorBlend colorBlend = new ColorBlend(4);
        colorBlend.setColors(new ArgbColor[] {
            ArgbColor.getTransparent(), ArgbColor.getTransparent(), ArgbColor.getSolid(), ArgbColor.getSolid()
        });
        // The first third of the band stays transparent and the last third solid, with a linear
        // ramp between 1/3 and 2/3.
        colorBlend.setPositions(new float[] { 0, 1f / 3, 2f / 3, 1 });

        // three times the rotated bounds
        SizeF p = SizeF.add(SizeF.add(size, size), size).copy();

        gradientBrush = new LinearGradientBrush(new RectangleF(PointF2.EMPTY.copy(), p.copy()), ArgbColor.getTransparent().toArgb(), ArgbColor.getSolid().toArgb(), 0);
        gradientBrush.setBlend(colorBlend);

        transform = new RectangleF(PointF2.EMPTY.copy(), p.copy());

        PointF2 rotationPoint = new PointF2(handle.getWidth()*0.5f, handle.getHeight() * 0.5f);
        // Rotates about the frame centre, then shifts by the centre minus half the bounds. For a
        // frame 100 wide with bounds 140 wide, the shift is 50 - 70 = -20, which centres the
        // bounds box on the frame.
        outline.reset();
        outline.rotateAt(angle, rotationPoint.copy(), 0);
        outline.translate(
            -(size.getWidth()/2 - rotationPoint.getX()),
            -(size.getHeight()/2 - rotationPoint.getY()), 0
        );
    }

    private double rotationAngle;

    public final void setRotationAngle(double value) {
        rotationAngle = value;
    }

    @Override
    public void apply(ImageWrapper image, float frame) {
        image.clear(ArgbColor.getTransparent().copy());
        image.drawImage(getOwner(), 0, 0);

        image.multiplyTransform(outline, 0);
        // Moves the band left by frame times two bounds widths. At frame 0 the transparent third
        // covers the bounds. At frame 1 the band has moved two widths, so the solid third covers
        // them, and with bounds 140 wide, frame 0.5 moves it by 140.
        image.translateTransform(-frame * (size.getWidth() + size.getWidth()), 0, 0);
        image.fillRectangle(gradientBrush, transform.copy());
        // Resets the transform so that later drawing on the image is not rotated or shifted.
        image.resetTransform();
    }

    @Override
    public void onFinish() {
        gradientBrush.dispose();
        gradientBrush = null;
    }

    public final double getRotationAngle() {
        return rotationAngle;
    }
}
