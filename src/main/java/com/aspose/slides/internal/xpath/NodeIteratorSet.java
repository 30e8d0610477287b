package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.navigation.XPathNodeIterator;

/**
 * A node set over an iterator. A copy of the iterator as it was given is kept, so the set can be
 * rewound and counted without moving the current iteration.
 */
public final class NodeIteratorSet extends NodeSet
{
	private final XPathNodeIterator start;
	private XPathNodeIterator current;

	public NodeIteratorSet(XPathNodeIterator iterator)
	{
		start = iterator.copy();
		current = iterator.copy();
	}

	private NodeIteratorSet(NodeIteratorSet copy)
	{
		start = copy.start;
		current = copy.current.copy();
	}

	@Override
	public boolean hasNode()
	{
		return current.hasNode();
	}

	@Override
	public XPathNode getNode()
	{
		return current.getNode();
	}

	@Override
	public int getPosition()
	{
		return current.getPosition();
	}

	@Override
	public int count()
	{
		return start.count();
	}

	@Override
	public void reset()
	{
		current = start.copy();
	}

	@Override
	public XPathNodeIterator copy()
	{
		return new NodeIteratorSet(this);
	}
}
