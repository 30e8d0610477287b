/*
 * Models a number-style element: its style attributes, an optional text-properties child, an
 * ordered list of number, scientific-number, fraction and text pieces, and a list of map
 * conditions, read from an XmlReader and written back through an XmlWriter. readContent parses
 * attributes via readAttributes, then dispatches each child element by local name to the matching
 * element class, which consumes it from the reader. Pieces are kept as NamedValue pairs so their
 * document order survives. writeContent writes the attributes that differ from the defaults set in
 * createChildren, then text-properties, the pieces in order, and the maps. addNumberAndText and
 * addTextProperties offer a build-by-code path, reached through handler objects made in
 * initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class NumberStyleElementData extends ElementBase {
    /**
     * Integer code that StyleValueConverter gives for the name "short"; it is the default
     * transliteration style and is not written while the field still holds it.
     */
    public static final int SHORT_STYLE = StyleValueConverter.fromName("short");

    /**
     * One table for two uses: indexes 0 to 5 are child element local names, and 6 to 14 are
     * attribute qualified names. The case numbers in readAttributes, readContent, addNumberAndText
     * and writeContent all depend on this order.
     */
    private static final FormatNameTable elementNames = new FormatNameTable("text-properties", "number", "scientific-number",
            "fraction", "text", "map", "style:name", "number:language", "number:country", "number:title",
            "style:volatile", "number:transliteration-format", "number:transliteration-language", "number:transliteration-country",
            "number:transliteration-style");

    private TextProperties.TextPropertiesSetter setTextPropertiesHandler;
    private String transliterationFormat;
    private String transliterationLanguage;
    private NamedValue.CreateNamedValueDelegate numberAndTextHandler;
    private String transliterationCountry;
    private StyleConditionParser.AdderDelegate addMapHandler;
    private StyleConditionParser.SetterDelegate appendMapHandler;
    private int transliterationStyle;
    private String language;
    private TextProperties textProperties;
    private String styleName;
    private String country;
    /**
     * Ordered pieces of the format. Each name is one of the element names at indexes 1 to 4, and
     * the value is the matching element object, or a String for text.
     */
    private List<NamedValue> numberAndTexts;
    private String title;
    private List<StyleConditionParser> maps;
    /**
     * Tri-state: -1 means the attribute is absent, 1 is written as true, and any other value as
     * false.
     */
    private byte volatileFlag;
    private TextProperties.TextPropertiesFactory textPropertiesHandler;

    public NumberStyleElementData() {
        initialize();
    }

    public NumberStyleElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Creates an empty piece for the given element name, appends it to numberAndTexts and returns
     * it so the caller can fill it. For example, "fraction" is index 3 and yields a new
     * FractionElementData, while a text piece starts as an empty string. Any name outside indexes
     * 1 to 4, including "text-properties" or "map", throws.
     */
    private NamedValue addNumberAndText(String elementName) {
        NamedValue namedValue = null;
        switch (elementNames.indexOf(elementName)) {
            case 1:
                namedValue = new NamedValue("number", new NumberElementData());
                break;
            case 2:
                namedValue = new NamedValue("scientific-number", new NumberFormatElement());
                break;
            case 3:
                namedValue = new NamedValue("fraction", new FractionElementData());
                break;
            case 4:
                namedValue = new NamedValue("text", StringExtensions.EMPTY);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", elementName));
        }

        numberAndTexts.addItem(namedValue);
        return namedValue;
    }

    /**
     * Allows at most one text-properties child: a second call throws while the first object is
     * still held.
     */
    private TextProperties addTextProperties() {
        if (textProperties != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        }

        textProperties = new TextProperties();
        return textProperties;
    }

    /**
     * Same scheme as the number element's attribute reader: namespace declarations are skipped,
     * names at indexes 6 to 14 are stored and others ignored, and moveToElement returns the reader
     * to the element. style:volatile goes through parseTriState and transliteration-style through
     * StyleValueConverter.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean res = true;
            switch (elementNames.indexOf(reader.getName())) {
                case 6:
                    styleName = reader.getValue();
                    break;
                case 7:
                    language = reader.getValue();
                    break;
                case 8:
                    country = reader.getValue();
                    break;
                case 9:
                    title = reader.getValue();
                    break;
                case 10:
                    volatileFlag = parseTriState(reader.getValue());
                    break;
                case 11:
                    transliterationFormat = reader.getValue();
                    break;
                case 12:
                    transliterationLanguage = reader.getValue();
                    break;
                case 13:
                    transliterationCountry = reader.getValue();
                    break;
                case 14:
                    transliterationStyle = StyleValueConverter.fromName(reader.getValue());
                    break;
                default:
                    res = false;
                    break;
            }

            // Not matched by its own name: look it up again by the name the base class derives
            if (!res) {
                switch (elementNames.indexOf(getQualifiedName(reader))) {
                    case 6:
                        styleName = reader.getValue();
                        break;
                    case 7:
                        language = reader.getValue();
                        break;
                    case 8:
                        country = reader.getValue();
                        break;
                    case 9:
                        title = reader.getValue();
                        break;
                    case 10:
                        volatileFlag = parseTriState(reader.getValue());
                        break;
                    case 11:
                        transliterationFormat = reader.getValue();
                        break;
                    case 12:
                        transliterationLanguage = reader.getValue();
                        break;
                    case 13:
                        transliterationCountry = reader.getValue();
                        break;
                    case 14:
                        transliterationStyle = StyleValueConverter.fromName(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void createChildren() {
        // Defaults compared against in writeContent: volatile unset (-1), transliteration format
        // "1" and the short style are all omitted on writing. Both lists start empty.
        volatileFlag = (byte) -1;
        transliterationFormat = "1";
        transliterationStyle = SHORT_STYLE;
        numberAndTexts = new List<NamedValue>();
        maps = new List<StyleConditionParser>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Captured before readAttributes moves onto attributes; it identifies the end tag that
        // ends the loop below.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so it is read again only at the end
        boolean skipped = false;
        // Reads nodes until the end element (type 15) with this name or end of input; only element
        // nodes (type 1) are handled.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getLocalName(), elementName))) {
            skipped = false;

            switch (reader.getNodeType()) {
                case 1:
                    switch (elementNames.indexOf(reader.getLocalName())) {
                        case 0:
                            // Reading replaces any earlier text-properties object, whereas
                            // addTextProperties throws on a second call.
                            textProperties = new TextProperties(reader);
                            break;
                        case 1: {
                            // Each piece is appended as it appears, so the order of number,
                            // scientific-number, fraction and text children is kept for writing.
                            NumberElementData numberValue = new NumberElementData(reader);
                            numberAndTexts.addItem(new NamedValue("number", numberValue));
                        } break;
                        case 2: {
                            NumberFormatElement scientificNumberValue = new NumberFormatElement(reader);
                            numberAndTexts.addItem(new NamedValue("scientific-number", scientificNumberValue));
                        } break;
                        case 3: {
                            FractionElementData fractionValue = new FractionElementData(reader);
                            numberAndTexts.addItem(new NamedValue("fraction", fractionValue));
                        } break;
                        case 4:
                            // A text piece keeps only the value of the first node inside it, and
                            // an empty text element gives the empty string. read() leaves the
                            // reader on that inner node, and the outer loop continues from there.
                            String textValue = StringExtensions.EMPTY;
                            if (!reader.isEmptyElement()) {
                                reader.read();
                                textValue = reader.getValue();
                            }
                            numberAndTexts.addItem(new NamedValue("text", textValue));
                            break;
                        case 5: {
                            StyleConditionParser mapValue = new StyleConditionParser(reader);
                            maps.addItem(mapValue);
                        } break;
                        default:
                            // Unknown children are skipped together with their whole subtree.
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // style:name is written unconditionally; every later attribute appears only when set or
        // different from its default.
        writer.writeAttribute("style:name", styleName);

        if (language != null) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:language", language);
        }

        if (country != null) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:country", country);
        }

        // number:title comes with a declaration of the XML Schema namespace under prefix xs, added
        // only if the writer has no prefix for it yet; the other attributes use the ODF text
        // namespace in the same way.
        if (title != null) {
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null) {
                writer.writeAttributeString("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            }

            writer.writeAttribute("number:title", title);
        }

        // Example: a flag of 1 writes "true", 0 writes "false", and the -1 default writes nothing.
        byte localVolatileFlag = volatileFlag;
        if (localVolatileFlag != (byte) -1) {
            writer.writeAttribute("style:volatile", (localVolatileFlag == 1) ? "true" : "false");
        }

        if (!"1".equals(transliterationFormat)) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:transliteration-format", transliterationFormat);
        }

        if (transliterationLanguage != null) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:transliteration-language", transliterationLanguage);
        }

        if (transliterationCountry != null) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:transliteration-country", transliterationCountry);
        }

        int localTransliterationStyle = transliterationStyle;
        // The integer code is turned back into its name with StyleValueConverter.toName.
        if (localTransliterationStyle != NumberStyleElementData.SHORT_STYLE) {
            writer.writeAttribute("number:transliteration-style", StyleValueConverter.toName(localTransliterationStyle));
        }

        // text-properties is written under the style prefix, before the format pieces.
        TextProperties localTextProperties = textProperties;
        if (localTextProperties != null) {
            localTextProperties.writeContent("style", writer, "text-properties");
        }

        // Pieces are written in list order under the number prefix. The entry name selects both
        // the cast and the element name, and a name outside indexes 1 to 4 is passed over
        // silently. Text pieces go through writeTextElement with their string value.
        Iterator<NamedValue> iterator1 = numberAndTexts.iterator();
        try {
            while (iterator1.hasNext()) {
                final NamedValue entry = iterator1.next();
                switch (elementNames.indexOf(entry.getName())) {
                    case 1: {
                        NumberElementData value1 = (NumberElementData) entry.getValue();
                        value1.writeContent("number", writer, entry.getName());
                    } break;
                    case 2: {
                        NumberFormatElement value2 = (NumberFormatElement) entry.getValue();
                        value2.writeContent("number", writer, entry.getName());
                    } break;
                    case 3: {
                        FractionElementData value3 = (FractionElementData) entry.getValue();
                        value3.writeContent("number", writer, entry.getName());
                    } break;
                    case 4: {
                        String value4 = (String) entry.getValue();
                        writeTextElement("number", writer, "text", value4, false);
                    } break;
                    default:
                        break;
                }
            }
        } finally {
            if (TypeChecker.is(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }

        // Maps come last, as style:map children, each written by its own StyleConditionParser.
        Iterator<StyleConditionParser> iterator = maps.iterator();
        try {
            while (iterator.hasNext()) {
                final StyleConditionParser entry = iterator.next();
                entry.writeContent("style", writer, "map");
            }
        } finally {
            if (TypeChecker.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
        // textPropertiesHandler and numberAndTextHandler forward to addTextProperties and
        // addNumberAndText; the other handlers here only supply a delegate id string.
        textPropertiesHandler = new TextProperties.TextPropertiesFactory() {

            public TextProperties create() {
                return addTextProperties();
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddTextPropertiesInternal()";
            }
        };

        setTextPropertiesHandler = new TextProperties.TextPropertiesSetter() {

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };

        numberAndTextHandler = new NamedValue.CreateNamedValueDelegate() {

            public NamedValue invoke(String name) {
                return addNumberAndText(name);
            }

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddNumberAndTextInternal(System.String)";
            }
        };

        addMapHandler = new StyleConditionParser.AdderDelegate() {

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AddMapInternal()";
            }
        };

        appendMapHandler = new StyleConditionParser.SetterDelegate() {

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        };
    }
}
