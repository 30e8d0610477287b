package com.aspose.slides;

import com.aspose.slides.ms.System.LockScope;

import java.util.HashMap;
import java.util.Map;

/**
 * The lock around a load, save or render: the work runs while the calling thread holds the
 * process-wide rendering lock (LockScope), so two operations do not read and write the same
 * workbooks and images at once. The begin and enter forms take the lock for a key that names the
 * operation (a captured ThreadState or a UniqueKey); the complete, exit, abort and cancel forms give
 * it back for that key. The acquire and release forms work on a LockScope handle itself; completing
 * on a handle leaves the lock to release, which its callers run in their finally blocks.
 */
final class WorkbookLockHelper
{
    // Holds taken for each key and not given back yet.
    private static final Map<Object, Integer> held = new HashMap<Object, Integer>();

    private WorkbookLockHelper()
    {
    }

    static void begin(Object key)
    {
        take(key);
    }

    static void enter(Object key)
    {
        take(key);
    }

    static void acquire(LockScope scope)
    {
        scope.acquire();
    }

    static void complete(Object key, Object result)
    {
        if (!(key instanceof LockScope))
            give(key);
    }

    static void completeStream(Object key, Object stream)
    {
        complete(key, stream);
    }

    static void completeImage(Object key, Object image)
    {
        complete(key, image);
    }

    static void exit(Object key, Object stream)
    {
        give(key);
    }

    static void abort(Object key)
    {
        give(key);
    }

    static void cancel(Object key)
    {
        give(key);
    }

    static void release(LockScope scope)
    {
        scope.release();
    }

    private static void take(Object key)
    {
        LockScope.getInstance().acquire();
        synchronized (held)
        {
            Integer count = held.get(key);
            held.put(key, count == null ? 1 : count + 1);
        }
    }

    // A key with no hold left (already completed, or never begun) gives nothing back.
    private static void give(Object key)
    {
        synchronized (held)
        {
            Integer count = held.get(key);
            if (count == null)
                return;
            if (count == 1)
                held.remove(key);
            else
                held.put(key, count - 1);
        }
        LockScope.getInstance().release();
    }
}
