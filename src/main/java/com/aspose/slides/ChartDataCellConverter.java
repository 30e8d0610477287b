/*
 * Converts chart workbook cells between the in-memory ChartDataCell model and the stored Cell
 * element, in both directions. loadCell copies the reference, result type and style, parses the
 * raw value by data type, then calls loadFormula. saveCell writes the same fields back, pooling
 * strings in the workbook's shared string table, then calls saveFormula. Shared formulas link the
 * two halves: a master registers its shared index and ref, and a dependent cell must find that
 * master by index, so a master has to be processed before its dependents. Bad individual values
 * become warnings rather than exceptions; a missing master is the one case that throws.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.odf.Cell;
import com.aspose.slides.internal.odf.CellFormula;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

class ChartDataCellConverter
{
	public static void loadCell(ChartDataCell cell, Cell cellx, WorksheetPartSource source)
	{
		// A missing element leaves the cell untouched, including its initialized flag.
		if (cellx == null)
			return;

		cell.setReference(cellx.getReference());
		cell.getCellData().getFormulaValue().resultType = cellx.getDataType();
		// The style is resolved first because the custom-format check below reads its number
		// format id and apply flag.
		cell.setStyle(cell.getWorkbook().cellFormats.get((int)cellx.getStyleIndex()));
		// number format ids from 164 on are custom formats
		if ((cell.getStyle().getNumberFormatId() & 0xFFFFFFFFL) >= 164 && cell.getStyle().getApplyNumberFormat() != 0)
		{
			// Reached only when the id, read as unsigned through the 0xFFFFFFFFL mask (an id of -1
			// counts as 4294967295), is at least 164 and the apply flag is non-zero; an id with no
			// entry leaves the custom format unset.
			NumberFormatEntry numberFormat = cell.findFormatById();
			if (numberFormat != null)
				cell.setCustomNumberFormat(numberFormat.getFormatCode());
		}

		if (cellx.getValue() != null)
		{
			// Each recognised type parses the raw string; on a parse failure the value is cleared
			// and a warning is added, so loading goes on.
			switch (cellx.getDataType())
			{
				case 1:
				{
					Object num = ValueParser.parseNumber(cellx.getValue());
					if (num == null)
					{
						cell.getCellData().getFormulaValue().value = null;
						source.addWarning(StringUtil.concat("Number value ", cellx.getValue(), " has unknown format and is not loaded."), 1);
					}
					else
						cell.getCellData().getFormulaValue().value = num;
				}
				break;
				case 0:
				{
					Integer bool = ValueParser.parseBoolean(cellx.getValue());
					if (bool == null)
					{
						cell.getCellData().getFormulaValue().value = null;
						source.addWarning(StringUtil.concat("Boolean value ", cellx.getValue(), " has unknown format and is not loaded."), 1);
					}
					else
						cell.getCellData().getFormulaValue().value = (bool == 1);
				}
				break;
				case 6:
				{
					// A parsed date is kept as a double and the result type is switched to the
					// number code 1, so saveCell later writes it through the plain
					// object-to-string branch.
					Double date = ValueParser.parseDate(cellx.getValue(), 0);
					if (date != null)
					{
						cell.getCellData().getFormulaValue().value = date;
						cell.getCellData().getFormulaValue().resultType = 1;
					}
					else
					{
						cell.getCellData().getFormulaValue().value = null;
						source.addWarning(StringUtil.concat("Date value ", cellx.getValue(), " has unknown format and is not loaded."), 1);
					}
				}
				break;
				default:
					// Any other type keeps the raw string as the value.
					cell.getCellData().getFormulaValue().value = cellx.getValue();
					break;
				case 3:
				{
					try
					{
						// The raw value is an index into the workbook's shared string table, e.g.
						// "2" selects its third entry; only NotImplementedException is caught
						// here.
						cell.getCellData().getFormulaValue().value = cell.getWorkbook().sharedStrings.get(Convert.stringToIntDefault(cellx.getValue()));
					}
					catch (NotImplementedException notImplemented)
					{
						cell.getCellData().getFormulaValue().value = null;
						source.addWarning(StringUtil.concat("SharedString ", cellx.getValue(), " has unknown type and is not loaded"), 1);
					}
				}
				break;
			}
		}
		else
			cell.getCellData().getFormulaValue().value = null;

		// Formulas are read after the value, and the cell is marked initialized only once both are
		// done; an InvalidDataException from loadFormula leaves it uninitialized.
		loadFormula(cell, cellx, source);
		cell.initialized = true;
	}

	public static void saveCell(ChartDataCell cell, Cell cellx, ChartDataWorkbookCells table)
	{
		cellx.setReference(cell.getReference());
		cellx.setDataType(cell.getCellData().getFormulaValue().resultType);
		// A blank or whitespace-only custom format keeps the style's current id; otherwise a
		// matching format entry is found or added, and its id is written into the style before the
		// style index is computed on the next line.
		if (!"".equals(StringUtil.trim(cell.getCustomNumberFormat())))
		{
			NumberFormatEntry numberFormat = cell.findOrCreateFormat();
			cell.getStyle().setNumberFormatId(numberFormat.getId());
		}
		cellx.setStyleIndex(cell.findStyleIndex() & 0xFFFFFFFFL);

		// A null value clears the stored value whatever the result type.
		if (cell.getCellData().getFormulaValue().value == null)
		{
			cellx.setValue(null);
		}
		else if (cell.getCellData().getFormulaValue().resultType == 3)
		{
			SharedStringTable sharedStrings = cell.getWorkbook().sharedStrings;
			//find same str
			int val = -1;
			// Linear search for an equal string; an entry whose read fails adds a warning and the
			// search moves on to the next index.
			for (int i = 0; i < sharedStrings.size(); i++)
			{
				try
				{
					if (StringUtil.areEqual(sharedStrings.get(i), (String)cell.getValue()))
					{
						val = i;
						break;
					}
				}
				catch (RuntimeException notImplemented)
				{
					table.addWarning(StringUtil.concat("SharedString ", cellx.getValue(), " has unknown type and is not read"), 1);
				}
			}

			// A new string is appended and counted once in uniqueCount, while totalCount grows for
			// every saved string cell, new or reused; e.g. two cells holding "Q1" add 1 to
			// uniqueCount and 2 to totalCount.
			if (val == -1)
			{
				val = sharedStrings.add((String)cell.getValue());
				sharedStrings.uniqueCount++;
			}
			cellx.setValue(Convert.integerToString(val, StringUtils.getFormatProvider()));
			sharedStrings.totalCount++;
		}
		else if (cell.getCellData().getFormulaValue().resultType == 0)
		{
			if (cell.getCellData().getWeight() == null)
			{
				table.addWarning(StringUtil.concat("Boolean value is lost for cell ", cell.getReference(), "."), 1);
			}
			else
				cellx.setValue(Convert.doubleToString(cell.getCellData().getWeight(), StringUtils.getFormatProvider()));
		}
		else
			cellx.setValue(Convert.objectToString(cell.getCellData().getFormulaValue().value, StringUtils.getFormatProvider()));
		// The formula is written after the value, through the same table that collects warnings
		// and shared-formula masters.
		saveFormula(cell, cellx, table);
	}

	/**
	 * Parses the text with the A1 reference rules followed by the general token rules, placing the
	 * parser at the cell's 1-based position (row 0, column 2 becomes 1, 3). Returns false when
	 * parsing yields no result, which callers take as the signal to keep the raw formula element;
	 * on success, any references found are registered as a name before returning true.
	 */
	private static boolean applyFormulaDependencies(ChartDataCell cell, String text)
	{
		List<LexRule> rules = new List<LexRule>();
		rules.addRange(FormulaRuleSets.getA1Rules());
		rules.addRange(FormulaRuleSets.getTokenRules());

		FormulaTokenList tokens = new FormulaTokenList(rules, text);
		FormulaParser parser = new FormulaParser(tokens, cell.getRow() + 1, cell.getColumn() + 1, 0);

		if (parser.getResult() == null)
			return false;

		if (parser.getReferences().size() > 0)
		{
			CellAddress thisAddress = cell.getCellData().getStyle();

			// Registered as a formula cell's evaluation does: under the table's name in the
			// document's name collection.
			cell.getCellData().getTable().getContext().getSettings()
					.defineName(cell.getCellData().getTable().getName(),
							thisAddress, parser.getReferences());
		}
		return true;
	}

	/**
	 * A type-3 element with a ref is a group's master; loadFormula treats type 3 without a ref as
	 * a dependent.
	 */
	private static boolean isSharedFormula(CellFormula sharedFormula)
	{
		return sharedFormula.getType() == 3 && !StringUtil.isNullOrEmpty(sharedFormula.getRef());
	}

	private static void loadFormula(ChartDataCell cell, Cell cellx, WorksheetPartSource source)
	{
		Debug.assertTrue(cell != null);
		// A cell with no formula element keeps whatever formula state it already had.
		if (cellx != null && cellx.getFormula() != null)
		{
			switch (cellx.getFormula().getType())
			{
				// Type 0 is parsed; text that does not parse is kept as the raw element so it can
				// be written back unchanged.
				case 0:
					if (applyFormulaDependencies(cell, cellx.getFormula().getText()))
					{
						cell.getCellData().getFormulaValue().formula = cellx.getFormula().getText();
						cell.getCellData().getFormulaValue().setKind(0);
					}
					else
						cell.getCellData().getFormulaValue().sharedFormula = cellx.getFormula();
					break;
				// Other types are not parsed and are stored as the raw element.
				default:
					cell.getCellData().getFormulaValue().sharedFormula = cellx.getFormula();
					break;
				case 3:
					// A type-3 formula with a ref is a master: it is parsed like type 0 and
					// registered under its shared index whether or not parsing succeeded.
					if (!StringUtil.isNullOrEmpty(cellx.getFormula().getRef()))
					{
						if (applyFormulaDependencies(cell, cellx.getFormula().getText()))
						{
							cell.getCellData().getFormulaValue().formula = cellx.getFormula().getText();
							cell.getCellData().getFormulaValue().setKind(0);
						}
						else
							cell.getCellData().getFormulaValue().sharedFormula = cellx.getFormula();

						source.getSharedFormulas().registerMaster(cell, cellx.getFormula().getSharedIndex(), cellx.getFormula().getRef());
					}
					else
					{
						// Without a ref the cell is a dependent, and its master must already have
						// been registered by an earlier loadFormula call; a missing master aborts
						// the load.
						ChartDataCell master = source.getSharedFormulas().findMaster(cell, cellx.getFormula().getSharedIndex());
						if (master == null)
						{
							throw new InvalidDataException(StringUtil.format(
									"A master formula cell is not found for the cell {0}."
									, cellx.getReference()));
						}

						// The dependent links to the master's value node and joins the master's
						// dependents list, which is created on first use.
						cell.getCellData().getFormulaValue().parent = master.getCellData().getFormulaValue();

						if (master.getCellData().getFormulaValue().dependents == null)
							master.getCellData().getFormulaValue().dependents = new List<DataNode>();

						master.getCellData().getFormulaValue().dependents.addItem(cell.getCellData().getFormulaValue());
					}
					break;
			}
			// The dirty flag is copied for every kind of formula.
			cell.getCellData().getFormulaValue().isDirty = cellx.getFormula().isDirty();
		}
	}

	private static void saveFormula(ChartDataCell cell, Cell cellx, ChartDataWorkbookCells table)
	{
		Debug.assertTrue(cell != null);
		Debug.assertTrue(cellx != null);

		// Four cases in priority order: a kept raw element, a master of dependent cells, a
		// dependent, and a plain or absent formula.
		CellFormula sharedFormula = (CellFormula) cell.getCellData().getFormulaValue().sharedFormula;

		if (sharedFormula != null)
		{
			cellx.getFormulaProperty().set(sharedFormula);

			// A kept master is registered again, in the same registry that getSharedIndexOf reads
			// for dependents.
			if (isSharedFormula(sharedFormula))
				table.getCellFormats().registerMaster(cell, sharedFormula.getSharedIndex(), sharedFormula.getRef());
		}
		else if (cell.getCellData().hasDependentCells())
		{
			// A cell that other cells share their formula from is written as the master, with a new
			// shared index for this worksheet and the dependent range as its ref.
			CellFormula fms = new CellFormula();
			fms.setText(cell.getFormula());
			fms.setType(3);
			// The new shared index is drawn per worksheet index and stored as an unsigned value.
			fms.setSharedIndex(table.getCellFormats().nextSharedIndex(cell.getChartDataWorksheet().getIndex()) & 0xFFFFFFFFL);
			fms.setRef(cell.getCellData().getDependentRangeText());
			fms.setDirty(cell.getCellData().getFormulaValue().isDirty);

			cellx.getFormulaProperty().set(fms);
			table.getCellFormats().registerMaster(cell, fms.getSharedIndex(), fms.getRef());
		}
		else if (cell.getCellData().hasDependents())
		{
			// A dependent is written as type 3 with only a shared index and dirty flag, no text or
			// ref; the index comes from the registry that registerMaster fills.
			CellFormula fms = new CellFormula();
			fms.setType(3);
			fms.setSharedIndex(table.getCellFormats().getSharedIndexOf(cell));
			fms.setDirty(cell.getCellData().getFormulaValue().isDirty);

			cellx.getFormulaProperty().set(fms);
		}
		else
		{
			// With no formula text, any formula on the element is cleared and the rest is skipped.
			if (StringUtil.isNullOrEmpty(cell.getFormula()))
			{
				cellx.getFormulaProperty().set(null);
				return;
			}

			CellFormula fms = new CellFormula();
			fms.setText(cell.getFormula());
			fms.setType(0);
			fms.setDirty(cell.getCellData().getFormulaValue().isDirty);
			cellx.getFormulaProperty().set(fms);
		}
	}
}
