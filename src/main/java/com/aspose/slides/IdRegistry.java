package com.aspose.slides;

import java.util.HashSet;

/**
 * The ids of the presentation's masters and layouts, which share one range: each id read is
 * registered, and a layout that needs a new id gets one above every id registered so far. Ids are
 * unsigned 32-bit values.
 */
final class IdRegistry
{
    private final HashSet<Long> ids = new HashSet<Long>();
    private long largestId;

    /**
     * Records an id as taken.
     */
    final void registerId(long id)
    {
        long value = id & 0xFFFFFFFFL;
        this.ids.add(value);
        if (value > this.largestId)
            this.largestId = value;
    }

    /**
     * An id not taken yet: one above the largest registered (wrapping past the top of the range
     * to the lowest id still free). The id is registered before it is handed out.
     */
    final long getNextLayoutId()
    {
        long id = (this.largestId + 1L) & 0xFFFFFFFFL;
        while (id == 0 || this.ids.contains(id))
            id = (id + 1L) & 0xFFFFFFFFL;
        registerId(id);
        return id;
    }
}
