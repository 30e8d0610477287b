package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.XPathNode;

/**
 * The empty node set. It holds no state, so one shared instance serves everywhere.
 */
public final class EmptyNodes extends NodeSet
{
	public static final EmptyNodes EMPTY = new EmptyNodes();

	private EmptyNodes()
	{
	}

	@Override
	public boolean hasNode()
	{
		return false;
	}

	@Override
	public XPathNode getNode()
	{
		return null;
	}

	@Override
	public int getPosition()
	{
		return 0;
	}

	@Override
	public int count()
	{
		return 0;
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNodeIterator copy()
	{
		return this;
	}

	@Override
	public void reset()
	{
		// Nothing to rewind: the set never moves.
	}
}
