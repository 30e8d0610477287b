package com.aspose.slides.internal.cos;

import com.aspose.slides.ms.System.IDisposable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The objects of a parsed document: the trailer dictionary (the node's dictionary) and the
 * indirect objects by key.
 */
public class CosPageResources extends CosNode implements IDisposable {
    private final Map<CosObjectKey, CosObject> objects = new LinkedHashMap<CosObjectKey, CosObject>();

    public CosDictionary getTrailer() {
        return getDictionary();
    }

    public void setTrailer(CosDictionary value) {
        setDictionary(value);
    }

    public void putObject(CosObjectKey key, CosObject value) {
        objects.put(key, value);
    }

    /** The indirect object, or null when the document does not hold it. */
    public CosObject getObject(CosObjectKey key) {
        return objects.get(key);
    }

    public int getObjectCount() {
        return objects.size();
    }

    /** True when there is neither a trailer nor any object. */
    public boolean isEmpty() {
        return getDictionary() == null && objects.isEmpty();
    }

    public void dispose() {
        objects.clear();
        setDictionary(null);
    }
}
