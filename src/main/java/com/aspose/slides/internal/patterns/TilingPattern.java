package com.aspose.slides.internal.patterns;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosStream;

/**
 * A tiling pattern (PatternType 1): a content stream cell repeated every XStep and YStep. Paint
 * type 1 is coloured by the cell itself, 2 takes its colour from the scn operands.
 */
public class TilingPattern extends Pattern {
    public TilingPattern(CosDictionary dictionary) {
        super(dictionary);
    }

    @Override
    public int getPatternType() {
        return 1;
    }

    public final int getPaintType() {
        return getDictionary().getInt(CosName.of("PaintType"), 1);
    }

    public final int getTilingType() {
        return getDictionary().getInt(CosName.of("TilingType"), 1);
    }

    public final boolean isColored() {
        return getPaintType() == 1;
    }

    public final float getXStep() {
        return getDictionary().getFloat(CosName.of("XStep"), 0f);
    }

    public final float getYStep() {
        return getDictionary().getFloat(CosName.of("YStep"), 0f);
    }

    /** The cell box as x0, y0, x1, y1; all zero when absent. */
    public final float[] getBBox() {
        CosArray box = getDictionary().getArray(CosName.of("BBox"));
        float[] values = new float[4];
        for (int i = 0; box != null && i < 4 && i < box.size(); i++) {
            values[i] = box.getFloat(i);
        }
        return values;
    }

    /** The /Resources the cell is drawn with; null when absent. */
    public final CosDictionary getResources() {
        return getDictionary().getDictionary(CosName.of("Resources"));
    }

    /** The cell content; empty when the pattern is not a stream. */
    public final byte[] getContent() {
        CosDictionary d = getDictionary();
        return d instanceof CosStream ? ((CosStream) d).getDecodedData() : new byte[0];
    }
}
