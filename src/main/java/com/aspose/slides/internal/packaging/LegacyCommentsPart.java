/*
 * Fixed description of the PowerPoint comments part kind. It is a PresentationML part whose
 * getters return one shared relationship type and one schema.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.internal.converters.InvModifier;

/** Threaded (modern) comments of a slide. */
public class LegacyCommentsPart extends PresentationPartBase {
    public static final RelationshipType relationshipType = new RelationshipType("http://schemas.microsoft.com/office/2018/10/relationships/comments");
    public static final String[] schemaFiles = new String[] { "" };
    /**
     * Created once when the class loads, after schemaFiles is set. getSchema hands back this same
     * instance on each call.
     */
    public static final InvModifier schema = createSchema(schemaFiles);

    @Override
    public String getContentType() {
        return "application/vnd.ms-powerpoint.comments+xml";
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
