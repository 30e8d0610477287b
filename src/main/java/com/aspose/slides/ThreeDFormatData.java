/*
 * Compares IThreeDFormat values by content and hashes them for EqualityComparerBase. Both methods
 * cover the same properties in the same order: the top and bottom bevels through the private bevel
 * helpers; the camera, light rig and both colour formats through their shared comparers; the
 * contour width, depth and extrusion height; and the material.
 */
package com.aspose.slides;

import com.aspose.slides.internal.images.NumericUtils;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IntegerChecks;

/**
 * Hash and equality over IThreeDFormat. Any property compared in isEqual must also feed
 * computeHash, so that equal formats hash equally.
 */
class ThreeDFormatData extends EqualityComparerBase<IThreeDFormat, ThreeDFormatData>
{
    /**
     * The class has no instance state, so one shared instance serves all callers.
     */
    public static final ThreeDFormatData INSTANCE = new ThreeDFormatData();

    private static int bevelHash(IShapeBevel bevel)
    {
        // The result is (type * 486187739 + width) * 486187739 + height, using the hashes of each
        // value. The int arithmetic wraps on overflow, so the result may be negative.
        return (IntegerChecks.hashCodeOf(bevel.getBevelType()) * 486187739
            + FloatingPointChecks.hashCodeOf(bevel.getWidth())) * 486187739
            + FloatingPointChecks.hashCodeOf(bevel.getHeight());
    }

    private static boolean bevelEquals(IShapeBevel a, IShapeBevel b)
    {
        return a.getBevelType() == b.getBevelType() && NumericUtils.equalsDouble(a.getWidth(), b.getWidth())
            && NumericUtils.equalsDouble(a.getHeight(), b.getHeight());
    }

    @Override
    protected int computeHash(IThreeDFormat obj)
    {
        // The seed is the top bevel's hash plus the offset. Each later step multiplies the running
        // hash by 486187739 before adding, so swapping two properties' values changes the result.
        int hash = bevelHash(obj.getBevelTop()) - 324743029;
        hash = hash * 486187739 + bevelHash(obj.getBevelBottom());
        hash = hash * 486187739 + CameraComparer.instance.getHashCode(obj.getCamera());
        hash = hash * 486187739 + LightRigComparer.INSTANCE.getHashCode(obj.getLightRig());
        hash = hash * 486187739 + ColorFormatComparer.instance.getHashCode(obj.getContourColor());
        hash = hash * 486187739 + ColorFormatComparer.instance.getHashCode(obj.getExtrusionColor());
        hash = hash * 486187739 + FloatingPointChecks.hashCodeOf(obj.getContourWidth());
        hash = hash * 486187739 + FloatingPointChecks.hashCodeOf(obj.getDepth());
        hash = hash * 486187739 + FloatingPointChecks.hashCodeOf(obj.getExtrusionHeight());
        return hash * 486187739 + IntegerChecks.hashCodeOf(obj.getMaterial());
    }

    @Override
    protected boolean isEqual(IThreeDFormat a, IThreeDFormat b)
    {
        // The && chain stops at the first mismatch, so the comparers after it are not called.
        // Material is an int and is compared exactly, while the three sizes go through
        // NumericUtils.equalsDouble.
        return bevelEquals(a.getBevelTop(), b.getBevelTop())
            && bevelEquals(a.getBevelBottom(), b.getBevelBottom())
            && CameraComparer.instance.equals(a.getCamera(), b.getCamera())
            && LightRigComparer.INSTANCE.equals(a.getLightRig(), b.getLightRig())
            && ColorFormatComparer.instance.equals(a.getContourColor(), b.getContourColor())
            && ColorFormatComparer.instance.equals(a.getExtrusionColor(), b.getExtrusionColor())
            && NumericUtils.equalsDouble(a.getContourWidth(), b.getContourWidth())
            && NumericUtils.equalsDouble(a.getDepth(), b.getDepth())
            && NumericUtils.equalsDouble(a.getExtrusionHeight(), b.getExtrusionHeight())
            && a.getMaterial() == b.getMaterial();
    }
}
