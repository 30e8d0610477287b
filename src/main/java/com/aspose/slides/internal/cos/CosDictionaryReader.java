/*
 * Represents a resource dictionary, either created fresh and attached to the context's page
 * dictionary or wrapping one given by the caller, and lists its items by handing the XObject
 * sub-dictionary to a ResourceItemCollector.
 */
package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.List;

public class CosDictionaryReader {
    private final DocumentCatalog context;
    private final CosDictionary dict;

    public CosDictionaryReader(DocumentCatalog context) {
        this.context = context;
        this.dict = new CosDictionary();

        this.dict.set(CosName.typeKey(), CosName.resourceType());
        CosNode pageDict = this.context.getDictionary();
        // The new dictionary is linked under the resources key only when the context node holds a
        // dictionary; otherwise it stays detached from the page.
        if (pageDict.getDictionary() != null) {
            pageDict.getDictionary().set(CosName.resourcesKey(), this.dict);
        }
    }

    public CosDictionaryReader(DocumentCatalog context, CosDictionary dictionary) {
        this.context = context;
        this.dict = dictionary;
    }

    public final List<ResourceItem> getItems() {
        List<ResourceItem> list = new List<ResourceItem>();

        // The cast throws ClassCastException when the XObject entry exists but is not a
        // dictionary.
        CosDictionary xObjDict = (CosDictionary) this.dict.get(CosName.xObjectKey());
        new ResourceItemCollector(xObjDict).collect(list);

        return list;
    }

}
