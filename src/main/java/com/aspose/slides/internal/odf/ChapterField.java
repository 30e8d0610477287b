/*
 * Reads and writes an ODF chapter-field element: its text:name, text:display and
 * style:data-style-name attributes plus the text it contains. Reading goes through readContent,
 * which first pulls the attributes in through readAttributes and then walks the element body,
 * joining text nodes and skipping child elements. writeContent emits the stored attributes and
 * text again, so the fields filled while reading are exactly what a later write uses. Child
 * elements are not kept, so they do not survive a read followed by a write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.ms.System.StringUtil;

public class ChapterField extends ElementBase {
    /**
     * The switch cases below pair 0 with text:name, 1 with text:display and 2 with
     * style:data-style-name, so the order of these strings must stay in step with those cases.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
        "text:name",
        "text:display",
        "style:data-style-name"
    );

    private String name;
    private String dataStyleName;
    /**
     * Holds the int from DisplayFormat.parse; 0 is the default set in initDelegates and means no
     * text:display attribute is written.
     */
    private int displayFormat;
    private String text;

    public ChapterField() {
        initialize();
    }

    public ChapterField(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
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
    //[Xml attribute | display ]
    //  int displayFormat - default
    //[Xml attribute | data-style-name ]
    //  string dataStyleName
    //[Simple content]
    //  string text
    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader) {

        // Visits every attribute of the current element; namespace declarations with the xmlns
        // prefix are passed over so they never land in a field.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean isValueParsed = false;

            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    name = reader.getValue();
                    isValueParsed = true;
                    break;
                case 1:
                    displayFormat = DisplayFormat.parse(reader.getValue());
                    isValueParsed = true;
                    break;
                case 2:
                    dataStyleName = reader.getValue();
                    isValueParsed = true;
                    break;
            }
            // If the raw attribute name matched nothing, the name from getQualifiedName is tried
            // against the same table; an attribute matching neither is ignored.
            if (!isValueParsed) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        displayFormat = DisplayFormat.parse(reader.getValue());
                        break;
                    case 2:
                        dataStyleName = reader.getValue();

                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which the
        // isEmptyElement check and read loop in readContent start from.
        reader.moveToElement();
    }

    @Override
    protected void initDelegates() {
        displayFormat = 0;
    }

    @Override
    protected void readContent(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // Kept so the loop can recognise this element's own end tag among the nodes that follow.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no body and no end tag, so reading stops once the attributes
        // are in.
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node, so read() is only called otherwise
        for (boolean skipped = false; true; ) {
            // The loop stops when read reports no further node, or when a skip has left the reader
            // at end of file.
            if ((skipped && !reader.isEof()) || reader.read()) {
                skipped = false;
                switch (reader.getNodeType()) {
                    case 1:
                        // No child name has a case, so every child element is skipped together
                        // with its subtree.
                        switch (attributeNames.indexOf(reader.getLocalName())) {
                        }

                        // skip "not parsed" start element
                        reader.skip();
                        skipped = true;
                        continue;

                    case 15:
                        // Only an end tag whose local name equals this element's own ends the
                        // loop; any other end tag is passed over.
                        if (StringUtil.areEqual(reader.getLocalName(), elementName)) {
                            break;
                        }
                        continue;

                    case 3:
                    case 13:
                    case 14:
                        // Nodes of types 3, 13 and 14 are appended to text in document order, so
                        // content split across several nodes ends up as one string.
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
        //<attribute | displayFormat >
        if (this.displayFormat != 0) {
            // A parsed display value that is 0 is treated like an absent one and left out here.
            helper.writeAttributeString("text:display", DisplayFormat.format(this.displayFormat));
        }
        //<attribute | dataStyleName >
        if (this.dataStyleName != null) {
            helper.writeAttributeString("style:data-style-name", dataStyleName);
        }
        //<simple content | text>
        if (this.text != null) {
            // Attributes have to be written before content on an XML writer, which is why the text
            // comes after all of them.
            helper.writeString(text);
        }
        helper.writeEndElement();
    }

}
