/*
 * Holds at most one color choice out of six element kinds, stored as a NamedValue that pairs the
 * element name with its parsed element object. readContent turns each recognized child into the
 * matching element type, built from the same reader, and skips unknown children. createColor,
 * reached through colorFactory, instead builds an empty element of the named kind. writeContent
 * uses the stored name to choose the cast and writes that element as an "a"-prefixed child inside
 * this element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;

public class ColorElementData extends ElementBase {

    /**
     * The index order drives all three switches: 0 scrgbClr, 1 srgbClr, 2 hslClr, 3 sysClr, 4
     * schemeClr, 5 prstClr. These are child element names, not attributes.
     */
    private static final FormatNameTable attributeKeys =
            new FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");
    /**
     * Null until a color child is read or createColor runs. Its NamedValue name is what
     * writeContent later uses to choose the cast.
     */
    private NamedValue color;
    private NamedValue.CreateNamedValueDelegate colorFactory;

    public ColorElementData() {
        initialize();
    }

    public ColorElementData(XmlReader reader) {
        load(reader);
    }

    public final NamedValue.CreateNamedValueDelegate getColorFactory() {
        return colorFactory;
    }

    /**
     * Throws if a color is already present, so it can succeed only once per instance. An unknown
     * name throws "Wrong element" and leaves color unchanged. Example: "srgbClr" stores a
     * NamedValue named "srgbClr" that wraps a new SrgbClr.
     */
    private NamedValue createColor(String name) {
        if (color != null) {
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
        }

        NamedValue value;
        int key = attributeKeys.indexOf(name);
        switch (key) {
            case 0:
                value = new NamedValue("scrgbClr", new ScRgbColorElement());
                break;

            case 1:
                value = new NamedValue("srgbClr", new SrgbClr());
                break;

            case 2:
                value = new NamedValue("hslClr", new HslClr());
                break;

            case 3:
                value = new NamedValue("sysClr", new ColorElementData2());
                break;

            case 4:
                value = new NamedValue("schemeClr", new SchemeClr());
                break;

            case 5:
                value = new NamedValue("prstClr", new PresetColorElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        color = value;

        return color;
    }

    public final NamedValue getColor() {
        return color;
    }

    /**
     * This element has no attributes of its own to read.
     */
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {
    }

    /**
     * Returns straight after the start tag for an empty element. Otherwise it reads child nodes
     * until the end tag with this element's name.
     */
    @Override
    protected void readContent(XmlReader reader) {
        String elementName = reader.getElementName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip() so the loop checks isEof instead of reading past the node skip() moved
        // to. It is cleared after a parsed color, so the next pass calls read().
        boolean isSecondIter = false;
        // after skip() the reader already stands on the next node
        while ((isSecondIter && !reader.isEof()) || reader.read()) {

            int type = reader.getNodeType();
            switch (type) {
                case 1: // element
                    String name = reader.getElementName();
                    int key = attributeKeys.indexOf(name);

                    NamedValue value;
                    // Each recognized child is parsed by its element type's reader constructor.
                    // Unlike createColor, this path makes no duplicate check, so a later color
                    // child replaces an earlier one.
                    switch (key) {
                        case 0:
                            value = new NamedValue("scrgbClr", new ScRgbColorElement(reader));
                            break;

                        case 1:
                            value = new NamedValue("srgbClr", new SrgbClr(reader));
                            break;

                        case 2:
                            value = new NamedValue("hslClr", new HslClr(reader));
                            break;

                        case 3:
                            value = new NamedValue("sysClr", new ColorElementData2(reader));
                            break;

                        case 4:
                            value = new NamedValue("schemeClr", new SchemeClr(reader));
                            break;

                        case 5:
                            value = new NamedValue("prstClr", new PresetColorElement(reader));
                            break;

                        default:
                            reader.skip();
                            isSecondIter = true;
                            // continue skips the assignment to color below and goes straight back
                            // to the loop test with isSecondIter set.
                            continue;
                    }
                    color = value;
                    isSecondIter = false;
                    break;

                case 15: // end element
                    if (StringUtil.areEqual(reader.getElementName(), elementName)) {
                        return;
                    }
                    isSecondIter = false;
                    break;

                default:
                    isSecondIter = false;
                    break;
            }
        } /* end while */
    }

    /**
     * A color whose name matches none of the six indices writes nothing inside the element, and
     * with no color the element is written empty.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        if (color != null) {
            int key = attributeKeys.indexOf(color.getName());
            switch (key) {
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
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    /**
     * The factory exposes createColor to callers through getColorFactory, with a fixed id string
     * returned from getDelegateId.
     */
    @Override
    protected void initDelegates() {
        colorFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String name) {
                return createColor(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData.AddColorInternal(System.String)";
            }
        };
    }

    /**
     * Abstract delegate types identified by a delegate id; the factory variant also creates a
     * ColorElementData.
     */
    public abstract static class ColorSetter extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class ColorFactory extends DelegateBase {
        public abstract String getDelegateId();
        public abstract ColorElementData create();
    }
}
