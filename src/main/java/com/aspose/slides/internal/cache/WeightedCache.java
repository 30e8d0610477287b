/*
 * Caches weighted values under a total weight limit instead of an entry count. The base capacity
 * is Integer.MAX_VALUE, and evictIfNeeded drops the oldest entries while the summed weight is over
 * the limit.
 */
package com.aspose.slides.internal.cache;

import com.aspose.slides.Collections.Generic.KeyValuePair;

public class WeightedCache<TKey, TValue extends WeightedEntry> extends LruCache<TKey, TValue> {
    private final long maxWeight;

    public WeightedCache(Class<TKey> keyClass, Class<TValue> valueClass, long maxWeght) {
        super(keyClass, valueClass, Integer.MAX_VALUE);

        this.maxWeight = maxWeght;
    }

    @Override
    protected void evictIfNeeded() {
        // Stops at one entry, so a single entry heavier than the limit stays. Example: with limit
        // 10, weights 6 then 5 sum to 11, so the older 6 goes.
        while (maxWeight < getTotalWeight() && entries.size() > 1) {
            evictOldest();
        }
    }

    /**
     * Recomputed by a full scan on every call, including each pass of the loop above.
     */
    public final long getTotalWeight() {
        long result = 0;
        for (KeyValuePair<TKey, CacheEntry> keyEntry : (Iterable<KeyValuePair<TKey, CacheEntry>>) entries) {
            result += ((WeightedEntry) keyEntry.getValue().getValue()).getWeight();
        }
        return result;
    }
}
