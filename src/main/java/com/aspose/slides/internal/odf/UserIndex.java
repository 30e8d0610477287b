/*
 * Reads and writes an ODF user index element: four attributes (style name, name, protection flag
 * and protection key) plus two child elements, a source-styles part and a body part. readContent
 * takes the attributes through readAttributes, then builds each recognised child by passing the
 * reader to that child's constructor and skips every other child. createChildren supplies empty
 * children, and writeContent writes the attributes followed by both children in a fixed order.
 * protectedFlag uses -1, set in reset, for an absent attribute, so writing skips text:protected
 * unless a value was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringUtil;

public class UserIndex extends ElementBase {
    /**
     * Indices 0 and 1 are child element names looked up by local name in readContent; indices 2 to
     * 5 are attribute names looked up in readAttributes, so the positions must stay in step with
     * both switches.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
        "user-index-source",
        "index-body",
        "text:style-name",
        "text:name",
        "text:protected",
        "text:protection-key"
    );

    private String styleName;
    /**
     * parseTriState supplies the value when the attribute is read; writeContent writes "true" only
     * for 1 and "false" for any other value but -1.
     */
    private byte protectedFlag;    // -1 when not set
    private String name;
    private String protectionKey;

    private IndexSourceStyles userIndexSource;

    /**
     * Both children are used by writeContent without a null check, so each must be set before a
     * write.
     */
    private OdfBodyContainer indexBody;


    public UserIndex() {
        initialize();
    }

    public UserIndex(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    @Override
    protected void createChildren() {
        // Gives each child an empty object so a write has something to call even when no child
        // element was read.
        userIndexSource = new IndexSourceStyles();
        indexBody = new OdfBodyContainer();
    }


    @Override
    protected void initDelegates() {
    }

    // [Xml attribute | style-name ]
    //  string styleName
    // [Xml attribute | name ]
    //  string name - required
    // [Xml attribute | protected ]
    //  byte protectedFlag
    // [Xml attribute | protection-key ]
    //  string protectionKey
    // [Xml element | user-index-source ]
    //  IndexSourceStyles userIndexSource
    // [Xml element | index-body ]
    //  OdfBodyContainer indexBody
    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader) {

        // Each attribute is visited once, and xmlns declarations are passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean isValueParsed = false;

            // Only cases 2 to 5 apply here; the two child names at 0 and 1 land in no case and are
            // ignored.
            switch (attributeNames.indexOf(reader.getName())) {
                case 2:
                    styleName = reader.getValue();
                    isValueParsed = true;
                    break;
                case 3:
                    name = reader.getValue();
                    isValueParsed = true;
                    break;
                case 4:
                    protectedFlag = parseTriState(reader.getValue());
                    isValueParsed = true;
                    break;
                case 5:
                    protectionKey = reader.getValue();
                    isValueParsed = true;
                    break;
            }
            // An attribute whose raw name matched nothing is tried again under the name from
            // getQualifiedName; one that matches neither is dropped.
            if (!isValueParsed) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 2:
                        styleName = reader.getValue();
                        break;
                    case 3:
                        name = reader.getValue();
                        break;
                    case 4:
                        protectedFlag = parseTriState(reader.getValue());
                        break;
                    case 5:
                        protectionKey = reader.getValue();

                }
            }
        }

        // Moves the reader back to the element node, which readContent continues from.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        // Marks the protection flag as absent until an attribute supplies it.
        protectedFlag = -1;
    }

    @Override
    protected void readContent(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children, so the children stay as createChildren left
        // them, if it ran.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so read() is only called otherwise
        for (boolean skipped = false; true; ) {
            // After skip the reader already stands on the next node, so read is called only when
            // nothing was skipped or the skip reached end of file.
            if ((skipped && !reader.isEof()) || reader.read()) {
                skipped = false;
                switch (reader.getNodeType()) {
                    case 1:
                        // Children are matched by local name only, so any prefix on the child
                        // element is disregarded.
                        switch (attributeNames.indexOf(reader.getLocalName())) {
                            case 0:
                                //[Xml element | user-index-source ]
                                userIndexSource = new IndexSourceStyles(reader);
                                continue;
                            case 1:
                                //[Xml element | index-body ]
                                indexBody = new OdfBodyContainer(reader);
                                continue;

                        }

                        // skip "not parsed" start element
                        reader.skip();
                        skipped = true;
                        continue;

                    case 15:
                        // The loop ends at the end tag with this element's own local name.
                        if (StringUtil.areEqual(reader.getLocalName(), elementName)) {
                            break;
                        }
                        continue;

                    default:
                        continue;
                }
            }
            break;
        }

    }

    @Override
    public void writeContent(final String prefix, final com.aspose.slides.internal.xml.XmlWriter helper, final String localName) {
        helper.writeStartElement(prefix, localName, null);

        //<attribute | styleName >
        if (styleName != null) {
            helper.writeAttributeString("text:style-name", styleName);
        }
        //<attribute | name >
        helper.writeAttributeString("text:name", name);
        //<attribute | protectedFlag >
        if (this.protectedFlag != -1) {
            // For example, a flag of 1 writes "true", while 0 or any other value but -1 writes
            // "false".
            helper.writeAttributeString("text:protected", protectedFlag == 1 ? "true" : "false");
        }
        //<attribute | protectionKey >
        if (this.protectionKey != null) {
            helper.writeAttributeString("text:protection-key", protectionKey);
        }

        //<class | userIndexSource, IndexSourceStyles, user-index-source >
        userIndexSource.writeContent("text", helper, "user-index-source");
        //<class | indexBody, OdfBodyContainer, index-body >
        indexBody.writeContent("text", helper, "index-body");

        helper.writeEndElement();
    }

}
