/*
 * Holds the fixed set of namespace URIs that markup compatibility processing treats as understood,
 * and answers membership queries against it. The single shared instance, current, is built once
 * from the listed URIs. ScopeStack resolves a prefix to a URI and asks isSupported. A supported
 * namespace is never reported as ignorable and its alternate content can be chosen.
 */
package com.aspose.slides.internal.images;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The XML namespaces the document readers understand. Markup compatibility processing keeps
 * content in these namespaces, and alternate content that requires them is chosen.
 */
public final class NamespaceSupport {
    /** The namespaces of this reader. */
    public static final NamespaceSupport current = new NamespaceSupport(
            "http://www.w3.org/XML/1998/namespace",
            "http://schemas.openxmlformats.org/markup-compatibility/2006",
            "http://schemas.openxmlformats.org/presentationml/2006/main",
            "http://schemas.openxmlformats.org/drawingml/2006/main",
            "http://schemas.openxmlformats.org/drawingml/2006/chart",
            "http://schemas.openxmlformats.org/drawingml/2006/diagram",
            "http://schemas.openxmlformats.org/drawingml/2006/picture",
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
            "http://purl.oclc.org/ooxml/presentationml/main",
            "http://purl.oclc.org/ooxml/drawingml/main",
            "http://purl.oclc.org/ooxml/officeDocument/relationships",
            "http://schemas.microsoft.com/office/powerpoint/2010/main",
            "http://schemas.microsoft.com/office/powerpoint/2012/main",
            "http://schemas.microsoft.com/office/powerpoint/2015/09/main",
            "http://schemas.microsoft.com/office/drawing/2010/main",
            "http://schemas.microsoft.com/office/drawing/2007/8/2/chart",
            "urn:schemas-microsoft-com:vml",
            "urn:schemas-microsoft-com:office:office");

    /**
     * Wrapped read-only, so the set cannot change after construction; with a private constructor,
     * current is the only instance.
     */
    private final Set<String> namespaces;

    private NamespaceSupport(String... namespaces) {
        // Duplicate URIs collapse to one entry. Lookups are exact, case-sensitive string matches,
        // so a URI that differs only in case or by a trailing slash counts as unsupported.
        this.namespaces = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(namespaces)));
    }

    public boolean isSupported(String namespace) {
        // ScopeStack.namespaceFor returns null for an undeclared prefix; the null check reports
        // such a prefix as not supported.
        return namespace != null && namespaces.contains(namespace);
    }
}
