package com.aspose.slides.internal.converters;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A constraining facet of a simple type restriction. Facet types 1 to 12 are length, minLength,
 * maxLength, pattern, whiteSpace, enumeration, minExclusive, minInclusive, maxExclusive,
 * maxInclusive, totalDigits and fractionDigits. The facet keeps the namespace declarations in
 * scope where it was written, for values that are qualified names.
 */
public class Facet {
    private static final String[] NAMES = {null, "length", "minLength", "maxLength", "pattern", "whiteSpace",
        "enumeration", "minExclusive", "minInclusive", "maxExclusive", "maxInclusive", "totalDigits", "fractionDigits"};

    private final int facetType;
    private final String value;
    private final boolean fixed;
    private final Map<String, String> namespaces = new LinkedHashMap<String, String>();
    private String sourceUri;
    private int lineNumber;
    private int linePosition;

    public Facet(int facetType, String value, boolean fixed) {
        this.facetType = facetType;
        this.value = value;
        this.fixed = fixed;
    }

    /** The facet type of a facet element name ("maxLength" gives 3); 0 for other names. */
    public static int typeOf(String name) {
        for (int i = 1; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /** The facet read by the schema builder; a pattern becomes a PatternFacet. */
    public static Facet from(SchemaItem item) {
        int type = typeOf(item.getKind());
        String value = item.getString("value");
        boolean fixed = "true".equals(item.getString("fixed")) || "1".equals(item.getString("fixed"));
        return type == 4 ? new PatternFacet(value, fixed) : new Facet(type, value, fixed);
    }

    public int getFacetType() {
        return facetType;
    }

    public String getName() {
        return facetType > 0 && facetType < NAMES.length ? NAMES[facetType] : null;
    }

    public String getValue() {
        return value;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void declareNamespace(String prefix, String namespaceUri) {
        namespaces.put(prefix == null ? "" : prefix, namespaceUri);
    }

    public Map<String, String> getNamespaces() {
        return Collections.unmodifiableMap(namespaces);
    }

    public void setSource(String sourceUri, int lineNumber, int linePosition) {
        this.sourceUri = sourceUri;
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getLinePosition() {
        return linePosition;
    }

    @Override
    public String toString() {
        return getName() + "=" + value;
    }
}
