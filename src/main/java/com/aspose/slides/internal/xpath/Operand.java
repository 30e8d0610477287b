package com.aspose.slides.internal.xpath;

/**
 * A node of a parsed XPath expression tree.
 */
public abstract class Operand
{
	/** The number of operands the node combines. */
	public abstract int arity();

	/** What kind of node this is. */
	public abstract int getOperatorKind();
}
