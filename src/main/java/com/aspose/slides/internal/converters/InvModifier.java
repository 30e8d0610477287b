package com.aspose.slides.internal.converters;

/**
 * The schema set of a document part: the schemas that the part's content is checked against.
 */
public class InvModifier extends SchemaSet {
    public InvModifier() {
    }

    /** A set holding the given schemas, compiled. */
    public static InvModifier of(Schema... schemas) {
        InvModifier set = new InvModifier();
        for (Schema schema : schemas) {
            set.add(schema);
        }
        set.compile();
        return set;
    }
}
