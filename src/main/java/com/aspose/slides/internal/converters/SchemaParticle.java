package com.aspose.slides.internal.converters;

/**
 * A particle of a content model: an element declaration (or wildcard) with how often it may occur.
 * Unbounded is -1.
 */
public class SchemaParticle {
    private final SchemaItem declaration;
    private final long minOccurs;
    private final long maxOccurs;

    public SchemaParticle(SchemaItem declaration, long minOccurs, long maxOccurs) {
        this.declaration = declaration;
        this.minOccurs = minOccurs;
        this.maxOccurs = maxOccurs;
    }

    /** The particle of a declaration read by the schema builder; occurrences default to 1. */
    public static SchemaParticle from(SchemaItem declaration) {
        Object min = declaration.get("minOccurs");
        Object max = declaration.get("maxOccurs");
        return new SchemaParticle(declaration, min instanceof Long ? (Long) min : 1L, max instanceof Long ? (Long) max : 1L);
    }

    public SchemaItem getDeclaration() {
        return declaration;
    }

    public long getMinOccurs() {
        return minOccurs;
    }

    public long getMaxOccurs() {
        return maxOccurs;
    }

    public boolean isOptional() {
        return minOccurs == 0;
    }

    public boolean isWildcard() {
        return "any".equals(declaration.getKind());
    }

    @Override
    public String toString() {
        return declaration.toString();
    }
}
