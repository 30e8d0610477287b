package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CubicBezierTo extends ElementBase2 {
    private static final com.aspose.slides.internal.util.FormatNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.util.FormatNameTable("pt");
    /**
     * Control points in document order. writeContent reads indexes 0, 1 and 2, so it needs at
     * least three.
     */
    private List<PointElement> points;

    public CubicBezierTo() {
        initialize();
    }

    public CubicBezierTo(XmlReader reader) {
        load(reader);
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {
        // Starts empty. addDefaultChildren adds the three points a new curve needs.
        points = new List<>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String localName = reader.getLocalName();
        boolean skipped = false;
        boolean pointsRead = false;
        readAttributes(reader);
        boolean isEmpty = reader.isEmptyElement();
        if (isEmpty) {
            return;
        }
        // a skip leaves the reader on the next node; read only when nothing was skipped or the input has ended
        while ((skipped && !reader.isEOF()) || reader.read()) {
            switch (reader.getNodeType()) {
                case 1: {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        case 0:
                            // Each pt child is appended. Input with more than three keeps them
                            // all, but only the first three are written. Input with fewer leaves
                            // writeContent short of the three it reads.
                            // The points read replace the three default points load made
                            // first (createChildren); appended after them, the curve kept its
                            // empty defaults as points 1 to 3.
                            if (!pointsRead) {
                                points = new List<>();
                                pointsRead = true;
                            }
                            PointElement element = new PointElement(reader);
                            points.addItem(element);
                            skipped = false;
                            break;
                        default: {
                            reader.skip();
                            skipped = true;
                            break;
                        }
                    }
                    break;
                }
                case 15: {
                    if (StringUtil.areEqual(reader.getLocalName(), localName)) {
                        return;
                    }
                    skipped = false;
                    break;
                }
                default: {
                    skipped = false;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String localName) {
        writer.writeStartElement(ns, localName, null);
        // Always writes exactly three pt children, taken from indexes 0, 1 and 2.
        getPoint1().writeContent("a", writer, "pt");
        getPoint2().writeContent("a", writer, "pt");
        getPoint3().writeContent("a", writer, "pt");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        points.addItem(new PointElement());
        points.addItem(new PointElement());
        points.addItem(new PointElement());
    }

    @Override
    protected void initDelegates() {
    }

    public final PointElement getPoint1() {
        return points.get_Item(0);
    }

    public final PointElement getPoint2() {
        return points.get_Item(1);
    }

    public final PointElement getPoint3() {
        return points.get_Item(2);
    }
}
