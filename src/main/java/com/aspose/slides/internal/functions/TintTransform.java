package com.aspose.slides.internal.functions;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosObject;

/**
 * The tint transform of a Separation or DeviceN colour space: the PDF function that maps the
 * colourant tints to components of the alternate colour space.
 */
public final class TintTransform {
    private final PdfFunction function;

    private TintTransform(PdfFunction function) {
        this.function = function;
    }

    /** The transform given by a function dictionary, stream or array of functions. */
    public static TintTransform create(CosObject function) {
        if (function == null) {
            throw new ArgumentNullException("function");
        }
        return new TintTransform(PdfFunction.create(function));
    }

    /** The alternate-space components for the tints. */
    public float[] transform(float[] tints) {
        return function.evaluate(tints);
    }

    /** {@link #transform} on arrays of numbers. */
    public CosArray evaluate(CosArray tints) {
        return CosArray.fromFloats(transform(tints.toFloatArray()));
    }
}
