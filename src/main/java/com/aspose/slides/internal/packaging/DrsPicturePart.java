/*
 * Describes one package part kind through three static values built once at class initialization:
 * a relationship type URI, a one-entry schemaFiles array and the schema that createSchema builds
 * from it. The overrides return these shared objects, so every instance reports identical values.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class DrsPicturePart extends OfficeNamespaces
{

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2006/relationships/pictureXml");
    public static final String[] schemaFiles = new String[] { "" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType()
    {
        return "application/vnd.ms-office.DrsPicture+xml";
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
