/*
 * Walks attributes owner by owner: each node pulled from the inner expression is copied into a
 * cursor that steps through its attributes, and those passing the name test are returned as
 * copies; position restarts at 0 for each owner. filter runs the other way, from an attribute up
 * to its owner.
 */
package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.navigation.XPathNodeIterator;

/**
 * The attribute axis: for each node from the inner expression, its attributes that pass the
 * name test.
 */
public final class AttributeStep extends BaseExpression
{
	private XPathNode current;

	public AttributeStep(Expression qyInput, String name, String prefix)
	{
		super(qyInput, name, prefix, XPathNode.ATTRIBUTE);
	}

	private AttributeStep(AttributeStep copy)
	{
		super(copy);
		// The cursor is copied so that the copy and the original move through attributes
		// independently.
		current = copy.current == null ? null : copy.current.copy();
	}

	@Override
	public XPathNode nextNode()
	{
		while (true)
		{
			boolean found;
			if (current == null)
			{
				XPathNode owner = inner.nextNode();
				if (owner == null)
				{
					return null;
				}
				// Copying keeps the inner expression's node from moving onto attributes.
				current = owner.copy();
				position = 0;
				found = current.moveToFirstAttribute();
			}
			else
			{
				found = current.moveToNextAttribute();
			}
			if (!found)
			{
				// This owner has no attributes left, so the loop pulls the next owner.
				current = null;
				continue;
			}
			if (matches(current))
			{
				position++;
				// A copy is returned, so the caller's node stays put when the cursor advances.
				node = current.copy();
				return node;
			}
		}
	}

	@Override
	public void reset()
	{
		current = null;
		super.reset();
	}

	@Override
	public XPathNode filter(XPathNode n)
	{
		if (n != null && matches(n))
		{
			XPathNode owner = n.copy();
			// An attribute's parent is its owner element, so the pattern matches when the inner
			// expression accepts that owner.
			if (owner.moveToParent())
			{
				return inner.filter(owner);
			}
		}
		return null;
	}

	@Override
	public Object deepClone()
	{
		return copy();
	}

	@Override
	public XPathNodeIterator copy()
	{
		return new AttributeStep(this);
	}
}
