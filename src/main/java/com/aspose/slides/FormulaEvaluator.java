/*
 * Compares two cell values that each hold a boolean (type 0), number (1), string (2) or cell
 * reference (3), and wraps the signed ordering in a new CellValue. The public compare copies both
 * inputs and calls compareNodes, which picks a typed helper for each pair of types; a mixed pair
 * is written once and its mirror reuses it with negation. References are resolved against the
 * context's current cell and worksheet, then compared through the ToCell helpers, which switch on
 * the node kind. Error text travels back in a one-element String array, and compare turns it into
 * an exception.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;

class FormulaEvaluator
{
	/**
	 * Supplies the current cell, whose address each reference is mapped from, and the worksheet
	 * the referenced node is read from.
	 */
	private EvaluationContext context;

	public FormulaEvaluator(EvaluationContext context)
	{
		this.context = context;
	}

	// Returns Integer.MIN_VALUE and stores the error text in error[0] when a referenced cell holds an error.
	private int compareNodes(CellValue value1, CellValue value2, String[] error)
	{
		// Cleared first so that text from an earlier comparison cannot leak into this one; the
		// helpers set it when they fail.
		error[0] = null;
		
		if (value1.getType() == 0)
		{
			if (value2.getType() == 0)
				return compareBooleans((boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((value1.getValue()), boolean.class), (boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((value2.getValue()), boolean.class));
			else if (value2.getType() == 1)
				return compareBooleanToNumber((boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((value1.getValue()), boolean.class), new com.aspose.slides.ms.System.Nullable<Double>((Double) value2.getValue()));
			else if (value2.getType() == 2)
				return compareBooleanToString((boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((value1.getValue()), boolean.class), (String)value2.getValue());
			else if (value2.getType() == 3)
				return compareBooleanToReference((boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((value1.getValue()), boolean.class), (NodeResolver)value2.getValue(), error);
			else
				throw new CellUnsupportedDataException(com.aspose.slides.ms.System.StringUtil.format("Unknown node result type '{0}' is encountered.", com.aspose.slides.ms.System.EnumHelper.getName(CellResultType.class, value2.getType())));
		}
		else if (value1.getType() == 1)
		{
			// A reversed pair reuses the boolean-first or number-first helper and negates its
			// result: number 5 against true gives -compareBooleanToNumber(true, 5) = -1. Negating
			// the Integer.MIN_VALUE error marker leaves it unchanged, because in Java int
			// arithmetic -Integer.MIN_VALUE overflows back to itself.
			if (value2.getType() == 0)
				return -compareBooleanToNumber((boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((value2.getValue()), boolean.class), new com.aspose.slides.ms.System.Nullable<Double>((Double) value1.getValue()));
			else if (value2.getType() == 1)
				return compareNumbers(new com.aspose.slides.ms.System.Nullable<Double>((Double) value1.getValue()), new com.aspose.slides.ms.System.Nullable<Double>((Double) value2.getValue()));
			else if (value2.getType() == 2)
				return compareNumberToString(new com.aspose.slides.ms.System.Nullable<Double>((Double) value1.getValue()), (String)value2.getValue());
			else if (value2.getType() == 3)
				return compareNumberToReference(new com.aspose.slides.ms.System.Nullable<Double>((Double) value1.getValue()), (NodeResolver)value2.getValue(), error);
			else
				throw new CellUnsupportedDataException(com.aspose.slides.ms.System.StringUtil.format("Unknown node result type '{0}' is encountered.", com.aspose.slides.ms.System.EnumHelper.getName(CellResultType.class, value2.getType())));
		}
		else if (value1.getType() == 2)
		{
			if (value2.getType() == 0)
				return -compareBooleanToString((boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((value2.getValue()), boolean.class), (String)value1.getValue());
			else if (value2.getType() == 1)
				return -compareNumberToString(new com.aspose.slides.ms.System.Nullable<Double>((Double) value2.getValue()), (String)value1.getValue());
			else if (value2.getType() == 2)
				return compareStrings((String)value1.getValue(), (String)value2.getValue());
			else if (value2.getType() == 3)
				return compareStringToReference((String)value1.getValue(), (NodeResolver)value2.getValue(), error);
			else
				throw new CellUnsupportedDataException(com.aspose.slides.ms.System.StringUtil.format("Unknown node result type '{0}' is encountered.", com.aspose.slides.ms.System.EnumHelper.getName(CellResultType.class, value2.getType())));
		}
		else if (value1.getType() == 3)
		{
			// The reference is the first operand here, so each result from a reference-second
			// helper is negated.
			if (value2.getType() == 0)
				return -compareBooleanToReference((boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((value2.getValue()), boolean.class), (NodeResolver)value1.getValue(), error);
			else if (value2.getType() == 1)
				return -compareNumberToReference(new com.aspose.slides.ms.System.Nullable<Double>((Double) value2.getValue()), (NodeResolver)value1.getValue(), error);
			else if (value2.getType() == 2)
				return -compareStringToReference((String)value2.getValue(), (NodeResolver)value1.getValue(), error);
			else if (value2.getType() == 3)
				return compareReferences((NodeResolver)value1.getValue(), (NodeResolver)value2.getValue(), error);
			else
				throw new CellUnsupportedDataException(com.aspose.slides.ms.System.StringUtil.format("Unknown node result type '{0}' is encountered.", com.aspose.slides.ms.System.EnumHelper.getName(CellResultType.class, value2.getType())));
		}
		else
		{
			throw new CellUnsupportedDataException(com.aspose.slides.ms.System.StringUtil.format("Unknown node result type '{0}' is encountered.", com.aspose.slides.ms.System.EnumHelper.getName(CellResultType.class, value1.getType())));
		}
	}

	/**
	 * A missing number counts as 0. Values less than an absolute 1e-15 apart are equal: 0.1 + 0.2
	 * against 0.3 differs by about 5.6e-17 and returns 0, while 1.0 against 2.0 returns -1. From
	 * magnitude 8 upward, adjacent doubles are already more than 1e-15 apart, so there only
	 * identical values return 0.
	 */
	private int compareNumbers(com.aspose.slides.ms.System.Nullable<Double> value1, com.aspose.slides.ms.System.Nullable<Double> value2)
	{
		double number1 = value1.hasValueFlag() ? value1.getValue().doubleValue() : 0;
		double number2 = value2.hasValueFlag() ? value2.getValue().doubleValue() : 0;
		
		return com.aspose.slides.ms.System.MathUtil.abs(number1 - number2) < 1e-15 ? 0 : number1 < number2 ? -1 : 1;
	}

	/**
	 * Switches on the node kind. Kind 0 is a boolean and kind 1 a number. Kind 2 is an error,
	 * whose text becomes the error. Kinds 3 to 5 are compared as strings, and any other kind
	 * throws ArgumentException.
	 */
	private int compareNumberToCell(com.aspose.slides.ms.System.Nullable<Double> currentCell, DataNode node, String[] error)
	{
		error[0] = null;
		switch (node.getKind())
		{
			// The node's boolean is the helper's first argument, so the result is negated to keep
			// the number on the left.
			case 0: return -compareBooleanToNumber((boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((node.getValue()), boolean.class), currentCell.copy());
			case 1: return compareNumbers(currentCell.copy(), new com.aspose.slides.ms.System.Nullable<Double>((Double) node.getValue()));
			case 2: error[0] = (String)node.getValue(); return Integer.MIN_VALUE;
			case 3:
			case 4:
			case 5: return compareNumberToString(currentCell.copy(), (String)node.getValue());
			default: throw new ArgumentException(com.aspose.slides.ms.System.StringUtil.concat("Unexpected cell type ", com.aspose.slides.ms.System.EnumHelper.getName(com.aspose.slides.internal.ooxml.CellValueType.class, node.getKind()), " is encountered."));
		}
	}

	/**
	 * When getMapped cannot place the reference relative to the current cell, the result is the
	 * #VALUE! error instead of a comparison.
	 */
	private int compareNumberToReference(com.aspose.slides.ms.System.Nullable<Double> value1, NodeResolver node2, String[] error)
	{
		CellAddress refValue2 = node2.getMapped(context.getCurrentCell().getAddress());
		if (refValue2 == null)
		{
			error[0] = "#VALUE!";
			return Integer.MIN_VALUE;
		}
		DataNode value2 = context.getWorksheet().getNodeAt(refValue2.getRow().getIndex(), refValue2.getColumn().getIndex());
		return compareNumberToCell(value1.copy(), value2, error);
	}

	/**
	 * A present number ranks below every string: 3 against "abc" or "" returns -1. Only a missing
	 * number against an empty string returns 0.
	 */
	private int compareNumberToString(com.aspose.slides.ms.System.Nullable<Double> value1, String value2)
	{
		return value1.hasValueFlag() ? -1 : "".equals(value2) ? 0 : -1;
	}

	/**
	 * Dispatches on the first node's kind and hands the second node to the matching ToCell helper.
	 * An error in the first node is reported without reading the second.
	 */
	private int compareCells(DataNode currentNode, DataNode node2, String[] error)
	{
		error[0] = null;
		switch (currentNode.getKind())
		{
			case 0: return compareBooleanToCell((boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((currentNode.getValue()), boolean.class), node2, error);
			case 1: return compareNumberToCell(new com.aspose.slides.ms.System.Nullable<Double>((Double) currentNode.getValue()), node2, error);
			case 2: error[0] = (String)currentNode.getValue(); return Integer.MIN_VALUE;
			case 3:
			case 4:
			case 5: return compareStringToCell((String)currentNode.getValue(), node2, error);
			default: throw new ArgumentException(com.aspose.slides.ms.System.StringUtil.concat("Unexpected cell type ", com.aspose.slides.ms.System.EnumHelper.getName(com.aspose.slides.internal.ooxml.CellValueType.class, currentNode.getKind()), " is encountered."));
		}
	}

	/**
	 * Both references are mapped before any node is read; if either fails, the result is #VALUE!.
	 */
	private int compareReferences(NodeResolver value1, NodeResolver value2, String[] error)
	{
		CellAddress refValue1 = value1.getMapped(context.getCurrentCell().getAddress());
		if (refValue1 == null)
		{
			error[0] = "#VALUE!";
			return Integer.MIN_VALUE;
		}
		CellAddress refValue2 = value2.getMapped(context.getCurrentCell().getAddress());
		if (refValue2 == null)
		{
			error[0] = "#VALUE!";
			return Integer.MIN_VALUE;
		}

		DataNode n1 = context.getWorksheet().getNodeAt(refValue1.getRow().getIndex(), refValue1.getColumn().getIndex());
		DataNode n2 = context.getWorksheet().getNodeAt(refValue2.getRow().getIndex(), refValue2.getColumn().getIndex());
		return compareCells(n1, n2, error);
	}

	private int compareStringToCell(String value1, DataNode node2, String[] error)
	{
		error[0] = null;
		// A null or empty string equals a cell whose value is null, whatever the cell's kind, so a
		// blank cell matches "" before the switch runs.
		if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(value1) && node2.getValue() == null)
			return 0;

		switch (node2.getKind())
		{
			// These helpers take the string second, hence the negation: "x" against a number cell
			// gives -(-1) = 1.
			case 0: return -compareBooleanToString((boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((node2.getValue()), boolean.class), value1);
			case 1: return -compareNumberToString(new com.aspose.slides.ms.System.Nullable<Double>((Double) node2.getValue()), value1);
			case 2: error[0] = (String)node2.getValue(); return Integer.MIN_VALUE;
			case 3:
			case 4:
			case 5: return compareStrings(value1, (String)node2.getValue());
			default: throw new ArgumentException(com.aspose.slides.ms.System.StringUtil.concat("Unexpected cell type ", com.aspose.slides.ms.System.EnumHelper.getName(com.aspose.slides.internal.ooxml.CellValueType.class, node2.getKind()), " is encountered."));
		}
	}

	private int compareStringToReference(String value1, NodeResolver node2, String[] error)
	{
		CellAddress refValue2 = node2.getMapped(context.getCurrentCell().getAddress());
		if (refValue2 == null)
		{
			error[0] = "#VALUE!";
			return Integer.MIN_VALUE;
		}
		DataNode value2 = context.getWorksheet().getNodeAt(refValue2.getRow().getIndex(), refValue2.getColumn().getIndex());
		return compareStringToCell(value1, value2, error);
	}

	private int compareStrings(String value1, String value2)
	{
		return com.aspose.slides.ms.System.StringUtil.compare(com.aspose.slides.ms.System.StringUtil.normalize((value1)), com.aspose.slides.ms.System.StringUtil.normalize((value2)));
	}

	/**
	 * Any present number makes the boolean rank higher, so true or false against 7 gives 1. With
	 * no number, true gives 1 and false gives 0.
	 */
	private int compareBooleanToNumber(boolean value1, com.aspose.slides.ms.System.Nullable<Double> value2)
	{
		return value2.hasValueFlag() ? 1 : value1 ? 1 : 0;
	}

	/**
	 * A cell with a null value compares like a missing number: true gives 1 and false gives 0.
	 */
	private int compareBooleanToCell(boolean value1, DataNode node2, String[] error)
	{
		error[0] = null;
		
		if (node2.getValue() == null)
			return value1 ? 1 : 0;
		
		switch (node2.getKind())
		{
			case 0: return compareBooleans(value1, (boolean)com.aspose.slides.internal.conversion.TypeChecker.unbox((node2.getValue()), boolean.class));
			case 1: return compareBooleanToNumber(value1, new com.aspose.slides.ms.System.Nullable<Double>((Double) node2.getValue()));
			case 2: error[0] = (String)node2.getValue(); return Integer.MIN_VALUE;
			case 3:
			case 4:
			case 5: return compareBooleanToString(value1, (String)node2.getValue());
			default: throw new ArgumentException(com.aspose.slides.ms.System.StringUtil.concat("Unexpected cell type ", com.aspose.slides.ms.System.EnumHelper.getName(com.aspose.slides.internal.ooxml.CellValueType.class, node2.getKind()), " is encountered."));
		}
	}

	private int compareBooleanToReference(boolean value1, NodeResolver node2, String[] error)
	{
		CellAddress refValue2 = node2.getMapped(context.getCurrentCell().getAddress());
		if (refValue2 == null)
		{
			error[0] = "#VALUE!";
			return Integer.MIN_VALUE;
		}
		DataNode value2 = context.getWorksheet().getNodeAt(refValue2.getRow().getIndex(), refValue2.getColumn().getIndex());
		return compareBooleanToCell(value1, value2, error);
	}

	/**
	 * Returns 1 for every pair, so a boolean always ranks above a string, including an empty one.
	 */
	private int compareBooleanToString(boolean currentNode, String string)
	{
		return 1;
	}

	/**
	 * False ranks below true: (true, false) gives 1, (false, true) gives -1, and equal values give
	 * 0.
	 */
	private int compareBooleans(boolean value1, boolean value2)
	{
		if (value1 == true)
			return value2 == false ? 1 : 0;
		else
			return value2 == true ? -1 : 0;
	}

	/**
	 * The helpers work on the copies from CellValue.copy. Only non-empty error text throws
	 * CellEvaluationException, which keeps the Integer.MIN_VALUE marker from reaching callers in
	 * that case.
	 */
	public final CellValue compare(CellValue v1, CellValue v2)
	{
		String[] error = new String[] { null };
		int result = compareNodes(v1.copy(), v2.copy(), error);
		if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(error[0]))
			throw new CellEvaluationException(error[0]);

		return new CellValue(result);
	}
}
