package com.aspose.slides.internal.images;

import com.aspose.slides.Collections.Generic.List;

/**
 * The markers and rules of markup compatibility processing.
 */
final class ElementBase {
    /** Marks the end of the root element's name (where slide elements are recognised). */
    static final int startMarker = 1;
    /**
     * Marks where the pre-release PowerPoint 2010 namespace was cut out of a namespace
     * declaration; the released namespace is put in its place.
     */
    static final int namespaceMarker = 2;

    /** The namespace written at a namespace marker. */
    static final String RELEASED_NAMESPACE = "http://schemas.microsoft.com/office/powerpoint/2010/main";

    /**
     * Limits on the content of a Choice by the prefix it requires: a Choice that requires the
     * prefix is taken only when its content is one of the listed elements, which are the shapes the
     * reader handles; other content (ink, for example) leaves the Fallback in use.
     */
    static final List<Rule> rules = new List<Rule>();

    static {
        NamespaceSets shapes = NamespaceSets.of("sp", "grpSp", "graphicFrame", "cxnSp", "pic", "AlternateContent");
        rules.addItem(new Rule("p14", shapes));
        rules.addItem(new Rule("a14", shapes));
        rules.addItem(new Rule("v", NamespaceSets.none()));
    }

    private ElementBase() {
    }

    /** The text put in at a marker of the given kind, or null. */
    static String markerText(int kind) {
        return kind == namespaceMarker ? RELEASED_NAMESPACE : null;
    }

    /** A rule: the required prefix and the elements allowed under it. */
    static final class Rule {
        private final String name;
        private final NamespaceSets namespaces;

        Rule(String name, NamespaceSets namespaces) {
            this.name = name;
            this.namespaces = namespaces;
        }

        String name() {
            return name;
        }

        NamespaceSets namespaces() {
            return namespaces;
        }
    }
}
