/*
 * Answers namespace queries for one facet value from the prefix map the facet carries, with the
 * xml prefix and its namespace matched first in both directions.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

import java.util.Map;

/**
 * Resolves the prefixes in a facet value with the namespace declarations in scope at the facet;
 * the prefix "xml" is always bound.
 */
public class FacetInfo implements NamespaceResolver {
    private static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

    private final Facet facet;

    public FacetInfo(Facet facet) {
        this.facet = facet;
    }

    @Override
    public String lookupNamespace(String prefix) {
        // A null prefix is treated as the empty, default prefix, so the map is asked for "" rather
        // than null.
        String p = prefix == null ? "" : prefix;
        if ("xml".equals(p)) {
            return XML_NAMESPACE;
        }
        String ns = facet.getNamespaces().get(p);
        // An undeclared default prefix yields "" (no namespace), while any other unknown prefix
        // yields null: with no "" entry, lookupNamespace(null) returns "", and with no "a" entry,
        // lookupNamespace("a") returns null.
        return ns == null && p.length() == 0 ? "" : ns;
    }

    @Override
    public String lookupPrefix(String namespaceUri) {
        if (XML_NAMESPACE.equals(namespaceUri)) {
            return "xml";
        }
        // When a URI is bound to several prefixes, the first one in the map's iteration order
        // wins.
        for (Map.Entry<String, String> e : facet.getNamespaces().entrySet()) {
            if (e.getValue().equals(namespaceUri)) {
                return e.getKey();
            }
        }
        return null;
    }

    @Override
    public IGenericDictionary<String, String> getNamespacesInScope(int scopeFlags) {
        // The result is a new dictionary filled entry by entry, and the fixed xml binding is not
        // among them.
        Dictionary<String, String> result = new Dictionary<String, String>();
        for (Map.Entry<String, String> e : facet.getNamespaces().entrySet()) {
            result.addItem(e.getKey(), e.getValue());
        }
        return result;
    }
}
