/*
 * Reads and writes a tag list part. readTags copies name/value pairs from tagLst elements into a
 * tag collection, and writeTags serializes a collection as a single tagLst element. Both wrap
 * their work in the base class begin and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.odf.NameValueElement;
import com.aspose.slides.internal.odf.TagListElement;

class TagListSerializer extends ChartPartBase {

    public TagListSerializer(RelatedPart part, MathReadContext context) {
        super(part, context);
    }

    public TagListSerializer(RelatedPart part, PptxSerializationContext context) {
        super(part, context);
    }

    void readTags(ITagCollection targetTagList) {
        beginRead();
        while (getReader().read()) {
            // The whole stream is scanned, so every matching tagLst element adds its tags, not
            // just the first.
            if (getReader().getNodeType() == 1 && getReader().getLocalName().equals("tagLst")) {
                TagListElement tagColl = new TagListElement(getReader());
                for (NameValueElement tag : tagColl.getTags()) {
                    targetTagList.add(tag.getName(), tag.getVal());
                }
            }
        }
        endRead();
    }
    void writeTags(ITagCollection sourceTagCollection) {
        beginWrite();
        TagListElement tagColl = new TagListElement();
        // Tags are written in the order getNamesOfTags returns them, each as one name/value entry.
        for (String tagName : sourceTagCollection.getNamesOfTags()) {
            NameValueElement tag = tagColl.getTagList().addNew();
            tag.setName(tagName);
            tag.setVal(sourceTagCollection.get_Item(tagName));
        }
        tagColl.write(null, getWriter(), "tagLst");
        endWrite();
    }
}
