package com.aspose.slides.internal.converters;

/**
 * The storage of one validation event: the multicast handler built for it ({@code chain}) and the
 * handler in effect ({@code current}, null while no handler is registered).
 */
public class EventHandlerSlot {
    EventHandlerBase chain;
    EventHandlerBase current;

    /** Sends the event to the registered handlers; false when there is none. */
    public boolean raise(Object sender, EventArgs args) {
        EventHandlerBase handler = current;
        if (handler == null || handler.getHandlerCount() == 0 && handler == chain) {
            return false;
        }
        handler.invoke(sender, args);
        return true;
    }

    public boolean hasHandlers() {
        return current != null && (current != chain || chain.getHandlerCount() > 0);
    }
}
