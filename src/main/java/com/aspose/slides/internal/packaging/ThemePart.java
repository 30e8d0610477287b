/*
 * Describes the theme part kind; unlike ThemeOverridePart, it names dml-stylesheet.xsd as the
 * schema file passed to createSchema. All values are static and built when the class first
 * initializes, which at the latest happens when ContentTypeRegistry constructs its ThemePart
 * entry.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

public class ThemePart extends ThemePartBase
{

    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
    public static final String[] schemaFiles = new String[] { "dml-stylesheet.xsd" };
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType()
    {
        return "application/vnd.openxmlformats-officedocument.theme+xml";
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
