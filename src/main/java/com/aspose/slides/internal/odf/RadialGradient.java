/*
 * Models a radial gradient: a name, an optional display name, units, transform, spread method, the
 * centre cx and cy, the radius r, the optional focal point fx and fy, and an ordered list of stop
 * children. readContent reads the attributes through parseAttributes, then turns each stop child
 * into a GradientStop appended to stops and skips other children. reset gives cx, cy and r the
 * defaults that writeContent compares against, so values equal to those defaults are not written
 * back. fx and fy are written only when non-null, and draw:name is always written. The stops
 * follow the attributes in list order under the svg prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

import java.util.Iterator;

public class RadialGradient extends ElementBase {
    /**
     * This is the parsed value of objectBoundingBox. It is the default units value, and
     * writeContent omits the attribute while units still equals it.
     */
    public static final int OBJECT_BOUNDING_BOX = GradientUnits.parse("objectBoundingBox");

    /**
     * This is the parsed value of pad. It is the default spread value, and writeContent omits the
     * attribute while spread still equals it.
     */
    public static final int PAD = SpreadMethod.parse("pad");


    private List<GradientStop> stops;

    /**
     * Index 0 names the stop child, and indexes 1 to 10 are attributes, with cx, cy, r, fx and fy
     * at positions 6 to 10. Child matching checks only index 0, and attribute parsing starts at 1.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
            "stop", 
            "svg:gradientUnits", "svg:gradientTransform", "svg:spreadMethod", "draw:name", "draw:display-name",
            "svg:cx", "svg:cy", "svg:r", "svg:fx", "svg:fy"
    );

    private String name;
    private String displayName;
    /**
     * The centre, radius and focal values stay as strings, so a percentage or a length is kept
     * exactly as read and later compared as text.
     */
    private String cx;
    private String cy;
    private String r;
    private String fx;
    private String fy;
    private int units;
    private int spread;
    private String transform;

    public RadialGradient()
    {
        initialize();
    }

    public RadialGradient(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean diff;

        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            diff = false;
            // The name as read is tried first; for example, svg:fx lands in case 9.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    units = GradientUnits.parse(reader.getValue());
                    diff = true;
                    break;

                case 2:
                    transform = reader.getValue();
                    diff = true;
                    break;

                case 3:
                    spread = SpreadMethod.parse(reader.getValue());
                    diff = true;
                    break;

                case 4:
                    name = reader.getValue();
                    diff = true;
                    break;

                case 5:
                    displayName = reader.getValue();
                    diff = true;
                    break;

                case 6:
                    cx = reader.getValue();
                    diff = true;
                    break;

                case 7:
                    cy = reader.getValue();
                    diff = true;
                    break;

                case 8:
                    r = reader.getValue();
                    diff = true;
                    break;

                case 9:
                    fx = reader.getValue();
                    diff = true;
                    break;

                case 10:
                    fy = reader.getValue();
                    diff = true;
                    break;
            }

            // On a miss, the form returned by getQualifiedName is looked up with the same
            // assignments. An attribute unmatched by both lookups is dropped.
            if (!diff)
            {
                switch (attributeNames.indexOf(getQualifiedName(reader)))
                {
                    case 1:
                        units = GradientUnits.parse(reader.getValue());
                        break;

                    case 2:
                        transform = reader.getValue();
                        break;

                    case 3:
                        spread = SpreadMethod.parse(reader.getValue());
                        break;

                    case 4:
                        name = reader.getValue();
                        break;

                    case 5:
                        displayName = reader.getValue();
                        break;

                    case 6:
                        cx = reader.getValue();
                        break;

                    case 7:
                        cy = reader.getValue();
                        break;

                    case 8:
                        r = reader.getValue();
                        break;

                    case 9:
                        fx = reader.getValue();
                        break;

                    case 10:
                        fy = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element, so readContent's emptiness check and read() start
        // from it.
        reader.moveToElement();
    }

    private GradientStop.StopAdder stopAdder;
    private GradientStop.StopAppender stopAppender;

    @Override
    protected void initDelegates()
    {
        stopAdder = new GradientStop.StopAdder() {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_RadialGradientElementData.AddStopInternal()";
            }
        };

        stopAppender = new GradientStop.StopAppender() {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_RadialGradientElementData.AppendStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_StopElementData)";
            }
        };
    }

    @Override
    protected void reset()
    {
        // cx, cy and r start at 50%, which is the text writeContent omits. fx and fy get no
        // default here and are written only when non-null.
        units = OBJECT_BOUNDING_BOX;
        spread = PAD;
        cx = "50%";
        cy = "50%";
        r = "50%";
        stops = new List<GradientStop>();
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentName = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing gradient has no stops, and reading on would consume the parent's nodes.
        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;

        // If a skip happened and input remains, the current node is examined without another
        // read(). Otherwise read() advances, and the loop ends when it returns false.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // A type-15 node with this element's local name ends the walk.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), currentName)) return;
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1:

                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // GradientStop's constructor consumes the stop element from the
                            // current position, and the stop joins stops in document order.
                            GradientStop item = new GradientStop(reader);
                            stops.addItem(item);
                            break;

                        // Other children are skipped with their subtree. The flag keeps the next
                        // pass from reading past the node that skip() has already reached.
                        default:reader.skip();
                            skipped = true;
                            break;
                    }
                    break;

                default:break;
            }
        }
    }


    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        if (units != OBJECT_BOUNDING_BOX)
        {
            writer.writeAttribute("svg:gradientUnits", GradientUnits.format(units));
        }

        if (transform != null)
        {
            writer.writeAttribute("svg:gradientTransform", transform);
        }

        if (spread != PAD)
        {
            writer.writeAttribute("svg:spreadMethod", SpreadMethod.format(spread));
        }

        // draw:name is written with no default check, unlike the optional attributes around it.
        writer.writeAttribute("draw:name", name);

        if (displayName != null)
        {
            writer.writeAttribute("draw:display-name", displayName);
        }

        if (!"50%".equals(cx))
        {
            writer.writeAttribute("svg:cx", cx);
        }

        if (!"50%".equals(cy))
        {
            writer.writeAttribute("svg:cy", cy);
        }

        // The comparison is on text: r read as 50% is omitted, while 50.0% or 0.5 differs as a
        // string and is written.
        if (!"50%".equals(r))
        {
            writer.writeAttribute("svg:r", r);
        }

        // fx and fy have no default to compare with, so each is written whenever the field is
        // non-null.
        if (fx != null)
        {
            writer.writeAttribute("svg:fx", fx);
        }

        if (fy != null)
        {
            writer.writeAttribute("svg:fy", fy);
        }

        // The stops go out after all attributes, so every attribute is already on the start
        // element before any child is written.
        Iterator iterator = stops.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((GradientStop) iterator.next()).writeContent("svg", writer, "stop");
            }
        }
        finally
        {
            // This block runs even when writing a stop throws, so an IDisposable iterator is
            // always disposed.
            if (TypeChecks.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }


    @Override
    protected void createChildren()
    {

    }
}
