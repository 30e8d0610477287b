/*
 * Compares picture fill formats by value and hashes them. computeHash folds the fill mode, the
 * picture's hash and eight crop and stretch floats into one int. isEqual checks those same fields
 * plus DPI. Because isEqual checks every hashed field, two formats it calls equal also get equal
 * hashes, even though DPI is not hashed.
 */
package com.aspose.slides;

import com.aspose.slides.internal.equality.EqualityHelper;

class PictureFillFormatComparer extends EqualityComparerBase<IPictureFillFormat, PictureFillFormatComparer> {
    /**
     * Shared comparer instance; the class keeps no per-instance state, so one object can serve all
     * callers.
     */
    public static final PictureFillFormatComparer INSTANCE = new PictureFillFormatComparer();

    @Override
    protected int computeHash(IPictureFillFormat obj) {
        // Seeds the hash with the fill mode's hash minus a constant. Each later field multiplies
        // the running value by 486187739 and adds its own hash, and int overflow simply wraps. The
        // order of fields matters: swapping the left and top crop values generally changes the
        // result.
        int hash = com.aspose.slides.ms.System.EnumHelper.getHashCode(obj.getPictureFillMode()) - 324743029;
        hash = hash * 486187739 + PictureComparer.INSTANCE.getHashCode(obj.getPicture());
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatChecks.getHashCode(obj.getCropLeft());
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatChecks.getHashCode(obj.getCropTop());
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatChecks.getHashCode(obj.getCropRight());
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatChecks.getHashCode(obj.getCropBottom());
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatChecks.getHashCode(obj.getStretchOffsetLeft());
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatChecks.getHashCode(obj.getStretchOffsetTop());
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatChecks.getHashCode(obj.getStretchOffsetRight());
        hash = hash * 486187739 + com.aspose.slides.ms.System.FloatChecks.getHashCode(obj.getStretchOffsetBottom());
        return hash;
    }

    @Override
    protected boolean isEqual(IPictureFillFormat first, IPictureFillFormat second) {
        // The primitive and float checks come before the picture comparison, so the && chain can
        // stop on a cheap mismatch before comparing pictures.
        return
            first.getDpi() == second.getDpi()
                && first.getPictureFillMode() == second.getPictureFillMode()
                && EqualityHelper.floatsEqual(first.getCropLeft(), second.getCropLeft())
                && EqualityHelper.floatsEqual(first.getCropTop(), second.getCropTop())
                && EqualityHelper.floatsEqual(first.getCropRight(), second.getCropRight())
                && EqualityHelper.floatsEqual(first.getCropBottom(), second.getCropBottom())
                && EqualityHelper.floatsEqual(first.getStretchOffsetLeft(), second.getStretchOffsetLeft())
                && EqualityHelper.floatsEqual(first.getStretchOffsetTop(), second.getStretchOffsetTop())
                && EqualityHelper.floatsEqual(first.getStretchOffsetRight(), second.getStretchOffsetRight())
                && EqualityHelper.floatsEqual(first.getStretchOffsetBottom(), second.getStretchOffsetBottom())
                && PictureComparer.INSTANCE.equals(first.getPicture(), second.getPicture());
    }
}
