/*
 * Models a DeviceN color space over a COS array laid out as [DeviceN name, component names,
 * alternate space, tint transform]; the no-argument constructor fills the last three slots with
 * COS null objects. The alternate space and tint transform are read from slots 2 and 3 on first
 * use and cached. Conversion to RGB chains them: the tint transform maps the N components to
 * alternate-space values, which the alternate space then converts. The component count, and so the
 * size of the default color, comes from the length of the names array.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.internal.cos.CosObject;

import com.aspose.slides.internal.cos.CosName;

import com.aspose.slides.internal.cos.CosArray;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class DeviceNColorSpace extends FontDescriptor {

    public DeviceNColorSpace() {
        parameters = new com.aspose.slides.internal.cos.CosArray();
        parameters.add(com.aspose.slides.internal.cos.CosName.getDeviceN());
        parameters.add(com.aspose.slides.internal.cos.CosObject.getNull());
        parameters.add(com.aspose.slides.internal.cos.CosObject.getNull());
        parameters.add(com.aspose.slides.internal.cos.CosObject.getNull());
    }

    public DeviceNColorSpace(com.aspose.slides.internal.cos.CosArray parameters) {
        this.parameters = parameters;
    }

    private com.aspose.slides.internal.cos.CosArray parameters;
    private FontDescriptor alternateSpace;
    private com.aspose.slides.internal.functions.TintTransform tintTransform;
    private DefaultColor defaults;

    public static String defaultName() {
        return "DeviceN";
    }

    /**
     * Reads the transform and alternate space through getTintTransform and getAlternateSpace,
     * which fill the cached fields.
     */
    private float[] applyTint(float[] values) {
        float[] alternate = getTintTransform().transform(values);
        return getAlternateSpace().convertToRgb(alternate);
    }

    public final FontDescriptor getAlternateSpace() {
        if (alternateSpace == null) {
            // Only a Java null entry skips creation; a null result leaves the field null, so the
            // lookup is retried on the next call.
            com.aspose.slides.internal.cos.CosObject alternate = parameters.get_Item(2);
            if (alternate != null) {
                alternateSpace = FontDescriptorFactory.create(alternate);
            }
        }
        return alternateSpace;
    }
    @Override
    public float [] convertToRgb(float [] values) {
        return applyTint(values);
    }


    @Override
    public DefaultColor getDefaults() {
        if (defaults == null) {
            // Every component defaults to 1, so a space with two component names gets [1, 1].
            int count = getComponentCount();
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = 1;
            }
            defaults = new DefaultColor(values, this);
        }
        return defaults;
    }

    public final List<String> getComponentNames() {
        com.aspose.slides.internal.cos.CosArray names = (com.aspose.slides.internal.cos.CosArray) parameters.get_Item(1);
        // Slot 1 must be a CosArray or the cast throws; when it is missing, the method returns
        // null instead of a list.
        return names != null ? com.aspose.slides.internal.cosutil.ArrayConverter.toList(names) : null;
    }

    @Override
    public String getName() {
        return defaultName();
    }

    public final com.aspose.slides.internal.cos.CosArray convertTintComponents(List<com.aspose.slides.internal.cos.CosObject> components) {
        com.aspose.slides.internal.functions.TintTransform transform = getTintTransform();
        com.aspose.slides.internal.cos.CosArray input = new com.aspose.slides.internal.cos.CosArray();
        Iterator iterator = components.iterator();
        try {
            while (iterator.hasNext()) {
                input.add((com.aspose.slides.internal.cos.CosObject) iterator.next());
            }
        } finally {
            // Disposes the iterator when it is IDisposable, even if copying a component throws.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // The components are evaluated as one input array by the tint transform alone, without the
        // alternate-space step that convertToRgb adds.
        return transform.evaluate(input);
    }
    @Override
    public int getComponentCount() {
        return getComponentNames().size();
    }

    public final com.aspose.slides.internal.functions.TintTransform getTintTransform() {
        if (tintTransform == null) {
            com.aspose.slides.internal.cos.CosObject tint = parameters.get_Item(3);
            if (tint != null) {
                tintTransform = com.aspose.slides.internal.functions.TintTransform.create(tint);
            }
        }
        return tintTransform;
    }
}
