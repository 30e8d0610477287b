/*
 * Keeps namespace bindings as a flat list of prefix/URI pairs in declaration order. A second list
 * holds the index where each scope's bindings begin. pushScope records the current list size, and
 * popScope truncates the list back to it, so each scope's bindings are added between a matching
 * push and pop. Lookups scan from the newest pair backwards, so inner declarations hide outer
 * ones, and prefixes and URIs are atomized through the shared name table.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;

import java.util.ArrayList;

/**
 * Prefix to namespace bindings in nested scopes. The prefixes xml and xmlns are always bound;
 * the empty prefix stands for the default namespace ("" when none is declared).
 */
public class NamespaceManager implements NamespaceResolver
{
	public static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";
	public static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";

	/** getNamespacesInScope: every binding, including xml and xmlns. */
	public static final int SCOPE_ALL = 0;
	/** getNamespacesInScope: the bindings of all scopes except xml and xmlns. */
	public static final int SCOPE_EXCLUDE_XML = 1;
	/** getNamespacesInScope: only the bindings of the innermost scope. */
	public static final int SCOPE_LOCAL = 2;

	private final NameTable nameTable;
	private final ArrayList<String[]> bindings = new ArrayList<String[]>();
	/**
	 * The constructor seeds a 0 here, so the outermost scope always exists and popScope never
	 * removes it.
	 */
	private final ArrayList<Integer> scopeStarts = new ArrayList<Integer>();

	public NamespaceManager(NameTable nameTable)
	{
		if (nameTable == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("nameTable");
		}
		this.nameTable = nameTable;
		scopeStarts.add(0);
	}

	public NameTable getNameTable()
	{
		return nameTable;
	}

	public void pushScope()
	{
		scopeStarts.add(bindings.size());
	}

	/** Drops the bindings of the innermost scope; false when only the outermost scope is left. */
	public boolean popScope()
	{
		if (scopeStarts.size() == 1)
		{
			return false;
		}
		int start = scopeStarts.remove(scopeStarts.size() - 1);
		while (bindings.size() > start)
		{
			bindings.remove(bindings.size() - 1);
		}
		return true;
	}

	public void addNamespace(String prefix, String uri)
	{
		if (prefix == null || uri == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException(prefix == null ? "prefix" : "uri");
		}
		// Rejects rebinding xml to another URI, any binding of xmlns, any binding of the xmlns
		// URI, and binding the xml URI to any prefix but xml.
		if ("xml".equals(prefix) && !XML_NAMESPACE.equals(uri) || "xmlns".equals(prefix)
			|| XMLNS_NAMESPACE.equals(uri) || XML_NAMESPACE.equals(uri) && !"xml".equals(prefix))
		{
			throw new com.aspose.slides.exceptions.ArgumentException("Prefix \"" + prefix + "\" cannot be bound to \"" + uri + "\".");
		}
		int start = scopeStarts.get(scopeStarts.size() - 1);
		// A prefix declared again in the same scope has its URI replaced in place rather than
		// getting a second pair.
		for (int i = bindings.size() - 1; i >= start; i--)
		{
			if (bindings.get(i)[0].equals(prefix))
			{
				bindings.get(i)[1] = nameTable.add(uri);
				return;
			}
		}
		bindings.add(new String[] { nameTable.add(prefix), nameTable.add(uri) });
	}

	public void removeNamespace(String prefix, String uri)
	{
		int start = scopeStarts.get(scopeStarts.size() - 1);
		for (int i = bindings.size() - 1; i >= start; i--)
		{
			// Only the innermost scope is searched. The scan runs backwards, so removing index i
			// does not shift pairs that are still to be checked.
			if (bindings.get(i)[0].equals(prefix) && bindings.get(i)[1].equals(uri))
			{
				bindings.remove(i);
			}
		}
	}

	public String getDefaultNamespace()
	{
		String uri = lookupNamespace("");
		return uri == null ? "" : uri;
	}

	public boolean hasNamespace(String prefix)
	{
		int start = scopeStarts.get(scopeStarts.size() - 1);
		for (int i = bindings.size() - 1; i >= start; i--)
		{
			if (bindings.get(i)[0].equals(prefix))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public String lookupNamespace(String prefix)
	{
		if ("xml".equals(prefix))
		{
			return XML_NAMESPACE;
		}
		if ("xmlns".equals(prefix))
		{
			return XMLNS_NAMESPACE;
		}
		for (int i = bindings.size() - 1; i >= 0; i--)
		{
			if (bindings.get(i)[0].equals(prefix))
			{
				return bindings.get(i)[1];
			}
		}
		// An unbound empty prefix gives "" (no default namespace); any other unbound prefix gives
		// null.
		return prefix != null && prefix.length() == 0 ? "" : null;
	}

	@Override
	public String lookupPrefix(String namespaceUri)
	{
		if (XML_NAMESPACE.equals(namespaceUri))
		{
			return "xml";
		}
		if (XMLNS_NAMESPACE.equals(namespaceUri))
		{
			return "xmlns";
		}
		for (int i = bindings.size() - 1; i >= 0; i--)
		{
			String[] b = bindings.get(i);
			// A pair counts only while its prefix still resolves to this URI. For example, with
			// p→A outside and p→B inside, lookupPrefix(A) finds the outer pair, but
			// lookupNamespace(p) gives B, so the pair is skipped and the result is null.
			if (b[1].equals(namespaceUri) && namespaceUri.equals(lookupNamespace(b[0])))
			{
				return b[0];
			}
		}
		return "".equals(namespaceUri) ? "" : null;
	}

	@Override
	public IGenericDictionary<String, String> getNamespacesInScope(int scopeFlags)
	{
		Dictionary<String, String> result = new Dictionary<String, String>();
		int from = scopeFlags == SCOPE_LOCAL ? scopeStarts.get(scopeStarts.size() - 1) : 0;
		for (int i = from; i < bindings.size(); i++)
		{
			String[] b = bindings.get(i);
			if (scopeFlags == SCOPE_EXCLUDE_XML && "xml".equals(b[0]))
			{
				continue;
			}
			// Walking from the oldest pair to the newest lets later pairs overwrite earlier ones.
			// An empty URI undeclares the prefix, removing any earlier entry for it.
			if (b[1].length() == 0)
			{
				if (result.containsKey(b[0]))
				{
					result.removeItemByKey(b[0]);
				}
			}
			else
			{
				result.set_Item(b[0], b[1]);
			}
		}
		if (scopeFlags == SCOPE_ALL)
		{
			result.set_Item("xml", XML_NAMESPACE);
			result.set_Item("xmlns", XMLNS_NAMESPACE);
		}
		return result;
	}
}
