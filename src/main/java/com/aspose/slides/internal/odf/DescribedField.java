/*
 * Reads and writes an ODF field element carrying text:name, text:description and
 * style:data-style-name attributes together with the text it contains. readContent fills the
 * fields, first taking the attributes through readAttributes and then gathering text nodes while
 * skipping child elements. writeContent writes those same fields back: name always, description,
 * data style name and text only when they were set. None of the fields has a default; each stays
 * null until the matching attribute or text is read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.ms.System.StringUtil;

public class DescribedField extends ElementBase {
    /**
     * Cases 0, 1 and 2 in readAttributes stand for text:name, text:description and
     * style:data-style-name in that order, so this list and those cases must change together.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
        "text:name",
        "text:description",
        "style:data-style-name"
    );

    private String name;
    private String dataStyleName;

    private String description;
    private String text;

    public DescribedField() {
        initialize();
    }

    public DescribedField(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    @Override
    protected void reset() {
    }


    @Override
    protected void createChildren() {
    }

    //[Xml attribute | name ]
    //  string name - required
    //[Xml attribute | description ]
    //  string description
    //[Xml attribute | data-style-name ]
    //  string dataStyleName
    //[Simple content]
    //  string text
    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader) {

        // Each attribute of the element is visited once; xmlns declarations are not field values
        // and are skipped.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean isValueParsed = false;

            // If an attribute appears twice under names that both match, the later one wins
            // because each match overwrites the field.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    name = reader.getValue();
                    isValueParsed = true;
                    break;
                case 1:
                    description = reader.getValue();
                    isValueParsed = true;
                    break;
                case 2:
                    dataStyleName = reader.getValue();
                    isValueParsed = true;
                    break;
            }
            // Falls back to the name from getQualifiedName when the plain name matched no entry;
            // unmatched attributes are dropped.
            if (!isValueParsed) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        description = reader.getValue();
                        break;
                    case 2:
                        dataStyleName = reader.getValue();

                }
            }
        }

        // Returns the reader to the element node so that readContent sees the element, not its
        // last attribute.
        reader.moveToElement();
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void readContent(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // Empty elements end here, since they have no content and no end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so read() is only called otherwise
        for (boolean skipped = false; true; ) {
            // After skip the reader already stands on the next node, so read is called only when
            // no skip happened or the skip hit end of file.
            if ((skipped && !reader.isEof()) || reader.read()) {
                skipped = false;
                switch (reader.getNodeType()) {
                    case 1:
                        // No child element has a case here, so each one falls through to the skip
                        // below and is discarded with its subtree.
                        switch (attributeNames.indexOf(reader.getLocalName())) {
                        }

                        // skip "not parsed" start element
                        reader.skip();
                        skipped = true;
                        continue;

                    case 15:
                        // The loop ends on the end tag carrying this element's local name; end
                        // tags of other names keep it going.
                        if (StringUtil.areEqual(reader.getLocalName(), elementName)) {
                            break;
                        }
                        continue;

                    case 3:
                    case 13:
                    case 14:
                        // Text from node types 3, 13 and 14 is appended to text, joining split
                        // content into one string.
                        text = StringUtil.append(text, reader.getValue());
                        continue;

                    default:
                        continue;
                }
            }
            break;
        }

    }

    @Override
    public void writeContent(final String prefix, final XmlWriter helper, final String localName) {
        helper.writeStartElement(prefix, localName, null);

        //<attribute | name >
        helper.writeAttributeString("text:name", name);
        //<attribute | description >
        if (this.description != null) {
            // A null description means none was read, and the attribute is then omitted.
            helper.writeAttributeString("text:description", description);
        }
        //<attribute | dataStyleName >
        if (this.dataStyleName != null) {
            helper.writeAttributeString("style:data-style-name", dataStyleName);
        }
        //<simple content | text>
        if (this.text != null) {
            // Text comes last because attributes cannot follow content on an XML writer.
            helper.writeString(text);
        }
        helper.writeEndElement();
    }

}
