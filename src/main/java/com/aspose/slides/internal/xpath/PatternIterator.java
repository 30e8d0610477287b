/*
 * Iterates an XSLT pattern step. For each node from the inner expression it opens an ordered axis
 * or name selection, passing ancestorFirst as the ordering flag. It returns that selection's nodes
 * until they run out, then moves to the next input node.
 */
package com.aspose.slides.internal.xpath;

public class PatternIterator extends PatternExpression
{
	public PatternIterator(PatternIterator copy)
	{
		super(copy);
		current = cloneValue(copy.current);
	}

	/**
	 * Null means a new context node is needed; position restarts at 0 each time one is fetched.
	 */
	private com.aspose.slides.internal.navigation.XPathNodeIterator current;

	public PatternIterator(Expression qyInput, String name, String prefix, int axe, boolean ancestorFirst, boolean isValidPattern)
	{
		super(qyInput, name, prefix, axe, ancestorFirst, isValidPattern);
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode nextNode()
	{
		do
		{
			if (current == null)
			{
				position = 0;

				com.aspose.slides.internal.navigation.XPathNode nav;
				nav = inner.nextNode();
				if (nav == null)
				{
					return null;
				}

				if (hasName())
				{
					if (nodeType() == 7)
					{
						current = new NameFilter(nav.selectAxisOrdered(nodeType(), ancestorFirst), qualifiedName());
					}
					else
					{
						current = nav.selectNamedOrdered(qualifiedName(), namespaceUri(), ancestorFirst);
					}
				}
				else
				{
					current = nav.selectAxisOrdered(nodeType(), ancestorFirst);
				}
			}
			if (current.hasNode())
			{
				position++;
				node = current.getNode();
				return node;
			}
			// Drops the exhausted selection so the loop fetches the next input node.
			current = null;
		}
		while (true);
	}

	@Override
	public void reset()
	{
		current = null;
		super.reset();
	}

	@Override
	public Object deepClone()
	{
		return copy();
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNodeIterator copy()
	{
		return new PatternIterator(this);
	}
}
