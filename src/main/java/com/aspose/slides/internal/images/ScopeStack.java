package com.aspose.slides.internal.images;

import java.util.ArrayList;

/**
 * The open elements during markup compatibility processing; get(0) is the innermost. Prefixes
 * are resolved through the declarations of the open elements; NamespaceSupport says which
 * namespaces are understood.
 */
final class ScopeStack {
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
        return NamespaceSupport.current.isSupported(ns);
    }

    /** Whether the prefix names a namespace that is not understood and that an open element lists as Ignorable. */
    boolean isIgnorablePrefix(String prefix) {
        String ns = namespaceFor(prefix);
        if (ns == null || NamespaceSupport.current.isSupported(ns)) {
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
