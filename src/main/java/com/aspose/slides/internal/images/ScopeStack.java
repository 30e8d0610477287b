package com.aspose.slides.internal.images;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The open elements during markup compatibility processing; get(0) is the innermost. Prefixes
 * are resolved through the declarations of the open elements.
 */
final class ScopeStack {
    /** The namespaces the reader understands; content in them is never ignored. */
    private static final Set<String> UNDERSTOOD = new HashSet<String>(Arrays.asList(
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
            "http://schemas.microsoft.com/office/drawing/2010/main",
            "http://schemas.microsoft.com/office/drawing/2007/8/2/chart",
            "urn:schemas-microsoft-com:vml",
            "urn:schemas-microsoft-com:office:office"));

    private final ArrayList<ElementNode> items = new ArrayList<ElementNode>();

    int size() {
        return items.size();
    }

    /** The element depth levels out from the innermost (0). */
    ElementNode get(int depth) {
        return items.get(items.size() - 1 - depth);
    }

    ElementNode top() {
        return get(0);
    }

    void push(ElementNode node) {
        items.add(node);
    }

    ElementNode pop() {
        return items.remove(items.size() - 1);
    }

    /** The namespace bound to the prefix by the innermost declaration, or null. */
    String namespaceFor(String prefix) {
        if ("xml".equals(prefix)) {
            return "http://www.w3.org/XML/1998/namespace";
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            String ns = items.get(i).declaredNamespace(prefix);
            if (ns != null) {
                return ns;
            }
        }
        return null;
    }

    boolean isUnderstoodPrefix(String prefix) {
        String ns = namespaceFor(prefix);
        return ns != null && UNDERSTOOD.contains(ns);
    }

    /** Whether the prefix names a namespace that is not understood and that an open element lists as Ignorable. */
    boolean isIgnorablePrefix(String prefix) {
        String ns = namespaceFor(prefix);
        if (ns == null || UNDERSTOOD.contains(ns)) {
            return false;
        }
        for (ElementNode node : items) {
            if (node.isIgnorable(ns)) {
                return true;
            }
        }
        return false;
    }

    /** Whether an open element lists the element in ProcessContent, so its content is kept. */
    boolean isProcessedElement(String prefix, String localName) {
        String ns = namespaceFor(prefix);
        if (ns == null) {
            return false;
        }
        for (ElementNode node : items) {
            if (node.processesContent(ns, localName)) {
                return true;
            }
        }
        return false;
    }
}
