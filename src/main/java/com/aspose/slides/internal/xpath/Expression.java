package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.navigation.XPathNodeIterator;

/**
 * A compiled XPath expression that is also the iterator over its result nodes. {@link #bind}
 * evaluates it against the current node of an input iterator; {@link #nextNode()} then walks the
 * resulting nodes.
 * <p>
 * Kind bits ({@link #getKind()}): 1 position-aware, 2 count known, 4 cached, 8 reverse order,
 * 16 merge needed. Priority ({@link #getPriority()}) is the static result type: 0 number,
 * 1 string, 2 boolean, 3 node set, 4 navigator, 5 any.
 */
public abstract class Expression extends XPathNodeIterator implements com.aspose.slides.ms.System.ICloneable
{
	/** Iteration state for expressions that yield a fixed number of nodes. */
	protected int state;

	protected Expression()
	{
	}

	protected Expression(Expression copy)
	{
		state = copy.state;
	}

	/** Moves to the next result node and returns it, or null when there are no more. */
	public abstract XPathNode nextNode();

	/** Rewinds the expression so that the next {@link #nextNode()} starts from the first result. */
	public abstract void reset();

	@Override
	public abstract XPathNode getNode();

	@Override
	public abstract int getPosition();

	@Override
	public boolean hasNode()
	{
		return nextNode() != null;
	}

	/** Evaluates the expression for the input's current node; node-set expressions return themselves. */
	public Object bind(XPathNodeIterator qyInput)
	{
		reset();
		return this;
	}

	/**
	 * Returns the node that a pattern made of this expression matches for n (the context that
	 * leads to n), or null when n does not match.
	 */
	public XPathNode filter(XPathNode n)
	{
		throw new com.aspose.slides.exceptions.XPathException("Expression is not a valid pattern.");
	}

	/**
	 * Hands the context to the expression so it can resolve prefixes, variables and functions. An
	 * expression without names or sub-expressions needs nothing from it.
	 */
	public void setContext(com.aspose.slides.internal.xslt.XsltContext context)
	{
		// Leaf expressions hold no names to resolve.
	}

	public int getKind()
	{
		return 16;
	}

	public int getPriority()
	{
		return 3;
	}

	@Override
	public int count()
	{
		Expression c = (Expression)copy();
		c.reset();
		int n = 0;
		while (c.nextNode() != null)
		{
			n++;
		}
		return n;
	}

	/** An independent copy of an iterator, or null for null. */
	protected static XPathNodeIterator cloneValue(XPathNodeIterator value)
	{
		return value == null ? null : value.copy();
	}

	/** An independent copy of an expression, or null for null. */
	protected static Expression cloneExpression(Expression value)
	{
		return value == null ? null : (Expression)value.copy();
	}
}
