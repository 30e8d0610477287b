/*
 * Evaluates a fixed set of spreadsheet functions by name over argument lists of CellValue.
 * evaluate finds the name's position in a name table and dispatches to a private static
 * implementation. Every implementation except OR and AND first checks the argument count against a
 * SpreadsheetFunction descriptor, then converts its arguments through CellValue and the
 * EvaluationContext. MATCH, INDEX, LOOKUP and VLOOKUP resolve a NodeResolver through the context's
 * table into a DataNodeCollection. MATCH, LOOKUP and VLOOKUP share two scan helpers that return a
 * zero-based position or -1. Failures are thrown as exceptions carrying spreadsheet error codes
 * such as "#VALUE!" or "#N/A".
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntFormatter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class SpreadsheetFunctions {
	/**
	 * The position of each name in this table is the case number used in evaluate, so inserting or
	 * reordering a name shifts every later case and must be mirrored in the switch.
	 */
	private static final FormatNameTable functionNames = new FormatNameTable("ABS",
			"AVERAGE", "CEILING", "CHOOSE",
			"DATE", "DAYS",
			"FIND", "FINDB",
			"IF", "INDEX", "LOOKUP",
			"MATCH", "MAX",
			"SUM", "VLOOKUP",
			"OR", "AND");

	public static CellValue evaluate(String name, IGenericList<CellValue> args, EvaluationContext ctx) {
		int id = functionNames.indexOf(name);
		// Any index without a case, which includes whatever indexOf gives for a name not in the
		// table, falls to the default branch and becomes #NAME?.
		switch (id) {
		case 0:
			return abs(args, ctx);

		case 1:
			return average(args, ctx);

		case 2:
			return ceiling(args, ctx);

		case 3:
			return choose(args, ctx);

		case 4:
			return date(args, ctx);

		case 5:
			return days(args, ctx);

		case 6:
			return find(args, ctx);

		case 7:
			return findB(args, ctx);

		case 8:
			return ifValue(args, ctx);

		case 9:
			return index(args, ctx);

		case 10:
			return lookup(args, ctx);

		case 11:
			return match(args, ctx);

		case 12:
			return max(args, ctx);

		case 13:
			return sum(args, ctx);

		case 14:
			return vlookup(args, ctx);

		case 15:
			return or(args, ctx);

		case 16:
			return and(args, ctx);

		default:
			throw new CellEvaluationException("#NAME?");
		}
	}

	private static void checkArgumentCount(SpreadsheetFunction function, IGenericList<CellValue> args,
			EvaluationContext ctx) {
		int actualSize = args.size();

		// Both bounds are inclusive, so a descriptor with minArgs 2 and maxArgs 3 accepts exactly
		// two or three arguments.
		if (function.minArgs > actualSize || actualSize > function.maxArgs) {
			String name = function.name;
			int minArgs = function.minArgs, maxArgs = function.maxArgs;
			String error;

			// For 1..2 the message says "1 or 2", and for 2..4 it says "2,3 or 4". Wider ranges
			// name the bound that was crossed.
			if (minArgs == maxArgs)
				error = StringUtil.format("The {0} function must have {1} argument(s).", name, minArgs);
			else if (minArgs + 1 == maxArgs)
				error = StringUtil.format("The {0} function must have {1} argument(s).", name,
						StringUtil.concat(IntFormatter.toText(minArgs), " or ", IntFormatter.toText(maxArgs)));
			else if (minArgs + 2 == maxArgs)
				error = StringUtil.format("The {0} function must have {1} argument(s).", name,
						StringUtil.format("{0},{1} or {2}", minArgs, minArgs + 1, maxArgs));
			else if (actualSize < minArgs)
				error = StringUtil.format("The {0} function must have at least {1} argument(s).", name, minArgs);
			else
				error = StringUtil.format("The {0} function must have at most {1} argument(s).", name, maxArgs);

			// The root cell's formatted formula travels with the exception, so the count error can
			// be reported against the whole formula and not just this call.
			String formula = ctx.getRoot().getFormattedString(0, true);

			throw new CellInvalidFormulaException(error, formula);
		}
	}

	private static CellValue match(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.MATCH, args, ctx);

		// The lookup value is evaluated against the root so that a reference argument is compared
		// by its value; the range argument is kept unevaluated because its reference is needed
		// below.
		CellValue value1 = args.get_Item(0).evaluate(ctx.getRoot()).copy();
		CellValue value2 = args.get_Item(1).copy();
		CellValue value3 = args.size() < 3 ? new CellValue(1.0) : args.get_Item(2);

		double matchType = value3.copy().toDouble(ctx);

		// type 3 is a cell reference
		if (value2.getType() != 3)
			throw new CellUnsupportedDataException("The MATCH function supports the vector form only.");

		NodeResolver resolver = (NodeResolver) value2.getValue();
		DataNodeCollection range = ctx.getRoot().getTable().getCollection(resolver);

		if (range == null)
			throw new CellEvaluationException("#VALUE!");

		// Only collections where isEmpty() or isReadOnly() holds may be searched; both scan
		// helpers assert this same condition, and any other collection gives #N/A.
		if (!range.isEmpty() && !range.isReadOnly())
			throw new CellEvaluationException("#N/A");

		int index;

		// Only the sign of the match type matters: -1 or -0.5 scan with the descending rule, 1 or
		// 0.5 with the ascending rule, and exactly 0 asks for an exact match.
		if (matchType < 0.0)
			index = findApproxMatchIndex(value1.copy(), range, false, ctx);
		else if (matchType > 0.0)
			index = findApproxMatchIndex(value1.copy(), range, true, ctx);
		else
			index = findExactMatchIndex(value1.copy(), range, ctx);

		if (index == -1)
			throw new CellEvaluationException("#N/A");

		// The helpers return zero-based positions, so the first element of the range is reported
		// as 1.
		return new CellValue((double) (index + 1));
	}

	private static CellValue find(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.FIND, args, ctx);

		String value1 = args.get_Item(0).toText(ctx);
		String value2 = args.get_Item(1).toText(ctx);
		CellValue value3 = args.size() < 3 ? new CellValue(1.0) : args.get_Item(2);

		int startNum = value3.copy().toInt(ctx);
		int maxStartNum;

		// Start positions run from 1 to the text length, one more when the searched-for text is
		// empty: for "abc", FIND("x","abc",3) is the highest allowed start, while FIND("","abc",4)
		// is accepted and returns 4. Empty text to search allows only 1.
		if (!StringUtil.isSameText(value2, StringUtil.EMPTY)) {
			maxStartNum = value2.length();

			if (StringUtil.isSameText(value1, StringUtil.EMPTY))
				++maxStartNum;
		} else
			maxStartNum = 1;

		if (startNum < 1 || startNum > maxStartNum)
			throw new CellEvaluationException("#VALUE!");

		// An empty search text matches at the start position itself, without looking at the text.
		if (StringUtil.isSameText(value1, StringUtil.EMPTY))
			return new CellValue(startNum);

		if (StringUtil.isSameText(value2, StringUtil.EMPTY))
			throw new CellEvaluationException("#VALUE!");

		// startNum is one-based and indexOf takes a zero-based start, hence the minus one; the
		// found index is turned back to one-based on return.
		int pos = StringUtil.indexOf(value2, value1, startNum - 1);

		if (pos == -1)
			throw new CellEvaluationException("#VALUE!");

		return new CellValue((double) (pos + 1));
	}

	private static CellValue findB(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.FINDB, args, ctx);

		String value1 = args.get_Item(0).toText(ctx);
		String value2 = args.get_Item(1).toText(ctx);
		CellValue value3 = args.size() < 3 ? new CellValue(1.0) : args.get_Item(2);

		int startNum = value3.copy().toInt(ctx);
		// The byte encoding comes from the workbook calendar locale's name, which needs the table
		// to be a ChartDataWorksheetAdapter; any other table type fails on this cast.
		Encoding encoding = Encoding.forName(((ChartDataWorksheetAdapter) ctx.getRoot().getTable()).getWorkbook().getOptions().getCalendar()
				.getLocale().getName());

		char[] chars = StringUtil.toCharArray(value2);
		int maxStartNum;

		if (!StringUtil.isSameText(value2, StringUtil.EMPTY)) {
			// The limit is the byte count of every character but the last, plus one, which is the
			// byte position where the last character starts; for "abc" in a one-byte encoding that
			// is 2 + 1 = 3.
			maxStartNum = encoding.getByteCount(chars, 0, chars.length - 1) + 1;

			if (StringUtil.isSameText(value1, StringUtil.EMPTY))
				++maxStartNum;
		} else
			maxStartNum = 1;

		if (startNum < 1 || startNum > maxStartNum)
			throw new CellEvaluationException("#VALUE!");

		if (StringUtil.isSameText(value1, StringUtil.EMPTY))
			return new CellValue(startNum);

		if (StringUtil.isSameText(value2, StringUtil.EMPTY))
			throw new CellEvaluationException("#VALUE!");

		// translate the byte position into a character position
		int byteIndex = 1;
		int charIndex = 0;

		// The loop walks characters, adding each one's byte size until the byte position reaches
		// startNum. With one-byte characters and startNum 3, byteIndex goes 1, 2, 3 and charIndex
		// ends at 2. A start inside a multi-byte character moves on to the next character.
		while (byteIndex < startNum) {
			byteIndex += encoding.getByteCount(chars, charIndex, 1);

			++charIndex;
		}

		int pos = StringUtil.indexOf(value2, value1, charIndex);

		if (pos == -1)
			throw new CellEvaluationException("#VALUE!");

		// The match's character index is turned back into a one-based byte position by counting
		// the bytes of everything before it.
		int result = encoding.getByteCount(StringUtil.substring(value2, 0, pos)) + 1;

		return new CellValue(result);
	}

	private static CellValue max(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.MAX, args, ctx);

		Iterator iterator = args.iterator();
		double max;

		try {
			// The lowest finite double serves as the start, so that any real value replaces it.
			max = -Double.MAX_VALUE;

			while (iterator.hasNext()) {
				// toReference lets single values and ranges be read alike: each argument gives a
				// sequence of doubles, and every element of a range takes part.
				ValueReference range = ((CellValue) iterator.next()).toReference(ctx);

				while (range.hasNext()) {
					double value = ((Double) range.next()).doubleValue();

					if (value > max)
						max = value;
				}
			}
		} finally {
			// The argument iterator is disposed in finally even when a conversion throws, matching
			// SUM, AVERAGE and the scan helpers.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		// If no value was ever read, the start value is still in place and MAX reports 0.
		double result = max == -Double.MAX_VALUE ? 0.0 : max;
		return new CellValue(result);
	}

	private static CellValue or(IGenericList<CellValue> args, EvaluationContext ctx) {
		// OR takes no count check; no arguments gives FALSE, and the loop stops at the first
		// argument that converts to true.
		if (args == null || args.size() == 0)
			return new CellValue(false);

		for (int i = 0; i < args.size(); i++) {
			if (args.get_Item(i).toBoolean(ctx))
				return new CellValue(true);
		}

		return new CellValue(false);
	}

	private static CellValue and(IGenericList<CellValue> args, EvaluationContext ctx) {
		// AND also returns FALSE for no arguments, and stops at the first argument that converts
		// to false.
		if (args == null || args.size() == 0)
			return new CellValue(false);

		for (int i = 0; i < args.size(); i++) {
			if (!args.get_Item(i).toBoolean(ctx))
				return new CellValue(false);
		}

		return new CellValue(true);
	}

	private static CellValue ifValue(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.IF, args, ctx);

		boolean logicalTest = args.get_Item(0).toBoolean(ctx);
		// A branch whose value is null stands for 0, so IF(TRUE, <empty>) gives 0 rather than
		// null.
		CellValue value2 = args.get_Item(1).getValue() == null ? new CellValue(0.0) : args.get_Item(1);

		if (logicalTest)
			return value2.copy();

		// With a false test and no third argument the result is the logical FALSE.
		if (args.size() < 3)
			return new CellValue(false);

		return args.get_Item(2).getValue() == null ? new CellValue(0.0) : args.get_Item(2);
	}

	private static CellValue sum(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.SUM, args, ctx);

		Iterator iterator = args.iterator();
		double result;

		try {
			// No arguments or empty ranges leave the sum at 0.
			result = 0.0;

			while (iterator.hasNext()) {
				ValueReference range = ((CellValue) iterator.next()).toReference(ctx);

				while (range.hasNext())
					result += ((Double) range.next()).doubleValue();
			}
		} finally {
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		return new CellValue(result);
	}

	private static int findExactMatchIndex(CellValue value, DataNodeCollection range, EvaluationContext ctx) {
		Debug.assertTrue(range.isEmpty() || range.isReadOnly());
		Debug.assertTrue(ctx != null);

		// The scan keeps the first node that compares equal. Nodes whose result throws
		// CellEvaluationException are skipped, and so are nodes of another CellValue type, so a
		// number never matches text.
		DataNode result = null;
		FormulaEvaluator formulaEvaluator = new FormulaEvaluator(ctx);
		Iterator iterator = range.iterator();

		try {
			while (iterator.hasNext()) {
				DataNode node = (DataNode) iterator.next();
				CellValue cellValue = new CellValue();

				try {
					CellValue.fromCellResult(node).copyTo(cellValue);
				} catch (CellEvaluationException e) {
					continue;
				}

				if (cellValue.getType() != value.getType())
					continue;

				CellValue cmpResult = formulaEvaluator.compare(cellValue.copy(), value.copy()).copy();

				// the comparison must yield a number (type 1)
				if (cmpResult.getType() != 1)
					throw new InvalidOperationException(
							StringUtil.format("An unknown type of comparison operation result for operands: '{0}', '{1}'.",
									cellValue.getValue().toString(), value.getValue().toString()));

				// The numeric comparison result is cut down to an int, and only its zero or
				// non-zero value is used here.
				int cmp = TypeChecker.convertInt(TypeChecker.convert(cmpResult.getValue(), double.class), 14);

				if (cmp == 0) {
					result = node;

					break;
				}
			}
		} finally {
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		if (result == null)
			return -1;

		int index1, index2;

		// The position is taken relative to the collection. When isEmpty() holds it is the node's
		// count minus the collection's length, otherwise its index minus the offset. With offset 4
		// and a match at index 6, the result is 2.
		if (range.isEmpty()) {
			index1 = result.getCount();
			index2 = range.getLength();
		} else {
			index1 = result.getIndex();
			index2 = range.getOffset();
		}

		return index1 - index2;
	}

	private static int findApproxMatchIndex(CellValue value, DataNodeCollection range, boolean ascending,
			EvaluationContext ctx) {
		Debug.assertTrue(range.isEmpty() || range.isReadOnly());
		Debug.assertTrue(ctx != null);

		DataNode bestResult = null;
		// prevCmp holds the comparison of the last node kept, so the descending rule can stop
		// right after an equal match.
		int prevCmp = Integer.MIN_VALUE;
		FormulaEvaluator formulaEvaluator = new FormulaEvaluator(ctx);
		Iterator iterator = range.iterator();

		try {
			while (iterator.hasNext()) {
				DataNode node = (DataNode) iterator.next();
				CellValue cellValue = new CellValue();

				try {
					CellValue.fromCellResult(node).copyTo(cellValue);
				} catch (CellEvaluationException err) {
					continue;
				}

				if (cellValue.getType() != value.getType())
					continue;

				CellValue cmpResult = formulaEvaluator.compare(cellValue.copy(), value.copy()).copy();

				// the comparison must yield a number (type 1)
				if (cmpResult.getType() != 1)
					throw new InvalidOperationException(
							StringUtil.format("An unknown type of comparison operation result for operands: '{0}', '{1}'.",
									cellValue.getValue().toString(), value.getValue().toString()));

				int cmp = TypeChecker.convertInt(TypeChecker.convert(cmpResult.getValue(), double.class), 14);

				// Ascending keeps every node until the first positive comparison: for results -1,
				// -1, 1 the second node wins and the index is 1. Descending stops at the first
				// negative result, or right after keeping a node that compared 0. Under either
				// rule, if the first comparable node breaks the loop, nothing is kept and -1 comes
				// back.
				if (ascending ? cmp > 0 : (cmp < 0 || bestResult != null && prevCmp == 0))
					break;

				bestResult = node;
				prevCmp = cmp;
			}
		} finally {
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		if (bestResult == null)
			return -1;

		int index1, index2;

		if (range.isEmpty()) {
			index1 = bestResult.getCount();
			index2 = range.getLength();
		} else {
			index1 = bestResult.getIndex();
			index2 = range.getOffset();
		}

		return index1 - index2;
	}

	private static CellValue abs(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.ABS, args, ctx);

		double value = args.get_Item(0).toDouble(ctx);
		return new CellValue(MathUtil.abs(value));
	}

	private static CellValue average(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.AVERAGE, args, ctx);

		Iterator iterator = args.iterator();
		double result;
		int countRefArgs;

		try {
			result = 0.0;
			countRefArgs = 0;

			while (iterator.hasNext()) {
				ValueReference refArg = ((CellValue) iterator.next()).toReference(ctx);

				while (refArg.hasNext()) {
					result += ((Double) refArg.next()).doubleValue();

					++countRefArgs;
				}
			}
		} finally {
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		// When the arguments held no values at all, the count is zero, and this is reported as
		// #DIV/0! instead of dividing.
		if (countRefArgs == 0)
			throw new CellEvaluationException("#DIV/0!");

		return new CellValue(result / countRefArgs);
	}

	private static CellValue ceiling(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.CEILING, args, ctx);

		double number = args.get_Item(0).toDouble(ctx);
		double significance = args.get_Item(1).toDouble(ctx);

		// A positive number with a negative significance has no valid result and gives #NUM!.
		if (number > 0.0 && significance < 0.0)
			throw new CellEvaluationException("#NUM!");

		// Zero significance returns 0 before the division, so no infinity or NaN can reach the
		// result.
		if (significance == 0.0)
			return new CellValue(0.0);

		// Rounding goes up to a whole multiple: 7.3 with 0.5 gives ceiling(14.6) = 15, times 0.5 =
		// 7.5; -7.3 with -0.5 also gives 15, which yields -7.5.
		double result = MathUtil.ceiling(number / significance) * significance;
		return new CellValue(result);
	}

	private static CellValue choose(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.CHOOSE, args, ctx);

		int index = args.get_Item(0).toInt(ctx);

		// The index picks among the arguments after the first, so CHOOSE(2,a,b,c) returns b
		// unchanged; 0, or any value past the last argument, gives #VALUE!.
		if (index < 1 || index > args.size() - 1)
			throw new CellEvaluationException("#VALUE!");

		return args.get_Item(index);
	}

	private static CellValue index(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.INDEX, args, ctx);

		CellValue value1 = args.get_Item(0).copy();
		int row = args.get_Item(1).toInt(ctx);

		Nullable<CellValue> area = new Nullable<CellValue>();

		if (args.size() > 2)
			area = new Nullable<CellValue>(args.get_Item(2).copy());

		Nullable<CellValue> column = new Nullable<CellValue>();

		if (args.size() > 3)
			column = new Nullable<CellValue>(args.get_Item(3).copy());

		// type 3 is a cell reference
		if (value1.getType() != 3)
			throw new CellUnsupportedDataException("The INDEX function supports the reference form only.");

		NodeResolver resolver = (NodeResolver) value1.getValue();
		DataNodeCollection range = ctx.getRoot().getTable().getCollection(resolver);

		if (range == null)
			throw new CellEvaluationException("#VALUE!");

		if (row < 0)
			throw new CellEvaluationException("#VALUE!");

		// A row of 0 passes both checks and means the whole row. The upper bound is getRowCount()
		// for an isEmpty() collection with no third argument, and getMaxDepth() otherwise.
		if (range.isEmpty() && !area.hasValueFlag()) {
			if (row > range.getRowCount())
				throw new CellEvaluationException("#REF!");
		} else if (row > range.getMaxDepth())
			throw new CellEvaluationException("#REF!");

		int col = -1;

		// The third argument is used as the column number; 0 passes and later means the whole
		// column.
		if (area.hasValueFlag()) {
			col = area.getValue().toInt(ctx);

			if (col < 0)
				throw new CellEvaluationException("#VALUE!");

			if (col > range.getRowCount())
				throw new CellEvaluationException("#REF!");
		}

		// Any fourth argument ends evaluation: #VALUE! if negative, otherwise an unsupported-data
		// exception.
		if (column.hasValueFlag()) {
			if (column.getValue().toInt(ctx) < 0)
				throw new CellEvaluationException("#VALUE!");

			throw new CellUnsupportedDataException("The INDEX function does not support reference areas.");
		}

		boolean hasArea = area.hasValueFlag();

		// Row 0 returns the original reference unchanged, except when a non-zero column is given,
		// which yields the definition of that column's sub-collection.
		if (row == 0) {
			if (!hasArea) {
				if (!range.isEmpty() && !range.isReadOnly())
					throw new CellEvaluationException("#REF!");

				return value1;
			}

			if (col == 0)
				return value1;

			return new CellValue(range.subCollection(col).getDefinition());
		}

		if (!hasArea) {
			// Without a column, isEmpty() collections address the row number as (1,row), others as
			// (row,1); for collections where neither flag holds this gives #REF!.
			if (range.isEmpty())
				return new CellValue(range.getNodeAt(1, row).getDefinition());

			if (!range.isReadOnly())
				throw new CellEvaluationException("#REF!");

			return new CellValue(range.getNodeAt(row, 1).getDefinition());
		}

		if (col == 0)
			return new CellValue(range.getRange(row).getDefinition());

		return new CellValue(range.getNodeAt(row, col).getDefinition());
	}

	private static CellValue date(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.DATE, args, ctx);

		int year = args.get_Item(0).toInt(ctx);
		int month = args.get_Item(1).toInt(ctx);
		int day = args.get_Item(2).toInt(ctx);

		if (year < 0)
			throw new CellEvaluationException("#NUM!");

		// Years below 1900 are offsets from 1900, so 108 means 2008; negative years were already
		// refused.
		if (year < 1900)
			year += 1900;

		if (month <= 0)
			throw new CellEvaluationException("#NUM!");

		if (day < 0)
			throw new CellEvaluationException("#NUM!");

		// months above 12 roll over into the following years
		int yearDelta = (month - 1) / 12;

		// Only the first of the month is converted, using the workbook's date system; the day is
		// added afterwards.
		Double serialDate = DateSerialConverter.toSerial(year + yearDelta, month - yearDelta * 12, 1,
				((ChartDataWorksheetAdapter) ctx.getRoot().getTable()).getWorkbook().getOptions().getDateSystem());

		Nullable<Double> assumingExcel2007DateSystem = new Nullable<>(serialDate);

		if (!assumingExcel2007DateSystem.hasValueFlag())
			throw new CellEvaluationException("#VALUE!");

		// Adding day minus one lets days run past the month's end: DATE(2008,1,35) is 1 January
		// plus 34 days, 4 February. Day 0 gives the day before the first.
		double result = (double) assumingExcel2007DateSystem.getValue() + day - 1.0;

		return new CellValue(result);
	}

	private static CellValue lookup(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.LOOKUP, args, ctx);

		CellValue value1 = args.get_Item(0).evaluate(ctx.getRoot()).copy();
		CellValue value2 = args.get_Item(1).copy();
		// Without a third argument, the lookup vector itself supplies the result.
		CellValue value3 = (args.size() < 3 ? value2 : args.get_Item(2)).copy();

		// type 3 is a cell reference
		if (value2.getType() != 3)
			throw new CellUnsupportedDataException("The LOOKUP function supports the vector form only.");

		NodeResolver resolver = (NodeResolver) value2.getValue();
		DataNodeCollection lookupRange = ctx.getRoot().getTable().getCollection(resolver);

		if (lookupRange == null)
			throw new CellEvaluationException("#VALUE!");

		if (!lookupRange.isEmpty() && !lookupRange.isReadOnly())
			throw new CellUnsupportedDataException("The LOOKUP function does not support two-dimensional cell ranges.");

		// LOOKUP always uses the ascending approximate scan, with no exact-match option.
		int index = findApproxMatchIndex(value1.copy(), lookupRange, true, ctx);

		if (index == -1)
			throw new CellEvaluationException("#N/A");

		if (value3.getType() != 3)
			throw new CellUnsupportedDataException("The LOOKUP function supports the vector form only.");

		resolver = (NodeResolver) value3.getValue();
		DataNodeCollection range = ctx.getRoot().getTable().getCollection(resolver);

		if (range == null)
			throw new CellEvaluationException("#VALUE!");

		if (!range.isEmpty() && !range.isReadOnly())
			throw new CellEvaluationException("#N/A");

		int row, column;

		// The match position is applied to the result vector's own layout: isEmpty() vectors add
		// it to the column, others add it to the row. With offset 3 and index 2 in the second
		// case, row 5 is read.
		if (range.isEmpty()) {
			row = range.getOffset();
			column = range.getLength() + index;
		} else {
			row = range.getOffset() + index;
			column = range.getLength();
		}

		DataNode node = range.getTable().getNodeAt(row, column);

		// A result vector shorter than the match position has no node there and gives #N/A.
		if (node == null)
			throw new CellEvaluationException("#N/A");

		return CellValue.fromCellResult(node);
	}

	private static CellValue days(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.DAYS, args, ctx);

		int value1 = args.get_Item(0).toInt(ctx);
		int value2 = args.get_Item(1).toInt(ctx);

		// Both dates are converted to int before subtracting, so the result is a whole number of
		// days: end minus start.
		return new CellValue((double) value1 - value2);
	}

	private static CellValue vlookup(IGenericList<CellValue> args, EvaluationContext ctx) {
		checkArgumentCount(SpreadsheetFunction.VLOOKUP, args, ctx);

		CellValue value1 = args.get_Item(0).evaluate(ctx.getRoot()).copy();
		CellValue value2 = args.get_Item(1).copy();
		int value3 = args.get_Item(2).toInt(ctx);
		// A missing fourth argument means TRUE, so the approximate ascending scan is the default.
		CellValue value4 = args.size() < 4 ? new CellValue(true) : args.get_Item(3);

		boolean rangeLookup = value4.copy().toBoolean(ctx);

		// type 3 is a cell reference
		if (value2.getType() != 3)
			throw new CellUnsupportedDataException("The VLOOKUP function requires a cell range reference as the "
					+ "second argument.");

		NodeResolver resolver = (NodeResolver) value2.getValue();
		DataNodeCollection range = ctx.getRoot().getTable().getCollection(resolver);

		if (range == null)
			throw new CellEvaluationException("#VALUE!");

		if (value3 < 1)
			throw new CellEvaluationException("#VALUE!");

		// The column number is checked against the range's getRowCount() before the search, so a
		// column past that bound gives #REF! even when the value would match.
		if (value3 > range.getRowCount())
			throw new CellEvaluationException("#REF!");

		int matchRow;

		// Only the range's first sub-collection is searched, in either mode.
		if (rangeLookup)
			matchRow = findApproxMatchIndex(value1.copy(), range.subCollection(1), true, ctx);
		else
			matchRow = findExactMatchIndex(value1.copy(), range.subCollection(1), ctx);

		if (matchRow == -1)
			throw new CellEvaluationException("#N/A");

		// The cell is addressed on the whole table: with offset 2, match 3, length 1 and column
		// argument 2, this reads row 5, column 2.
		int row = range.getOffset() + matchRow;
		int column = range.getLength() + value3 - 1;

		return CellValue.fromCellResult(range.getTable().getNodeAt(row, column));
	}
}
