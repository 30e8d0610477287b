package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.dom.GraphicDataElement;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The graphic of a frame (a:graphic): the graphicData holding the chart, diagram, table or object
 * the frame shows. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}). The chart and diagram writers
 * look into the graphicData through getGraphicData; once they have, it is written from what they
 * were given.
 */
public class GraphicData extends VerbatimElement {
    /** The namespaces the kept graphicData is read back under, as prefix and name pairs. */
    private static final String[] NAMESPACES = {
            "a", "http://schemas.openxmlformats.org/drawingml/2006/main",
            "r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
            "c", "http://schemas.openxmlformats.org/drawingml/2006/chart",
            "cx", "http://schemas.microsoft.com/office/drawing/2014/chartex",
            "dgm", "http://schemas.openxmlformats.org/drawingml/2006/diagram",
    };

    /** The graphicData as the writers look into it; null until getGraphicData is called. */
    private GraphicDataElement graphicData;

    public GraphicData() {
    }

    public GraphicData(XmlReader reader) {
        super(reader);
    }

    /**
     * The graphicData (a:graphicData) with what the frame shows. On the first call the kept
     * element is read into it (a graphic without one gives an empty graphicData); from then on
     * the graphic is written from it, so what the writers set on it is saved.
     */
    public final GraphicDataElement getGraphicData() {
        if (graphicData == null) {
            VerbatimElement kept = getChildElement("a:graphicData");
            graphicData = kept == null ? new GraphicDataElement() : readBack(kept);
        }
        return graphicData;
    }

    /**
     * Writes the kept element out under the declarations of the namespaces its content uses (the
     * ones below and every standard prefix) and reads the text back as a graphicData.
     */
    private static GraphicDataElement readBack(VerbatimElement kept) {
        java.io.StringWriter xml = new java.io.StringWriter();
        XmlWriter writer = new XmlWriter(xml);
        writer.writeStartElement("graphic");
        for (int i = 0; i < NAMESPACES.length; i += 2)
            writer.writeAttributeString("xmlns:" + NAMESPACES[i], NAMESPACES[i + 1]);
        // The kept names stand under the standard prefixes, which the document may have declared
        // on an element above the graphic (a14 on the slide, say).
        writeStandardPrefixes(writer);
        kept.writeContent("a", writer, "graphicData");
        writer.writeEndElement();
        writer.flush();
        XmlReader reader = new XmlReader(xml.toString());
        // node type 1 is an element: the first after the wrapper is the graphicData
        while (reader.read()) {
            if (reader.getNodeType() == 1 && "graphicData".equals(reader.getLocalName()))
                return new GraphicDataElement(reader);
        }
        return new GraphicDataElement();
    }

    /**
     * Written as read until getGraphicData is called; then a:graphic is written with the
     * graphicData the writers were given as its one child, as the schema has it.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        if (graphicData == null) {
            super.writeContent(prefix, writer, localName);
            return;
        }
        writer.writeStartElement(prefix, localName, null);
        graphicData.writeContent(prefix, writer, "graphicData");
        writer.writeEndElement();
    }
}
