package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.internal.navigation.XPathNodeIterator;

/**
 * An expression fed by an inner expression, optionally testing nodes by type and name. The
 * prefix of the name is resolved to a namespace URI when the context is set.
 */
public abstract class BaseExpression extends Expression
{
	protected Expression inner;
	protected XPathNode node;
	protected int position;

	private final String name;
	private final String prefix;
	private final int type;
	private String nsUri;

	protected BaseExpression(BaseExpression copy)
	{
		super(copy);
		inner = cloneExpression(copy.inner);
		node = copy.node == null ? null : copy.node.copy();
		position = copy.position;
		name = copy.name;
		prefix = copy.prefix;
		type = copy.type;
		nsUri = copy.nsUri;
	}

	protected BaseExpression(Expression qyInput)
	{
		this(qyInput, "", "", XPathNode.ALL);
	}

	/**
	 * @param name local name to match, empty for any
	 * @param prefix namespace prefix of the name, empty for none
	 * @param axe node type to match (see {@link XPathNode}), {@link XPathNode#ALL} for any
	 */
	protected BaseExpression(Expression qyInput, String name, String prefix, int axe)
	{
		inner = qyInput;
		this.name = name == null ? "" : name;
		this.prefix = prefix == null ? "" : prefix;
		type = axe;
		nsUri = "";
	}

	public final boolean hasName()
	{
		return name.length() != 0;
	}

	public final int nodeType()
	{
		return type;
	}

	/** The name tested, without its prefix. */
	public final String qualifiedName()
	{
		return name;
	}

	public final String namespaceUri()
	{
		return nsUri;
	}

	/** Whether the node passes the type test and, when a name is given, the name test. */
	public boolean matches(XPathNode e)
	{
		if (!e.isOfType(type))
		{
			return false;
		}
		if (!hasName())
		{
			return true;
		}
		if (!name.equals(e.getLocalName()))
		{
			return false;
		}
		// Processing instructions are matched by target only.
		if (type == 7)
		{
			return true;
		}
		String ns = e.getNamespaceUri();
		return nsUri.equals(ns == null ? "" : ns);
	}

	@Override
	public XPathNode getNode()
	{
		return node;
	}

	@Override
	public int getPosition()
	{
		return position;
	}

	@Override
	public void reset()
	{
		node = null;
		position = 0;
		inner.reset();
	}

	@Override
	public Object bind(XPathNodeIterator qyInput)
	{
		reset();
		inner.bind(qyInput);
		return this;
	}

	@Override
	public void setContext(com.aspose.slides.internal.xslt.XsltContext context)
	{
		inner.setContext(context);
		if (prefix.length() != 0)
		{
			if (context == null)
			{
				throw new com.aspose.slides.exceptions.XPathException("Namespace Manager or XsltContext needed.");
			}
			nsUri = context.lookupNamespace(prefix);
		}
		else
		{
			nsUri = "";
		}
	}
}
