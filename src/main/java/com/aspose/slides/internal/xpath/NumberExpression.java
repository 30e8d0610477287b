package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.navigation.XPathNodeIterator;

/**
 * A constant number. Evaluating it gives the number (boxed as a Double); it is not a node set, so
 * iterating it throws.
 */
public final class NumberExpression extends Expression
{
	public final Object value;

	public NumberExpression(double value)
	{
		this.value = Double.valueOf(value);
	}

	@Override
	public XPathNode nextNode()
	{
		throw new com.aspose.slides.exceptions.XPathException("Expression must evaluate to a node-set.");
	}

	@Override
	public XPathNode getNode()
	{
		throw new com.aspose.slides.exceptions.XPathException("Expression must evaluate to a node-set.");
	}

	@Override
	public int getPosition()
	{
		return 0;
	}

	@Override
	public void reset()
	{
		// A constant has no iteration state.
	}

	@Override
	public Object bind(XPathNodeIterator qyInput)
	{
		return value;
	}

	@Override
	public int getPriority()
	{
		return 0;
	}

	@Override
	public int count()
	{
		return 1;
	}

	@Override
	public Object deepClone()
	{
		return copy();
	}

	@Override
	public XPathNodeIterator copy()
	{
		// Immutable, so it can be shared.
		return this;
	}
}
