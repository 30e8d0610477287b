package com.aspose.slides.ms.System.Xml;

/** Maps namespace prefixes to namespace URIs where a name is read. */
public abstract class XmlNamespaceResolver {
    /** The URI bound to the prefix, or null. */
    public abstract String lookupNamespace(String prefix);
}
