package com.aspose.slides.internal.pdfxobjects;

import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosStream;
import com.aspose.slides.internal.cos.ResourceStore;

/**
 * A form XObject that is a transparency group (its /Group dictionary has /S /Transparency): it is
 * composited as one image, so its content is drawn into a group of its own first.
 */
public class GroupImageLoader extends FormImageLoader {

    public GroupImageLoader(CosStream formDictionary, ResourceStore contents) {
        super(formDictionary, contents);
    }

    /** The group attributes dictionary: colour space (/CS), isolated (/I) and knockout (/K). */
    public final CosDictionary getGroup() {
        return getStream().getDictionary(CosName.getGroup());
    }
}
