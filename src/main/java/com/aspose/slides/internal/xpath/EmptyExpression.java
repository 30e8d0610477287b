/*
 * Expression that yields no nodes. nextNode and getNode return null, position and count are zero,
 * and reset does nothing. copy, deepClone and bind return this same instance, since it has no
 * fields to duplicate.
 */
package com.aspose.slides.internal.xpath;

public final class EmptyExpression extends Expression
{
	@Override
	public com.aspose.slides.internal.navigation.XPathNode nextNode()
	{
		return null;
	}

	@Override
	public int getKind()
	{
		return 23;
	}

	@Override
	public void reset()
	{
	}

	@Override
	public Object deepClone()
	{
		return copy();
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNodeIterator copy()
	{
		return this;
	}

	@Override
	public Object bind(com.aspose.slides.internal.navigation.XPathNodeIterator qyInput)
	{
		return this;
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode getNode()
	{
		return null;
	}

	@Override
	public int getPosition()
	{
		return 0;
	}

	@Override
	public int getPriority()
	{
		return 3;
	}

	@Override
	public int count()
	{
		return 0;
	}
}
