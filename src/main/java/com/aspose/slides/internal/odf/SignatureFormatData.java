/*
 * Holds two text values, Format and Value, read from child elements of those names. They are
 * written back as mdssi:Format and mdssi:Value inside an element in the digital-signature
 * namespace. readContent walks the children until its own closing node, gathering the text of the
 * two known children and skipping all others. The setters and getters let callers build or inspect
 * the pair without a reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlPartReader;

public class SignatureFormatData extends ElementBase {
    /**
     * Index 0 is Format and index 1 is Value in the switch of readContent.
     */
    private static final FormatNameTable formatValueNames;
    private String format;
    private String value;

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    public SignatureFormatData() {
        this.initialize();
    }

    public SignatureFormatData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.load(reader);
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (!reader.isEmptyElement()) {
            // After a skip the reader already stands on the next node
            boolean skipped = false;

            // Right after a skip the next node is examined without another read; a false read() at
            // end of input ends the loop.
            while (skipped && !reader.isEof() || reader.read()) {
                if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                    return;
                }

                skipped = false;
                if (reader.getNodeType() == 1) {
                    switch (formatValueNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // readString supplies the first run of text. For a non-empty child the
                            // loop then keeps reading and combining further text through
                            // StringUtil.concatValues until the reader stands on a type-15 node,
                            // so text split across nodes ends up in one field.
                            this.format = reader.readString();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != 15) {
                                    reader.read();
                                    this.format = StringUtil.concatValues(this.format, reader.readString());
                                }
                            }
                            break;
                        case 1:
                            // Gathered exactly as Format is, but stored in value.
                            this.value = reader.readString();
                            if (!reader.isEmptyElement()) {
                                while (reader.getNodeType() != 15) {
                                    reader.read();
                                    this.value = StringUtil.concatValues(this.value, reader.readString());
                                }
                            }
                            break;
                        default:
                            // Any other child is skipped together with its subtree.
                            reader.skip();
                            skipped = true;
                    }
                }
            }
        }

    }

    public final void setFormat(String format) {
        this.format = format;
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        // The prefix argument is not used; the element always gets mdssi and the digital-signature
        // namespace, with Format written before Value.
        writer.writeStartElement("mdssi", localName, "http://schemas.openxmlformats.org/package/2006/digital-signature");
        writeTextElement("mdssi", writer, "Format", this.format, false);
        writeTextElement("mdssi", writer, "Value", this.value, false);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getValue() {
        return this.value;
    }

    static {
        formatValueNames = new FormatNameTable(new String[]{"Format", "Value"});
    }

    /**
     * Delegate base types; SignatureFormatFactory.invoke yields a SignatureFormatData, and both
     * types require getDelegateId.
     */
    public abstract static class SignatureFormatFactory extends DelegateBase {
        public abstract String getDelegateId();
        public SignatureFormatFactory() {
        }

        public abstract SignatureFormatData invoke();
    }

    public abstract static class SignatureFormatHandler extends DelegateBase {
        public abstract String getDelegateId();
        public SignatureFormatHandler() {
        }
    }
}
