package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;

/**
 * Maps namespace prefixes to namespace URIs where a name is read. Subclasses give the forward
 * lookup only; a resolver of this kind keeps no list of bindings, so it finds no prefix for a
 * URI and lists no namespaces in scope.
 */
public abstract class XmlNamespaceResolver implements NamespaceResolver {
    /** The URI bound to the prefix, or null. */
    public abstract String lookupNamespace(String prefix);

    /** Always null: the bindings cannot be searched backwards. */
    public String lookupPrefix(String namespaceUri) {
        return null;
    }

    /** An empty dictionary: the bindings cannot be listed. */
    public IGenericDictionary<String, String> getNamespacesInScope(int scopeFlags) {
        return new Dictionary<String, String>();
    }
}
