package com.aspose.slides.internal.odf;

/**
 * A formula that several cells of a worksheet share, as a dependent cell refers to it: the text
 * of the formula written in its first cell (t="shared", see {@link CellFormula}).
 */
public interface SharedFormula
{
    /** The text of the shared formula. */
    String getFormula();
}
