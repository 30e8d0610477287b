/*
 * Two static helpers pass their arguments unchanged to HtmlAttributeBuilder's factories, giving a
 * text with its Integer position, or a prefix and value with a Boolean flag.
 */
package com.aspose.slides;

/**
 * The template pieces of the paragraph writer; see {@link HtmlAttributeBuilder}.
 */
class TemplateAttributes
{
    /**
     * Private, so the class holds only its static helpers and is never instantiated.
     */
    private TemplateAttributes()
    {
    }

    static <TKey> HtmlAttribute<TKey, Integer> attributeText(TKey text, int position)
    {
        return HtmlAttributeBuilder.createAttribute(text, position);
    }

    static <TFirst, TSecond> AttributeValue<TFirst, TSecond, Boolean> attributeValue(TFirst prefix, TSecond value, boolean flag)
    {
        return HtmlAttributeBuilder.createAttributeValue(prefix, value, flag);
    }
}
