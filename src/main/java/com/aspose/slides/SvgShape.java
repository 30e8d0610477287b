package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;

/**
 * What the SVG writer keeps of a shape while the shape's scope is open (beginShapeScope): the id
 * written on the shape's group, whether the shape is drawn in a group of its own, and its script
 * event handlers, each the index of an SVG event name with the handler's script.
 */
final class SvgShape {
    private final String id;
    private final boolean grouped;
    private final List<KeyValuePair<Integer, String>> eventHandlers = new List<KeyValuePair<Integer, String>>();

    SvgShape(String id, boolean grouped) {
        this.id = id;
        this.grouped = grouped;
    }

    /**
     * The id of the shape's group; null or empty writes none.
     */
    String getId() {
        return id;
    }

    /**
     * Whether the shape gets a group of its own.
     */
    boolean isGrouped() {
        return grouped;
    }

    /**
     * The shape's event handlers (event name index, script), in the order they are written; the
     * list is live.
     */
    List<KeyValuePair<Integer, String>> getEventHandlers() {
        return eventHandlers;
    }
}
