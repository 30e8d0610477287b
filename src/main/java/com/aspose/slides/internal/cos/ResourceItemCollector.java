package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.List;

/** Gathers the form XObjects of an XObject dictionary, in key order. */
public class ResourceItemCollector {
    private final CosDictionary xObjects;

    /** A null dictionary collects nothing. */
    public ResourceItemCollector(CosDictionary xObjects) {
        this.xObjects = xObjects;
    }

    public final void collect(List<ResourceItem> target) {
        if (xObjects == null) {
            return;
        }
        for (CosName key : xObjects.keys()) {
            CosObject value = xObjects.get(key);
            if (value instanceof CosStream
                    && CosName.getForm().equals(((CosStream) value).get(CosName.getSubtype()))) {
                target.addItem(new ResourceItem(key.getName(), (CosStream) value));
            }
        }
    }
}
