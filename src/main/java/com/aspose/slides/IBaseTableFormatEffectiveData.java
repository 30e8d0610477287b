package com.aspose.slides;

/**
 * Effective formatting shared by table cells, rows and columns: the fill and the six borders.
 */
public interface IBaseTableFormatEffectiveData {
    IFillFormatEffectiveData getFillFormat();

    ILineFormatEffectiveData getBorderLeft();

    ILineFormatEffectiveData getBorderTop();

    ILineFormatEffectiveData getBorderRight();

    ILineFormatEffectiveData getBorderBottom();

    ILineFormatEffectiveData getBorderDiagonalDown();

    ILineFormatEffectiveData getBorderDiagonalUp();
}
