/*
 * Evaluates a comparison between two cell expressions and renders it as formula text. evaluate
 * computes both operands and asks FormulaEvaluator to compare them. It then turns the numeric
 * result into a boolean CellValue according to the operator code. The static symbol table maps
 * codes 0 to 5 to =, <>, <, <=, > and >= for toFormulaString and toString.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.EnumUtil;
import com.aspose.slides.ms.System.StringUtil;

class ComparisonExpression implements CellExpression
{
	/**
	 * Filled once by the static initializer and read only when printing the expression, not when
	 * evaluating it.
	 */
	private static final IGenericDictionary<Integer, String> operatorSymbols;
	static
	{
		operatorSymbols = new Dictionary<Integer, String>();

		operatorSymbols.addItem(0, "=");
		operatorSymbols.addItem(1, "<>");
		operatorSymbols.addItem(2, "<");
		operatorSymbols.addItem(3, "<=");
		operatorSymbols.addItem(4, ">");
		operatorSymbols.addItem(5, ">=");

	}

	private final int operator;
	private final CellExpression left;
	private final CellExpression right;

	public ComparisonExpression(int operator, CellExpression left, CellExpression right)
	{
		this.operator=operator;
		this.left = left;
		this.right = right;
	}

	public final int getOperator()
	{
		return operator;
	}

	@Override
	public final CellValue evaluate(EvaluationContext context)
	{
		CellValue left = getLeft().evaluate(context).copy();
		CellValue right = getRight().evaluate(context).copy();

		CellValue comparisonResult = new FormulaEvaluator(context).compare(left.copy(), right.copy()).copy();

		boolean result;
		// Only a comparison result of type 1 is accepted; any other type raises
		// InvalidOperationException showing both operand values.
		if (comparisonResult.getType() == 1)
		{
			// The comparison result is negative, zero or positive
			double comparisonResultValue = TypeChecker.unbox(comparisonResult.getValue(),double.class).doubleValue();

			// For example, a comparison result of 0 makes =, <= and >= true and <>, < and > false,
			// while -1 makes <>, < and <= true.
			switch (getOperator())
			{
			case 0: // =
				result = (comparisonResultValue == 0);
				break;

			case 1: // <>
				result = (comparisonResultValue != 0);
				break;

			case 2: // <
				result = (comparisonResultValue < 0);
				break;

			case 3: // <=
				result = (comparisonResultValue < 1);
				break;

			case 4: // >
				result = (comparisonResultValue > 0);
				break;

			case 5: // >=
				result = (comparisonResultValue > -1);
				break;

			default:
				// Codes outside 0 to 5 raise CellUnsupportedDataException naming the operator.
				throw new CellUnsupportedDataException(StringUtil.format("Unknown comparison operator '{0}' is encountered.", EnumUtil.getName(ComparisonOperator.class, getOperator())));
			}
		}
		else
		{
			throw new InvalidOperationException(StringUtil.format("A comparison operation is failed for operands: '{0}', '{1}'.", left.getValue().toString(), right.getValue().toString()));
		}

		return new CellValue(result);
	}

	@Override
	public final String toFormulaString(CellAddress cellBeingEvaluated)
	{
		return StringUtil.format("{0} {1} {2}", getLeft().toFormulaString(cellBeingEvaluated), operatorSymbols.get_Item(getOperator()), getRight().toFormulaString(cellBeingEvaluated));
	}

	public final CellExpression getRight()
	{
		return right;
	}

	public final CellExpression getLeft()
	{
		return left;
	}

	@Override
	public String toString()
	{
		return StringUtil.format("{0} {1} {2}", getLeft(), operatorSymbols.get_Item(getOperator()), getRight());
	}
}
