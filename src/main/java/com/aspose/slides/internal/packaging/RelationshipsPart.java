package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.converters.InvModifier;

/**
 * The relationships part of a package or of a source part ("_rels/*.rels"). Parts of this type are
 * written from their relationship set and never added directly.
 */
public class RelationshipsPart extends PartTypeBase {
    /** The namespace of the Relationships element. */
    public static final String NAMESPACE = "http://schemas.openxmlformats.org/package/2006/relationships";
    public static final RelationshipType relationshipType = new RelationshipType(NAMESPACE);
    public static final String[] schemaFiles = new String[] { "opc-relationships.xsd" };
    public static final InvModifier schema = createSchema(schemaFiles);
    private static final SortedList<String, String> PREFIXES = new SortedList<String, String>();

    static {
        PREFIXES.addItem("", NAMESPACE);
    }

    @Override
    public String getContentType() {
        return "application/vnd.openxmlformats-package.relationships+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public InvModifier getSchema() {
        return schema;
    }

    @Override
    public SortedList<String, String> getPrefixMap() {
        return PREFIXES;
    }
}
