package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The graphic of a frame (a:graphic): the graphicData holding the chart, diagram, table or object
 * the frame shows. Only read and
 * written back, it is kept as read (see {@link VerbatimElement}).
 */
public class GraphicData extends VerbatimElement {
    public GraphicData() {
    }

    public GraphicData(XmlReader reader) {
        super(reader);
    }
}
