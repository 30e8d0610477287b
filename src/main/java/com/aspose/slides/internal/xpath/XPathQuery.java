/*
 * Holds a compiled expression with its source text and hands the expression out once a context is
 * set. getQuery throws while needsContext is true, and resolveContext clears it. resolveContext
 * uses an XsltContext as is. Any other resolver, or a new NamespaceManager when null is given, is
 * wrapped in a context that only resolves prefixes.
 */
package com.aspose.slides.internal.xpath;

import com.aspose.slides.internal.runtime.TypeChecker;

public class XPathQuery extends com.aspose.slides.internal.navigation.XPathQueryBase
{
	private Expression expression;
	private String text;
	private boolean needsContext;

	public XPathQuery(Expression expr, String xpath, boolean needsContext)
	{
		expression = expr;
		text = xpath;
		this.needsContext = needsContext;
	}

	public void dispose()
	{
	}

	@Override
	public void setContext(com.aspose.slides.ms.System.Xml.NamespaceManager contextParam)
	{
		resolveContext(contextParam);
	}

	public void resolveContext(com.aspose.slides.ms.System.Xml.NamespaceResolver contextParam)
	{
		com.aspose.slides.internal.xslt.XsltContext ctx = TypeChecker.tryCast(contextParam, com.aspose.slides.internal.xslt.XsltContext.class);
		if (ctx == null)
		{
			com.aspose.slides.ms.System.Xml.NamespaceResolver resolver;
			// Null gets a new NamespaceManager over a new NameTable, so the wrapper always has a
			// resolver to ask.
			if (contextParam == null)
			{
				resolver = new com.aspose.slides.ms.System.Xml.NamespaceManager(new com.aspose.slides.ms.System.Xml.NameTable());
			}
			else
			{
				resolver = contextParam;
			}
			ctx = new QueryNamespaceContext(resolver);
		}
		// The context is pushed into the expression tree before needsContext is cleared; if
		// setContext throws, the flag stays set and getQuery keeps throwing.
		expression.setContext(ctx);
		needsContext = false;
	}

	public String getText()
	{
		return text;
	}

	public final Expression getQuery()
	{
		if (needsContext)
		{
			throw com.aspose.slides.exceptions.XPathException.create("Namespace Manager or XsltContext needed. This query has a prefix, variable, or user-defined function.");
		}
		return expression;
	}

	// Context used when only a namespace resolver is given: it resolves prefixes,
	// but rejects functions and variables.
	private static class QueryNamespaceContext extends com.aspose.slides.internal.xslt.XsltContext
	{
		private com.aspose.slides.ms.System.Xml.NamespaceResolver context;

		public QueryNamespaceContext(com.aspose.slides.ms.System.Xml.NamespaceResolver resolverContext)
		{
			super(false);
			context = resolverContext;
		}

		@Override
		public com.aspose.slides.internal.xslt.XsltFunction getFunction(String prefix, String name, int[] ArgTypes)
		{
			throw com.aspose.slides.exceptions.XPathException.create("XsltContext is needed for this query because of an unknown function.");
		}

		@Override
		public String lookupNamespace(String prefix)
		{
			// The empty prefix maps to the empty namespace without asking the resolver.
			if (prefix.length() == 0)
			{
				return com.aspose.slides.ms.System.StringExtensions.Empty;
			}

			String uri = context.lookupNamespace(prefix);
			if (uri == null)
			{
				// An unresolved prefix throws rather than returning null to the caller.
				throw com.aspose.slides.exceptions.XPathException.create("Namespace prefix '{0}' is not defined.", prefix);
			}
			return uri;
		}

		@Override
		public boolean matchesNode(com.aspose.slides.internal.navigation.XPathNode n)
		{
			return false;
		}

		@Override
		public com.aspose.slides.internal.xslt.XsltVariable getVariable(String prefix, String name)
		{
			throw com.aspose.slides.exceptions.XPathException.create("XsltContext is needed for this query because of an unknown function.");
		}

		@Override
		public String getDefaultNamespace()
		{
			return com.aspose.slides.ms.System.StringExtensions.Empty;
		}

		@Override
		public boolean allowsVariables()
		{
			return false;
		}
	}
}
