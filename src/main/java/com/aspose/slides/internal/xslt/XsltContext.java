package com.aspose.slides.internal.xslt;

import com.aspose.slides.internal.navigation.XPathNode;

/**
 * What an XPath expression needs from its surroundings: namespace prefixes, variables and
 * functions by name, and the whitespace rules.
 */
public abstract class XsltContext
{
	private final boolean withNameTable;

	/**
	 * @param withNameTable whether the context keeps its own table of names; a context that only
	 *        forwards lookups to another resolver does not
	 */
	protected XsltContext(boolean withNameTable)
	{
		this.withNameTable = withNameTable;
	}

	public final boolean hasNameTable()
	{
		return withNameTable;
	}

	/** The namespace URI bound to a prefix; the empty prefix gives the default namespace. */
	public abstract String lookupNamespace(String prefix);

	public abstract String getDefaultNamespace();

	/** The function with the given name that accepts arguments of the given result types. */
	public abstract XsltFunction getFunction(String prefix, String name, int[] argTypes);

	public abstract XsltVariable getVariable(String prefix, String name);

	/** Whether whitespace-only text nodes are kept under the given node. */
	public abstract boolean matchesNode(XPathNode n);

	/** Whether the context can resolve variables; one that only resolves prefixes cannot. */
	public abstract boolean allowsVariables();
}
