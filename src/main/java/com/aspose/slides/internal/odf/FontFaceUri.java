/*
 * Models a font-face-uri element: a link given by xlink:href, optional xlink:type and
 * xlink:actuate attributes, and an ordered list of font-face-format children. readContent first
 * reads the attributes through parseAttributes. It then collects each font-face-format child into
 * the formats list that reset creates and skips every other child. writeContent writes the
 * attributes back, leaving out type and actuate while they still hold the values reset assigned,
 * and then writes each format under the svg prefix.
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

public class FontFaceUri extends ElementBase {
    /**
     * This is the parsed value of "simple". reset assigns it, and writeContent omits xlink:type
     * while the field still equals it, so a link of type simple round-trips without the attribute.
     */
    public static final int SIMPLE_TYPE = XlinkTypeCodec.parse("simple");


    private List<FontFaceFormat> formats;

    /**
     * Index 0 is the child element name, and indexes 1 to 3 are attribute names. Attribute
     * matching has no case 0, so an attribute spelled font-face-format is ignored.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("font-face-format", "xlink:href", "xlink:type", "xlink:actuate");

    private String href;
    private int type;
    private int actuate;

    public FontFaceUri()
    {
        initialize();
    }

    public FontFaceUri(XmlReader reader)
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
            // The name as read is tried first; for example, xlink:href lands in case 1.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    href = reader.getValue();
                    diff = true;
                    break;

                case 2:
                    type = XlinkTypeCodec.parse(reader.getValue());
                    diff = true;
                    break;

                case 3:
                    actuate = XlinkActuateCodec.parse(reader.getValue());
                    diff = true;
                    break;
            }

            // When the name as read matches none of cases 1 to 3, the form returned by
            // getQualifiedName gets a second lookup with the same assignments. An attribute that
            // matches neither is dropped.
            if (!diff)
            {
                switch (attributeNames.indexOf(getQualifiedName(reader)))
                {
                    case 1:
                        href = reader.getValue();
                        break;

                    case 2:
                        type = XlinkTypeCodec.parse(reader.getValue());
                        break;

                    case 3:
                        actuate = XlinkActuateCodec.parse(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from its last attribute back to the element, so the emptiness check and
        // content walk in readContent start from the element.
        reader.moveToElement();
    }

    private FontFaceFormat.FormatAdder formatAdder;
    private FontFaceFormat.FormatAppender formatAppender;

    @Override
    protected void initDelegates()
    {
        formatAdder = new FontFaceFormat.FormatAdder() {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceUriElementData.AddFontFaceFormatInternal()";
            }
        };

        formatAppender = new FontFaceFormat.FormatAppender() {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceUriElementData.AppendFontFaceFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_FontFaceFormatElementData)";
            }
        };
    }

    @Override
    protected void reset()
    {
        // These defaults are the values writeContent tests against, so an element read without
        // type or actuate is written back without them.
        type = SIMPLE_TYPE;
        actuate = 0;
        formats = new List<FontFaceFormat>();
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String currentName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) return;
        // after skip() the reader already stands on the next node
        boolean skipped = false;

        // If a skip happened and input remains, the current node is examined as it stands.
        // Otherwise read() advances, and once it returns false the loop ends.
        while ((skipped && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), currentName)) return;
            skipped = false;

            switch (reader.getNodeType())
            {
                case 1:

                    switch (attributeNames.indexOf(reader.getLocalName()))
                    {
                        case 0:
                            // The child's constructor consumes the format element from the current
                            // position, and the child joins formats in document order.
                            FontFaceFormat item = new FontFaceFormat(reader);
                            formats.addItem(item);
                            break;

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
    public void writeContent(String prefix, XmlWriter writer, String intoLocalName)
    {
        writer.writeStartElement(prefix, intoLocalName, null);

        writer.writeAttribute("xlink:href", href);

        if (type != SIMPLE_TYPE)
        {
            writer.writeAttribute("xlink:type", XlinkTypeCodec.format(type));
        }

        // 0 is the value reset assigns, so xlink:actuate appears only when a parsed value produced
        // something other than 0.
        if (actuate != 0)
        {
            writer.writeAttribute("xlink:actuate", XlinkActuateCodec.format(actuate));
        }

        Iterator iterator = formats.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((FontFaceFormat) iterator.next()).writeContent("svg", writer, "font-face-format");
            }
        }
        finally
        {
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
