package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Shares effective data between owners while a cache scope is open on the current thread (open
 * and close pair up and may nest). Kind 1 keys an entry by the local object's equals, so equal
 * effects share one instance; kinds 0 and 2 key it by the local object itself. Without an open
 * scope nothing is shared, and owners build their own data.
 */
class EffectiveDataCache
{
    /**
     * Builds the blank effective data that the cache fills for a local object it has not seen.
     */
    abstract static class CreateEmptyEffective<T> extends Delegate
    {
        public abstract Object invoke();
    }

    private static final ThreadLocal<EffectiveDataCache> current = new ThreadLocal<EffectiveDataCache>();

    private final Map<Object, Object> byValue = new HashMap<Object, Object>();
    private final Map<Object, Object> byReference = new IdentityHashMap<Object, Object>();
    private int depth;

    private EffectiveDataCache()
    {
    }

    /**
     * Opens a scope on the current thread; a nested open shares the outer scope's entries.
     */
    static void open()
    {
        EffectiveDataCache cache = current.get();
        if (cache == null)
        {
            cache = new EffectiveDataCache();
            current.set(cache);
        }

        cache.depth++;
    }

    /**
     * Closes one scope; the entries are dropped when the outermost scope closes.
     */
    static void close()
    {
        EffectiveDataCache cache = current.get();
        if (cache == null)
        {
            return;
        }

        if (--cache.depth == 0)
        {
            current.remove();
        }
    }

    /**
     * The cache of the current thread, or null when no scope is open.
     */
    static EffectiveDataCache getCurrent()
    {
        return current.get();
    }

    /**
     * The entry stored for local under the given kind, or null.
     */
    final Object get(Object local, int kind)
    {
        return entries(kind).get(local);
    }

    final void put(Object local, int kind, Object data)
    {
        entries(kind).put(local, data);
    }

    private Map<Object, Object> entries(int kind)
    {
        return kind == 1 ? byValue : byReference;
    }
}
