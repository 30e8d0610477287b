/*
 * Models a picture fill element: an optional blip, an optional source rectangle, one fill mode
 * (either "tile" or "stretch"), and the dpi and rotWithShape attributes. readContent reads
 * attributes through readAttributes and then the child elements. Code-driven building goes through
 * the delegates made in initDelegates, which route to addBlip, addSrcRect and createFillMode; each
 * of these refuses a second child of its kind. writeContent emits attributes, then blip, srcRect
 * and the fill mode in that order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BlipFillProperties extends ElementBase
{
    /**
     * Indices 0 to 3 are child elements and 4 to 5 are attributes; the case numbers in every
     * switch below depend on this order.
     */
    private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable
            (
                    "blip", "srcRect", "tile", "stretch", "dpi", "rotWithShape"
            );

    private BlipElementData.BlipFactory blipFactory;
    private BlipElementData.BlipSetter blipSetter;
    private RelativeRect.AddRelativeRectDelegate rectFactory;
    private RelativeRect.SetRelativeRectDelegate rectSetter;
    private NamedValue.CreateNamedValueDelegate fillModeFactory;

    /**
     * Both fields use all-ones sentinels for "absent": dpi 0xffffffff and rotWithShape 0xff. The
     * writer omits an attribute that holds its sentinel, so a parsed dpi of 4294967295 is not
     * written.
     */
    private long dpi;
    private byte rotWithShape;
    private BlipElementData blip;
    private RelativeRect srcRect;
    /**
     * Either "tile" wrapping a GroupTransform or "stretch" wrapping a StretchInfo; the name
     * decides how writeContent casts the value.
     */
    private NamedValue fillMode;

    public final BlipElementData getBlip()
    {
        return blip;
    }

    public final long getDpi()
    {
        return dpi;
    }

    public final RelativeRect getSrcRect()
    {
        return srcRect;
    }

    public final byte getRotWithShape()
    {
        return rotWithShape;
    }

    public final NamedValue getFillMode()
    {
        return fillMode;
    }

    public final void setRotWithShape(byte value)
    {
        rotWithShape = value;
    }

    public final void setDpi(long value)
    {
        dpi = value;
    }

    public BlipFillProperties()
    {
        initialize();
    }

    public BlipFillProperties(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {
        // Resets only the two attribute sentinels; blip, srcRect and fillMode keep whatever they
        // held.
        dpi = 0xffffffffL;
        rotWithShape = (byte)0xff;
    }

    /**
     * Creates the delegate objects that outside building code uses to add children through this
     * instance's private methods.
     */
    @Override
    protected void initDelegates()
    {
        blipFactory = new BlipElementData.BlipFactory()
        {
            @Override
            public BlipElementData create()
            {
                return addBlip();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddBlipInternal()";
            }
        };

        blipSetter = new BlipElementData.BlipSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.SetBlipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData)";
            }
        };

        rectFactory = new RelativeRect.AddRelativeRectDelegate()
        {
            @Override
            public RelativeRect invoke()
            {
                return addSrcRect();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddSrcRectInternal()";
            }
        };

        rectSetter = new RelativeRect.SetRelativeRectDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.SetSrcRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
            }
        };

        fillModeFactory = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String name)
            {
                return createFillMode(name);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddFillModePropertiesInternal(System.String)";
            }
        };
    }

    /**
     * Sets the single fill mode from its element name. It throws if a fill mode already exists,
     * and also for any name other than "tile" or "stretch". For example, createFillMode("stretch")
     * stores and returns a NamedValue named "stretch" wrapping a new StretchInfo.
     */
    private NamedValue createFillMode(String name)
    {
        if (fillMode != null)
            throw new Exception("FillModeProperties already is initialized.");

        switch (ELEMENT_NAMES.indexOf(name))
        {
            case 2:
            {
                fillMode = new NamedValue("tile", new GroupTransform());
                break;
            }
            case 3:
            {
                fillMode = new NamedValue("stretch", new StretchInfo());
                break;
            }
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
        }

        return fillMode;
    }

    /**
     * Reads attributes and then the children until the matching end tag or end of input; unknown
     * children are skipped with their subtrees.
     */
    @Override
    protected void readContent(XmlReader reader)
    {
        String endingElementName = reader.getName();
        boolean ignoreRead = false;

        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // node type 1 is an element start, 15 an element end
        while (((ignoreRead && !reader.isEOF()) || reader.read()) &&
                (reader.getNodeType() != 15 || !StringHelper.isEqual(reader.getName(), endingElementName)))
        {
            ignoreRead = false;

            if (reader.getNodeType() != 1)
                continue;

            // Unlike the add methods, reading enforces no limit, so a repeated blip, srcRect, tile
            // or stretch child replaces the one read before it.
            switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    blip = new BlipElementData(reader);
                    break;
                }
                case 1:
                {
                    srcRect = new RelativeRect(reader);
                    break;
                }
                case 2:
                {
                    fillMode = new NamedValue("tile", new GroupTransform(reader));
                    break;
                }
                case 3:
                {
                    fillMode = new NamedValue("stretch", new StretchInfo(reader));
                    break;
                }
                default:
                {
                    reader.skipElement();
                    // skipping already positioned the reader on the next node
                    ignoreRead = true;
                    break;
                }
            }
        }
    }

    /**
     * Reads the dpi and rotWithShape attributes, first by local name and then by the name built by
     * getQualifiedName; namespace declarations and unknown attributes are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean parsed = true;
            int index = ELEMENT_NAMES.indexOf(reader.getLocalName());
            switch (index)
            {
                case 4:
                {
                    // The mask keeps the result in the unsigned 32-bit range 0 to 4294967295 after
                    // widening to long.
                    dpi = XmlConvert.parseUInt(reader.getValue()) & 0xffffffffL;
                    break;
                }
                case 5:
                {
                    rotWithShape = parseTriState(reader.getValue());
                    break;
                }
                default:
                    parsed = false;
                    break;
            }
            if (parsed) continue;
            index = ELEMENT_NAMES.indexOf(getQualifiedName(reader));
            switch (index)
            {
                case 4:
                    dpi = XmlConvert.parseUInt(reader.getValue()) & 0xffffffffL;
                    break;

                case 5:
                    rotWithShape = parseTriState(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        // Passes the drawing namespace only when prefix "a" is not already bound to it, so the
        // namespace is not declared twice.
        writer.writeStartElement(
                prefix,
                name,
                "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))
                        ? null
                        : "http://schemas.openxmlformats.org/drawingml/2006/main");

        if ((dpi & 0xffffffffL) != 0xffffffffL)
            writer.writeAttribute("dpi", XmlConvert.toString(dpi));

        // Any stored value other than 1 or the sentinel is written as "0"; for example 2 becomes
        // rotWithShape="0".
        if (rotWithShape != (byte)0xff)
            writer.writeAttribute("rotWithShape", rotWithShape == 1 ? "1" : "0");

        // Children are written in a fixed order: blip, srcRect, then the fill mode.
        if (blip != null)
            blip.writeContent("a", writer, "blip");

        if (srcRect != null)
            srcRect.writeContent("a", writer, "srcRect");

        if (fillMode != null)
        {
            switch (ELEMENT_NAMES.indexOf(fillMode.getName()))
            {
                case 2:
                {
                    ((GroupTransform)fillMode.getValue()).writeContent("a", writer, fillMode.getName());
                    break;
                }
                case 3:
                {
                    ((StretchInfo)fillMode.getValue()).writeContent("a", writer, fillMode.getName());
                    break;
                }
            }
        }

        writer.writeEndElement();
    }

    /**
     * Allows one blip; a second call throws rather than replacing the existing one.
     */
    private BlipElementData addBlip()
    {
        if (blip != null)
            throw new Exception("Only one <blip> element can be added.");

        return blip = new BlipElementData();
    }

    /**
     * Allows one source rectangle; a second call throws.
     */
    private RelativeRect addSrcRect()
    {
        if (srcRect != null)
            throw new Exception("Only one <srcRect> element can be added.");

        return srcRect = new RelativeRect();
    }

    public final BlipElementData.BlipFactory getBlipFactory()
    {
        return blipFactory;
    }

    public final RelativeRect.AddRelativeRectDelegate getRectFactory()
    {
        return rectFactory;
    }

    public final NamedValue.CreateNamedValueDelegate getFillModeFactory()
    {
        return fillModeFactory;
    }
}
