/*
 * Pairs a shading dictionary with the resource cache that is in scope for it, so code that takes a
 * ResourceOwner can resolve names the shading uses. The Shading is built from the dictionary on
 * the first getShading call and kept for later calls.
 */
package com.aspose.slides.internal.pdfobjects;

import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.ResourceCache;
import com.aspose.slides.internal.shading.Shading;

/** A shading resource: its dictionary, read as a Shading on first use, and the resources in scope. */
public class ShadingResource implements ResourceOwner {
    private final CosDictionary dictionary;
    private final ResourceCache resources;
    private Shading shading;

    public ShadingResource(CosDictionary dictionary, ResourceCache resources) {
        this.dictionary = dictionary;
        this.resources = resources;
    }

    /**
     * Gives the raw dictionary, so calling it never builds the Shading.
     */
    public final CosObject getBaseObject() {
        return dictionary;
    }

    public final Shading getShading() {
        if (shading == null) {
            shading = Shading.fromDictionary(dictionary);
        }
        return shading;
    }

    @Override
    public final ResourceCache getResources() {
        return resources;
    }
}
