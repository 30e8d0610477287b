/*
 * Reads and writes a frame element that carries xlink and office attributes plus one nested
 * OdfDrawFrameElement. Parsing fills the fields from the attributes and takes a child whose local
 * name is frame as description; other children are skipped. createChildren supplies an empty
 * description. writeContent always writes href and description, and writes the other attributes
 * only when they differ from their reset() defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class FrameElement extends ElementBase
{
    public FrameElement()
    {
        initialize();
    }

    public FrameElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Index 0 is the child element name; indices 1 to 8 are qualified attribute names used by both
     * switches in readAttributes.
     */
    private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable
    (
        "frame",
        "xlink:href",
        "xlink:type",
        "xlink:actuate",
        "office:target-frame-name",
        "xlink:show",
        "office:name",
        "office:title",
        "office:server-map"
    );

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean handled = true;
            // A prefixed attribute such as office:title has the local name "title", which is not
            // in the table, so it is matched on the second pass through getQualifiedName at index
            // 7.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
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
                case 4:
                    targetFrameName = reader.getValue();
                    break;
                case 5:
                    show = ShowMapper.parse(reader.getValue());
                    break;
                case 6:
                    name = reader.getValue();
                    break;
                case 7:
                    title = reader.getValue();
                    break;
                case 8:
                    // The flag is written back only when it is true.
                    serverMap = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled)
            {
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader)))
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
                    case 4:
                        targetFrameName = reader.getValue();
                        break;
                    case 5:
                        show = ShowMapper.parse(reader.getValue());
                        break;
                    case 6:
                        name = reader.getValue();
                        break;
                    case 7:
                        title = reader.getValue();
                        break;
                    case 8:
                        serverMap = XmlConvert.toBoolean(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // SIMPLE_TYPE, zero actuate and show, and a false serverMap are the values writeContent
        // leaves out, so an element read without those attributes is written without them.
        type = SIMPLE_TYPE;
        actuate = 0;
        show = 0;
        serverMap = false;
    }

    public static final int SIMPLE_TYPE = XlinkTypeCodec.parse("simple");

    private String href;
    private int type;
    private int actuate;
    private String targetFrameName;
    private int show;
    private String name;
    private String title;
    private boolean serverMap;
    private OdfDrawFrameElement description;

    @Override
    protected void readContent(XmlReader reader)
    {
        String name = reader.getName();

        readAttributes(reader);
        boolean skipRead = false;
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtil.equals(reader.getName(), name)))
        {
            skipRead = false;
            switch (reader.getNodeType())
            {
                case 1:
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                    {
                        // If several frame children appear, each one replaces description and only
                        // the last is kept.
                        case 0:
                            description = new OdfDrawFrameElement(reader);
                            break;
                        default:
                            reader.skip();
                            skipRead = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // href is written without a null check, unlike the optional attributes below.
        writer.writeAttribute("xlink:href", href);
        if (type != SIMPLE_TYPE)
            writer.writeAttribute("xlink:type", XlinkTypeCodec.format(type));
        if (actuate != 0)
            writer.writeAttribute("xlink:actuate", XlinkActuateCodec.format(actuate));
        if (targetFrameName != null)
            writer.writeAttribute("office:target-frame-name", targetFrameName);
        if (show != 0)
            writer.writeAttribute("xlink:show", ShowMapper.format(show));
        if (this.name != null)
            writer.writeAttribute("office:name", this.name);
        if (title != null)
            writer.writeAttribute("office:title", title);
        // This line runs only when serverMap is true, so the attribute value is always "true".
        if (serverMap)
            writer.writeAttribute("office:server-map", serverMap ? "true" : "false");
        // description is used without a null check; it comes from createChildren or from a frame
        // child, and the nested element is always written as draw:frame.
        this.description.writeContent("draw", writer, "frame");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
        description = new OdfDrawFrameElement();
    }


    @Override
    protected void initDelegates()
    {
    }

}
