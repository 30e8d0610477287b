/*
 * Walks the subtree under each node from the inner expression depth-first and returns each node
 * that matches the pattern. The depth field counts levels below the starting node, and zero means
 * the next input node must be fetched. With ancestorFirst, that input node itself is tested before
 * its descendants.
 */
package com.aspose.slides.internal.xpath;

public final class CountingPattern extends PatternExpression
{
	private CountingPattern(com.aspose.slides.internal.xpath.CountingPattern copy)
	{
		super(copy);
		depth = copy.depth;
	}

	private int depth = 0;

	public CountingPattern(Expression qyInput, boolean ancestorFirst, String name, String prefix, int axe, boolean isValidPattern)
	{
		super(qyInput, name, prefix, axe, ancestorFirst, isValidPattern);
	}

	private boolean enterLevel()
	{
		if (node.moveToFirstChild())
		{
			depth++;
			return true;
		}
		return false;
	}

	/**
	 * Moves to the next sibling, climbing to the parent each time a level runs out; returns false
	 * when depth falls to zero, which ends that subtree.
	 */
	private boolean exitLevel()
	{
		while (!node.moveToNext())
		{
			depth--;
			if (depth == 0)
			{
				return false;
			}
			node.moveToParent();
		}
		return true;
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode nextNode()
	{
		search:
		while (true)
		{
			if (depth == 0)
			{
				node = inner.nextNode();
				position = 0;

				if (node == null)
				{
					return null;
				}
				if (ancestorFirst)
				{
					if (matches(node))
					{
						position = 1;
						return node;
					}
				}
				node = node.copy();
				if (!enterLevel())
				{
					continue;
				}
			}
			else
			{
				if (!exitLevel())
				{
					continue;
				}
			}
			while (!matches(node))
			{
				if (!enterLevel())
				{
					continue search;
				}
			}
			position++;
			break;
		}
		return node;
	}


	@Override
	public void reset()
	{
		depth = 0;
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
		return new CountingPattern(this);
	}
}
