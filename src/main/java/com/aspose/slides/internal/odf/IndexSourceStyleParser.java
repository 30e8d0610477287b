/*
 * Holds the text:style-name value of one index source style element. readContent takes that
 * attribute and skips every child, and writeContent emits an empty element that carries only that
 * attribute. IndexSourceStylesParser creates one instance for each matching child and writes them
 * back under the text prefix. The two nested abstract delegate types require only an identifier
 * string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class IndexSourceStyleParser extends ElementBase {
    private final static com.aspose.slides.internal.util.FormatNameTable styleNameAttr = new com.aspose.slides.internal.util.FormatNameTable("text:style-name");
    public IndexSourceStyleParser() {
        initialize();
    }

    public IndexSourceStyleParser(XmlReader reader) {
        load(reader);
    }

    /**
     * Null until a text:style-name attribute is read; only readAttributes assigns it.
     */
    private String styleName;

    /**
     * The attrLocalName name is matched before getQualifiedName, and "xmlns" attributes are ignored.
     * Later duplicates overwrite earlier ones.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.nextAttribute()) {
            if ("xmlns".equals(reader.attrPrefix())) continue;
            boolean processed = false;
            switch (styleNameAttr.getIndex(reader.attrLocalName())) {
                case 0:
                    processed = true;
                    this.styleName = reader.attrValue();
                    break;
            }
            if (!processed) {
                switch (styleNameAttr.getIndex(getQualifiedName(reader))) {
                    case 0:
                        this.styleName = reader.attrValue();
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so the isSelfClosing test
        // and the child walk in readContent start from the element node.
        reader.returnToElement();
        return;
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elemName = reader.currentLocalName();

        readAttributes(reader);
        // A self-closing element has no children to read.
        if (reader.isSelfClosing())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.hasReachedEnd() || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), elemName))) {
            skipped = false;
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    // The table holds only the attribute name and the switch has no other case, so
                    // every child element is skipped whatever its name.
                    switch (styleNameAttr.getIndex(reader.currentLocalName())) {
                        default:
                            reader.skipSubtree();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // There is no null check here, so styleName goes to writeAttribute as it stands, which is
        // null when the input had no such attribute.
        writer.writeAttribute("text:style-name", styleName);

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {

    }

    @Override
    protected void initDelegates() {

    }

    /**
     * Delegate base; IndexSourceStylesParser subclasses it and gives only getDelegateId.
     */
    public static abstract class IndexSourceStyleAppender extends com.aspose.slides.ms.System.SimpleDelegate {
        /**
         * Returns the fixed identifier text that each anonymous subclass in
         * IndexSourceStylesParser supplies.
         */
        public abstract String getDelegateId();
    }

    /**
     * Delegate base, subclassed in IndexSourceStylesParser with only getDelegateId
     * overridden.
     */
    public static abstract class IndexSourceStyleAdder extends com.aspose.slides.ms.System.SimpleDelegate {
        public abstract String getDelegateId();
    }
}
