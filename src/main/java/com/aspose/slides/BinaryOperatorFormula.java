package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

class BinaryOperatorFormula implements CellExpression
{
	public BinaryOperatorFormula(int op, CellExpression left, CellExpression right)
	{
		this.operator = op;
		this.leftOperand = left;
		this.rightOperand = right;
	}

	private static final IGenericDictionary<Integer, String> operatorSymbols = new Dictionary<Integer, String>();

	static
	{
		operatorSymbols.addItem(0, "+");
		operatorSymbols.addItem(1, "-");
		operatorSymbols.addItem(2, "*");
		operatorSymbols.addItem(3, "/");
		operatorSymbols.addItem(4, "^");
	}

	private final int operator;

	/**
	 * Gets the operator.
	 */
	public final int getOperator()
	{
		return operator;
	}

	/**
	 * Evaluates this formula and returns the calculation result.
	 * 
	 * @param context
	 *            The calculation context.
	 * @return The calculation result.
	 */
	@Override
	public final CellValue evaluate(EvaluationContext context)
	{
		double leftOperand = getLeftOperand().evaluate(context).copy().toDouble(context);
		double rightOperand = getRightOperand().evaluate(context).copy().toDouble(context);

		switch (getOperator())
		{
			case 0:
				return new CellValue(leftOperand + rightOperand);
			case 1:
				return new CellValue(leftOperand - rightOperand);
			case 2:
				return new CellValue(leftOperand * rightOperand);
			case 3:
			{
				if (rightOperand == 0.0)
				{
					throw new CellEvaluationException("#DIV/0!");
				}

				{
					return new CellValue(leftOperand / rightOperand);
				}
			}
			case 4:
			{
				if (leftOperand == 0.0 && rightOperand == 0.0)
				{
					throw new CellEvaluationException("#NUM!");
				}

				{
					return new CellValue(MathUtil.pow(leftOperand, rightOperand));
				}
			}
		}

		throw new CellUnsupportedDataException(StringUtil.format("Unknown binary operator '{0}' is encountered.", EnumHelper.getEnumName(BinaryOperator.class,
			getOperator())));
	}

	/**
	 * Returns the string representation of the current instance in Excel
	 * formula syntax.
	 * 
	 * @param contextAddress
	 *            The cell address relative to which the formula string should
	 *            be returned.
	 * @return The string representation of the current instance in Excel
	 *         formula syntax.
	 */
	@Override
	public final String toFormulaString(CellAddress contextAddress)
	{
		return StringUtil.format(
			"{0} {1} {2}",
			getLeftOperand().toFormulaString(contextAddress),
			operatorSymbols.get_Item(getOperator()),
			getRightOperand().toFormulaString(contextAddress));
	}

	private final CellExpression rightOperand;

	/**
	 * Gets the right operand.
	 */
	public final CellExpression getRightOperand()
	{
		return rightOperand;
	}

	private final CellExpression leftOperand;

	/**
	 * Gets the left operand.
	 */
	public final CellExpression getLeftOperand()
	{
		return leftOperand;
	}

	@Override
	public String toString()
	{
		return StringUtil.format("{0} {1} {2}", getLeftOperand(), operatorSymbols.get_Item(getOperator()), getRightOperand());
	}
}
