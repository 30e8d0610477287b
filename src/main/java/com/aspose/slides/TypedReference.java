package com.aspose.slides;

import java.lang.ref.WeakReference;

/**
 * A weak reference to an object of a known type, for caches that must not keep their objects
 * alive: get() gives null once the object has been collected. The type is named by the caller
 * for the reader's sake; the reference itself is typed by T.
 */
class TypedReference<T> extends WeakReference<T>
{
    TypedReference(Class<T> type, T value)
    {
        super(value);
    }
}
