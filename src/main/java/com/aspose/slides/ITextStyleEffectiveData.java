package com.aspose.slides;

/**
 * Effective text style: the default paragraph formatting and that of each outline level.
 */
public interface ITextStyleEffectiveData {
    IParagraphFormatEffectiveData getDefaultParagraphFormat();

    /** The paragraph formatting of an outline level, 0 to 8. */
    IParagraphFormatEffectiveData getLevel(int level);
}
