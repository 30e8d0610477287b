package com.aspose.slides;

import com.aspose.slides.internal.odf.CustDataLstElement;
import com.aspose.slides.internal.packaging.FileFormatLoader;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.Relationship;
import com.aspose.slides.internal.packaging.TagsPart;

/**
 * Moves a shape's custom data between the shape and its customer data list (p:custDataLst): its
 * tags stand in a tags part (/ppt/tags/tagN.xml, a p:tagLst that TagListSerializer writes and
 * reads), which a p:tags of the list names by a relationship of the part the shape stands in.
 */
class CustomDataSerializer
{
    private CustomDataSerializer()
    {
    }

    /**
     * Writes the tags, when there are any, to a new tags part related from the part being
     * written, and adds the list that names it; custom data without tags writes nothing.
     */
    static void writeCustomData(ICustomData customData, CustDataLstElement.Factory listAdder, final PptxSerializationContext context)
    {
        if (customData.getTags().size() == 0)
        {
            return;
        }
        // numbered by the context's tag numbers, the package passing over names in use
        RelatedPart part = context.getContext().createPart("/ppt/tags/tag{0}.xml", new FileFormatLoader.Context2()
        {
            @Override
            public int getKey()
            {
                return context.nextTagId();
            }

            @Override
            public String getDelegateId()
            {
                return "CustomDataSerializer.nextTagId";
            }
        }, new TagsPart());
        new TagListSerializer(part, context).writeTags(customData.getTags());
        listAdder.invoke().addTags(context.getRelationships().addPartRelationship(part).getId());
    }

    /**
     * Reads the tags of each tags part the list names into the custom data, in their order; a
     * relationship that is not found, or names no part, is passed over. A null list reads nothing.
     */
    static void readCustomData(ICustomData customData, CustDataLstElement list, MathReadContext context)
    {
        if (list == null)
        {
            return;
        }
        for (String id : list.getTagRelationshipIds())
        {
            Relationship relationship = id == null ? null : context.getRelationships().getById(id);
            if (relationship != null && relationship.getTargetPart() != null)
            {
                new TagListSerializer(relationship.getTargetPart(), context).readTags(customData.getTags());
            }
        }
    }
}
