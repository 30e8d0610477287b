package com.aspose.slides;

import com.aspose.slides.internal.cache.CacheKey;
import com.aspose.slides.internal.data.StreamData;
import com.aspose.slides.internal.data.StreamDataFactory;

import java.util.HashMap;
import java.util.IdentityHashMap;

/**
 * The image data of a presentation, shared by content: adding bytes equal to data already held
 * gives back that same stream data and counts one more user; releasing counts one user less, and
 * the data is disposed when no user is left. Data that did not come from here (made while its
 * image was outside any presentation) is not released here.
 */
final class StreamDataStorage
{
    private static final class Entry
    {
        final CacheKey key;
        final StreamData data;
        int users;

        Entry(CacheKey key, StreamData data)
        {
            this.key = key;
            this.data = data;
        }
    }

    private final HashMap<CacheKey, Entry> byContent = new HashMap<CacheKey, Entry>();
    private final IdentityHashMap<StreamData, Entry> byData = new IdentityHashMap<StreamData, Entry>();

    /**
     * The stream data of the bytes: the shared one when equal bytes are held already.
     */
    final StreamData addImageData(byte[] data)
    {
        CacheKey key = CacheKey.fromBytes(data);
        Entry entry = this.byContent.get(key);
        if (entry == null)
        {
            entry = new Entry(key, StreamDataFactory.create(data));
            this.byContent.put(key, entry);
            this.byData.put(entry.data, entry);
        }
        entry.users++;
        return entry.data;
    }

    /**
     * One user of the data less; the last one disposes it.
     */
    final void releaseImageData(StreamData data)
    {
        Entry entry = this.byData.get(data);
        if (entry == null)
            return;
        entry.users--;
        if (entry.users == 0)
        {
            this.byContent.remove(entry.key);
            this.byData.remove(data);
            data.dispose();
        }
    }
}
