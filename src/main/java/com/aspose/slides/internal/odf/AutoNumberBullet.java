/*
 * Holds an auto-numbered bullet's numbering scheme and start number, which live only in XML
 * attributes. readContent hands the attributes to readAttributes, which fills type through
 * AutoNumberScheme.parse and startAt through XmlConvert, and then skips every child element. reset
 * sets the defaults, type 3 and startAt 1. writeContent emits one empty element carrying those
 * attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;

public class AutoNumberBullet extends ElementBase {



    /**
     * Index 0 is "type" and index 1 is "startAt"; the switches in readAttributes key on these
     * positions, not on the strings.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("type", "startAt");

    private byte type;

    private int startAt;


    public AutoNumberBullet() {
        initialize();
    }

    public AutoNumberBullet(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data, so attributes with the xmlns prefix are passed
            // over.
            if ("xmlns".equals(reader.getPrefix())) {

                continue;
            }

            boolean readed = true;
            // A name outside the table falls to the default branch, which marks the attribute as
            // unread for the second lookup below.
            int localIndex = attributeNames.indexOf(reader.getName());
            switch (localIndex) {
                case 0:
                    this.type = AutoNumberScheme.parse(reader.getValue());
                    break;
                case 1:
                    this.startAt = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                    break;
                default:
                    readed = false;
                    break;
            }
            ;
            // retry with the resolved attribute name
            if (!readed) {
                switch (attributeNames.indexOf(this.getQualifiedName(reader))) {
                    case 0:
                        this.type = AutoNumberScheme.parse(reader.getValue());
                        break;
                    case 1:
                        this.startAt = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue());
                        break;
                    default:
                        break;
                }
                ;
            }
        }

        // Moves back from the last attribute to the element, so that readContent's isEmptyElement
        // and read calls start from the element node and not from an attribute.
        reader.moveToElement();
    }


    @Override
    protected void reset() {
        type = 3;
        startAt = 1;
    }

    public final void setType(byte value) {
        type = value;
    }

    public final void setStartAt(int value) {
        startAt = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String ownerElementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // skipRead is set after reader.skip(), which has already moved to the next node. The next
        // pass must then not call read again, or that node would be passed over unseen.
        boolean skipRead = false;
        do {
            if (!skipRead || reader.isEof()) {
                if (!reader.read()) {
                    break;
                }
            }

            skipRead = false;
            // Stops at the end tag (node type 15) whose local name equals the element this call
            // started on.
            if ((reader.getNodeType() == 15) && (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), ownerElementName))) {
                break;
            }

            if (reader.getNodeType() == 1) {
                // No child element is known here, so every child element is skipped whole, subtree
                // included.
                switch (attributeNames.indexOf(reader.getLocalName())) {

                    default:
                        reader.skip();
                        // skip() already moved the reader to the next node
                        skipRead = true;
                        break;
                }

            }
        } while (true);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String ns) {

        // The third parameter serves as the element's local name, with no namespace, as shown by
        // callers passing "blip" or "p" there.
        writer.writeStartElement(prefix, ns, null);
        //Attributes
        writer.writeAttributeString("type", AutoNumberScheme.format(this.type));

        // startAt is written only when it differs from 1, so a start of 1 gives no attribute,
        // while type is always written.
        if (this.startAt != 1) {
            writer.writeAttributeString("startAt", com.aspose.slides.ms.System.Xml.XmlConvert.fromInt32(this.startAt));
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {

    }


    @Override
    protected void initDelegates() {

    }

    public final byte getType() {
        return type;
    }

    public final int getStartAt() {
        return startAt;
    }
}
