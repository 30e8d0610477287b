/*
 * Models a linear gradient: a name, an optional display name, units, transform, spread method, the
 * endpoint coordinates x1, y1, x2 and y2 kept as strings, and an ordered list of stop children.
 * readContent reads the attributes through parseAttributes, then turns each stop child into a
 * GradientStop appended to stops and skips other children. reset sets the defaults, and
 * writeContent emits each optional attribute only when its field differs from its default, so
 * values equal to the defaults are not written back; draw:name is always written. The stops follow
 * the attributes in list order under the svg prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeChecks;
import com.aspose.slides.internal.xml.ElementWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

import java.util.Iterator;

public class LinearGradient extends ElementBase {
    /**
     * This is the parsed value of objectBoundingBox. It is the default units value, and
     * writeContent leaves the attribute out while units still equals it.
     */
    public static final int OBJECT_BOUNDING_BOX = GradientUnits.parse("objectBoundingBox");

    /**
     * This is the parsed value of pad. It is the default spread value, and writeContent leaves the
     * attribute out while spread still equals it.
     */
    public static final int PAD = SpreadMethod.parse("pad");


    private List<GradientStop> stops;

    /**
     * Index 0 names the stop child, and indexes 1 to 9 are attributes. Attribute parsing has no
     * case 0 and child matching checks only 0, so both uses share one table without clashing.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
            "stop", 
            "svg:gradientUnits", "svg:gradientTransform", "svg:spreadMethod", "draw:name", "draw:display-name",
            "svg:x1", "svg:y1", "svg:x2", "svg:y2"
    );

    private String name;
    private String displayName;
    /**
     * The coordinates stay as strings, so a percentage such as 25% or a plain length is kept
     * verbatim and later compared as text against the defaults.
     */
    private String x1;
    private String y1;
    private String x2;
    private String y2;
    private int units;
    private int spread;
    private String transform;

    public LinearGradient()
    {
        initialize();
    }

    public LinearGradient(XmlReader reader)
    {
        load(reader);
    }

    private void parseAttributes(XmlReader reader) {
        boolean diff;

        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no element data and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            diff = false;
            // The name as read is tried first; for example, svg:x1 lands in case 6.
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
                    x1 = reader.getValue();
                    diff = true;
                    break;

                case 7:
                    y1 = reader.getValue();
                    diff = true;
                    break;

                case 8:
                    x2 = reader.getValue();
                    diff = true;
                    break;

                case 9:
                    y2 = reader.getValue();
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
                        x1 = reader.getValue();
                        break;

                    case 7:
                        y1 = reader.getValue();
                        break;

                    case 8:
                        x2 = reader.getValue();
                        break;

                    case 9:
                        y2 = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element, so readContent's emptiness check and read() start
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_LinearGradientElementData.AddStopInternal()";
            }
        };

        stopAppender = new GradientStop.StopAppender() {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_LinearGradientElementData.AppendStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_StopElementData)";
            }
        };
    }

    @Override
    protected void reset()
    {
        // These are exactly the values writeContent compares with. For example, x1 stays 0% when
        // no svg:x1 is read and is then omitted, while a read value of 25% differs and is emitted.
        units = OBJECT_BOUNDING_BOX;
        spread = PAD;
        x1 = "0%";
        y1 = "0%";
        x2 = "100%";
        y2 = "100%";
        stops = new List<GradientStop>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String currentName = reader.getLocalName();
        parseAttributes(reader);

        // A self-closing gradient has no stops, and reading on would consume the parent's nodes.
        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;

        // A new node is read unless skip() has already placed the reader on one, and the loop
        // stops once read() returns false.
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

                        // Other children are skipped with their whole subtree. The flag keeps the
                        // next pass from reading past the node that skip() has already reached.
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
    public void writeContent(String prefix, XmlWriter writer, String localName)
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

        // Unlike the optional attributes, draw:name is written with no default check.
        writer.writeAttribute("draw:name", name);

        if (displayName != null)
        {
            writer.writeAttribute("draw:display-name", displayName);
        }

        // The comparison is on text: x1 read as 0 instead of 0% differs from the default string,
        // so it is written.
        if (!"0%".equals(x1))
        {
            writer.writeAttribute("svg:x1", x1);
        }

        if (!"0%".equals(y1))
        {
            writer.writeAttribute("svg:y1", y1);
        }

        if (!"100%".equals(x2))
        {
            writer.writeAttribute("svg:x2", x2);
        }

        if (!"100%".equals(y2))
        {
            writer.writeAttribute("svg:y2", y2);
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
