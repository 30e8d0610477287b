/*
 * Yields one node. bind stores the current node of the given iterator and clears state; nextNode
 * returns that node once, then null. state also serves as the position, so getPosition is 0 before
 * the node is read and 1 after. count returns 1 and filter accepts any node.
 */
package com.aspose.slides.internal.xpath;

public class SingleNodeExpression extends Expression
{
	protected SingleNodeExpression(SingleNodeExpression copy)
	{
		super(copy);
		node = copy.node;
	}

	protected com.aspose.slides.internal.navigation.XPathNode node;

	public SingleNodeExpression()
	{
		state = 0;
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode nextNode()
	{
		if (state == 0)
		{
			state = 1;
			return node;
		}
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
		state = 0;
	}

	@Override
	public Object deepClone()
	{
		return copy();
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNodeIterator copy()
	{
		return new SingleNodeExpression(this);
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode filter(com.aspose.slides.internal.navigation.XPathNode n)
	{
		return n;
	}

	@Override
	public Object bind(com.aspose.slides.internal.navigation.XPathNodeIterator qyInput)
	{
		node = qyInput.getNode();
		state = 0;
		return this;
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode getNode()
	{
		return node;
	}

	@Override
	public int getPosition()
	{
		return state;
	}

	@Override
	public int count()
	{
		return 1;
	}

	@Override
	public int getPriority()
	{
		return 3;
	}
}
