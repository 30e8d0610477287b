package com.aspose.slides.internal.csskeywords;

/**
 * A CSS keyword that a property accepts, e.g. "solid" for border-style, with the code the property
 * maps it to.
 */
public class Keyword {
    private final String name;
    private final int value;

    public Keyword(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /** The keyword as written in CSS, lower case. */
    public final String getName() {
        return name;
    }

    public final int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
