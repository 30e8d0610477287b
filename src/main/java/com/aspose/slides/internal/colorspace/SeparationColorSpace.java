/*
 * Models a Separation color space over a COS array [Separation name, colorant name, alternate
 * space, tint transform]. The parsing constructor resolves slots 2 and 3 into the fields that
 * convertToRgb uses. That method maps the single tint through the transform and then through the
 * alternate space, memoizing results per scaled tint. getAlternateSpace and getTintTransform
 * instead build new objects from those slots on each call.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.internal.cos.CosObject;

import com.aspose.slides.internal.cos.CosName;

import com.aspose.slides.internal.cos.CosArray;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.functions.TintTransform;
import com.aspose.slides.internal.runtime.TypeChecker;

public class SeparationColorSpace extends FontDescriptor {

    public SeparationColorSpace() {
        parameters = new com.aspose.slides.internal.cos.CosArray();
        parameters.add(com.aspose.slides.internal.cos.CosName.getSeparation());
        // The default constructor stores only the family and an empty colorant name, leaving
        // alternateSpace and tintTransform null.
        parameters.add(com.aspose.slides.internal.cos.CosName.of(""));
    }

    public SeparationColorSpace(com.aspose.slides.internal.cos.CosArray parameters) {
        this.parameters = parameters;
        alternateSpace = FontDescriptor.create(this.parameters.get_Item(2));
        tintTransform = TintTransform.create(this.parameters.get_Item(3));
    }

    private Dictionary<Integer, float[]> cache;

    private com.aspose.slides.internal.cos.CosArray parameters;
    private FontDescriptor alternateSpace;
    private TintTransform tintTransform;
    private DefaultColor defaults;

    public static String defaultName() {
        return "Separation";
    }

    @Override
    public float [] convertToRgb(float [] values) {
        if (cache == null) {
            cache = new Dictionary<Integer, float[]>();
        }
        // Results are cached per tint value scaled to 0..255
        int key = TypeChecker.toInt(values[0] * 255, 13);
        if (cache.containsKey(key)) {
            float[] value = cache.get_Item(key);
            // A key present with a null value falls through to recompute the color.
            if (value != null) {
                return value;
            }
        }
        float[] alternate = tintTransform.transform(values);
        float[] rgb = alternateSpace.convertToRgb(alternate);
        // The same array is handed to every later caller with this key, so modifying a returned
        // result alters the cached color.
        cache.addItem(key, rgb);
        return rgb;
    }

    @Override
    public DefaultColor getDefaults() {
        if (defaults == null) {
            // A single tint of 1 matches the one component that getComponentCount reports.
            defaults = new DefaultColor(new float[]{1}, this);
        }
        return defaults;
    }

    public final com.aspose.slides.internal.cos.CosArray invokeTintTransform(com.aspose.slides.internal.cos.CosObject values) {
        TintTransform transform = getTintTransform();
        com.aspose.slides.internal.cos.CosArray input = new com.aspose.slides.internal.cos.CosArray();
        // The single tint object is wrapped in a one-element array as the transform's input.
        input.add(values);
        return transform.evaluate(input);
    }

    public final FontDescriptor getAlternateSpace() {
        return FontDescriptorFactory.create(this.parameters.get_Item(2));
    }

    @Override
    public String getName() {
        return defaultName();
    }

    @Override
    public int getComponentCount() {
        // A single component, the tint; the alternate space's components are the transform's output.
        return 1;
    }

    public final TintTransform getTintTransform() {
        return TintTransform.create(this.parameters.get_Item(3));
    }
}
