package com.aspose.slides;

/**
 * A run of math text, e.g. a variable, a number or an operator.
 */
public final class MathematicalText extends MathElementBase {
    private final String value;
    // The character format of the text; null for text created without one.
    private final IPortionFormat format;

    public MathematicalText(String value) {
        this(value, null);
    }

    MathematicalText(String value, IPortionFormat format) {
        this.value = value;
        this.format = format;
    }

    /**
     * Returns the character format of the text.
     */
    final IPortionFormat getFormat() {
        return format;
    }

    /**
     * The run style (m:rPr) that a math run with the given character format is written with: its
     * style (m:sty, RunStyle's size) follows the format's bold and italic as the layout reads them,
     * italic only where the format sets it (MathBlockLayouter): 1 p (plain), 2 b, 3 i, 4 bi, as
     * MathJustificationConverter numbers them. Everything else keeps RunStyle's defaults, which a
     * character format does not touch. A null format gives plain text.
     */
    static RunStyle getDefaultStyle(IPortionFormat format) {
        boolean bold = format != null && format.getFontBold() == NullableBool.True;
        boolean italic = format != null && format.getFontItalic() == NullableBool.True;
        RunStyle style = new RunStyle();
        style.setSize(italic ? (bold ? 4 : 3) : (bold ? 2 : 1));
        return style;
    }

    /**
     * Returns the text.
     */
    public final String getValue() {
        return value;
    }

    /**
     * Text holds no child elements.
     */
    @Override
    public final IMathElement[] getChildren() {
        return emptyChildren;
    }
}
