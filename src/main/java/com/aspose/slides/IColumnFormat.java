package com.aspose.slides;

/**
 * The formatting of a table column. getEffective gives its fill and borders after inheritance.
 */
public interface IColumnFormat {
    IColumnFormatEffectiveData getEffective();
}
