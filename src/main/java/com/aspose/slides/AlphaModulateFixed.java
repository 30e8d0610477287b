/*
 * An image transform operation that scales every pixel's alpha by a fixed percentage stored in
 * amount. The constructor clamps amount to zero or above, and both the constructor and setAmount
 * call onImageTransformOperationChanged. applyTransform rewrites alpha in place, describe appends
 * the formatted amount to the base description, and getEffective returns data from
 * AlphaModulateFixedEffectiveData.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ValueUtil;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class AlphaModulateFixed extends ImageTransformOperation implements IAlphaModulateFixed, IEffectSource, IChartElement {
    private AlphaModulateFixedEffectiveData effectiveData;
    private float amount;
    
    /**
     * A result from fromCache is returned without being stored or refreshed. A private instance is
     * made, kept and refreshed only when the cache gives null.
     */
    final AlphaModulateFixedEffectiveData getEffectiveData() {
        if (effectiveData == null) {
            AlphaModulateFixedEffectiveData data = AlphaModulateFixedEffectiveData.fromCache(this);
            if (data != null)
                return data;
            effectiveData = new AlphaModulateFixedEffectiveData(this);
        }
        effectiveData.refresh();
        return effectiveData;
    }
    
    AlphaModulateFixed(float amount, IParentComponent parent) {
        super(parent);
        // Negative amounts become 0, and there is no upper limit.
        this.amount = ValueUtil.clamp(amount, 0.0F, Float.POSITIVE_INFINITY);
        onImageTransformOperationChanged();
    }
    
    @Override
    ImageData applyTransform(ImageData image, IBaseSlide slide, ColorFormatContext context) {
        // Amount is a percentage applied to each pixel's alpha.
        float a = amount / 100f;
    
        // The image is prepared before any pixel is written.
        image.prepareForEdit();
        for (int i = 0; i < image.getPixels().length; i += 4) {
            // Each unsigned alpha is multiplied and clamped to 0..255 before becoming a byte. An
            // alpha of 200 at 50 gives 100; at 200 it gives 400, which is clamped to 255.
            image.getPixels()[i + 3] =
                    TypeChecker.toByte(ValueUtil.clamp(
                            (image.getPixels()[i + 3] & 255) * a,
                            0.0F, 255.0F), 13);
        }
    
        return image;
    }
    
    @Override
    String describe(IBaseSlide slide, ColorFormatContext context) {
        return StringUtil.concatStrings(super.describe(slide, context), FloatChecks.format(amount));
    }
    
    @Override
    public boolean equals(Object obj) {
        AlphaModulateFixed other = TypeChecker.<AlphaModulateFixed> safeCast(obj, AlphaModulateFixed.class);
        if (other == null)
            return false;
        if (ObjectComparer.referenceEquals(this, obj))
            return true;
        
        // Equality depends only on amount, compared with ValueUtil.floatEquals.
        return ValueUtil.floatEquals(amount, other.amount);
    }
    
    @Override
    public int hashCode() {
        return super.hashCode();
    }
    
    
    @Override
    public final float getAmount() {
        return amount;
    }
    
    @Override
    public final void setAmount(float value) {
        // The value is stored as given, without the clamp the constructor applies.
        amount = value;
        onImageTransformOperationChanged();
    }
    
    
    @Override
    public final IAlphaModulateFixedEffectiveData getEffective() {
    
        return getEffectiveData();
    }
}
