package com.aspose.slides.internal.handlers;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.HashMap;
import java.util.Map;

/** The record handlers of a renderer by the record type they handle. */
@SuppressWarnings("rawtypes")
public class HandlerTable {
    private final Map<Integer, RecordHandler> handlers = new HashMap<Integer, RecordHandler>();

    /** Sets the handler of a record type, replacing any earlier one. */
    public void register(int recordType, RecordHandler handler) {
        if (handler == null) {
            throw new ArgumentNullException("handler");
        }
        handlers.put(Integer.valueOf(recordType), handler);
    }

    public boolean contains(int recordType) {
        return handlers.containsKey(Integer.valueOf(recordType));
    }

    /**
     * The handler of the record type.
     *
     * @throws IllegalArgumentException when no handler is registered for the type
     */
    public RecordHandler findHandler(int recordType) {
        RecordHandler handler = handlers.get(Integer.valueOf(recordType));
        if (handler == null) {
            throw new IllegalArgumentException("No handler for record type " + recordType);
        }
        return handler;
    }
}
