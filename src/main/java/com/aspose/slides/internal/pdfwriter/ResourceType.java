package com.aspose.slides.internal.pdfwriter;

/** A kind of page resource: its /Resources sub-dictionary name and the prefix of its resource names. */
public class ResourceType {
    public final String name;
    public final String prefix;

    public ResourceType(String name, String prefix) {
        this.name = name;
        this.prefix = prefix;
    }
}
