/*
 * Parses an indexed colour space array once, resolving its base space through the factory and
 * keeping the lookup bytes. Colour queries index that table and hand the selected base components
 * to the base space for conversion to RGB. The array itself is returned as the parameters, so it
 * is written back unchanged.
 */
package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.colorspace.DefaultColor;
import com.aspose.slides.internal.colorspace.FontDescriptor;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.cos.CosString;

/**
 * The /Indexed colour space [/Indexed base hival lookup]: a colour is an index 0..hival into a
 * table holding base-space components as bytes (0..255 mapped to 0..1).
 */
public class IndexedColorSpace extends FontDescriptor {
    private final CosArray lookup;
    private final FontDescriptor base;
    private final int hival;
    private final byte[] table;
    private DefaultColor defaults;

    public IndexedColorSpace(CosArray array) {
        if (array == null || array.size() < 4) {
            throw new IllegalArgumentException("An indexed colour space needs [/Indexed base hival lookup]");
        }
        this.lookup = array;
        this.base = FontDescriptor.create(array.get(1));
        // Clamped so that no index reaches past entry 255, whatever the array holds.
        this.hival = Math.max(0, Math.min(255, array.getInt(2)));
        CosObject t = array.get(3);
        if (t instanceof CosString) {
            this.table = ((CosString) t).getBytes();
        } else if (t instanceof CosStream) {
            this.table = ((CosStream) t).getDecodedData();
        } else {
            // With neither a string nor a stream the table is empty, and every lookup then yields
            // all-zero base components.
            this.table = new byte[0];
        }
    }

    /** The colour space array itself. */
    public final CosArray getLookup() {
        return lookup;
    }

    public final FontDescriptor getBase() {
        return base;
    }

    public final int getHival() {
        return hival;
    }

    @Override
    public String getName() {
        return "Indexed";
    }

    @Override
    public int getComponentCount() {
        return 1;
    }

    /** Looks the index up (clamped to 0..hival) and converts the base components to RGB. */
    @Override
    public float[] convertToRgb(float[] values) {
        int n = base.getComponentCount();
        // The index is rounded, then clamped: with hival 15, 3.6 selects entry 4 and 20 selects
        // 15; an empty value array selects 0.
        int index = values.length > 0 ? Math.max(0, Math.min(hival, Math.round(values[0]))) : 0;
        float[] components = new float[n];
        for (int i = 0; i < n; i++) {
            // Entries are n bytes each: for an RGB base, index 2 reads bytes 6, 7 and 8; bytes
            // past the table end read as 0.
            int p = index * n + i;
            components[i] = p < table.length ? (table[p] & 0xFF) / 255f : 0f;
        }
        return base.convertToRgb(components);
    }

    @Override
    public DefaultColor getDefaults() {
        if (defaults == null) {
            defaults = new DefaultColor(new float[] {0f}, this);
        }
        return defaults;
    }

    @Override
    public CosArray getParameters() {
        return lookup;
    }
}
