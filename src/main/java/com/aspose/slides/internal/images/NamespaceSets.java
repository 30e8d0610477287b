package com.aspose.slides.internal.images;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** A set of element names that a markup compatibility rule allows. */
final class NamespaceSets {
    private static final NamespaceSets NONE = new NamespaceSets(Collections.<String>emptySet());

    private final Set<String> names;

    private NamespaceSets(Set<String> names) {
        this.names = names;
    }

    /** The set that puts no limit on the elements (compared by identity). */
    static NamespaceSets none() {
        return NONE;
    }

    static NamespaceSets of(String... names) {
        return new NamespaceSets(new HashSet<String>(Arrays.asList(names)));
    }

    boolean containsItem(String name) {
        return names.contains(name);
    }
}
