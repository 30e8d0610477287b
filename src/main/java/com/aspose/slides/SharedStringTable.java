package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The shared strings of a chart's workbook: each distinct text of a string cell is stored once and
 * the cells refer to it by index. uniqueCount and totalCount are the counts the shared strings
 * part records: the distinct strings and every use of one.
 */
class SharedStringTable
{
	private final ChartDataWorkbook workbook;
	private final List<String> strings = new List<String>();
	long uniqueCount;
	long totalCount;

	SharedStringTable(ChartDataWorkbook workbook)
	{
		this.workbook = workbook;
	}

	final ChartDataWorkbook getWorkbook()
	{
		return workbook;
	}

	final String get(int index)
	{
		return strings.get_Item(index);
	}

	/**
	 * Appends the text and returns its index. It is not checked for an equal text already stored.
	 */
	final int add(String value)
	{
		strings.addItem(value);
		return strings.size() - 1;
	}

	final int getCount()
	{
		return strings.size();
	}

	/**
	 * The same as getCount.
	 */
	final int size()
	{
		return getCount();
	}

	/**
	 * Empties the table and its counts.
	 */
	final void reset()
	{
		strings.clear();
		uniqueCount = 0;
		totalCount = 0;
	}
}
