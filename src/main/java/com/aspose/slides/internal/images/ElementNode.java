package com.aspose.slides.internal.images;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An open element during markup compatibility processing: its name, tag range, namespace
 * declarations and the compatibility state (Ignorable, ProcessContent, Choice selection).
 */
final class ElementNode {
    final String prefix;
    final String localName;
    int start;
    int end;
    /** 0 not selected; 1 selected; larger values encode the index of the chosen requirement. */
    int selection;
    boolean processed;
    boolean hasDeferred;
    DeferredElement deferredElement;

    private Map<String, String> namespaces;
    private List<String> ignorable;
    private List<String[]> processContent;
    private final List<String> requirements = new ArrayList<String>();

    ElementNode(String prefix, String localName) {
        this.prefix = prefix;
        this.localName = localName;
    }

    /** Records xmlns:prefix="uri" ("" for the default namespace). */
    void declareNamespace(String declaredPrefix, String uri) {
        if (namespaces == null) {
            namespaces = new HashMap<String, String>();
        }
        namespaces.put(declaredPrefix == null ? "" : declaredPrefix, uri);
    }

    /** The namespace this element declares for the prefix, or null. */
    String declaredNamespace(String p) {
        return namespaces == null ? null : namespaces.get(p == null ? "" : p);
    }

    void addIgnorable(String namespace) {
        if (namespace == null) {
            return;
        }
        if (ignorable == null) {
            ignorable = new ArrayList<String>();
        }
        ignorable.add(namespace);
    }

    boolean isIgnorable(String namespace) {
        return ignorable != null && ignorable.contains(namespace);
    }

    /** Records a ProcessContent entry; a null name stands for every element of the namespace. */
    void addProcessContent(String namespace, String name) {
        if (namespace == null) {
            return;
        }
        if (processContent == null) {
            processContent = new ArrayList<String[]>();
        }
        processContent.add(new String[] { namespace, name });
    }

    boolean processesContent(String namespace, String name) {
        if (processContent == null) {
            return false;
        }
        for (String[] entry : processContent) {
            if (entry[0].equals(namespace) && (entry[1] == null || entry[1].equals(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the index of a required prefix among those recorded on this element, recording it
     * first if it is new. A null requirement is never found.
     */
    boolean tryFindRequirement(String requirement, int[] index) {
        if (requirement == null) {
            return false;
        }
        int i = requirements.indexOf(requirement);
        if (i < 0) {
            requirements.add(requirement);
            i = requirements.size() - 1;
        }
        index[0] = i;
        return true;
    }

    /** The recorded requirement at the index, or null when there is none. */
    String requirementAt(int index) {
        return index >= 0 && index < requirements.size() ? requirements.get(index) : null;
    }
}
