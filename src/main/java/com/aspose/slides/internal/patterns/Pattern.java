package com.aspose.slides.internal.patterns;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;

/**
 * A pattern resource as a content stream names it: PatternType 1 is a tiling pattern, 2 a shading
 * pattern. The pattern matrix maps pattern space to the default space of the page.
 */
public abstract class Pattern {
    private final CosDictionary dictionary;

    protected Pattern(CosDictionary dictionary) {
        this.dictionary = dictionary == null ? new CosDictionary() : dictionary;
    }

    /** The pattern for a /Pattern entry; null for a missing dictionary or an unknown PatternType. */
    public static Pattern create(CosDictionary dictionary) {
        if (dictionary == null) {
            return null;
        }
        switch (dictionary.getInt(CosName.of("PatternType"), 0)) {
            case 1:
                return new TilingPattern(dictionary);
            case 2:
                return new ShadingPattern(dictionary);
            default:
                return null;
        }
    }

    public final CosDictionary getDictionary() {
        return dictionary;
    }

    /** 1 tiling, 2 shading. */
    public abstract int getPatternType();

    /** The six numbers of /Matrix; the identity when the entry is absent or short. */
    public final float[] getMatrix() {
        CosArray m = dictionary.getArray(CosName.of("Matrix"));
        if (m == null || m.size() < 6) {
            return new float[] {1f, 0f, 0f, 1f, 0f, 0f};
        }
        float[] values = new float[6];
        for (int i = 0; i < 6; i++) {
            values[i] = m.getFloat(i);
        }
        return values;
    }
}
