/*
 * Reads and writes the non-visual part of a shape: a drawing-properties child named "cNvPr" and a
 * shape-properties child named "cNvSpPr". readContent fills one field for each of these children
 * as it meets them and skips any other child whole. writeContent emits both under the caller's
 * prefix and element name, always cNvPr before cNvSpPr and both with the "cdr" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class NonVisualShapeParser extends ShapeSiblingBase {
    
    /**
     * Despite its name, this table lists child element names, matched by local name in
     * readContent: index 0 is cNvPr and 1 is cNvSpPr.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
    		"cNvPr",
    		"cNvSpPr"
    		);
    
    private CNvPrElement drawingProps;
    private NonVisualDrawingShapeProperties nonVisualSpProps;

    public NonVisualShapeParser() {
        initialize();
    }

    public NonVisualShapeParser(XmlReader reader) {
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
        while (((skip && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), localName))) {
            skip = false;

            switch (reader.getNodeType()) {
            case 1:
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    // A repeated cNvPr replaces the earlier one; the same holds for cNvSpPr below.
                    drawingProps = new CNvPrElement(reader);
                    break;
                case 1:
                    nonVisualSpProps = new NonVisualDrawingShapeProperties(reader);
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
    public void writeContent(String prefix, XmlWriter writer, String rootElementName) {
        writer.writeStartElement(prefix, rootElementName, null);
        
        // Both children are written without a null check, so both fields must be set here;
        // createChildren supplies empty instances of each.
        drawingProps.writeContent("cdr", writer, "cNvPr");        
        
        nonVisualSpProps.writeContent("cdr", writer, "cNvSpPr");        

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        drawingProps = new CNvPrElement();
        nonVisualSpProps = new NonVisualDrawingShapeProperties();
    }

    @Override
    protected void initDelegates() { }

    @Override
    public CNvPrElement getDrawingProps() { return drawingProps; }

    @Override
    public NonVisualDrawingShapeProperties getNonVisualSpProps() { return nonVisualSpProps; }
}
