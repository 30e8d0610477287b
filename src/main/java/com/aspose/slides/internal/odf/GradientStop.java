/*
 * Models a single gradient stop: an offset, an optional colour and an optional opacity, read from
 * svg-prefixed attributes and written back the same way. readContent collects the attributes
 * through parseAttributes and then passes over every child element, since a stop keeps no
 * children. writeContent always emits svg:offset and adds colour and opacity only when they are
 * set, with NaN marking an absent opacity. The nested StopAdder and StopAppender types are the
 * bases that the gradient elements extend for their stop delegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.ElementWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class GradientStop extends ElementBase {
    private String offset;
    private String color;
    /**
     * Double.NaN, set by reset, means no opacity. A parsed value such as 0.5 is kept and later
     * written through XmlValueConverter.formatDouble.
     */
    private double opacity;

    private static final FormatNameTable attributeNames = new FormatNameTable("svg:offset", "svg:stop-color", "svg:stop-opacity");

    public GradientStop()
    {
        initialize();
    }

    public GradientStop(XmlReader reader)
    {
        load(reader);
    }

    private void parseAttributes(XmlReader reader) {
        boolean diff;

        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            diff = false;
            // The name as read is tried first; for example, svg:stop-color lands in case 1.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    offset = reader.getValue();
                    diff = true;
                    break;

                case 1:
                    color = reader.getValue();
                    diff = true;
                    break;

                case 2:
                    opacity = parseDouble(reader.getValue());
                    diff = true;
                    break;
            }

            // On a miss, the form returned by getQualifiedName is looked up with the same
            // assignments. An attribute unmatched by both lookups is dropped.
            if (!diff)
            {
                switch (attributeNames.indexOf(getQualifiedName(reader)))
                {
                    case 0:
                        offset = reader.getValue();
                        break;

                    case 1:
                        color = reader.getValue();
                        break;

                    case 2:
                        opacity = parseDouble(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader back from the attributes to the element, so readContent checks
        // emptiness and reads content from the element.
        reader.moveToElement();
    }

    @Override
    protected void initDelegates()
    {

    }

    @Override
    protected void reset()
    {
        // NaN is used instead of 0 because 0 is a valid opacity. writeContent tests with isNaN, so
        // a stop read without svg:stop-opacity is written without it.
        opacity = Double.NaN;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String currentName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;

        while ((skipped && !reader.isEof()) || reader.read())
        {
            // A type-15 node carrying this element's local name ends the walk.
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), currentName)) return;
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1:
                    attributeNames.indexOf(reader.getLocalName());
                    // Every child element is skipped with its subtree. The flag then stops the
                    // loop from calling read() past the node that skip() has already moved to.
                    reader.skip();
                    skipped = true;
                    break;

                default:break;
            }
        }
    }


    @Override
    public void writeContent(String prefix, XmlWriter writer, String intoLocalName)
    {
        writer.writeStartElement(prefix, intoLocalName, null);

        writer.writeAttribute("svg:offset", offset);
        // A null colour, which is the state when no svg:stop-color was read, leaves the attribute
        // out.
        if (color != null)
        {
            writer.writeAttribute("svg:stop-color", color);
        }
        if (!FloatingPointChecks.isNaN(opacity))
        {
            writer.writeAttribute("svg:stop-opacity", XmlValueConverter.formatDouble(opacity));
        }

        writer.writeEndElement();
    }


    @Override
    protected void createChildren()
    {

    }



    /**
     * LinearGradient and RadialGradient subclass this anonymously and supply only an identifier
     * string.
     */
    public abstract static class StopAppender extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class StopAdder extends DelegateBase {
        public abstract String getDelegateId();
    }
}
