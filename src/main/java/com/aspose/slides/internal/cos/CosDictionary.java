package com.aspose.slides.internal.cos;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A PDF dictionary: names mapped to objects, kept in the order they were put. Typed getters give
 * a default when the entry is missing or of another type; a PDF null value counts as missing.
 */
public class CosDictionary extends CosObject {
    private final LinkedHashMap<CosName, CosObject> entries = new LinkedHashMap<CosName, CosObject>();

    public CosDictionary() {
    }

    /** A dictionary of the objects that the holders stand for, keyed by name. */
    public static CosDictionary fromMap(Dictionary<String, ? extends CosHolder> map) {
        CosDictionary dict = new CosDictionary();
        for (KeyValuePair<String, ? extends CosHolder> entry : map) {
            CosHolder holder = entry.getValue();
            dict.put(CosName.of(entry.getKey()), holder == null ? null : holder.getRawObject());
        }
        return dict;
    }

    public int size() {
        return entries.size();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /** Puts the entry; a null value removes it. */
    public void put(CosName key, CosObject value) {
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
    }

    public void set(CosName key, CosObject value) {
        put(key, value);
    }

    public CosObject remove(CosName key) {
        return entries.remove(key);
    }

    public boolean containsKey(CosName key) {
        return get(key) != null;
    }

    /** The value (a reference gives the object it refers to), or null when missing. */
    public CosObject get(CosName key) {
        CosObject value = CosReference.resolve(entries.get(key));
        return value == null || value.isNull() ? null : value;
    }

    /** The value as stored, without following a reference. */
    public CosObject getRaw(CosName key) {
        return entries.get(key);
    }

    public CosObject getEntry(CosName key) {
        return get(key);
    }

    public CosObject getValue(CosName key) {
        return get(key);
    }

    public CosObject resolve(CosName key) {
        return get(key);
    }

    public CosObject getItem(CosName key) {
        return get(key);
    }

    /** The value under the first key, else under the second (a key and its abbreviation). */
    public CosObject getItem(CosName key, CosName alternateKey) {
        CosObject value = get(key);
        return value != null ? value : get(alternateKey);
    }

    public Collection<CosName> keys() {
        return entries.keySet();
    }

    public Iterable<Map.Entry<CosName, CosObject>> entries() {
        return entries.entrySet();
    }

    public boolean getBoolean(CosName key, boolean defaultValue) {
        CosObject value = get(key);
        return value instanceof CosBoolean ? ((CosBoolean) value).getValue() : defaultValue;
    }

    public int getInt(CosName key) {
        return getInt(key, 0);
    }

    public int getInt(CosName key, int defaultValue) {
        CosObject value = get(key);
        return value instanceof CosNumber ? ((CosNumber) value).intValue() : defaultValue;
    }

    public float getFloat(CosName key, float defaultValue) {
        CosObject value = get(key);
        return value instanceof CosValue ? ((CosValue) value).getValue() : defaultValue;
    }

    /** An int inside the sub-dictionary under outerKey (such as DecodeParms/Colors). */
    public int getNestedInt(CosName outerKey, CosName innerKey, int defaultValue) {
        CosDictionary inner = getDictionary(outerKey);
        if (inner == null) {
            CosObject value = get(outerKey);
            if (value instanceof CosArray) {
                for (CosObject item : (CosArray) value) {
                    if (item instanceof CosDictionary && ((CosDictionary) item).containsKey(innerKey)) {
                        return ((CosDictionary) item).getInt(innerKey, defaultValue);
                    }
                }
            }
            return defaultValue;
        }
        return inner.getInt(innerKey, defaultValue);
    }

    /** The name value's text, or null. */
    public String getName(CosName key) {
        CosObject value = get(key);
        return value instanceof CosName ? ((CosName) value).getName() : null;
    }

    /** A name or string value as text, or null. */
    public String getString(CosName key) {
        CosObject value = get(key);
        if (value instanceof CosName) {
            return ((CosName) value).getName();
        }
        if (value instanceof CosString) {
            return new String(((CosString) value).getValue(), java.nio.charset.StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    public CosDictionary getDictionary(CosName key) {
        CosObject value = get(key);
        return value instanceof CosDictionary ? (CosDictionary) value : null;
    }

    public CosArray getArray(CosName key) {
        CosObject value = get(key);
        return value instanceof CosArray ? (CosArray) value : null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("<<");
        Iterator<Map.Entry<CosName, CosObject>> it = entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<CosName, CosObject> e = it.next();
            sb.append(e.getKey()).append(' ').append(e.getValue());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.append(">>").toString();
    }
}
