/*
 * Holds a duotone effect as an ordered list of colour children. Each child is one of six colour
 * element kinds, paired with its element name. reset creates the list. readContent fills it by
 * building each colour from the reader, or createColor fills it through the exposed factory.
 * writeContent then emits the colours in list order inside the root element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DuotoneEffectData extends ElementBase {
    private List<ColorChoice> colors;

    /**
     * Positions 0 to 5 are the case numbers used by createColor, readContent and writeContent, so
     * all three switches must follow this order.
     */
    private static final FormatNameTable colorNameTable
            = new FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

    public DuotoneEffectData() {
        initialize();
    }

    public DuotoneEffectData(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void initDelegates() {
        // Returned by getColorFactory so a caller can add colours by element name; each invoke
        // goes to createColor.
        colorFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String data0) {
                return createColor(data0);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DuotoneEffectElementData.AddColorInternal(System.String)";
            }
        };
    }

    private ColorChoice.ColorChoiceFactory colorFactory;

    public final ColorChoice.ColorChoiceFactory getColorFactory() {
        return colorFactory;
    }

    /**
     * Builds an empty colour element for the name and appends it to the list before returning it,
     * so the caller edits the same object the list holds. For example, "hslClr" is position 2 and
     * appends an empty HslClr. Repeated calls keep appending, and any name outside the six colour
     * kinds throws "Wrong element: " followed by the name.
     */
    private ColorChoice createColor(String elementName) {
        ColorChoice color = null;
        switch (colorNameTable.indexOf(elementName)) {
            case 0:
                color = new ColorChoice("scrgbClr", new ScRgbColorElement());
                break;
            case 1:
                color = new ColorChoice("srgbClr", new SrgbClr());
                break;
            case 2:
                color = new ColorChoice("hslClr", new HslClr());
                break;
            case 3:
                color = new ColorChoice("sysClr", new ColorElementData2());
                break;
            case 4:
                color = new ColorChoice("schemeClr", new SchemeClr());
                break;
            case 5:
                color = new ColorChoice("prstClr", new PresetColorElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
        }
        colors.addItem(color);
        return color;
    }

    /**
     * Reads nothing, so any attribute on the element is ignored and the reader is not moved.
     */
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {
        // A fresh list replaces any previous colours. createColor and readContent both append to
        // this list, so it must exist before either runs.
        colors = new List<ColorChoice>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        String endElementName = reader.getLocalName();
        readAttributes(reader);
        boolean emptyTag = reader.isEmptyElement();

        if (emptyTag) {
            return;
        }
        // After a skip the reader already stands on the next node, so no read is needed
        boolean dontRead = false;

        // Node type 15 is an end element, 1 is an element
        while ((dontRead && !reader.isEOF() || reader.read())
                && (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), endElementName))) {
            dontRead = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Colours are appended in document order, and unknown children are skipped whole. For
            // example, an unrecognised element between two srgbClr children leaves a list of two.
            switch (colorNameTable.indexOf(reader.getLocalName())) {
                case 0:
                    colors.addItem(new ColorChoice("scrgbClr", new ScRgbColorElement(reader)));
                    break;
                case 1:
                    colors.addItem(new ColorChoice("srgbClr", new SrgbClr(reader)));
                    break;
                case 2:
                    colors.addItem(new ColorChoice("hslClr", new HslClr(reader)));
                    break;
                case 3:
                    colors.addItem(new ColorChoice("sysClr", new ColorElementData2(reader)));
                    break;
                case 4:
                    colors.addItem(new ColorChoice("schemeClr", new SchemeClr(reader)));
                    break;
                case 5:
                    colors.addItem(new ColorChoice("prstClr", new PresetColorElement(reader)));
                    break;
                default:
                    dontRead = true;
                    reader.skip();
                    break;
            }
        }
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Gives the colours as an array in list order; an empty list gives an empty array.
     */
    public final ColorChoice[] getColors() {
        return colors.toArray(new ColorChoice[0]);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String rootElementName) {
        // The root uses the caller's prefix with a null namespace, while each colour child is
        // always written with the a prefix.
        writer.writeStartElement(prefix, rootElementName, null);

        Iterator<ColorChoice> iterator = colors.iterator();
        try {
            while (iterator.hasNext()) {
                ColorChoice color = iterator.next();
                switch (colorNameTable.indexOf(color.getName())) {
                    case 0:
                        ((ScRgbColorElement) color.getValue()).writeContent("a", writer, color.getName());
                        break;
                    case 1:
                        ((SrgbClr) color.getValue()).writeContent("a", writer, color.getName());
                        break;
                    case 2:
                        ((HslClr) color.getValue()).writeContent("a", writer, color.getName());
                        break;
                    case 3:
                        ((ColorElementData2) color.getValue()).writeContent("a", writer, color.getName());
                        break;
                    case 4:
                        ((SchemeClr) color.getValue()).writeContent("a", writer, color.getName());
                        break;
                    case 5:
                        ((PresetColorElement) color.getValue()).writeContent("a", writer, color.getName());
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Runs in finally, so the iterator is disposed even when a colour's writeContent
            // throws; iterators that are not IDisposable are left as they are.
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }
}
