package com.aspose.slides.internal.xobjects;

import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.cos.ResourceStore;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.pdfxobjects.FormImageLoader;

/** A form XObject whose content is drawn with a reset graphics state; its resources come from the form. */
public class XObjectLoader extends FormImageLoader {
    public XObjectLoader(CosStream formDictionary) {
        super(formDictionary);
    }

    public XObjectLoader(CosStream formDictionary, ResourceStore contents) {
        super(formDictionary, contents);
    }

    /** The form's own resources. */
    public final ResourceCache getResourceCache() {
        return getFormImage();
    }
}
