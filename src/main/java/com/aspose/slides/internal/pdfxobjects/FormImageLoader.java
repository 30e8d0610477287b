/*
 * Wraps a form stream and marks its Subtype as "Form", after the base constructor has set its
 * Type. getFormImage builds a ResourceCache from the dictionary stored under the Ref key. It
 * returns an empty cache when the key holds something other than a dictionary, and null when the
 * key is absent. The optional ResourceStore is kept as given, or set to null.
 */
package com.aspose.slides.internal.pdfxobjects;

import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.cos.ResourceStore;

public class FormImageLoader extends ImageLoaderBase {

    public FormImageLoader(CosStream formDictionary) {
        super(formDictionary);
        // Changes the stream passed in: its Subtype entry is overwritten with the form name.
        getStream().put(CosName.getSubtype(), CosName.of(getFormName()));
        this.options = null;
    }

    private final ResourceStore options;

    public FormImageLoader(CosStream formDictionary, ResourceStore contents) {
        super(formDictionary);
        getStream().put(CosName.getSubtype(), CosName.of(getFormName()));
        this.options = contents;
    }

    public static String getFormName() {
        return "Form";
    }

    /**
     * A new ResourceCache is built on every call; none is kept.
     */
    public final ResourceCache getFormImage() {
        CosStream stream = this.getStream();
        CosDictionary subStream = stream.getDictionary(CosName.getRef());

        if (subStream != null) {
            return new ResourceCache(subStream);
        } else if (stream.containsKey(CosName.getRef())) {
            return new ResourceCache();
        }

        return null;
    }
}
