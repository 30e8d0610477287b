/*
 * Holds the set of format records that describe one table style, each stored by reference through
 * its setter with no copying or checks. Setters exist for all sixteen records plus an index and a
 * break flag, while getters are provided only for the body, cell, parent and table formats.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmaster.BodyFormatData;
import com.aspose.slides.internal.textmaster.BorderFormatData;
import com.aspose.slides.internal.textmaster.CellFormatData;
import com.aspose.slides.internal.textmaster.ChildRecord;
import com.aspose.slides.internal.textmaster.ColorValue;
import com.aspose.slides.internal.textmaster.FillFormatData;
import com.aspose.slides.internal.textmaster.FirstRowFormatData;
import com.aspose.slides.internal.textmaster.LineFormatData;
import com.aspose.slides.internal.textmaster.ParagraphFormatData;
import com.aspose.slides.internal.textmaster.ParentFormatData;
import com.aspose.slides.internal.textmaster.RowFormatData;
import com.aspose.slides.internal.textmaster.ShadowFormatData;
import com.aspose.slides.internal.textmaster.StyleFormatData;
import com.aspose.slides.internal.textmaster.TableFormatData;
import com.aspose.slides.internal.textmaster.TextFormatData;
import com.aspose.slides.internal.textmaster.TitleFormatData;

class TableStyleFormat extends ManagedObject
{
	/**
	 * Each record field starts as null, and a getter returns null until its setter has been
	 * called.
	 */
	private TableFormatData tableFormat;
	private BorderFormatData borderFormat;
	/**
	 * Holds a ChildRecord rather than a dedicated format type.
	 */
	private ChildRecord effectFormat;
	private CellFormatData cellFormat;
	private BodyFormatData bodyFormat;
	private RowFormatData rowFormat;
	/**
	 * Holds a ColorValue, stored through setDataFormat.
	 */
	private ColorValue dataFormat;
	private ParentFormatData parentFormat;
	private ParagraphFormatData paragraphFormat;
	private TitleFormatData titleFormat;
	private FillFormatData fillFormat;
	private StyleFormatData styleFormat;
	private FirstRowFormatData firstRowFormat;
	private ShadowFormatData shadowFormat;
	private TextFormatData textFormat;
	private LineFormatData lineFormat;

	/**
	 * index and breakFlag default to 0 until set.
	 */
	private int index;

	private byte breakFlag;

	/**
	 * Stores the given reference as is, replacing any earlier value; passing null clears it.
	 */
	public final void setTableFormat(TableFormatData value)
	{
		tableFormat = value;
	}

	public final void setBorderFormat(BorderFormatData value)
	{
		borderFormat = value;
	}

	public final void setEffectFormat(ChildRecord value)
	{
		effectFormat = value;
	}

	public final void setCellFormat(CellFormatData value)
	{
		cellFormat = value;
	}

	public final void setBodyFormat(BodyFormatData value)
	{
		bodyFormat = value;
	}

	public final void setRowFormat(RowFormatData value)
	{
		rowFormat = value;
	}

	public final void setParentFormat(ParentFormatData value)
	{
		parentFormat = value;
	}

	public final void setParagraphFormat(ParagraphFormatData value)
	{
		paragraphFormat = value;
	}

	public final void setTitleFormat(TitleFormatData value)
	{
		titleFormat = value;
	}

	public final void setFillFormat(FillFormatData value)
	{
		fillFormat = value;
	}

	public final void setStyleFormat(StyleFormatData value)
	{
		styleFormat = value;
	}

	public final void setDataFormat(ColorValue value)
	{
		dataFormat = value;
	}

	public final void setFirstRowFormat(FirstRowFormatData value)
	{
		firstRowFormat = value;
	}

	public final void setShadowFormat(ShadowFormatData value)
	{
		shadowFormat = value;
	}

	public final void setTextFormat(TextFormatData value)
	{
		textFormat = value;
	}

	public final void setLineFormat(LineFormatData value)
	{
		lineFormat = value;
	}

	public final BodyFormatData getBodyFormat()
	{
		return bodyFormat;
	}

	public final void setIndex(int value)
	{
		index = value;
	}

	public final void setBreakFlag(byte value)
	{
		breakFlag = value;
	}

	public final CellFormatData getCellFormat()
	{
		return cellFormat;
	}

	public final ParentFormatData getParentFormat()
	{
		return parentFormat;
	}

	public final TableFormatData getTableFormat()
	{
		return tableFormat;
	}
}
