package com.aspose.slides.internal.geometry;

import java.util.HashMap;

/**
 * Named values attached to one node of the geometry tree.
 */
public class NodeAttributes
{
    private final Node2 owner;
    private final HashMap<String, Object> values = new HashMap<String, Object>();

    public NodeAttributes(Node2 owner)
    {
        this.owner = owner;
    }

    public final Node2 getOwner()
    {
        return owner;
    }

    /** The value under the name, or null. */
    public final Object get(String name)
    {
        return values.get(name);
    }

    public final void set(String name, Object value)
    {
        values.put(name, value);
    }
}
