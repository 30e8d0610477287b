package com.aspose.slides;

/**
 * A piece of an HTML template with what goes with it, such as the text of an attribute and its
 * position in the template.
 *
 * @param <TKey> the type of the piece
 * @param <TValue> the type of what goes with it
 */
class HtmlAttribute<TKey, TValue>
{
    private final TKey key;
    private final TValue value;

    HtmlAttribute(TKey key, TValue value)
    {
        this.key = key;
        this.value = value;
    }

    public final TKey getKey()
    {
        return key;
    }

    public final TValue getValue()
    {
        return value;
    }
}
