package com.aspose.slides.internal.named;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;

/**
 * A dictionary entry that names something, such as a blend mode. The entry is either a name or an
 * array of names; in the array form the first name is the one in effect.
 */
public final class CosNamedObject {
    private final CosName name;
    private final CosObject source;

    public CosNamedObject(CosName name, CosObject source) {
        this.name = name;
        this.source = source;
    }

    /** The named object of an entry; null when the entry is absent or holds no name. */
    public static CosNamedObject from(CosObject entry) {
        if (entry instanceof CosName) {
            return new CosNamedObject((CosName) entry, entry);
        }
        if (entry instanceof CosArray) {
            for (CosObject item : (CosArray) entry) {
                if (item instanceof CosName) {
                    return new CosNamedObject((CosName) item, entry);
                }
            }
        }
        return null;
    }

    public CosName getCosName() {
        return name;
    }

    public String getName() {
        return name.getName();
    }

    public CosObject getSource() {
        return source;
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
