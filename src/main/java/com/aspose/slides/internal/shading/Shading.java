/*
 * Reads a PDF shading dictionary once, in the constructor, into final fields that the getters only
 * hand back. fromDictionary reads /ShadingType itself to pick the class, and the constructor reads
 * the same entry with the same default, so the class and getShadingType agree. Any type other than
 * 2 or 3, including a missing one, gives a plain Shading.
 */
package com.aspose.slides.internal.shading;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.functions.PdfFunction;

/**
 * A shading dictionary: its /ShadingType, the /Coords of the gradient geometry, the /Domain of the
 * parameter and the colour /Function. fromDictionary gives axial (2) and radial (3) shadings their
 * own classes.
 */
public class Shading {
    private final int shadingType;
    private final CosArray coords;
    private final CosArray domain;
    private final PdfFunction function;

    protected Shading(CosDictionary dict) {
        // A missing /ShadingType reads as 0.
        this.shadingType = dict.getInt(CosName.of("ShadingType"), 0);
        // Null when /Coords is absent, and getCoords then returns null.
        this.coords = dict.getArray(CosName.of("Coords"));
        CosArray d = dict.getArray(CosName.of("Domain"));
        // A missing /Domain defaults to [0 1].
        this.domain = d != null ? d : CosArray.fromFloats(new float[] {0f, 1f});
        // The function is built from the stored entry only when the key is present; otherwise
        // getFunction returns null.
        this.function = dict.containsKey(CosName.of("Function")) ? PdfFunction.create(dict.get(CosName.of("Function"))) : null;
    }

    public static Shading fromDictionary(CosDictionary dict) {
        switch (dict.getInt(CosName.of("ShadingType"), 0)) {
            case 2:
                return new AxialShading(dict);
            case 3:
                return new RadialShading(dict);
            default:
                return new Shading(dict);
        }
    }

    public final int getShadingType() {
        return shadingType;
    }

    public final CosArray getCoords() {
        return coords;
    }

    public final CosArray getDomain() {
        return domain;
    }

    public final PdfFunction getFunction() {
        return function;
    }
}
