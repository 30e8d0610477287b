package com.aspose.slides.internal.cache;

/** A cache value with a weight (such as its size in bytes) that counts against the cache's limit. */
public interface WeightedEntry {
    long getWeight();
}
