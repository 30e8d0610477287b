package com.aspose.slides;

/**
 * Effective formatting of the text of a chart element: the character formatting that remains
 * after the element's own format, its parents' formats and the chart style are combined. Chart
 * text has no hyperlinks or bookmarks, so nothing is added to the base portion formatting.
 */
public interface IChartPortionEffectiveData extends IBasePortionFormatEffectiveData {
}
