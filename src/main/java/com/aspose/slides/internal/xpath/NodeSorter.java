/*
 * Wraps an inner expression for the Sorter base. filter defers to the inner expression, and bind
 * drains the inner expression after the base bind has run.
 */
package com.aspose.slides.internal.xpath;

public final class NodeSorter extends Sorter
{
	private NodeSorter(NodeSorter copy)
	{
		super(copy);
	}

	public NodeSorter(Expression input)
	{
		super(input);
	}

	@Override
	public Object deepClone()
	{
		return copy();
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNodeIterator copy()
	{
		return new NodeSorter(this);
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode filter(com.aspose.slides.internal.navigation.XPathNode n)
	{
		return inner.filter(n);
	}

	@Override
	public Object bind(com.aspose.slides.internal.navigation.XPathNodeIterator qyInput)
	{
		super.bind(qyInput);
		// Passes each node from the inner expression, together with the current node, to addNode
		// until nextNode returns null.
		while (true)
		{
			com.aspose.slides.internal.navigation.XPathNode nav;
			nav = inner.nextNode();
			if (nav == null)
			{
				break;
			}
			addNode(node, nav);
		}
		return this;
	}
}
