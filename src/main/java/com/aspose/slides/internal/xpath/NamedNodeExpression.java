/*
 * Base for expressions whose value is held as a node set and iterated through the nodeSet field. A
 * subclass passes its raw value through coerce. Scalars come back as doubles, strings, booleans or
 * nodes. Null, node sets and node iterators are instead stored in nodeSet, and the expression
 * itself is returned so callers iterate it. nextNode and getNode throw until coerce has stored a
 * node set.
 */
package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.runtime.TypeChecker;

public abstract class NamedNodeExpression extends Expression
{
	protected NamedNodeExpression(NamedNodeExpression copy)
	{
		super(copy);
		prefix = copy.prefix;
		localName = copy.localName;
		context = copy.context;
		nodeSet = (NodeSet)cloneValue(copy.nodeSet);
	}

	protected String prefix;
	protected String localName;
	protected com.aspose.slides.internal.xslt.XsltContext context;

	/**
	 * Set only by coerce or the copy constructor; while it is null, nextNode and getNode throw,
	 * getPosition gives 0 and count gives 1.
	 */
	private NodeSet nodeSet;

	public NamedNodeExpression(String prefix, String name)
	{
		this.prefix = prefix;
		localName = name;
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode nextNode()
	{
		if (nodeSet == null)
		{
			throw com.aspose.slides.exceptions.XPathException.create("Expression must evaluate to a node-set.");
		}
		com.aspose.slides.internal.navigation.XPathNode result;
		if (nodeSet.hasNode())
		{
			result = nodeSet.getNode();
			return result;
		}
		return null;
	}

	@Override
	public void reset()
	{
		if (nodeSet != null)
		{
			nodeSet.reset();
		}
	}

	@Override
	public com.aspose.slides.internal.navigation.XPathNode getNode()
	{
		com.aspose.slides.internal.navigation.XPathNode result;
		if (nodeSet == null)
		{
			throw com.aspose.slides.exceptions.XPathException.create("Expression must evaluate to a node-set.");
		}
		// A position of 0 means iteration has not started, so nextNode advances to the first node
		// before it is read.
		if (nodeSet.getPosition() == 0)
		{
			nextNode();
		}
		result = nodeSet.getNode();
		return result;
	}

	// Converts a value to an XPath result: strings, doubles, booleans and nodes pass through,
	// node sets become this expression's node set, other numbers become doubles.
	protected final Object coerce(Object qyInput)
	{
		if (TypeChecker.isInstanceOf(qyInput, String.class))
		{
			return qyInput;
		}
		if (TypeChecker.isInstanceOf(qyInput, Double.class))
		{
			return qyInput;
		}
		if (TypeChecker.isInstanceOf(qyInput, Boolean.class))
		{
			return qyInput;
		}
		if (TypeChecker.isInstanceOf(qyInput, com.aspose.slides.internal.navigation.XPathNode.class))
		{
			return qyInput;
		}
		// Integers become doubles, e.g. 3 becomes 3.0, matching how the other numeric types are
		// returned.
		if (TypeChecker.isInstanceOf(qyInput, Integer.class))
		{
			int n = (int)qyInput;
			return (double)n;
		}
		// Null is treated as an empty node set, not as a missing value, and this expression is
		// returned to be iterated.
		if (qyInput == null)
		{
			nodeSet = EmptyNodes.EMPTY;
			return this;
		}
		// A node set is stored through its own copy() and this expression is returned as the
		// result.
		NodeSet n = TypeChecker.tryCast(qyInput, NodeSet.class);
		if (n != null)
		{
			nodeSet = (NodeSet)n.copy();
			return this;
		}
		com.aspose.slides.internal.navigation.XPathNodeIterator iter = TypeChecker.tryCast(qyInput, com.aspose.slides.internal.navigation.XPathNodeIterator.class);
		if (iter != null)
		{
			nodeSet = new NodeIteratorSet(iter);
			return this;
		}
		// Navigable objects are replaced by a new navigator from createNavigator, and nodeSet is
		// left unchanged.
		com.aspose.slides.internal.navigation.XPathNavigable navable = TypeChecker.tryCast(qyInput, com.aspose.slides.internal.navigation.XPathNavigable.class);
		if (navable != null)
		{
			return navable.createNavigator();
		}
		if (TypeChecker.isInstanceOf(qyInput, Short.class))
		{
			short s = (short)qyInput;
			return (double)s;
		}
		if (TypeChecker.isInstanceOf(qyInput, Long.class))
		{
			long l = (long)qyInput;
			return (double)l;
		}
		if (TypeChecker.isInstanceOf(qyInput, Long.class))
		{
			long l = (long)qyInput;
			return (double)(l & 0xFFFFFFFFL);
		}
		if (TypeChecker.isInstanceOf(qyInput, Integer.class))
		{
			int i = (int)qyInput;
			return (double)(i & 0xFFFF);
		}
		if (TypeChecker.isInstanceOf(qyInput, Long.class))
		{
			return TypeChecker.castToDouble(qyInput, 12);
		}
		if (TypeChecker.isInstanceOf(qyInput, Float.class))
		{
			return (double)(float)qyInput;
		}
		// Decimal values convert through castToDouble; any type not handled by an earlier branch
		// becomes its toString text.
		if (TypeChecker.isInstanceOf(qyInput, com.aspose.slides.ms.System.Decimal.class))
		{
			return TypeChecker.castToDouble(qyInput, 15);
		}
		else
			return qyInput.toString();
	}

	@Override
	public int getPosition()
	{
		if (nodeSet != null)
		{
			return nodeSet.getPosition();
		}
		return 0;
	}

	protected final String qualifiedName()
	{
		// For prefix "a" and name "b" this gives "a:b"; with an empty prefix it gives just "b".
		return prefix.length() != 0 ? com.aspose.slides.ms.System.StringExtensions.concat(prefix, ":", localName) : localName;
	}

	@Override
	public int count()
	{
		// Reports 1 while no node set is stored, otherwise the node set's own count.
		return nodeSet == null ? 1 : nodeSet.count();
	}

	@Override
	public int getPriority()
	{
		return 5;
	}
}
