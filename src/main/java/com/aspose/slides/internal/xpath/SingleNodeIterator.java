package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.navigation.XPathNodeIterator;

/**
 * An iterator over one node. When built as already moved, it stands on the node from the start
 * (position 1) and {@link #hasNode()} yields nothing more, which makes it a context for evaluating
 * an expression at that node.
 */
public final class SingleNodeIterator extends XPathNodeIterator
{
	private final XPathNode node;
	private int position;

	public SingleNodeIterator(XPathNode node, boolean moved)
	{
		this.node = node;
		position = moved ? 1 : 0;
	}

	private SingleNodeIterator(SingleNodeIterator copy)
	{
		node = copy.node.copy();
		position = copy.position;
	}

	@Override
	public boolean hasNode()
	{
		if (position == 0)
		{
			position = 1;
			return true;
		}
		return false;
	}

	@Override
	public XPathNode getNode()
	{
		return node;
	}

	@Override
	public int getPosition()
	{
		return position;
	}

	@Override
	public int count()
	{
		return 1;
	}

	@Override
	public XPathNodeIterator copy()
	{
		return new SingleNodeIterator(this);
	}
}
