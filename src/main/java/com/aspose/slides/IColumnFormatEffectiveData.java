package com.aspose.slides;

/**
 * Effective formatting of a table column: its fill and borders.
 */
public interface IColumnFormatEffectiveData extends IBaseTableFormatEffectiveData {
}
