/*
 * Evaluates one location step. For each node from the inner expression it opens an iterator over
 * that node's axis, selecting by name when the step has one, and returns its nodes in turn.
 * position restarts at each new context node. filter runs the match backwards: it checks the node,
 * then hands the node's parent to the inner expression.
 */
package com.aspose.slides.internal.xpath;

public class PathStep extends BaseExpression
{
	protected PathStep(com.aspose.slides.internal.xpath.PathStep copy)
	{
		super(copy);
		iterator = cloneValue(copy.iterator);
	}

	/**
	 * Starts as the empty iterator, and reset puts it back, so the next nextNode call pulls a
	 * fresh context node from inner.
	 */
	private com.aspose.slides.internal.navigation.XPathNodeIterator iterator = EmptyNodes.EMPTY;

	public PathStep(Expression qyInput, String name, String prefix, int axe)
	{
		super(qyInput, name, prefix, axe);
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode nextNode()
	{
		while (!iterator.hasNode())
		{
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
					iterator = new NameFilter(nav.selectAxis(nodeType()), qualifiedName());
				}
				else
				{
					iterator = nav.selectNamed(qualifiedName(), namespaceUri());
				}
			}
			else
			{
				iterator = nav.selectAxis(nodeType());
			}
			position = 0;
		}
		position++;

		node = iterator.getNode();
		return node;
	}

	@Override
	public void reset()
	{
		iterator = EmptyNodes.EMPTY;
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
		return new PathStep(this);
	}

	@Override
	public final com.aspose.slides.internal.navigation.XPathNode filter(com.aspose.slides.internal.navigation.XPathNode nav)
	{
		if (nav != null && matches(nav))
		{
			com.aspose.slides.internal.navigation.XPathNode clone = nav.copy();
			if (clone.nodeType() != 2 && clone.moveToParent())
			{
				return inner.filter(clone);
			}
		}
		return null;
	}
}
