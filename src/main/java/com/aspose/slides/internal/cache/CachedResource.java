package com.aspose.slides.internal.cache;

import com.aspose.slides.ms.System.IDisposable;

/** A cached rendering resource; the cache owner disposes it when the entry is dropped. */
public class CachedResource {
    private final IDisposable resource;

    public CachedResource(IDisposable resource) {
        this.resource = resource;
    }

    public IDisposable getResource() {
        return resource;
    }
}
