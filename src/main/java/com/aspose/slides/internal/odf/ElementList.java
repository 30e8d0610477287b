package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlWriter;

/**
 * The place of a child element that may repeat in its parent: its elements in order, written back
 * in their place under one name.
 *
 * @param <T> the type of the child
 */
public final class ElementList<T extends ElementBase>
{
    private final List<T> items = new List<T>();

    /** Appends the given element after the others. */
    public void add(T value)
    {
        items.addItem(value);
    }

    int size()
    {
        return items.size();
    }

    void clear()
    {
        items.clear();
    }

    T[] toArray(T[] array)
    {
        return items.toArray(array);
    }

    /** Writes the elements in order under the given prefix and name. */
    void write(String prefix, XmlWriter writer, String localName)
    {
        for (int i = 0; i < items.size(); i++)
            items.get_Item(i).writeContent(prefix, writer, localName);
    }
}
