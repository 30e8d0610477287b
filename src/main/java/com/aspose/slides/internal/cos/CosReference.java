package com.aspose.slides.internal.cos;

/**
 * An indirect reference ("12 0 R") to an object of a parsed document. Arrays and dictionaries
 * hand out the object it refers to; a reference to an object the document lacks stands for null.
 */
public final class CosReference extends CosObject {
    private final CosObjectKey key;
    private final CosPageResources document;

    public CosReference(CosObjectKey key, CosPageResources document) {
        this.key = key;
        this.document = document;
    }

    public CosObjectKey getKey() {
        return key;
    }

    /** The referred object; the PDF null when the document does not hold it. */
    public CosObject resolve() {
        CosObject value = document == null ? null : document.getObject(key);
        int guard = 0;
        while (value instanceof CosReference && guard++ < 32) {
            CosReference next = (CosReference) value;
            value = next.document == null ? null : next.document.getObject(next.key);
        }
        return value == null || value instanceof CosReference ? CosObject.getNull() : value;
    }

    /** The object itself, or what it refers to when it is a reference. */
    public static CosObject resolve(CosObject value) {
        return value instanceof CosReference ? ((CosReference) value).resolve() : value;
    }

    @Override
    public boolean isNull() {
        return resolve().isNull();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CosReference && ((CosReference) obj).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
