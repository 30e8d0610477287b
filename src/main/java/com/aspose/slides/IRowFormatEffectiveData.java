package com.aspose.slides;

/**
 * Effective formatting of a table row: its fill and borders.
 */
public interface IRowFormatEffectiveData extends IBaseTableFormatEffectiveData {
}
