package com.aspose.slides.internal.odf;

/**
 * The place of an optional child element in its parent: empty until the child is read or set, and
 * written back in its place when it holds one.
 *
 * @param <T> the type of the child
 */
public final class ElementSlot<T extends ElementBase>
{
    private T value;

    /** The child; null when the slot is empty. */
    public T getValue()
    {
        return value;
    }

    /** Puts the given child in the slot; null empties it. */
    public void setValue(T value)
    {
        this.value = value;
    }

    /** Puts the given child in the slot, as setValue does (the name the math writers use). */
    public void set(T value)
    {
        this.value = value;
    }

    /** Writes the child under the given prefix and name when the slot holds one. */
    void write(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName)
    {
        if (value != null)
            value.writeContent(prefix, writer, localName);
    }
}
