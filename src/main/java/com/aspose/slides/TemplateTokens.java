package com.aspose.slides;

/**
 * The template pieces of the picture frame writer; see {@link HtmlAttributeBuilder}.
 */
class TemplateTokens
{
    private TemplateTokens()
    {
    }

    static <TKey> HtmlAttribute<TKey, Integer> createToken(TKey text, int position)
    {
        return HtmlAttributeBuilder.createAttribute(text, position);
    }

    static <TFirst, TSecond> AttributeValue<TFirst, TSecond, Boolean> pickValue(TFirst prefix, TSecond value, boolean flag)
    {
        return HtmlAttributeBuilder.createAttributeValue(prefix, value, flag);
    }
}
