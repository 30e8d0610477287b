/*
 * Holds a single byte that is read from and written to the "val" attribute of a chart extension
 * element. The reader constructor parses the element's attributes and then steps past its body,
 * ignoring every child element. The writer always emits the element under a fixed prefix and
 * namespace, whatever prefix it is given. The two nested delegate types are abstract callback
 * shapes carrying an identifier string, and one of them produces an instance of this class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChartValueParser extends ElementBase2 {
    
    public abstract static class ValueFactory extends Delegate {
        public abstract String getDelegateId();
        /**
         * Invokes the method encapsulated by this delegate.
         */
        public abstract ChartValueParser invoke();
    }

    public abstract static class ValueSetter extends Delegate {
        public abstract String getDelegateId();
    }

    private static final FormatNameTable attributeNames = new FormatNameTable(
    		"val"
    		);
    
    /**
     * Signed in Java; writeContent masks it with 0xFF, so a stored -56 is written as 200.
     */
    private byte value;

    public ChartValueParser() {
        initialize();
    }

    public ChartValueParser(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
        boolean has = false;
        while (reader.moveToNextAttribute()) {
        	if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            has = true;

            // The attribute's full name is tried first. When that is not "val", has is cleared so
            // the name from getQualifiedName gets a second try, and an attribute matching neither
            // is ignored.
            switch (attributeNames.indexOf(reader.getName())) {
            case 0:
                value = XmlConvert.toByte(reader.getValue());
                break;
            default:
                has = false;
                break;
            }

            if (!has) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                case 0:
                    value = XmlConvert.toByte(reader.getValue());
                    break;
                }
            }
        }

        // Returns the reader from the last attribute to the element itself, which readContent
        // needs before it asks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void reset() {
    }

    public final void setValue(byte value) {
        this.value = value;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // node type 1 is an element, 15 an end element; every child element is skipped
        boolean skip = false;
        while (((skip && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), localName))) {
            // After reader.skip() the reader already sits on the node that follows the skipped
            // subtree. The flag suppresses the next read() so that node is not passed over.
            skip = false;

            switch (reader.getNodeType()) {
            case 1:
                switch (attributeNames.indexOf(reader.getLocalName())) {
                default:
                    reader.skip();
                    skip = true;
                }
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String rootElementName) {
        // The prefix argument is not used here; only the root element name comes from the caller.
        writer.writeStartElement("c14", rootElementName, "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
        
        // the value is unsigned (c14 styles run past 127)
        writer.writeAttribute("val", XmlConvert.toString(value & 0xFF));

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() { }

    @Override
    protected void initDelegates() { }

    public final byte getValue() { return value; }


}
