/*
 * Describes the theme override part kind, a ThemePartBase subclass like ThemePart, with its own
 * relationship URI, content type and schema. These are static and built once. getContentType
 * returns the key under which ContentTypeRegistry stores a ThemeOverridePart.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class ThemeOverridePart extends ThemePartBase
{

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
    public static final String[] schemaFiles = new String[] { "" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.themeOverride+xml";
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
