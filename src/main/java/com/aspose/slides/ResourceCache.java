package com.aspose.slides;

import java.util.HashMap;

/**
 * The resources made from one image (decoded pictures, converted forms), kept by key so that each
 * is made once. The version rises with every change, so that a holder of state made from the image
 * can tell it is stale.
 */
class ResourceCache
{
    private final HashMap<Object, Object> items = new HashMap<Object, Object>();
    private long version;

    ResourceCache()
    {
    }

    final long getVersion()
    {
        return version;
    }

    /**
     * The resource kept under the key, or null.
     */
    final Object get(Object key)
    {
        return items.get(key);
    }

    final void put(Object key, Object value)
    {
        items.put(key, value);
        version++;
    }

    final void clear()
    {
        if (items.isEmpty())
            return;
        items.clear();
        version++;
    }
}
