/*
 * Holds a relationship id read from "r:id" and a three-state "autoUpdate" flag for one element,
 * reading both from attributes and skipping any child elements. writeContent always emits "r:id",
 * first declaring the r prefix on the element when the writer has no prefix bound to the
 * relationships namespace. It emits "autoUpdate" only when the flag is not -1, the value reset
 * gives it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExternalData extends ElementBase2 {
    /**
     * -1 means the autoUpdate attribute is absent and is not written.
     */
    @Override protected void reset() { autoUpdate = -1; }
    private static final FormatNameTable attributeNames = new FormatNameTable("r:id", "autoUpdate");


    private String relationId;
    /**
     * Three states: -1 unset, 1 written as "1", any other value written as "0"; filled by
     * parseTriState on input.
     */
    private byte autoUpdate;

    public ExternalData() {
        super();
        this.initialize();

    }

    public ExternalData(XmlReader reader) {
        super();
        this.load(reader);
    }

    public final void setAutoUpdate(byte value) {
        autoUpdate = value;
    }

    @Override protected void createChildren() {
    }

    private void readAttributes(XmlReader reader) {
        int handled;

        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            handled = 1;

            // Table order fixes the cases: 0 is "r:id", 1 is "autoUpdate". The raw reader name
            // keeps its prefix, so "r:id" matches directly when the document uses the r prefix;
            // otherwise the getQualifiedName form is tried.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    relationId = reader.getValue();
                    break;
                case 1:
                    autoUpdate = parseTriState(reader.getValue());
                    break;
                default:
                    handled = 0;
                    break;
            }

            if (handled == 0) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 0:
                        relationId = reader.getValue();
                        break;
                    case 1:
                        autoUpdate = parseTriState(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Puts the reader back on the element so the following isEmptyElement check applies to it.
        reader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();
        this.readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // after a skip the reader already stands on the next node
        boolean nodeRead = false;
        // Reads to the end tag (node type 15) with this element's local name; each child element
        // (node type 1) is skipped whole and its content discarded.
        while ((nodeRead && !reader.isEOF() || reader.read())
                    && (reader.getNodeType() != 15
                    || !StringUtil.areEqual(reader.getLocalName(), name))) {
            nodeRead = false;

            switch (reader.getNodeType()) {
                case 1:
                    attributeNames.indexOf(reader.getLocalName());
                    reader.skip();
                    nodeRead = true;
                    break;
                default:
                    break;
            }
        }
    }

    public final void setRelationId(String value) {
        relationId = value;
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // lookupPrefix gives null when no prefix is in scope for the namespace, and only then is
        // xmlns:r added on this element.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // Written on every call, with the literal name "r:id".
        writer.writeAttribute("r:id", this.relationId);

        if (this.autoUpdate != -1) {
            // For example, a flag of 1 gives autoUpdate="1" and a flag of 0 gives autoUpdate="0".
            writer.writeAttribute("autoUpdate", this.autoUpdate == 1 ? "1" : "0");
        }
        writer.writeEndElement();
    }

    @Override protected void initDelegates() {
    }

    /**
     * Delegate types carrying an identifier; the setter form applies an ExternalData value.
     */
    public static abstract class ExternalDataAdder extends Delegate {
        public abstract String getDelegateId();
    }

    public static abstract class ExternalDataSetter extends Delegate {
        public abstract String getDelegateId();
        public abstract void apply(ExternalData value);

    }

}
