/*
 * Reads and writes an applet element. Its attributes go into fields, each child whose local name
 * is "param" becomes a ParamElement2 in params, and every other child element is skipped. An
 * instance starts from defaults through initialize() or parses a reader through load(). reset()
 * must have built params before readContent or writeContent uses it. writeContent emits only
 * attributes that differ from their reset() defaults, then the params in list order, inside one
 * element whose prefix and name the caller chooses.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AppletElement extends ElementBase
{
    public AppletElement()
    {
        initialize();
    }

    public AppletElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * One table serves both attributes and child elements: index 0 is the child element name, and
     * indices 1 to 8 are the qualified attribute names that the switches in readAttributes map to
     * fields.
     */
    private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable
    (
        "param",
        "draw:code",
        "draw:object",
        "draw:archive",
        "draw:may-script",
        "xlink:href",
        "xlink:type",
        "xlink:show",
        "xlink:actuate"
    );

    /**
     * Walks every attribute of the current element, skipping namespace declarations, and then
     * returns the reader to the element so readContent can test isEmptyElement and read the
     * children.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The lookup tries the bare local name first; for draw:code the local name "code" is
            // not in the table, so handled becomes false and the second switch matches the name
            // from getQualifiedName against index 1.
            boolean handled = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 1:
                    code = reader.getValue();
                    break;
                case 2:
                    object = reader.getValue();
                    break;
                case 3:
                    archive = reader.getValue();
                    break;
                case 4:
                    mayScript = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 5:
                    href = reader.getValue();
                    break;
                case 6:
                    type = XlinkTypeCodec.parse(reader.getValue());
                    break;
                case 7:
                    show = ShowAttribute.parse(reader.getValue());
                    break;
                case 8:
                    actuate = ActuateAttribute.parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            // An attribute that matches under neither name hits no case and is dropped.
            if (!handled)
            {
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader)))
                {
                    case 1:
                        code = reader.getValue();
                        break;
                    case 2:
                        object = reader.getValue();
                        break;
                    case 3:
                        archive = reader.getValue();
                        break;
                    case 4:
                        mayScript = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 5:
                        href = reader.getValue();
                        break;
                    case 6:
                        type = XlinkTypeCodec.parse(reader.getValue());
                        break;
                    case 7:
                        show = ShowAttribute.parse(reader.getValue());
                        break;
                    case 8:
                        actuate = ActuateAttribute.parse(reader.getValue());
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    /**
     * writeContent treats these values as absent: type equal to SIMPLE_TYPE, zero show and
     * actuate, and a false mayScript are not written. The new params list is needed because
     * readContent and writeContent use it without a null check.
     */
    @Override
    protected void reset()
    {
        mayScript = false;
        type = SIMPLE_TYPE;
        show = 0;
        actuate = 0;
        params = new List<>();
    }

    /**
     * Computed once at class load from the codec, so reset and writeContent compare against
     * whatever code XlinkTypeCodec gives "simple".
     */
    public static final int SIMPLE_TYPE = XlinkTypeCodec.parse("simple");

    private String code;
    private String object;
    private String archive;
    private boolean mayScript;
    private String href;
    private int type;
    private int show;
    private int actuate;
    private List<ParamElement2> params;

    @Override
    protected void readContent(XmlReader reader)
    {
        // The name is captured while the reader still stands on the element, so the loop can stop
        // at the type 15 node that carries this same name rather than at one from a nested child.
        String name = reader.getName();

        readAttributes(reader);
        boolean skipRead = false;
        // An empty element has no children, so params stays as reset() left it.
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
                        // A child is matched on its local name only, so a param child with any
                        // prefix is parsed by ParamElement2 from the current reader position and
                        // appended, which keeps params in document order.
                        case 0:
                            ParamElement2 pe = new ParamElement2(reader);
                            params.addItem(pe);
                            break;
                        default:
                            // An unknown child is skipped with its whole subtree. skipRead then
                            // keeps the loop condition from calling read() again and missing the
                            // node that follows.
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
        if (code != null)
            writer.writeAttribute("draw:code", code);
        if (object != null)
            writer.writeAttribute("draw:object", object);
        if (archive != null)
            writer.writeAttribute("draw:archive", archive);
        // This line runs only when mayScript is true, so the ternary always yields "true"; a false
        // value is expressed by leaving the attribute out.
        if (mayScript)
            writer.writeAttribute("draw:may-script", mayScript ? "true" : "false");
        if (href != null)
            writer.writeAttribute("xlink:href", href);
        if (type != SIMPLE_TYPE)
            writer.writeAttribute("xlink:type", XlinkTypeCodec.format(type));
        if (show != 0)
            writer.writeAttribute("xlink:show", ShowAttribute.format(show));
        if (actuate != 0)
            writer.writeAttribute("xlink:actuate", ActuateAttribute.format(actuate));
        // Each param is written as draw:param, whatever prefix it was read with.
        Iterator iterator = params.iterator();
        try
        {
            while (iterator.hasNext())
                ((ParamElement2) iterator.next()).writeContent("draw", writer, "param");
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable, and the finally block
            // does this even when writing a param throws.
            if (Operators.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    private ParamElement2.ParamAdder addParamDelegate;
    private ParamElement2.ParamAppender appendParamDelegate;

    @Override
    protected void initDelegates()
    {
        addParamDelegate = new ParamElement2.ParamAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AppletElementData.AddParamInternal()";
            }
        };
        appendParamDelegate = new ParamElement2.ParamAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_AppletElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ParamElementData)";
            }
        };
    }

}
