/*
 * Reads and writes the non-visual part of a picture. A "cNvPr" child goes to drawingProps, a
 * "cNvPicPr" child to picProps, and any other child is skipped whole. writeContent wraps both
 * under the caller's prefix and element name, writing cNvPr first and cNvPicPr second, each with
 * the "cdr" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PicNonVisualParser extends ParserBase {
    
    /**
     * These are child element names, matched by local name in readContent: 0 for cNvPr, 1 for
     * cNvPicPr.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
    		"cNvPr",
    		"cNvPicPr"
    		);
    
    private NonVisualPictureProperties picProps;
    private CNvPrElement drawingProps;

    public PicNonVisualParser() {
        initialize();
    }

    public PicNonVisualParser(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // node type 1 is an element, 15 an end element
        boolean skip = false;
        // Stops at the end tag carrying this element's own local name, or when read() reports no
        // more input.
        while (((skip && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), localName))) {
            skip = false;

            switch (reader.getNodeType()) {
            case 1:
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    drawingProps = new CNvPrElement(reader);
                    break;
                case 1:
                    picProps = new NonVisualPictureProperties(reader);
                    break;
                default:
                    reader.skip();
                    skip = true;
                }
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String rootElementName) {
        writer.writeStartElement(prefix, rootElementName, null);

        // Neither child is checked for null, so both must exist; createChildren provides empty
        // ones for an instance built without a reader.
        drawingProps.writeContent("cdr", writer, "cNvPr");

        picProps.writeContent("cdr", writer, "cNvPicPr");

        writer.writeEndElement();
    }
    
    @Override
    protected void createChildren() {
        drawingProps = new CNvPrElement();
        picProps = new NonVisualPictureProperties();
    }

    @Override
    protected void initDelegates() { }

    @Override
    public CNvPrElement getDrawingProps() { return drawingProps; }
    @Override
    public NonVisualPictureProperties getPicProps() { return picProps; }
}
