/*
 * Turns a PDF colour space object into a FontDescriptor: a bare name goes straight to the device
 * families, while an array is matched by its first item against the parameterised families, each
 * of which receives the whole array. An array naming none of them falls back to the name lookup,
 * so [/DeviceRGB] yields the same shared instance as /DeviceRGB. Anything else raises
 * ArgumentException.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;

/**
 * Builds a colour space from its PDF form: a family name, or an array whose first item names
 * the family and whose further items are its parameters.
 */
public final class FontDescriptorFactory {
    private FontDescriptorFactory() {
    }

    public static FontDescriptor create(CosObject value) {
        if (value instanceof CosName) {
            return fromName(((CosName) value).getName());
        }
        if (value instanceof CosArray) {
            CosArray array = (CosArray) value;
            // The first item must be a name; any other object here fails the cast with
            // ClassCastException.
            String family = ((CosName) array.get_Item(0)).getName();
            if (CalGrayColorSpace.getShortName().equals(family)) {
                return new CalGrayColorSpace(array);
            }
            if (CalRgbColorSpace.getShortName().equals(family)) {
                return new CalRgbColorSpace(array);
            }
            if (LabColorSpace.defaultName().equals(family)) {
                return new LabColorSpace(array);
            }
            if (SeparationColorSpace.defaultName().equals(family)) {
                return new SeparationColorSpace(array);
            }
            if (DeviceNColorSpace.defaultName().equals(family)) {
                return new DeviceNColorSpace(array);
            }
            if (PatternColorSpace.defaultName().equals(family)) {
                return new PatternColorSpace(array);
            }
            if (IccBasedColorSpace.defaultName().equals(family)) {
                return new IccBasedColorSpace(array);
            }
            // Items after the family name are ignored on this path.
            return fromName(family);
        }
        throw new ArgumentException("Unsupported color space object");
    }

    /** Device families by full or abbreviated name (DeviceRGB or RGB, and so on). */
    private static FontDescriptor fromName(String name) {
        // Device spaces come back as shared instances rather than a new object per call; only
        // Pattern is built anew.
        if (DeviceRgbColorSpace.defaultName().equals(name) || DeviceRgbColorSpace.getShortName().equals(name)) {
            return DeviceRgbColorSpace.INSTANCE;
        }
        if (DeviceCmykColorSpace.defaultName().equals(name) || DeviceCmykColorSpace.getShortName().equals(name)) {
            return DeviceCmykColorSpace.INSTANCE;
        }
        if (DeviceGrayColorSpace.defaultName().equals(name) || DeviceGrayColorSpace.getShortName().equals(name)) {
            return DeviceGrayColorSpace.INSTANCE;
        }
        if (PatternColorSpace.defaultName().equals(name)) {
            return new PatternColorSpace();
        }
        // Unknown names are rejected rather than mapped to a default space.
        throw new ArgumentException("Unsupported color space: " + name);
    }
}
