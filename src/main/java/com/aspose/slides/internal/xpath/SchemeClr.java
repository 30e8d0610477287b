package com.aspose.slides.internal.xpath;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.navigation.XPathNodeIterator;

/**
 * Yields the nodes of {@link #expression} in reverse order, so that position counts from the end
 * (used for reverse axes under a positional predicate). A predicate that does not depend on
 * position takes {@link #expression} directly.
 */
public final class SchemeClr extends Expression
{
	public Expression expression;
	private List<XPathNode> nodes = new List<XPathNode>();
	private int position;

	public SchemeClr(Expression input)
	{
		expression = input;
	}

	private SchemeClr(SchemeClr copy)
	{
		super(copy);
		expression = cloneExpression(copy.expression);
		for (int i = 0; i < copy.nodes.size(); i++)
		{
			nodes.addItem(copy.nodes.get_Item(i));
		}
		position = copy.position;
	}

	@Override
	public Object bind(XPathNodeIterator qyInput)
	{
		nodes.clear();
		position = 0;
		expression.bind(qyInput);
		XPathNode n;
		while ((n = expression.nextNode()) != null)
		{
			nodes.addItem(n.copy());
		}
		return this;
	}

	@Override
	public XPathNode nextNode()
	{
		if (position < nodes.size())
		{
			position++;
			return getNode();
		}
		return null;
	}

	@Override
	public XPathNode getNode()
	{
		return position == 0 || position > nodes.size() ? null : nodes.get_Item(nodes.size() - position);
	}

	@Override
	public int getPosition()
	{
		return position;
	}

	@Override
	public int count()
	{
		return nodes.size();
	}

	@Override
	public void reset()
	{
		position = 0;
	}

	@Override
	public int getKind()
	{
		// Position-aware, counted, cached and in reverse order.
		return 1 | 2 | 4 | 8;
	}

	@Override
	public void setContext(com.aspose.slides.internal.xslt.XsltContext context)
	{
		expression.setContext(context);
	}

	@Override
	public XPathNode filter(XPathNode n)
	{
		return expression.filter(n);
	}

	@Override
	public Object deepClone()
	{
		return copy();
	}

	@Override
	public XPathNodeIterator copy()
	{
		return new SchemeClr(this);
	}
}
