package com.aspose.slides.Collections.Generic;

/**
 * Decides key equality and hash codes for hashed collections. equals/hashCode take any object,
 * equalsT/hashCodeT the typed keys; hashed collections call the typed pair.
 */
public interface IGenericEqualityComparer<T> {
    boolean equals(Object x, Object y);

    int hashCode(Object obj);

    boolean equalsT(T x, T y);

    int hashCodeT(T obj);
}
