/*
 * Maps prefixes to namespace URIs and back, and lists the namespaces in scope for the given scope
 * flags.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.Generic.IGenericDictionary;

public interface NamespaceResolver
{
	String lookupNamespace(String prefix);

	String lookupPrefix(String namespaceUri);

	IGenericDictionary<String, String> getNamespacesInScope(int scopeFlags);
}
