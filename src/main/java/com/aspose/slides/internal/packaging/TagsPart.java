/*
 * Describes the presentation tags part kind on top of PresentationPartBase. Its relationship type,
 * schema file list and schema are static and created once when the class initializes, and the
 * getters return these same objects. Its content type is a ContentTypeRegistry key.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class TagsPart extends PresentationPartBase
{
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags");
    public static final String[] schemaFiles = new String[] { "pml-userDefinedTags.xsd" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.presentationml.tags+xml";
    }

    @Override
    public RelationshipType getRelationshipType()
    {
        return relationshipType;
    }

    @Override
    public InvModifier getSchema()
    {
        return schema;
    }
}
