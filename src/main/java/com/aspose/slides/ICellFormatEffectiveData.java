package com.aspose.slides;

/**
 * Effective formatting of a table cell: its fill and borders.
 */
public interface ICellFormatEffectiveData extends IBaseTableFormatEffectiveData {
}
