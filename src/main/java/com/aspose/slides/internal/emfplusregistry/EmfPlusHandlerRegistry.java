package com.aspose.slides.internal.emfplusregistry;

import com.aspose.slides.internal.handlers.RecordHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The handlers of the drawing records embedded in metafile comments (EMF+ records, types from
 * 0x4001), by record type. Handlers are registered once per type; a type without a handler has
 * none to play it.
 */
public final class EmfPlusHandlerRegistry
{
    private static final Map<Short, RecordHandler> HANDLERS = new HashMap<Short, RecordHandler>();

    private EmfPlusHandlerRegistry()
    {
    }

    /** Registers the handler of a record type, replacing an earlier one. */
    public static synchronized void register(short id, RecordHandler handler)
    {
        if (handler == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("handler");
        }
        HANDLERS.put(Short.valueOf(id), handler);
    }

    /** The handler of the record type, or null when none is registered. */
    public static synchronized RecordHandler findHandler(short id)
    {
        return HANDLERS.get(Short.valueOf(id));
    }
}
