package com.aspose.slides;

/**
 * The layout of a text frame's paragraphs into lines (the readable counterpart of the layout that
 * LineLayouter and ElementRunQueue work for). So far it holds the one piece of state that is shared
 * by all frames: whether a symbol-font character has been moved into the symbol range.
 */
final class TextFrameLayout {
    /**
     * Set once FontUtil.prepareText has moved a single symbol-font character (Wingdings, Webdings)
     * below U+F000 into the range U+F000 and up; symbol width tables then look characters of that
     * range up by the range starts instead of by their own codes.
     */
    private static boolean fontSubstituted;

    private TextFrameLayout() {
    }

    static boolean getFontSubstituted() {
        return fontSubstituted;
    }

    static void setFontSubstituted(boolean value) {
        fontSubstituted = value;
    }
}
