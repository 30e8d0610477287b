/*
 * Holds at most one color choice for its element, chosen among six color kinds by child element
 * name. For each known color child, reading pairs the element name with a color object read from
 * the reader, so the last such child wins; unknown children are skipped. The factory from
 * getAddColorDelegate instead creates an empty color object of the named kind through createColor,
 * which refuses a second color. writeContent casts the stored value back by its name and writes it
 * under prefix a.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class SolidColorFill extends ElementBase
{
    /**
     * The order here fixes the switch indexes used in createColor, readContent and writeContent,
     * from 0 for scrgbClr to 5 for prstClr. All three switches must change together with this
     * table.
     */
    private static final FormatNameTable colorTags = new FormatNameTable(
            "scrgbClr",
            "srgbClr",
            "hslClr",
            "sysClr",
            "schemeClr",
            "prstClr"
    );

    private ColorChoice.ColorChoiceFactory colorFactory;
    public abstract static class AddColorDelegate extends com.aspose.slides.ms.System.SimpleDelegate
    {
        public abstract String getDelegateId();
    }

    public abstract static class SetColorDelegate extends com.aspose.slides.ms.System.SimpleDelegate
    {
        public abstract String getDelegateId();
    }

    private ColorChoice color;

    public SolidColorFill()
    {
        initialize();
    }

    public SolidColorFill(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Maps a tag name to a new, empty color object; for example, "hslClr" gives index 2 and a
     * ColorChoice named hslClr that holds a new HslClr. Throws when a color is already set, and
     * also for any name not in colorTags.
     */
    private ColorChoice createColor(String name)
    {
        if (color != null)
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");

        ColorChoice newColor;

        switch (colorTags.indexOf(name))
        {
            case 0:
            {
                newColor = new ColorChoice("scrgbClr", new ScrgbClr());
                break;
            }
            case 1:
            {
                newColor = new ColorChoice("srgbClr", new SrgbClr());
                break;
            }
            case 2:
            {
                newColor = new ColorChoice("hslClr", new HslClr());
                break;
            }
            case 3:
            {
                newColor = new ColorChoice("sysClr", new SysClr());
                break;
            }
            case 4:
            {
                newColor = new ColorChoice("schemeClr", new SchemeClr());
                break;
            }
            case 5:
            {
                newColor = new ColorChoice("prstClr", new PrstClr());
                break;
            }
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringOps.concatText("Wrong element: ", name));
            }
        }
        // The field is assigned only after the switch, so a rejected name leaves it null.
        color = newColor;

        return color;
    }

    @Override
    protected void reset()
    {
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {}

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String currentElement = reader.currentLocalName();

        readAttributes(reader);

        if (reader.isSelfClosing()) return;

        // Set after skipping an element, since the reader then already stands on the next node
        boolean wasStarted = false;

        while (((wasStarted && !reader.hasReachedEnd()) || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), currentElement)))
        {
            wasStarted = false;

            if (reader.currentNodeType() != XmlReaderCore.ELEMENT)
                continue;
            // Each known color child is read into its own object. A later child overwrites color,
            // whereas createColor throws in that case.
            ColorChoice newColor;

            switch (colorTags.indexOf(reader.currentLocalName()))
            {
                case 0:
                {
                    newColor = new ColorChoice("scrgbClr", new ScrgbClr(reader));
                    break;
                }
                case 1:
                {
                    newColor = new ColorChoice("srgbClr", new SrgbClr(reader));
                    break;
                }
                case 2:
                {
                    newColor = new ColorChoice("hslClr", new HslClr(reader));
                    break;
                }
                case 3:
                {
                    newColor = new ColorChoice("sysClr", new SysClr(reader));
                    break;
                }
                case 4:
                {
                    newColor = new ColorChoice("schemeClr", new SchemeClr(reader));
                    break;
                }
                case 5:
                {
                    newColor = new ColorChoice("prstClr", new PrstClr(reader));
                    break;
                }
                default:
                {
                    reader.skipSubtree();
                    wasStarted = true;
                    // Uses continue instead of break so the assignment below is skipped, because
                    // newColor has no value on this path.
                    continue;
                }
            }
            color = newColor;
        }
    }

    @Override
    protected void initDelegates()
    {
        // The factory takes the tag name as its argument and passes it to createColor.
        // getDelegateId returns a fixed identifier string.
        colorFactory = new ColorChoice.ColorChoiceFactory()
        {
            @Override
            public ColorChoice invoke(String arg) { return createColor(arg); }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SolidColorFillPropertiesElementData.AddColorInternal(System.String)";
            }
        };
    }

    @Override
    protected void createChildren() {}

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String name)
    {
        String ns_a = "a";
        String ns_dml = "http://schemas.openxmlformats.org/drawingml/2006/main";

        // Passes the DrawingML namespace URI only when the writer does not already map it to
        // prefix a. When lookupPrefix returns a, null is passed so the namespace is not declared
        // again.
        writer.writeStartElement(prefix, name, ns_a.equals(writer.lookupPrefix(ns_dml)) ? null : ns_dml);

        if (color != null)
        {
            // The name stored with the value picks both the cast and the written element name, so
            // the name and the value type must agree, as createColor and readContent ensure. A
            // name outside the table writes an empty element.
            switch (colorTags.indexOf(color.getName()))
            {
                case 0:
                {
                    ScrgbClr scRgbColor = (ScrgbClr)color.getValue();
                    scRgbColor.writeContent("a", writer, color.getName());
                    break;
                }
                case 1:
                {
                    SrgbClr sRgbColor = (SrgbClr)color.getValue();
                    sRgbColor.writeContent("a", writer, color.getName());
                    break;
                }
                case 2:
                {
                    HslClr hslColor = (HslClr)color.getValue();
                    hslColor.writeContent("a", writer, color.getName());
                    break;
                }
                case 3:
                {
                    SysClr sysColor = (SysClr)color.getValue();
                    sysColor.writeContent("a", writer, color.getName());
                    break;
                }
                case 4:
                {
                    SchemeClr schemeColor = (SchemeClr)color.getValue();
                    schemeColor.writeContent("a", writer, color.getName());
                    break;
                }
                case 5:
                {
                    PrstClr prstColor = (PrstClr)color.getValue();
                    prstColor.writeContent("a", writer, color.getName());
                    break;
                }
            }
        }
        writer.writeEndElement();
    }

    public final ColorChoice.ColorChoiceFactory getAddColorDelegate()
    {
        return colorFactory;
    }

    public final ColorChoice getColor()
    {
        return color;
    }
}
