/*
 * Connects an event slot to a ChainedDelegate. The constructor stores a new chain in the slot. The
 * add and remove calls cast each Delegate to EventHandlerBase and register or unregister it on the
 * slot's current delegate. The first non-null add sets that current delegate to the stored chain,
 * so handlers collect in one place.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.internal.events.EventAccessor;
import com.aspose.slides.ms.System.Delegate;

class EventForwarder extends EventAccessor {
    final EventHandlerSlot source;

    EventForwarder(EventHandlerSlot eventSource) {
        source = eventSource;
        // The chain is built here, before any add, because addHandler later copies it into
        // source.current.
        source.chain = new ChainedDelegate(this);
    }
    public void addHandler(EventHandlerBase handler) {
        // A null handler is ignored and does not install the chain.
        if (handler != null) {
            // start from the chained delegate on first subscription
            if (source.current == null) {
                source.current = source.chain;
            }
            source.current.addDelegate(handler);
        }
    }

    @Override
    public void remove(Delegate handler) {
        // The cast throws ClassCastException for any Delegate that is not an EventHandlerBase, and
        // add does the same.
        removeHandler((EventHandlerBase) handler);
    }

    public void removeHandler(EventHandlerBase handler) {
        source.current.removeDelegate(handler);
    }

    @Override
    public void add(Delegate handler) {
        addHandler((EventHandlerBase) handler);
    }
}
