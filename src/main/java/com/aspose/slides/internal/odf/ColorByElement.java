package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The by value of a color animation (p:by of p:animClr): one color change, in red, green and blue
 * amounts (p:rgb, see {@link RgbColorData}) or in hue, saturation and luminance (p:hsl, see
 * {@link HslColorData}), kept with the name it was read or made under; null until one is read or
 * made. Other children are skipped.
 */
public class ColorByElement extends ElementBase
{
    /** Each name's position is its case number below. */
    private static final FormatNameTable valueNames = new FormatNameTable("rgb", "hsl");

    private NamedValue value;
    private NamedValue.CreateNamedValueDelegate valueDelegate;

    public ColorByElement()
    {
        initialize();
    }

    public ColorByElement(XmlReader reader)
    {
        load(reader);
    }

    /** Makes the color change for the given name and sets it, replacing any other. Other names throw. */
    private NamedValue createValue(String name)
    {
        switch (valueNames.indexOf(name))
        {
            case 0:
                value = new NamedValue("rgb", new RgbColorData());
                break;
            case 1:
                value = new NamedValue("hsl", new HslColorData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        return value;
    }

    @Override
    protected void reset()
    {
        value = null;
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        valueDelegate = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String localName)
            {
                return createValue(localName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLByAnimateColorTransformElementData.AddValueInternal(System.String)";
            }
        };
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;
        // after a skip the reader already stands on the next node
        boolean moved = false;
        while ((moved && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName))
                break;
            moved = false;
            if (reader.getNodeType() != 1)
                continue;
            switch (valueNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    value = new NamedValue("rgb", new RgbColorData(reader));
                    break;
                case 1:
                    value = new NamedValue("hsl", new HslColorData(reader));
                    break;
                default:
                    reader.skip();
                    moved = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (value != null)
            ((ElementBase) value.getValue()).writeContent(prefix, writer, value.getName());
        writer.writeEndElement();
    }

    /** The color change with its name (rgb or hsl); null when there is none. */
    public final NamedValue getValue()
    {
        return value;
    }

    /** Makes the color change for a name (rgb or hsl) and sets it. */
    public final NamedValue.CreateNamedValueDelegate getValueDelegate()
    {
        return valueDelegate;
    }

    /** Adds the by value to its color animation and returns it. */
    public abstract static class Factory extends DelegateBase
    {
        public abstract String getDelegateId();

        public abstract ColorByElement invoke();
    }
}
