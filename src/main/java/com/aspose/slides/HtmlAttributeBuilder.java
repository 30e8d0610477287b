package com.aspose.slides;

/**
 * Builds the pieces the template writers put attributes together from: a text with its position
 * in the template, and an attribute value made of a prefix, the value and whether it is written
 * literally. The writers call these under several names.
 */
class HtmlAttributeBuilder
{
    private HtmlAttributeBuilder()
    {
    }

    /** A text with its position in the template. */
    static <TKey> HtmlAttribute<TKey, Integer> createAttribute(TKey text, int position)
    {
        return new HtmlAttribute<TKey, Integer>(text, Integer.valueOf(position));
    }

    static <TKey> HtmlAttribute<TKey, Integer> create(TKey text, int position)
    {
        return createAttribute(text, position);
    }

    static <TKey> HtmlAttribute<TKey, Integer> literal(TKey text, int position)
    {
        return createAttribute(text, position);
    }

    static <TKey> HtmlAttribute<TKey, Integer> segment(TKey text, int position)
    {
        return createAttribute(text, position);
    }

    static <TKey> HtmlAttribute<TKey, Integer> positionTagged(TKey text, int position)
    {
        return createAttribute(text, position);
    }

    /** An attribute value: its prefix, the value and the flag that goes with them. */
    static <TFirst, TSecond> AttributeValue<TFirst, TSecond, Boolean> createAttributeValue(TFirst prefix, TSecond value, boolean flag)
    {
        return new AttributeValue<TFirst, TSecond, Boolean>(prefix, value, Boolean.valueOf(flag));
    }

    static <TFirst, TSecond> AttributeValue<TFirst, TSecond, Boolean> build(TFirst prefix, TSecond value, boolean flag)
    {
        return createAttributeValue(prefix, value, flag);
    }

    static <TFirst, TSecond> AttributeValue<TFirst, TSecond, Boolean> combine(TFirst prefix, TSecond value, boolean flag)
    {
        return createAttributeValue(prefix, value, flag);
    }

    static <TFirst, TSecond> AttributeValue<TFirst, TSecond, Boolean> joinSegments(TFirst prefix, TSecond value, boolean flag)
    {
        return createAttributeValue(prefix, value, flag);
    }

    static <TFirst, TSecond> AttributeValue<TFirst, TSecond, Boolean> attributeValue(TFirst prefix, TSecond value, boolean flag)
    {
        return createAttributeValue(prefix, value, flag);
    }
}
