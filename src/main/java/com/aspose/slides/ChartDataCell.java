package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/** 
 Represents a cell in a chart data worksheet.
*/
public class ChartDataCell implements IChartDataCell
{
	/** 
 Adapter holding the value and formulas of the cell.
	*/
	private FormulaCellAdapter __cellData;
	
	// Cell reference
	private String reference;
	
	/** 
 Custom number format for this cell.
	*/
	private String customNumberFormat = "";
	
	/** 
 Cell style.
	*/
	private CellStyle style = new CellStyle();
	
	/** 
 The parent worksheet data.
	*/
	private CellAddressFormatter worksheetData;
	
	private static Dictionary<Integer, String> builtInFormats;
	
	ChartDataCell(CellAddressFormatter worksheetData)
	{
		// With an empty reference, initReference skips setReference and leaves the position unset.
		this(worksheetData, StringUtil.EMPTY);
	}
	
	ChartDataCell(CellAddressFormatter worksheetData, CellValueElement cellValue)
	{
		this.worksheetData = worksheetData;
		
		// Cell data adapter initialization.
		this.setCellData(new FormulaCellAdapter(this));
		
		// The result type comes from the stored cell type before the value is converted.
		getCellData().getFormulaValue().resultType = cellValue.getType();
		
		// Set style from cell value.
		this.setStyle(getWorkbook().cellFormats.get((int)cellValue.getStyle()));
		// Number format ids are compared as unsigned 32-bit values. Ids from 164 up are looked up
		// in the workbook's number formats, and only when the style applies its number format;
		// lower ids are presets.
		if ((style.getNumberFormatId() & 0xffffffffL) >= (new Long((long)(164))).longValue() // Custom number format index
                && style.getApplyNumberFormat() != 0)
		{
			// Number format is applied.
			NumberFormatEntry customNumberFormat = findFormatById();
			// When no entry has that id, the custom format stays empty, and getPresetNumberFormat
			// then reports 0 ("General") for an id of 164 or more.
			if (customNumberFormat != null)
			{
				this.customNumberFormat = customNumberFormat.getFormatCode();
			}
		}
		
		// Write the value to the adapter
		if (cellValue.getValue() != null)
		{
			// Type codes: 0 boolean text, 1 number text, 3 shared string index, 6 date-time text;
			// any other type stores the raw value unchanged. For 0, 1 and 6, text that fails to
			// parse leaves the value unassigned.
			switch (cellValue.getType())
			{
				case 0: 
					Number booleanValue = ValueParser.parseBooleanValue(cellValue.getValue());
					if (booleanValue != null)
					{
						getCellData().getFormulaValue().value = booleanValue;
					}
					break;
				case 1: 
					Number numberValue = ValueParser.parseNumberValue(cellValue.getValue());
					if (numberValue != null)
					{
						getCellData().getFormulaValue().value = numberValue;
					}
					break;
				case 3: 
					// The stored value is an index into the workbook's shared string table, not
					// the text itself.
					getCellData().getFormulaValue().value = getWorkbook().sharedStrings.get(Convert.objectToInt(cellValue.getValue()));
					break;
				case 6: 
					Number dateTimeValue = ValueParser.parseDateTimeValue(cellValue.getValue(), 0);
					
					if (dateTimeValue != null)
					{
						getCellData().getFormulaValue().value = dateTimeValue;
					}
					break;
				default: 
					getCellData().getFormulaValue().value = cellValue.getValue();
					break;
			}
		}
		else 
		{
			getCellData().getFormulaValue().value = null;
		}
		
		setReference(cellValue.getReference());
		
		// Marked as initialized so notifyWorkbook never registers this cell with the sheet data
		// writer.
		initialized = true;
	}
	
	boolean initialized;
	
	ChartDataCell(CellAddressFormatter worksheetData, String reference)
	{
		initReference(worksheetData, reference);
	}
	
	private static String getFormatCode(int formatId, boolean showCustomFormat)
	{
		String builtInFormat = StringUtil.EMPTY;
		// With culture formats on, ids 0xe to 0x13 and 0x16 follow the current culture, and a "/"
		// separator becomes "-". For example, 0xf with separator "/" gives "d-mmm-yy". Other ids
		// use the fixed table, and unknown ids give an empty string.
		if (showCustomFormat)
		{
			// Culture-dependent date and time formats
			if (formatId == 0xe)
			{
				// The short date pattern is lowercased.
				return StringUtil.toLower(StringUtils.getCurrentCulture().getDateTimeFormat().getShortDatePattern());
			}
			else if (formatId == 0xf)
			{
				return StringUtil.format("d{0}mmm{0}yy", StringUtil.replace(StringUtils.getCurrentCulture().getDateTimeFormat().getDateSeparator(), "/", "-"));
			}
			else if (formatId == 0x10)
			{
				return StringUtil.format("d{0}mmm", StringUtil.replace(StringUtils.getCurrentCulture().getDateTimeFormat().getDateSeparator(), "/", "-"));
			}
			else if (formatId == 0x11)
			{
				return StringUtil.format("mmm{0}yy", StringUtil.replace(StringUtils.getCurrentCulture().getDateTimeFormat().getDateSeparator(), "/", "-"));
			}
			else if (formatId == 0x12)
			{
				return StringUtil.format("h:mm {0}", "tt");
			}
			else if (formatId == 0x13)
			{
				return StringUtil.format("h:mm:ss {0}", "tt");
			}
			else if (formatId == 0x16)
			{
				return StringUtil.format("{0} h:mm", StringUtil.toLower(StringUtils.getCurrentCulture().getDateTimeFormat().getShortDatePattern()));
			}
		}
		if (getBuiltInFormats().containsKey(formatId))
		{
			builtInFormat = getBuiltInFormats().get_Item(formatId);
		}
		
		return builtInFormat;
	}
	
	/** 
 Initializes cell instance.
 
 @param worksheetData The parent worksheet data.
	*/
	private void initReference(CellAddressFormatter worksheetData, String value)
	{
		this.worksheetData = worksheetData;
		
		// Cell data adapter initialization.
		this.setCellData(new FormulaCellAdapter(this));
		
		// Starts unregistered so that the first value or formula set registers the cell, once.
		initialized = false;
		
		// A null or empty reference leaves the position unset.
		if (!StringUtil.isNullOrEmpty(value))
		{
			setReference(value);
		}
	}
	
	private void setCellData(FormulaCellAdapter value)
	{
		__cellData = value;
	}
	
	private void notifyWorkbook()
	{
		if (getWorksheet() != null)
		{
			// Registers at most once. Without a worksheet nothing is registered and the flag stays
			// false, so a later call can still register.
			if (!initialized)
			{
				getWorksheet().getSheetDataWriter().registerCell(this);
				initialized = true;
			}
		}
	}
	
	/** 
 Lazily builds the table of built-in number format codes.
	*/
	private static Dictionary<Integer, String> getBuiltInFormats()
	{
		// Built on first use and then shared by all cells.
		if (builtInFormats == null)
		{
			Dictionary<Integer, String> formats = new Dictionary<Integer, String>();
			formats.addItem(0x0, "General");
			formats.addItem(0x1, "0");
			formats.addItem(0x2, "0.00");
			formats.addItem(0x3, "#,##0");
			formats.addItem(0x4, "#,##0.00");
			formats.addItem(0x5, "$#,##0;$-#,##0");
			formats.addItem(0x6, "$#,##0;[Red]$-#,##0");
			formats.addItem(0x7, "$#,##0.00;$-#,##0.00");
			formats.addItem(0x8, "$#,##0.00;[Red]$-#,##0.00");
			formats.addItem(0x9, "0%");
			formats.addItem(0xa, "0.00%");
			formats.addItem(0xb, "0.00E+00");
			formats.addItem(0xc, "# ?/?");
			formats.addItem(0xd, "# /");
			formats.addItem(0xe, "m/d/yyyy");
			formats.addItem(0xf, "d\\-mmm\\-yy");
			formats.addItem(0x10, "d\\-mmm");
			formats.addItem(0x11, "mmm\\-yy");
			formats.addItem(0x12, "h:mm\\ AM/PM");
			formats.addItem(0x13, "h:mm:ss\\ AM/PM");
			formats.addItem(0x14, "h:mm");
			formats.addItem(0x15, "h:mm:ss");
			formats.addItem(0x16, "m/d/yyyy\\ h:mm");
			formats.addItem(0x25, "#,##0;-#,##0");
			formats.addItem(0x26, "#,##0;[Red]-#,##0");
			formats.addItem(0x27, "#,##0.00;-#,##0.00");
			formats.addItem(0x28, "#,##0.00;[Red]-#,##0.00");
			formats.addItem(0x29, "_ * #,##0_ ;_ * \"_ ;_ @_");
			formats.addItem(0x2a, "_ $* #,##0_ ;_ $* \"_ ;_ @_");
			formats.addItem(0x2b, "_ * #,##0.00_ ;_ * \"??_ ;_ @_");
			formats.addItem(0x2c, "_(\"$\"* # ##0,00_);_(\"$\"* (# ##0,00);_(\"$\"* \"-\"??_);_(@_)");
			formats.addItem(0x2d, "mm:ss");
			formats.addItem(0x2e, "h :mm:ss");
			formats.addItem(0x2f, "mm:ss.0");
			formats.addItem(0x30, "##0.0E+00");
			formats.addItem(0x31, "@");
			builtInFormats = formats;
		}
		return builtInFormats;
	}
	
	/** 
 Returns the cell value converted to text.
	*/
	final String getFormattedValue()
	{
		// The invariant culture keeps the text independent of the current locale.
		return Convert.objectToString(getCellData().getValue(), StringUtils.getInvariantCulture());
	}
	
	/** 
 Recalculates the cell data.
 
 @param forced Recalculate anyway.
	*/
	@Override
	public final void calculate(boolean forced)
	{
		getCellData().recalculate(forced);
	}
	
	/** 
 Gets cell style for internal uses.
 
 @return The cell style.
	*/
	final CellStyle getStyle()
	{
		return style;
	}
	
	/** 
 Gets the cell data adapter.
	*/
	final FormulaCellAdapter getCellData()
	{
		return __cellData;
	}
	
	/** 
 Gets the type of data stored in the cell.
	*/
	final byte getDataType()
	{
		return getCellData().getKind();
	}
	
	/** 
 Returns the custom number format, or the built-in format code of the preset number format
 when no custom format is set.
 
 @param escalate Indicates if culture-dependent date and time formats are used
 @return The format code.
	*/
	final String getDisplayText(boolean escalate)
	{
		// A custom format of only whitespace counts as unset.
		String customFormatFlag = StringUtil.trim(customNumberFormat);
		if (StringUtil.equals(customFormatFlag, StringUtil.EMPTY))
		{
			// The preset is a signed byte, so & 0xFF restores ids 128 to 163. For example, id 150
			// comes back as byte -106 and is mapped to 150 again.
			customFormatFlag = getFormatCode((new Integer(getPresetNumberFormat() & 0xFF).intValue()), escalate);
		}
		
		return customFormatFlag;
	}
	
	/** 
 Updates the value as integer number.
 
 @param value The value to set.
	*/
	final void setIntValue(int value)
	{
		getCellData().setValue(value);
		notifyWorkbook();
	}
	
	/** 
 Writes the data of this chart data cell to the XML element.
 
 @param xmlWriter The XML writer.
	*/
	final void writeXml(ChartXmlPartBase xmlWriter)
	{
		CellValueElement cellElement = (CellValueElement)xmlWriter.addChild("c", xmlWriter.getNamespaceURI());
		cellElement.setPrefix("");
		cellElement.setReference(reference);
		
		cellElement.setType(getCellData().getKind());
		
		// Register the custom number format
		if (!"".equals(StringUtil.trim(customNumberFormat)))
		{
			// The custom format must be registered and its id written into the style before
			// findStyleIndex, so the style lookup matches the new id.
			NumberFormatEntry numberFormat = findOrCreateFormat();
			this.style.setNumberFormatId(numberFormat.getId());
		}
		
		// Exchange styles
		cellElement.setStyle(findStyleIndex() & 0xffffffffL);
		
		// Kind 3 is a string stored through the shared string table.
		boolean valueIsString = getCellData().getKind() == 3;
		if (valueIsString)
		{
			// Using the shared string table: find the same value index in shared strings table
			SharedStringTable sharedStringTable = getWorkbook().sharedStrings;
			int index = -1;
			// Linear search, so the first equal entry is reused.
			for (int i = 0; i < sharedStringTable.getCount(); i++)
			{
				if (StringUtil.equals(sharedStringTable.get(i), (String)getCellData().getValue()))
				{
					// Match found
					index = i;
					break;
				}
			}
			if (index == -1)
			{
				// Not found: add the string to the table
				index = sharedStringTable.add((String)getCellData().getValue());
				// uniqueCount grows only when a new string is added, while totalCount grows on
				// every write of a string cell, so writing the same cell twice counts it twice.
				sharedStringTable.uniqueCount += 1;
			}
			
			cellElement.setValue(index);
			sharedStringTable.totalCount += 1;
		}
		else 
		{
			cellElement.setValue(getCellData().getValue());
		}
	}
	
	/** 
 Sets the style of the cell for internal use.
 
 @param value The cell style.
	*/
	final void setStyle(CellStyle value)
	{
		// Copies every field into a new style so later edits to this cell's number format do not
		// change the shared entry in cellFormats.
		CellStyle newStyle = new CellStyle();
		newStyle.setBorderId(value.getBorderId());
		newStyle.setFillId(value.getFillId());
		newStyle.setFontId(value.getFontId());
		newStyle.setNumberFormatId(value.getNumberFormatId());
		newStyle.setApplyAlignment(value.getApplyAlignment());
		newStyle.setApplyBorder(value.getApplyBorder());
		newStyle.setApplyFill(value.getApplyFill());
		newStyle.setApplyFont(value.getApplyFont());
		newStyle.setApplyNumberFormat(value.getApplyNumberFormat());
		newStyle.setApplyProtection(value.getApplyProtection());
		newStyle.setPivotButton(value.getPivotButton());
		newStyle.setQuotePrefix(value.getQuotePrefix());
		newStyle.setFormatId(value.getFormatId());
		style = newStyle;
	}
	
	/** 
 Updates the value as object.
 
 @param value The value to set.
	*/
	final void setObjectValue(Object value)
	{
		getCellData().setValue(value);
		notifyWorkbook();
	}
	
	/** 
 Sets the string representation of value.
 
 @param value The string representation of value to set.
	*/
	final void setStringValue(String value)
	{
		getCellData().setValue(value);
		notifyWorkbook();
	}
	
	final int findStyleIndex()
	{
		int count;
		CellFormatTable cellFormats = getWorkbook().cellFormats;
		// Scans from the end, so the highest matching index wins. With no match, this cell's own
		// style object is appended to cellFormats and the result of add is returned.
		for (int i = cellFormats.getCount() - 1; i >= 0; i--)
		{
			if (style.getBorderId() == cellFormats.get(i).getBorderId() && 
                style.getFillId() == cellFormats.get(i).getFillId() && 
                style.getFontId() == cellFormats.get(i).getFontId() && 
                style.getNumberFormatId() == cellFormats.get(i).getNumberFormatId() && 
                style.getApplyAlignment() == cellFormats.get(i).getApplyAlignment() && 
                style.getApplyBorder() == cellFormats.get(i).getApplyBorder() && 
                style.getApplyFill() == cellFormats.get(i).getApplyFill() && 
                style.getApplyFont() == cellFormats.get(i).getApplyFont() && 
                style.getApplyNumberFormat() == cellFormats.get(i).getApplyNumberFormat() && 
                style.getApplyProtection() == cellFormats.get(i).getApplyProtection() && 
                style.getPivotButton() == cellFormats.get(i).getPivotButton() && 
                style.getQuotePrefix() == cellFormats.get(i).getQuotePrefix() && 
                style.getFormatId() == cellFormats.get(i).getFormatId())
			{
				return i;
			}
		}
		
		// Add new cell format
		count = cellFormats.add(style);
		
		return count;
	}
	
	/** 
 Gets the parent workbook.
	*/
	final ChartDataWorkbook getWorkbook()
	{
		return this.worksheetData.worksheet.getWorkbook();
	}
	
	/** 
 Updates the R1C1 string formula.
 
 @param value The R1C1 formula as string.
	*/
	final void setR1C1Text(String value)
	{
		getCellData().setFormula(value, 1);
		notifyWorkbook();
	}
	
	/** 
 Gets the parent chart data worksheet.
	*/
	@Override
	public final IChartDataWorksheet getChartDataWorksheet()
	{
		return getWorksheet();
	}
	
	/** 
 Gets the index of the column in worksheet.
	*/
	@Override
	public final int getColumn()
	{
		// The adapter holds one-based positions, so a stored 1 is column 0.
		return getCellData().getCount() - 1;
	}
	
	/** 
 Gets the custom number format of this cell.
	*/
	@Override
	public final String getCustomNumberFormat()
	{
		return customNumberFormat;
	}
	
	/** 
 Gets the string formula.
	*/
	@Override
	public final String getFormula()
	{
		return getCellData().getStringAt(0);
	}
	
	/** 
 Gets the number format of the cell.
	*/
	@Override
	public final byte getPresetNumberFormat()
	{
			
		// Ids of 164 and above are custom, so they report preset 0.
		if ((style.getNumberFormatId() & 0xffffffffL) < (new Long((long)(164))).longValue())
		{
			return (byte)style.getNumberFormatId();
		}
		return 0;
	}
	
	/** 
 Gets the R1C1 formula.
	*/
	@Override
	public final String getR1C1Formula()
	{
		return getCellData().getStringAt(1);
	}
	
	/** 
 Gets the index of the row in worksheet.
	*/
	@Override
	public final int getRow()
	{
		// One-based to zero-based, as in getColumn.
		return getCellData().getIndex() - 1;
	}
	
	/** 
 Gets the value of the cell.
	*/
	@Override
	public final Object getValue()
	{
		return getCellData().getValue();
	}
	
	/** 
 Find custom number format by id.
	*/
	final NumberFormatEntry findFormatById()
	{
		long id = style.getNumberFormatId();
		Iterator iterator = getWorkbook().numberFormats.iterator();
		try
		{
			NumberFormatEntry numberFormat;
			while (iterator.hasNext())
			{
				numberFormat = (NumberFormatEntry)iterator.next();
				if (numberFormat.getId() == id)
				{
					return numberFormat;
				}
			}
		}
		finally
		{
			// Disposes the iterator even when a match returns early.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		
		return null;
	}
	
	/** 
 Gets the parent worksheet.
	*/
	final ChartDataWorksheet getWorksheet()
	{
		return worksheetData.worksheet;
	}
	
	/** 
 Updates the string formula.
 
 @param value The formula as string.
	*/
	final void setFormulaText(String value)
	{
		getCellData().setFormula(value, 0);
		notifyWorkbook();
	}
	
	/** 
 Updates the reference of current cell.
 
 @param value The reference to set.
	*/
	final void setReference(String value)
	{
		this.reference = value;
		// Single-element arrays receive the parsed row and column.
		int[] rowIndex = new int[]{0};
		int[] columnIndex = new int[]{0};
		ChartDataWorkbook.parseCellReference(reference, rowIndex, columnIndex);
		
		int row = rowIndex[0];
		int column = columnIndex[0];
		
		getCellData().setPosition(row, column);
	}
	
	/** 
 Indicates that number format is the builtin "General".
	*/
	final boolean isGeneralNumberFormat()
	{
		if (!StringUtil.equals(StringUtil.trim(customNumberFormat), StringUtil.EMPTY))
		{
			return false;
		}
		return (getPresetNumberFormat() & 0xff) == 0x0;
	}
	
	/** 
 Indicates the hidden cell.
	*/
	@Override
	public final boolean isHidden()
	{
		// Hidden rows and columns are keyed by the one-based positions, not by getRow or
		// getColumn.
		boolean columnIsHidden = getWorksheet().getSheetDataWriter().hiddenColumns.containsKey(getCellData().getCount() & 0xffffffffL) && Convert.booleanIdentity(getWorksheet().getSheetDataWriter().hiddenColumns.get_Item(getCellData().getCount() & 0xffffffffL));
		boolean rowIsHidden = getWorksheet().getSheetDataWriter().hiddenRows.containsKey(getCellData().getIndex() & 0xffffffffL) && Convert.booleanIdentity(getWorksheet().getSheetDataWriter().hiddenRows.get_Item(getCellData().getIndex() & 0xffffffffL));

		return Convert.booleanIdentity(columnIsHidden || rowIsHidden);
	}
	
	/** 
 Find custom number format or create new.
	*/
	final NumberFormatEntry findOrCreateFormat()
	{
		String formatCode = this.customNumberFormat;
		NumberFormatTable formats = getWorkbook().numberFormats;
		// Custom ids start at 164. A new id is one past the highest existing id of 164 or more:
		// ids 164 and 170 give 171, and none gives 164. An entry with an equal format code is
		// reused instead.
		long firstUnusedformatIndex = 0xa4;
		Iterator iterator = formats.iterator();
		try
		{
			NumberFormatEntry format;
			while (iterator.hasNext())
			{
				format = (NumberFormatEntry)iterator.next();
				
				if (StringUtil.equals(format.getFormatCode(), formatCode))
				{
					return format;
				}
				if ((format.getId() & 0xffffffffL) >= (firstUnusedformatIndex & 0xffffffffL))
				{
					// Kept within the unsigned 32-bit range.
					firstUnusedformatIndex = (((format.getId() & 0xffffffffL) + 1L) & 0xffffffffL);
				}
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		
		NumberFormatEntry customFormat = new NumberFormatEntry();
		customFormat.setId(firstUnusedformatIndex);
		customFormat.setFormatCode(formatCode);
		formats.add(customFormat);
		
		return customFormat;
	}
	
	/** 
 Gets the cell reference.
	*/
	final String getReference()
	{
		return reference;
	}
	
	/** 
 Sets the custom number format.
 
 @param value The custom number format.
	*/
	@Override
	public final void setCustomNumberFormat(String value)
	{
		// Null is rejected; an empty string resets the cell to its preset format.
		if (value == null)
		{
			throw new ArgumentNullException("Can't be null. To reset format use empty string.");
		}
		customNumberFormat = value;
	}
	
	/** 
 Sets the formula.
 
 @param value The string formula.
	*/
	@Override
	public final void setFormula(String value)
	{
		setFormulaText(value);
	}
	
	/** 
 Sets the preset number format of the cell.
 
 @param value The builtin number format.
	*/
	@Override
	public final void setPresetNumberFormat(byte value)
	{
		// Unsigned conversion, so negative bytes map to ids 128 to 255.
		style.setNumberFormatId(value & 0xFF);
	}
	
	/** 
 Sets the R1C1 value.
 
 @param value The R1C1 formula.
	*/
	@Override
	public final void setR1C1Formula(String value)
	{
		setR1C1Text(value);
	}
	
	/** 
 Sets the value of the cell.
 
 @param value The value to set.
	*/
	@Override
	public final void setValue(Object value)
	{
		setObjectValue(value);
	}
	
	/** 
 Gets the integer value.
 
 @return Return the integer value.
	*/
	final int getIntegerValue()
	{
		// Any value that is not an Integer, including null, yields 0.
		if (TypeChecker.isValueOfType(getCellData().getValue(), Integer.class))
		{
			return TypeChecker.unboxValue(getCellData().getValue(), int.class);
		}
		return 0;
	}
}
