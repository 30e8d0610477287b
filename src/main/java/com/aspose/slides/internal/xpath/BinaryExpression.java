/*
 * Node with two operand subtrees set once in the constructor; arity() reports 2, and getLeft and
 * getRight return the operands as given.
 */
package com.aspose.slides.internal.xpath;

public class BinaryExpression extends Operand
{
	private Operand left;
	private Operand right;

	public BinaryExpression(Operand lhs, Operand rhs)
	{
		left = lhs;
		right = rhs;
	}

	@Override
	public int arity()
	{
		return 2;
	}

	public final Operand getLeft()
	{
		return left;
	}

	@Override
	public int getOperatorKind()
	{
		return 3;
	}

	public final Operand getRight()
	{
		return right;
	}
}
