/*
 * Gives the threaded-comment authors part type. Each override returns either a fixed content type
 * or a static member that is built once at class load.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

/** Authors of the threaded comments. */
public class AuthorsPart extends PresentationPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2018/10/relationships/authors");
    public static final String[] schemaFiles = new String[] { "" };
    /**
     * This must stay below schemaFiles. Static fields initialize in text order, so otherwise
     * createSchema would get null.
     */
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.ms-powerpoint.authors+xml";
    }

    @Override
    public RelationshipType getRelationshipType() {
        return relationshipType;
    }

    @Override
    public InvModifier getSchema() {
        return schema;
    }
}
