package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The non-visual properties of a shape of a diagram drawing (dsp:nvSpPr): read as
 * {@link NonVisualShapeParser} reads them, but written with the children under the element's own
 * prefix.
 */
public class NvSpPrElement extends NonVisualShapeParser {
    public NvSpPrElement() {
    }

    public NvSpPrElement(XmlReader reader) {
        super(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        getDrawingProps().writeContent(prefix, writer, "cNvPr");
        getNonVisualSpProps().writeContent(prefix, writer, "cNvSpPr");
        writer.writeEndElement();
    }
}
