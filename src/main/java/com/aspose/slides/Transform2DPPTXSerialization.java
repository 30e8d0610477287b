/*
 * Moves a shape's position, size, rotation and flips between ShapeBounds or IShapeFrame values and
 * transform elements. Writing goes through writeShapeTransform, which skips shapes whose bounds
 * are all unset unless useDefault is true, and then writeTransform2D, which fills offset and
 * extent children and lets normalizeExtent turn a non-positive width into a flip. Reading goes the
 * other way: applyTransform and applyTransformInfo get the target bounds from a GetTransform2D
 * delegate and set them from the element, and writeTransform does the same for a fixed
 * ShapeBounds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CommentPos;
import com.aspose.slides.internal.odf.ExtentElement;
import com.aspose.slides.internal.odf.Transform2D;
import com.aspose.slides.internal.odf.Transform2D2;
import com.aspose.slides.internal.odf.Transform2DElement;
import com.aspose.slides.internal.async.AsyncInvocation;
import com.aspose.slides.internal.async.AsyncInvoker;
import com.aspose.slides.ms.System.AsyncCallback;
import com.aspose.slides.ms.System.AsyncResult;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.MathUtil;

class Transform2DPPTXSerialization {

    /**
     * Supplies the ShapeBounds a transform is applied to; endInvoke must follow beginInvoke on the
     * same delegate to take the result it pushed.
     */
    public static abstract class GetTransform2D extends DelegateBase {
        public abstract ShapeBounds invoke();

        public final AsyncResult beginInvoke(AsyncCallback callback, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncInvocation(this, callback, obj) {
                @Override
                public void beginInvoke() {
                    GetTransform2D delegate = GetTransform2D.this;
                    delegate.pushResult(delegate.invoke());
                }
            });
        }

        public final ShapeBounds endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (ShapeBounds)peekResult();
        }
    }


    public static void writeTransform2D(IShapeFrame shapeFrame, Transform2D2 destTranform) {

        // The offset and extent elements come from the destination's add delegates; NaN values are
        // written as 0.
        CommentPos offset = destTranform.getAddOffsetDelegate().invoke();
        offset.setX(FloatingPointChecks.isNaN(shapeFrame.getX()) ? 0 : shapeFrame.getX());
        offset.setY(FloatingPointChecks.isNaN(shapeFrame.getY()) ? 0 : shapeFrame.getY());

        ExtentElement et = destTranform.getAddExtentDelegate().invoke();
        et.setCx(FloatingPointChecks.isNaN(shapeFrame.getWidth()) ? 0 : shapeFrame.getWidth());
        et.setCy(FloatingPointChecks.isNaN(shapeFrame.getHeight()) ? 0 : shapeFrame.getHeight());

        destTranform.setRotation(FloatChecks.isNaN(shapeFrame.getRotation()) ? 0 : shapeFrame.getRotation());
        // Only a flip value of 1 becomes true; -1, the unset marker checked by hasTransform, and 0
        // both give false.
        destTranform.setFlipHorizontal(shapeFrame.getFlipH() == 1);
        destTranform.setFlipVertical(shapeFrame.getFlipV() == 1);
        // Must run after setFlipHorizontal, which would otherwise overwrite the flip it sets.
        normalizeExtent(destTranform, offset, et);
    }

    /**
     * The provider is invoked only when something will be written, so no transform element is
     * created for a shape without a transform.
     */
    public static void writeShapeTransformProvider(Shape shape, Transform2D.CreateTransform2DDelegate transformProvider, boolean useDefault) {
        ShapeBounds shapeBounds = shape.getShapeBounds();
        if (useDefault || hasTransform(shapeBounds))
            writeShapeTransform(shape, transformProvider.invoke(), useDefault);
    }

    public static void writeShapeTransform(Shape shape, Transform2D2 t, boolean useDefault) {
        ShapeBounds shapeBounds = shape.getShapeBounds();
        // The bounds decide whether to write, but the values written come from computeRawFrame.
        if (useDefault || hasTransform(shapeBounds))
            writeTransform2D(shape.computeRawFrame(), t);
    }

    public static void applyTransform(GetTransform2D transformProvider, Transform2DElement t) {
        // A null element leaves the bounds untouched; a missing offset or extent reads as 0.
        if (t == null)
            return;
        ShapeBounds shapeBounds = transformProvider.invoke();
        shapeBounds.setTransform((((t.getOffset() != null ? t.getOffset().getX() : 0.0))),
                        (((t.getOffset() != null ? t.getOffset().getY() : 0.0))),
                        (((t.getExtent() != null ? t.getExtent().getCx() : 0.0))),
                        (((t.getExtent() != null ? t.getExtent().getCy() : 0.0))),
                        t.getRotation(), (byte)((t.isFlipHorizontal() ? 1 : 0)),
                        (byte)((t.isFlipVertical() ? 1 : 0)));
    }

    public static void applyTransformInfo(GetTransform2D transformProvider, Transform2D t) {
        // Casts and delegates to the Transform2D2 overload.
        applyTransformInfo(transformProvider, (Transform2D2) t);
    }

    /**
     * The same for the transform of shape properties (a:xfrm), which has no child offset and
     * extent; what is read is the same.
     */
    public static void applyTransformInfo(GetTransform2D transformProvider, Transform2D2 t) {
        if (t == null)
            return;
        ShapeBounds shapeBounds = transformProvider.invoke();
        shapeBounds.setTransform((((t.getOffset() != null ? t.getOffset().getX() : 0.0))), (((t.getOffset() != null ? t.getOffset().getY() : 0.0))),
                (((t.getExtent() != null ? t.getExtent().getCx() : 0.0))), (((t.getExtent() != null ? t.getExtent().getCy() : 0.0))), t.getRotation(),
                (byte)(t.getFlipHorizontal() ? 1 : 0), (byte)(t.getFlipVertical() ? 1 : 0));
    }

    public static void writeTransform(ShapeBounds b, Transform2D t) {
        writeTransform(b, (Transform2D2) t);
    }

    /** The same for the transform of shape properties (a:xfrm). */
    public static void writeTransform(final ShapeBounds b, Transform2D2 t) {
        // Reads t into b: the anonymous delegate just returns b to applyTransformInfo.
        applyTransformInfo(new GetTransform2D() {
            @Override
            public ShapeBounds invoke() {
                return b;
            }
        }, t);
    }

    // A non-positive width is turned into a horizontal flip with a positive width.
    private static void normalizeExtent(Transform2D2 trans, CommentPos offset, ExtentElement ext) {
        // Example: x 100 and cx -40 become x 60 and cx 40 with a horizontal flip; a width of 0
        // keeps x and cx but still sets the flip.
        if (ext.getCx() > 0) return;

        offset.setX(offset.getX() + ext.getCx());
        ext.setCx(MathUtil.abs(ext.getCx()));
        trans.setFlipHorizontal(true);
    }

    public static boolean hasTransform(ShapeBounds b) {
        // NaN marks an unset number and -1 an unset flip; any set value makes this true.
        return !FloatingPointChecks.isNaN(b.getX()) || !FloatingPointChecks.isNaN(b.getY()) || !FloatingPointChecks.isNaN(b.getWidth()) ||
                !FloatingPointChecks.isNaN(b.getHeight()) || !FloatingPointChecks.isNaN(b.getRotation()) || b.getFlipH() != -1 || b.getFlipV() != -1;
    }

}
