package com.aspose.slides;

import com.aspose.slides.internal.odf.VerbatimElement;
import com.aspose.slides.internal.serialization.EnumNames;

/**
 * One connection of a diagram's data model (a dgm:cxn of its cxnLst): a relationship from a source
 * point to a destination point. Connections of kind 1 (parOf) make the tree of the diagram's nodes,
 * the source being the parent; the parent and sibling transitions name the points that stand for
 * the connector to the parent and to the next sibling. The attributes and their defaults are those
 * of the file format (ECMA-376 Part 1, 21.4.3.1).
 */
class Connection implements Comparable<Connection> {
    /**
     * The connection types, numbered from 1 in the order the file format declares them, as the
     * point types are (ModelTypeCodes): 1 parOf, 2 presOf, 3 presParOf, 4 unknownRelationship. A
     * value outside the list reads as 0.
     */
    private static final EnumNames kindNames = new EnumNames(1, new String[] {"parOf", "presOf", "presParOf", "unknownRelationship"});

    private final VerbatimElement source;

    Connection(VerbatimElement source) {
        this.source = source;
    }

    /** The type of the relationship; parOf (1) when the attribute is absent, its default. */
    final int getKind() {
        String type = source.getAttributeValue("type");
        if (type == null)
            return kindNames.indexOf("parOf");

        return kindNames.contains(type) ? kindNames.indexOf(type) : 0;
    }

    /** The model id of the source point (srcId): the parent for a parOf connection. */
    final String getSourceId() {
        return source.getAttributeValue("srcId");
    }

    /** The model id of the destination point (destId): the child for a parOf connection. */
    final String getTargetId() {
        return source.getAttributeValue("destId");
    }

    /** The place of the destination among the source's connections (srcOrd); 0 when absent. */
    final int getSourceOrder() {
        return parseOrder(source.getAttributeValue("srcOrd"));
    }

    /** The model id of the parent transition point (parTransId); "0", its default, when absent. */
    final String getParentTransitionId() {
        String value = source.getAttributeValue("parTransId");
        return value == null ? "0" : value;
    }

    /** The model id of the sibling transition point (sibTransId); "0", its default, when absent. */
    final String getSiblingTransitionId() {
        String value = source.getAttributeValue("sibTransId");
        return value == null ? "0" : value;
    }

    private static int parseOrder(String value) {
        if (value == null)
            return 0;

        // srcOrd is an xsd:unsignedInt, kept in an int as the other counts are.
        return (int) Long.parseLong(value.trim());
    }

    /** Connections sort by their place among the source's children, so siblings come in order. */
    @Override
    public int compareTo(Connection other) {
        return Integer.compare(getSourceOrder(), other.getSourceOrder());
    }
}
