/*
 * Describes the theme manager part kind, with static values shared by all instances. Its content
 * type is a ContentTypeRegistry key. schema is created from schemaFiles, which must stay declared
 * above it because static initializers run in textual order.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class ThemeManagerPart extends OfficeNamespaces
{

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    public static final String[] schemaFiles = new String[] { "" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.themeManager+xml";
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
