package com.aspose.slides.internal.converters;

import com.aspose.slides.ms.System.Namespace;

/**
 * A scope of names within one namespace; names of the empty namespace are told apart by the scope
 * they were declared in (see ExtLstHolder).
 */
public class NamespaceScope {
    private final Namespace namespace;
    private final NamespaceScope parent;

    public NamespaceScope(Namespace namespace, NamespaceScope parent) {
        this.namespace = namespace;
        this.parent = parent;
    }

    public Namespace getNamespace() {
        return namespace;
    }

    public NamespaceScope getParent() {
        return parent;
    }
}
