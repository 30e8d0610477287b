package com.aspose.slides;

/**
 * The element factories of one XML namespace, by local name, with a default factory for the
 * names that have none of their own. A spreadsheet part's document asks it for the factory of
 * each element it makes (SpreadsheetDocumentContext, SpreadsheetStylesheetElement).
 */
class XmlNamespace
{
	private final String namespaceUri;
	private final ElementFactory defaultFactory;
	private final java.util.Map<String, ElementFactory> handlers = new java.util.HashMap<String, ElementFactory>();

	XmlNamespace(String namespaceUri, ElementFactory defaultFactory)
	{
		this.namespaceUri = namespaceUri;
		this.defaultFactory = defaultFactory;
	}

	final String getNamespaceUri()
	{
		return namespaceUri;
	}

	/**
	 * Maps the local name to the factory; a later call for the same name replaces the earlier one.
	 */
	final void addHandler(String localName, ElementFactory factory)
	{
		handlers.put(localName, factory);
	}

	/**
	 * As addHandler, for a name of the given namespace; a name of another namespace is not this
	 * registry's and is left alone.
	 */
	final void registerHandler(String namespaceUri, String localName, ElementFactory factory)
	{
		if (this.namespaceUri.equals(namespaceUri))
		{
			addHandler(localName, factory);
		}
	}

	/**
	 * The factory for the element: its own, else the default one; null for an element of another
	 * namespace.
	 */
	final ElementFactory getFactory(String namespaceUri, String localName)
	{
		if (!this.namespaceUri.equals(namespaceUri))
		{
			return null;
		}
		final ElementFactory factory = handlers.get(localName);
		return factory != null ? factory : defaultFactory;
	}
}
