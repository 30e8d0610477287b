/*
 * Models an ODF image map as an ordered list of clickable areas, each a rectangle, circle or
 * polygon. Every area is stored as a pair of its element name and its area object. On reading,
 * each known child becomes such a pair, and unknown children are skipped. On writing, the stored
 * name picks the type to cast to and also serves as the child element name, so the document order
 * of areas is kept. addArea offers a second way to build the list, by name, through the areaAdder
 * delegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class ImageMapElement extends ElementBase {
    /**
     * The order fixes the switch cases in addArea, readContent and writeContent: 0 is rectangle, 1
     * is circle, 2 is polygon.
     */
    private static final FormatNameTable elementNames
            = new FormatNameTable("area-rectangle", "area-circle", "area-polygon");

    /**
     * Each entry pairs an element name with the matching area object; writeContent relies on the
     * two agreeing.
     */
    private List<ColorChoice> areas;

    public ImageMapElement() {
        initialize();
    }

    public ImageMapElement(XmlReader reader) {
        load(reader);
    }

    public abstract static class AppendImageMapDelegate extends Delegate {
    }

    public abstract static class AddImageMapDelegate extends Delegate {
    }

    /** Adds the image map of a frame (draw:frame's AddImageMap). */
    public abstract static class AreaHandler extends Delegate {
    }

    /** Sets the image map of a frame (draw:frame's SetImageMap). */
    public abstract static class AreaDelegate extends Delegate {
    }

    /**
     * Builds an area with no content for the given element name and appends it to the list. The
     * new pair is returned so the caller can fill it in. For example, "area-circle" gives index 1
     * and a new AreaCircle.
     */
    private ColorChoice addArea(String name) {
        ColorChoice area;
        switch (elementNames.indexOf(name)) {
            case 0:
                area = new ColorChoice("area-rectangle", new AreaRectangle());
                break;
            case 1:
                area = new ColorChoice("area-circle", new AreaCircle());
                break;
            case 2:
                area = new ColorChoice("area-polygon", new AreaPolygon());
                break;
            default:
                // Any name outside the three area kinds is rejected, not ignored, unlike unknown
                // children during parsing.
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        areas.addItem(area);
        return area;
    }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * Starts from an empty list, so areas from an earlier load do not carry over.
     */
    @Override
    protected void reset() {
        areas = new List<ColorChoice>();
    }

    /**
     * Each recognized child is handed to its area constructor, which reads it from the reader. Any
     * other child subtree is skipped.
     */
    @Override
    protected void readContent(XmlReader reader) {
        final String nodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // After a skipped child the reader already stands on the next node, so no read is needed.
        for (boolean skipChild = false; (skipChild && !reader.isEOF()) || reader.read();) {
            switch (reader.getNodeType()) {
                case 1: // element
                    switch (elementNames.indexOf(reader.getLocalName())) {
                        case 0:
                            areas.addItem(
                                    new ColorChoice("area-rectangle", new AreaRectangle(reader)));
                            skipChild = false;
                            break;
                        case 1:
                            areas.addItem(new ColorChoice("area-circle", new AreaCircle(reader)));
                            skipChild = false;
                            break;
                        case 2:
                            areas.addItem(
                                    new ColorChoice("area-polygon", new AreaPolygon(reader)));
                            skipChild = false;
                            break;
                        default:
                            reader.skip();
                            skipChild = true;
                            break;
                    }
                    break;
                // A nested end tag with a different local name falls through and only clears
                // skipChild.
                case 15: // end element
                    if (StringUtil.areEqual(reader.getLocalName(), nodeName)) return;
                default:
                    skipChild = false;
                    break;
            }
        }
    }

    /**
     * Areas are written in list order under the "draw" prefix. An entry whose name matches none of
     * the three kinds produces no output.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);

        Iterator iterator = areas.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice area = (ColorChoice) iterator.next();
                switch (elementNames.indexOf(area.getName())) {
                    case 0:
                        ((AreaRectangle) area.getValue()).writeContent("draw", writer, area.getName());
                        break;
                    case 1:
                        ((AreaCircle) area.getValue()).writeContent("draw", writer, area.getName());
                        break;
                    case 2:
                        ((AreaPolygon) area.getValue()).writeContent("draw", writer, area.getName());
                        break;
                }
            }
        } finally {
            // The iterator is disposed in the finally block, so this also happens when writing
            // throws partway through.
            if (TypeUtil.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Set by initDelegates; invoking it routes a name to addArea.
     */
    private NamedValue.CreateNamedValueDelegate areaAdder;

    /**
     * Binds the area factory delegate to this instance's addArea, so areas created through it land
     * in this object's list.
     */
    @Override
    protected void initDelegates() {
        areaAdder = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public ColorChoice invoke(String name) {
                return addArea(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ImageMapElementData.AddAreasInternal(System.String)";
            }
        };
    }
}
