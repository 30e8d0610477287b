package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A graphic frame on a slide (p:graphicFrame), the holder of a table, chart, diagram or object:
 * its black-and-white mode (bwMode, null when absent), its non-visual properties
 * (p:nvGraphicFramePr), its position and size (p:xfrm), the graphic it shows (a:graphic) and an
 * optional extension list. Other child elements are skipped with their content.
 */
public class GraphicFrameElement extends GraphicFrameBase {
    /** Positions 0 to 3 are the child names and 4 the bwMode attribute. */
    private static final FormatNameTable names = new FormatNameTable("nvGraphicFramePr", "xfrm", "graphic", "extLst",
            "bwMode");

    private String blackWhiteMode;
    private NonVisualGraphicFrameProps nvGraphicFramePr;
    private Transform2D2 xfrm;
    private GraphicData graphic;
    private ExtensionListElementData extLst;

    public GraphicFrameElement() {
        initialize();
    }

    public GraphicFrameElement(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            if (names.indexOf(reader.getName()) == 4 || names.indexOf(getQualifiedName(reader)) == 4) {
                blackWhiteMode = reader.getValue();
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset() {
        blackWhiteMode = null;
    }

    /** The three required children exist before anything is read; one read from the XML replaces its default. */
    @Override
    protected void createChildren() {
        nvGraphicFramePr = new NonVisualGraphicFrameProps();
        xfrm = new Transform2D2();
        graphic = new GraphicData();
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                return;
            }
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (names.indexOf(reader.getLocalName())) {
                case 0:
                    nvGraphicFramePr = new NonVisualGraphicFrameProps(reader);
                    break;
                case 1:
                    xfrm = new Transform2D2(reader);
                    break;
                case 2:
                    graphic = new GraphicData(reader);
                    break;
                case 3:
                    extLst = new ExtensionListElementData(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    /** Writes the children in schema order: graphic takes the "a" prefix, the others the given one. */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (blackWhiteMode != null) {
            writer.writeAttributeString("bwMode", blackWhiteMode);
        }
        nvGraphicFramePr.writeContent(prefix, writer, "nvGraphicFramePr");
        xfrm.writeContent(prefix, writer, "xfrm");
        graphic.writeContent("a", writer, "graphic");
        if (extLst != null) {
            extLst.writeContent(prefix, writer, "extLst");
        }
        writer.writeEndElement();
    }

    @Override
    public FrameNvParserBase getNvGraphicFramePr() {
        return nvGraphicFramePr;
    }

    @Override
    public Transform2D2 getTransform() {
        return xfrm;
    }

    @Override
    public GraphicData getGraphicData() {
        return graphic;
    }

    /** The graphic the frame shows (a:graphic), as getGraphicData (the name the chart and diagram writers use). */
    public final GraphicData getGraphic() {
        return graphic;
    }

    public final ExtLstHolder getExtLst() {
        return extLst;
    }
}
