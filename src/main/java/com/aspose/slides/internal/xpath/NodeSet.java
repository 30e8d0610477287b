package com.aspose.slides.internal.xpath;

/**
 * A node-set value: an iterator over nodes that can be rewound to its first node.
 */
public abstract class NodeSet extends com.aspose.slides.internal.navigation.XPathNodeIterator
{
	/** Rewinds to before the first node. */
	public abstract void reset();
}
