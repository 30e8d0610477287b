/*
 * Holds byte data together with its placement rectangle, an optional fill and transform, a mode, a
 * name and a bounds key, and produces transformed or reset copies of itself. transform reads the
 * data's format type from ImageFormatDetector. Depending on that type it returns this object,
 * hands types 1 and 2 to applyTransform, or returns a copy with empty data and no transform.
 * Copies made by cloneSelf own their origin and size but share the data array, fill, transform and
 * bounds with the source.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.drawing.Fill;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.TransformHelper;
import com.aspose.slides.internal.metafilegeometry.GlyphCache;
import com.aspose.slides.internal.metafilegeometry.RenderFlag;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.ms.System.MathUtil;

public class PathGeometry extends Node2 implements Cloneable {
    private Fill fill;
    private Matrix transform;
    private int mode;
    private String name3;
    private GlyphKey bounds;
    private PointF2 origin;
    private SizeF size;
    private byte[] data;

    public PathGeometry(PointF2 origin, SizeF size, byte[] vector) {
        this(origin.copy(), size.copy(), vector, null);
    }


    /**
     * origin and size are created here and copied for each clone; later changes go through copyOriginTo and
     * copySizeTo.
     */
    public PathGeometry(PointF2 origin, SizeF size, byte[] vector, Matrix transform2) {
        // The caller's point and size are copied into these instances rather than kept. mode
        // starts at 2, with no fill.
        this.origin = PointF2.EMPTY.copy();
        this.size = SizeF.EMPTY.copy();
        fill = null;
        mode = 2;

        origin.copyTo(this.origin);
        size.copyTo(this.size);

        transform = transform2;
        this.data = vector;
    }

    public PathGeometry(PointF2 origin, SizeF size, byte[] vector, Matrix transform2, Fill fill2) {
        this(origin.copy(), size.copy(), vector, transform2);
        fill = fill2;
    }

    public static PathGeometry cloneReset(PathGeometry _this)
    {
        // Only the clone's data and transform are replaced, so _this keeps its own.
        PathGeometry resultParam = _this.cloneShape();
        resultParam.setData(TransformHelper.emptyData());
        resultParam.setTransform(null);

        return resultParam;
    }

    public final Fill getFill()        {
        return this.fill;
    }

    public final int getMode()        {
        return this.mode;
    }

    public final Matrix getTransform() {
        return this.transform;
    }

    protected Object cloneSelf() {
        try {
            // clone() copies fields shallowly. origin and size are recopied so that copyOriginTo
            // or copySizeTo on one object cannot reach the other, while data, fill, transform and
            // bounds stay shared.
            PathGeometry copy = (PathGeometry) clone();
            copy.origin = this.origin.copy();
            copy.size = this.size.copy();
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public final int getType() {
        // The type is derived from the current data on every call, so setData can change which
        // branch transform takes.
        return ImageFormatDetector.getFormatType(this.data);
    }

    public final PointF2 getOrigin() {
        // Returns the live instance, so changing it moves this object.
        return this.origin;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final SizeF getSize() {
        return this.size;
    }

    public final String getName3() {
        return this.name3;
    }

    public final GlyphKey getBounds() {
        return this.bounds;
    }


    public final PathGeometry transform(NodeVisitor visitor, GlyphCache provider, boolean preserveAnchors, boolean rtl) {
        switch (this.getType()) {
        case 0:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
            return this;

        case 1:
        case 2:
            return applyTransform(rtl, provider, preserveAnchors, visitor);

        default:
            return cloneReset(this);
        }
    }

    private PathGeometry applyTransform(boolean rtl, GlyphCache provider,
            boolean preserveAnchors, NodeVisitor visitor) {

        // With rtl set, the glyph cache is skipped and the data is converted directly.
        if (rtl)
            return this.cloneTransformed();

        Segment node;
        RenderFlag info = new RenderFlag();

        try {
            Segment[] curve = new Segment[1];
            // The provider fills info and curve[0] as out-values alongside the returned node. Any
            // runtime failure here makes the method return null.
            node = provider.getGlyphForSize(this, info, curve);

            if (preserveAnchors) {
                Segment n = curve[0];
                scaleCurve(n);
            }
        } catch (RuntimeException ignored) {
            return null;
        }

        // A set flag falls back to converting the data. Otherwise the node goes to the visitor and
        // null is returned, the same value as a failure, so callers cannot tell the two apart from
        // the result.
        if (info.getFlag()) {
            return this.cloneTransformed();
        } else {
            visitor.visit(node);
        }

        return null;
    }

    private static void scaleCurve(Segment node) {
        float factor = computeScale(node);
        if (factor >= 1.0F)
            return;

        // Shrinks the node's coordinates and widths by factor, then prepends the inverse scale to
        // its anchor transform, creating one if absent. The anchor transform thus maps the shrunk
        // coordinates back to the original extent. Example: factor 0.5 gives an inverse of 2.
        ScaleTransformer tx = new ScaleTransformer();
        tx.setScaleWidths(true);
        tx.applyScale(node, factor);

        if (node.getAnchorTransform() == null) {
            node.setAnchorTransform(new AffineMatrix());
        }

        AffineMatrix m = node.getAnchorTransform();
        float inverse = 1.0F / factor;
        m.scalePrepend(inverse, inverse, 0);
    }

    // factor that keeps the largest extent of the node below 32767
    private static float computeScale(Segment node) {
        // A node whose bounds are not initialized is left unscaled, and any extent below 32767
        // gives 1. Example: a largest absolute extent of 65532 gives 32766 / 65532 = 0.5, which
        // brings that extent to 32766.
        BoundsVisitor calc = new BoundsVisitor();
        calc.reset(node);

        if (!calc.isInitialized())
            return 1.0F;

        float maxDim = MathUtil.max(MathUtil.abs(calc.getMaximum()), MathUtil.abs(calc.getMinimum()));

        if (maxDim < 32767.0F)
            return 1.0F;

        return 32766.0F / maxDim;
    }

    private PathGeometry cloneShape() {
        return (PathGeometry)this.cloneSelf();
    }

    private PathGeometry cloneTransformed() {
        try {
            PathGeometry intoParam = this.cloneShape();
            // The conversion reads this object's data and the clone's rectangle; a runtime failure
            // yields null.
            intoParam.setData(TransformHelper.convert(this.getData(), intoParam.getRect().copy()));
            return intoParam;
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    public final void setBounds(GlyphKey value)                {
        this.bounds = value;
    }

    /**
     * The value is written into the existing origin instance.
     */
    public final void copyOriginTo(PointF2 value)            {
        value.copyTo(this.origin);
    }

    public final void setData(byte[] value)            {
        this.data = value;
    }

    public final void copySizeTo(SizeF value)            {
        value.copyTo(this.size);
    }

    public final RectangleF getRect() {
        // The rectangle is built from copies, so changing it leaves origin and size as they are.
        return new RectangleF(this.origin.copy(), this.size.copy());
    }

    public final void setName2(String value)                {
        // Sets the value that getName3 returns.
        this.name3 = value;
    }

    public final void setMode(int value)                {
        this.mode = value;
    }

    public final void setTransform(Matrix value)                {
        this.transform = value;
    }

    /** The fill the image is drawn with (same as {@link #getFill}). */
    public final Fill getFlags() {
        return getFill();
    }
}
