package com.aspose.slides;

/**
 * A text style: the default paragraph formatting and that of each outline level. getEffective
 * gives the style after inheritance.
 */
public interface ITextStyle {
    IParagraphFormat getDefaultParagraphFormat();

    /** The paragraph formatting of an outline level, 0 to 8. */
    IParagraphFormat getLevel(int level);

    ITextStyleEffectiveData getEffective();
}
