/*
 * An image transform operation that paints every pixel with the single color from its ColorFormat
 * and inverts each pixel's alpha. The operation listens to its ColorFormat, so a color change
 * calls onImageTransformOperationChanged. Both attachToParent and duplicate keep that link in
 * place for the format the operation ends up owning. getVersion folds the format's version into
 * the operation's own, and getEffective returns resolved data from AlphaInverseEffectiveData.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ValueUtil;
import com.aspose.slides.ms.System.ObjectComparer;

public class AlphaInverse extends ImageTransformOperation implements IAlphaInverse, IEffectSource {
    private AlphaInverseEffectiveData effectiveData;
    private ColorFormat colorFormat = new ColorFormat(this);
    
    /**
     * When no data is stored, a result from obtain is returned as it is, without being stored or
     * refreshed. Only when obtain gives null is a private instance created; that instance is kept
     * and refreshed on every later call.
     */
    final AlphaInverseEffectiveData getEffectiveData() {
        if (effectiveData == null) {
            AlphaInverseEffectiveData data = AlphaInverseEffectiveData.obtain(this);
            if (data != null)
                return data;
            effectiveData = new AlphaInverseEffectiveData(this);
        }
        effectiveData.refresh();
        return effectiveData;
    }
    
    final ColorFormat getColorFormat() {
        return colorFormat;
    }
    
    AlphaInverse(IParentComponent parent) {
        super(parent);
        // Links changes to the format to this operation's change notification.
        colorFormat.listenerHolder.add(new ChangeCallback() {
            @Override
            public void onChanged() {
                onImageTransformOperationChanged();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
            }
        });
    }
    
    @Override
    void attachToParent(IParentComponent parent) {
        super.attachToParent(parent);
        colorFormat.attachToParent(this);
        // Signals a change once the format has been attached to this operation.
        this.onImageTransformOperationChanged();
    }
    
    @Override
    ImageData applyTransform(ImageData image, IBaseSlide slide, ColorFormatContext context) {
        byte red = colorFormat.getColorValue().getRed();
        byte green = colorFormat.getColorValue().getGreen();
        byte blue = colorFormat.getColorValue().getBlue();
        
        // Pixels are stored as BGRA: fill the color channels and invert the alpha.
        for (int i = 0; i < image.getPixels().length; i += 4) {
            image.getPixels()[i] = blue;
            image.getPixels()[i + 1] = green;
            image.getPixels()[i + 2] = red;
            // The alpha is read unsigned and subtracted from 255, so 64 becomes 191 and 255
            // becomes 0.
            image.getPixels()[i + 3] = (byte) (255 - (image.getPixels()[i + 3] & 255));
        }
        
        return image;
    }
    
    @Override
    public long getVersion() {
        // Both versions are added as unsigned 32-bit values and the sum is masked back to 32 bits,
        // so it wraps: 0xFFFFFFFF plus 1 gives 0.
        return (super.getVersion() & 0xffffffffL) + (colorFormat.getVersion() & 0xffffffffL) & 0xffffffffL;
    }
    
    @Override
    public boolean equals(Object obj) {
        // safeCast yields null for objects that are not AlphaInverse, so those compare unequal.
        AlphaInverse other = TypeChecker.<AlphaInverse> safeCast(obj, AlphaInverse.class);
        if (other == null)
            return false;
        if (ObjectComparer.referenceEquals(this, obj))
            return true;
        
        return ValueUtil.objectEquals(colorFormat, other.colorFormat);
    }
    
    @Override
    public int hashCode() {
        return super.hashCode();
    }
    
    @Override
    ImageTransformOperation duplicate() {
        final AlphaInverse copy = new AlphaInverse(null);
        
        // The copy gets its own format, copied from this one. Its constructor's listener sits on
        // the format that is replaced here, so a new listener has to be registered on the
        // replacement.
        copy.colorFormat = new ColorFormat(null);
        copy.colorFormat.copyFromFormat(colorFormat);
        
        copy.colorFormat.listenerHolder.add(new ChangeCallback() {
            @Override
            public void onChanged() {
                copy.onImageTransformOperationChanged();
            }

            @Override
            public String getDelegateId() {
                // The copy's identity hash is used as a prefix, so each copy's callback id differs
                // from the fixed id used in the constructor.
                return System.identityHashCode(copy)
                        + "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
            }
        });
        
        return copy;
    }
    
    
    @Override
    public final IAlphaInverseEffectiveData getEffective() {
    
        return getEffectiveData();
    }
}
