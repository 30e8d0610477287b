package com.aspose.slides.internal.xml;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The extension namespaces whose alternate content (mc:Choice) the part readers of this engine
 * parse; a choice in any other namespace is read through its fallback.
 */
public final class NamespaceRegistry {
    /** DrawingML chart extensions of Office 2010 (the c14 prefix). */
    public static final String CHART_2010 = "http://schemas.microsoft.com/office/drawing/2007/8/2/chart";

    public static final NamespaceRegistry instance = new NamespaceRegistry();

    private final Set<String> supported = Collections.synchronizedSet(new HashSet<String>());

    private NamespaceRegistry() {
        supported.add(CHART_2010);
    }

    /** Adds a namespace whose content a parser has been written for. */
    public void register(String namespaceUri) {
        supported.add(namespaceUri);
    }

    public boolean isSupported(String namespaceUri) {
        return namespaceUri != null && supported.contains(namespaceUri);
    }
}
