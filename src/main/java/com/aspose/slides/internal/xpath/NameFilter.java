package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.navigation.XPathNodeIterator;

/**
 * Passes on only the nodes of another iterator whose local name equals the given name (used for
 * processing instructions, which are matched by target).
 */
public final class NameFilter extends XPathNodeIterator
{
	private final XPathNodeIterator source;
	private final String name;
	private int position;

	public NameFilter(XPathNodeIterator source, String name)
	{
		this.source = source;
		this.name = name;
	}

	private NameFilter(NameFilter copy)
	{
		source = copy.source.copy();
		name = copy.name;
		position = copy.position;
	}

	@Override
	public boolean hasNode()
	{
		while (source.hasNode())
		{
			if (name.equals(source.getNode().getLocalName()))
			{
				position++;
				return true;
			}
		}
		return false;
	}

	@Override
	public XPathNode getNode()
	{
		return position == 0 ? null : source.getNode();
	}

	@Override
	public int getPosition()
	{
		return position;
	}

	@Override
	public XPathNodeIterator copy()
	{
		return new NameFilter(this);
	}
}
