package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.Delegate;

import java.util.ArrayList;
import java.util.List;

/**
 * A handler of schema validation events. A handler can carry further handlers (see
 * {@link #addDelegate}); a multicast handler runs them in the order they were added.
 */
public abstract class EventHandlerBase extends Delegate {
    protected final List<EventHandlerBase> handlers = new ArrayList<EventHandlerBase>();

    public abstract void invoke(Object sender, EventArgs args);

    /** The signature of the method this handler stands for. */
    public abstract String getDelegateId();

    public void addDelegate(EventHandlerBase handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    /** Removes the last registration of the handler, if any. */
    public void removeDelegate(EventHandlerBase handler) {
        int index = handlers.lastIndexOf(handler);
        if (index >= 0) {
            handlers.remove(index);
        }
    }

    public int getHandlerCount() {
        return handlers.size();
    }
}
