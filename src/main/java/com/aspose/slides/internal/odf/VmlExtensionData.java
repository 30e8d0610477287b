/*
 * Holds the v:ext attribute of an element as an integer code produced by ExtAttributeConverter.
 * readContent parses the attribute and skips every child element. writeContent writes an empty
 * element that carries v:ext only when the code is non-zero. reset puts the code back to 0, so 0
 * also stands for "not present".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlPartReader;

public class VmlExtensionData extends ElementBase {
    /**
     * Single entry; index 0 maps to ext.
     */
    private static final FormatNameTable attributeNames;
    private int ext;

    /**
     * Parses v:ext by the reported name and, on a miss, by the qualified name; namespace
     * declarations and other attributes are ignored. The reader ends on the element so readContent
     * can test isEmptyElement.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (true) {
            while (reader.moveToNextAttribute()) {
                if (!"xmlns".equals(reader.getPrefix())) {
                    boolean matched = true;
                    switch (attributeNames.indexOf(reader.getName())) {
                        case 0:
                            this.ext = ExtAttributeConverter.parse(reader.getValue());
                            break;
                        default:
                            matched = false;
                    }

                    // Retry the lookup with the qualified attribute name
                    if (!matched) {
                        switch (attributeNames.indexOf(this.getQualifiedName(reader))) {
                            case 0:
                                this.ext = ExtAttributeConverter.parse(reader.getValue());
                        }
                    }
                }
            }

            reader.moveToElement();
            break;
        }

    }

    public VmlExtensionData() {
        this.initialize();
    }

    public VmlExtensionData(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        this.load(reader);
    }

    @Override
    protected void reset() {
        // 0 is the value that writeContent treats as "no attribute".
        this.ext = 0;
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
                // All child elements are skipped whole; none are stored.
                if (reader.getNodeType() == 1) {
                    attributeNames.indexOf(reader.getLocalName());
                    reader.skip();
                    skipped = true;
                }
            }
        }

    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // A code of 0, whether it comes from reset or from parsing, produces no attribute, so such
        // a value is not carried through a read and write.
        if (this.ext != 0) {
            writer.writeAttribute("v:ext", ExtAttributeConverter.format(this.ext));
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
    }

    static {
        attributeNames = new FormatNameTable(new String[]{"v:ext"});
    }

    /**
     * Delegate base types whose only abstract member is getDelegateId.
     */
    public abstract static class VmlExtensionFactory extends DelegateBase {
        public abstract String getDelegateId();
        public VmlExtensionFactory() {
        }
    }

    public abstract static class VmlExtensionHandler extends DelegateBase {
        public abstract String getDelegateId();
        public VmlExtensionHandler() {
        }
    }
}
