/*
 * Treats two pictures as equal when their image, long link path and image transform list all
 * match, and builds a hash from the same three values. One shared instance serves callers through
 * the EqualityComparerBase hooks.
 */
package com.aspose.slides;

import com.aspose.slides.internal.util.EqualityHelper;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

class PictureComparer extends EqualityComparerBase<ISlidesPicture, PictureComparer> {

    public static final PictureComparer INSTANCE = new PictureComparer();

    /**
     * Starts at 17 and folds in each operation's hash in order as hash * 486187739 + itemHash,
     * with int overflow wrapping; null gives 0 and an empty list gives 17.
     */
    private int getTransformHash(IImageTransformOperationCollection transform) {
        if (transform == null)
            return 0;

        int hash = 17;
        for (int i = 0; i < transform.size(); i++) {
            hash = hash * 486187739 + (transform.get_Item(i)).hashCode();
        }
        return hash;
    }

    private boolean transformsEqual(IImageTransformOperationCollection t0, IImageTransformOperationCollection t1) {
        if ((t0 == null) && (t1 == null))
            return true;

        // At this point exactly one of the two is null, because the both-null case returned above.
        if ((t0 == null) | (t1 == null))
            return false;

        if (t0.size() != t1.size())
            return false;

        for (int i = 0; i < t0.size(); i++) {
            // Operations are compared by position, so the same operations in a different order
            // count as unequal.
            if (!EqualityHelper.isEqual(t0.get_Item(i), t1.get_Item(i)))
                return false;
        }

        return true;
    }

    @Override
    protected int computeHash(ISlidesPicture value) {
        // The seed is the image hash minus 324743029, with a null image counting as 0; the link
        // path and transform hashes are then mixed in with multiplier 486187739.
        int hash = java.util.Objects.hashCode(value.getImage()) - 324743029;
        hash = hash * 486187739 + java.util.Objects.hashCode(value.getLinkPathLong());
        hash = hash * 486187739 + getTransformHash(value.getImageTransform());
        return hash;
    }

    @Override
    protected boolean isEqual(ISlidesPicture value1, ISlidesPicture value2) {
        return ObjectComparer.isEqual(value1.getImage(), value2.getImage()) &&
                StringUtil.isEqual(value1.getLinkPathLong(), value2.getLinkPathLong()) &&
                transformsEqual(value1.getImageTransform(), value2.getImageTransform());
    }
}
