/*
 * Reads and writes a font reference element made of an idx attribute, converted by
 * FontCollectionIndexConverter, and at most one child color taken from six color element kinds.
 * Each color is stored as a ColorChoice that pairs its element name with the parsed color object,
 * and writeContent uses that name to cast the object back. A color can also be created empty
 * through colorFactory, which refuses if a color is already set. The same name table serves both
 * the color children and the idx attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlOutputWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

public class FontReference extends ElementBase {
    /**
     * Indexes 0 to 5 are color element names used by readContent, addColor and writeContent; index
     * 6 is the attribute name used only by readAttributes, so an element named idx falls to the
     * default branch and is skipped.
     */
    private static final FormatNameTable colorNames = new FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "idx");
    private ColorChoice.ColorChoiceFactory colorFactory;
    /**
     * Holds the converted byte rather than the attribute text; FontCollectionIndexConverter.format
     * turns it back into text when writing.
     */
    private byte idx;

    public final ColorChoice.ColorChoiceFactory getColorFactory() {
        return colorFactory;
    }

    public final byte getIdx() {
        return idx;
    }

    public final void setIdx(byte value) {
        this.idx = value;
    }

    private ColorChoice color;

    public final ColorChoice getColor() {
        return color;
    }

    public final void setColor(ColorChoice value) {
        this.color = value;
    }

    public FontReference() {
        initialize();
    }

    /**
     * Builds an empty color of the named kind and stores it as the only color; a second call
     * throws, and so does a name outside indexes 0 to 5, including idx.
     */
    private ColorChoice addColor(String elementName) {
        if (this.color != null) {
            throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
        }

        ColorChoice choice;
        switch (colorNames.indexOf(elementName)) {
        case 0: {
            choice = new ColorChoice("scrgbClr", new ScrgbClr());
            break;
        }
        case 1: {
            choice = new ColorChoice("srgbClr", new SrgbClr());
            break;
        }
        case 2: {
            choice = new ColorChoice("hslClr", new HslClr());
            break;
        }
        case 3: {
            choice = new ColorChoice("sysClr", new SysClr());
            break;
        }
        case 4: {
            choice = new ColorChoice("schemeClr", new SchemeClr());
            break;
        }
        case 5: {
            choice = new ColorChoice("prstClr", new PrstClr());
            break;
        }
        default:
            throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
        }

        this.color = choice;
        return this.color;
    }

    public FontReference(XmlReader xmlReader) {
        load(xmlReader);
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        this.colorFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String elementName) {
                return addColor(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontReferenceElementData.AddColorInternal(System.String)";
            }
        };
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader xmlReader) {
        String name = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after a skip the reader already stands on the next node
        boolean skip = false;
        while (skip && !xmlReader.isEof() || xmlReader.read()) {
            skip = false;
            int t = xmlReader.getNodeType();
            // 15: end element, 1: element
            if (t == 15 && StringUtil.areEqual(xmlReader.getLocalName(), name)) {
                break;
            } else if (t != 1) {
                continue;
            }

            ColorChoice choice = null;

            // Each recognized color child overwrites color, so when several appear the last one is
            // kept and, unlike addColor, nothing is thrown.
            switch (colorNames.indexOf(xmlReader.getLocalName())) {
            case 0: {
                ScrgbClr element = new ScrgbClr(xmlReader);
                choice = new ColorChoice("scrgbClr", element);
                break;
            }

            case 1: {
                SrgbClr element = new SrgbClr(xmlReader);
                choice = new ColorChoice("srgbClr", element);
                break;
            }

            case 2: {
                HslClr element = new HslClr(xmlReader);
                choice = new ColorChoice("hslClr", element);
                break;
            }

            case 3: {
                SysClr element = new SysClr(xmlReader);
                choice = new ColorChoice("sysClr", element);
                break;
            }

            case 4: {
                SchemeClr element = new SchemeClr(xmlReader);
                choice = new ColorChoice("schemeClr", element);
                break;
            }

            case 5: {
                PrstClr element = new PrstClr(xmlReader);
                choice = new ColorChoice("prstClr", element);
                break;
            }

            default:
                skip = true;
                xmlReader.skip();
                continue;
            }

            this.color = choice;
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (true) {
            // Attributes with the xmlns prefix are namespace declarations and are passed over.
            // Each other attribute is matched first by its plain name and, when that fails, by the
            // name getQualifiedName gives, so idx is found in either form.
            while (xmlReader.moveToNextAttribute()) {
                if ("xmlns".equals(xmlReader.getPrefix())) {
                    continue;
                }
                boolean attributeParsed = true;
                switch (colorNames.indexOf(xmlReader.getName())) {
                default:
                    attributeParsed = false;
                    break;
                case 6:
                    this.idx = FontCollectionIndexConverter.parse(xmlReader.getValue());
                    break;
                }
                if (!attributeParsed) {
                    switch (colorNames.indexOf(getQualifiedName(xmlReader))) {
                    case 6:
                        this.idx = FontCollectionIndexConverter.parse(xmlReader.getValue());
                        break;
                    }
                }
            }
            // Moves the reader from the attributes back to the element, so readContent's
            // isEmptyElement check and read() start from the element itself.
            xmlReader.moveToElement();
            return;
        }
    }

    @Override
    public void writeContent(String ns, XmlWriter writer, String name) {
        String a = "http://schemas.openxmlformats.org/drawingml/2006/main";
        // If the writer already maps the DrawingML main namespace to the prefix a, null is passed
        // and no declaration is added; otherwise the namespace URI is passed with the start
        // element.
        String namespace = "a".equals(writer.lookupPrefix(a)) ? null : a;
        writer.writeStartElement(ns, name, namespace);
        // idx is written on every call, even when it still holds its default value.
        writer.writeAttribute("idx", FontCollectionIndexConverter.format(this.idx));
        // With no color set, only the element and its idx attribute are written; a color whose
        // name is outside indexes 0 to 5 also writes nothing.
        if (this.color != null) {
            switch (colorNames.indexOf(this.color.getName())) {
            case 0: {
                ScrgbClr element = (ScrgbClr) this.color.getValue();
                element.writeContent("a", writer, this.color.getName());
                break;
            }

            case 1: {
                SrgbClr element = (SrgbClr) this.color.getValue();
                element.writeContent("a", writer, this.color.getName());
                break;
            }

            case 2: {
                HslClr element = (HslClr) this.color.getValue();
                element.writeContent("a", writer, this.color.getName());
                break;
            }

            case 3: {
                SysClr element = (SysClr) this.color.getValue();
                element.writeContent("a", writer, this.color.getName());
                break;
            }

            case 4: {
                SchemeClr element = (SchemeClr) this.color.getValue();
                element.writeContent("a", writer, this.color.getName());
                break;
            }

            case 5: {
                PrstClr element = (PrstClr) this.color.getValue();
                element.writeContent("a", writer, this.color.getName());
                break;
            }
            }
        }
        writer.writeEndElement();
    }
}
