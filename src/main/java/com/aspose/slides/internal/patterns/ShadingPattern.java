package com.aspose.slides.internal.patterns;

import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;

/** A shading pattern (PatternType 2): a smooth shading painted through the pattern matrix. */
public class ShadingPattern extends Pattern {
    public ShadingPattern(CosDictionary dictionary) {
        super(dictionary);
    }

    @Override
    public int getPatternType() {
        return 2;
    }

    /** The /Shading dictionary; null when absent. */
    public final CosDictionary getShading() {
        return getDictionary().getDictionary(CosName.of("Shading"));
    }

    /** The /ExtGState dictionary the shading is painted with; null when absent. */
    public final CosDictionary getExtGState() {
        return getDictionary().getDictionary(CosName.of("ExtGState"));
    }
}
