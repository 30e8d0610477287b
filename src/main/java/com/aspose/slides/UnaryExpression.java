/*
 * A cell formula expression that applies a unary minus or a percent sign to one operand. evaluate
 * turns the operand into a double and then negates it or divides it by 100. toFormulaString and
 * toString place the operator symbol before or after the operand text.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;

class UnaryExpression implements CellExpression {
	/**
	 * Operator codes 1 and 5 map to their symbols; getFormatPattern decides whether the symbol
	 * leads or trails.
	 */
	private static final IGenericDictionary<Integer, String> operatorSymbols = new Dictionary<Integer, String>();

	static {
		operatorSymbols.addItem(1, "-");
		operatorSymbols.addItem(5, "%");
	}

	public UnaryExpression(int op, CellExpression operand) {
		operatorCode = op;
		this.operand = operand;
	}

	private final int operatorCode;

	/**
	 * Placeholder 0 is the symbol and 1 is the operand: code 1 gives "-A1" and code 5 gives "A1%";
	 * other codes throw CellUnsupportedDataException.
	 */
	private String getFormatPattern() {
		switch (getOperator()) {
			case 1: {
				return "{0}{1}";
			}
			case 5: {
				return "{1}{0}";
			}
			default: {
				throw new CellUnsupportedDataException(
						com.aspose.slides.ms.System.StringUtil.format(
								"Unknown unary operator '{0}' is encountered.",
								com.aspose.slides.ms.System.EnumHelper.getName(BinaryOperator.class, getOperator())));
			}
		}
	}

	public final int getOperator() {
		return operatorCode;
	}

	@Override
	public final CellValue evaluate(EvaluationContext context) {
		// The operand is evaluated and copied before conversion; a 50 under code 5 yields 0.5.
		double val = getOperand().evaluate(context).copy().toDouble(context);

		switch (getOperator()) {
			case 1: {
				return new CellValue(-val);
			}
			case 5: {
				return new CellValue(val / 100);
			}
			default: {
				throw new CellUnsupportedDataException(
						com.aspose.slides.ms.System.StringUtil.format(
								"Unknown unary operator '{0}' is encountered.",
								com.aspose.slides.ms.System.EnumHelper.getName(BinaryOperator.class, getOperator())));
			}
		}
	}

	@Override
	public final String toFormulaString(CellAddress placeholderCellRef) {
		String symbol = operatorSymbols.get_Item(getOperator());
		return com.aspose.slides.ms.System.StringUtil.format(getFormatPattern(),
				symbol, getOperand().toFormulaString(placeholderCellRef));
	}

	private final CellExpression operand;

	public final CellExpression getOperand() {
		return operand;
	}

	@Override
	public String toString() {
		String symbol = operatorSymbols.get_Item(getOperator());
		return com.aspose.slides.ms.System.StringUtil.format(getFormatPattern(), symbol,
				getOperand());
	}
}
