/*
 * Holds a SourceId attribute and the text of an element in the digital-signature namespace.
 * readContent takes the attribute and then the value of the single node that follows the element's
 * start. writeContent writes the attribute and that text back under the mdssi prefix. sourceId can
 * be set and read from outside, while signatureValue is filled only by loading.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlPartReader;

public class SourceIdData extends ElementBase {
    private static final FormatNameTable sourceIdNames;
    private String sourceId;
    private String signatureValue;

    /**
     * Stores SourceId, trying the reported name first and the qualified form second; namespace
     * declarations and other attributes are ignored. The reader returns to the element so
     * isEmptyElement can be tested afterwards.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (true) {
            while (reader.moveToNextAttribute()) {
                if (!"xmlns".equals(reader.getPrefix())) {
                    boolean matched = true;
                    switch (sourceIdNames.indexOf(reader.getName())) {
                        case 0:
                            this.sourceId = reader.getValue();
                            break;
                        default:
                            matched = false;
                    }

                    // Retry the lookup with the qualified attribute name
                    if (!matched) {
                        switch (sourceIdNames.indexOf(this.getQualifiedName(reader))) {
                            case 0:
                                this.sourceId = reader.getValue();
                        }
                    }
                }
            }

            reader.moveToElement();
            break;
        }

    }

    public SourceIdData() {
        this.initialize();
    }

    public SourceIdData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.load(reader);
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        reader.getLocalName();
        this.readAttributes(reader);
        // For a non-empty element, one read() moves onto the first inner node and its value
        // becomes signatureValue. Later nodes, including the closing node, are not consumed here.
        // For an empty element, signatureValue keeps whatever it held before.
        if (!reader.isEmptyElement()) {
            reader.read();
            this.signatureValue = reader.getValue();
        }

    }

    public final void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        // The prefix argument is not used; the element always gets mdssi and the digital-signature
        // namespace.
        writer.writeStartElement("mdssi", localName, "http://schemas.openxmlformats.org/package/2006/digital-signature");
        // SourceId is written with no presence test, and the stored text then becomes the
        // element's content.
        writer.writeAttribute("SourceId", this.sourceId);
        writer.writeString(this.signatureValue);
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    public final String getSourceId() {
        return this.sourceId;
    }

    static {
        sourceIdNames = new FormatNameTable(new String[]{"SourceId"});
    }

    /**
     * Delegate base types; SourceIdFactory.invoke yields a SourceIdData, and both types require
     * getDelegateId.
     */
    public abstract static class SourceIdFactory extends DelegateBase {
        public abstract String getDelegateId();
        public SourceIdFactory() {
        }

        public abstract SourceIdData invoke();
    }

    public abstract static class SourceIdHandler extends DelegateBase {
        public abstract String getDelegateId();
        public SourceIdHandler() {
        }
    }
}
