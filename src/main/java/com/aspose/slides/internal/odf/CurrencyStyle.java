/*
 * Holds one currency number style: readAttributes and readContent load it from an XmlReader, and
 * writeContent writes it back. The output is a start element with its attributes, an optional
 * text-properties child, the text, number and currency-symbol entries in stored order, and then
 * the map entries. Positions in elementNames are the case labels of every switch here, so the
 * names and the labels must stay aligned. reset defines the defaults, and writeContent omits each
 * attribute that is still at its default. initDelegates wraps the private adders so content can
 * also be built item by item under the same rules.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class CurrencyStyle extends ElementBase
{
    /**
     * Default transliteration style; writeContent writes number:transliteration-style only when
     * the field differs from this value.
     */
    public static final int defaultTransliterationStyle = StyleValueConverter.parseStyle("short");
    /**
     * Positions 0 to 4 are child element names and 5 to 14 are attribute names. Every switch below
     * uses these positions, so reordering or inserting a name moves every later case.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable("text-properties", "text", "number", "currency-symbol", "map", "style:name", "number:language", "number:country", "number:title", "style:volatile", "number:transliteration-format", "number:transliteration-language", "number:transliteration-country", "number:transliteration-style", "number:automatic-order");
    private TextProperties.TextPropertiesFactory addTextPropertiesFactory;
    private String transliterationFormat;
    private String transliterationLanguage;
    private TextProperties.TextPropertiesSetter setTextPropertiesDelegate;
    private String transliterationCountry;
    private ColorChoice.ColorChoiceFactory addCurrencySymbolFactory;
    private StyleConditionParser.AdderDelegate addMapFactory;
    private int transliterationStyle;
    private StyleConditionParser.SetterDelegate appendMapDelegate;
    private String language;
    /**
     * Parsed from number:automatic-order and reset to false. Only true is written back, so both
     * false and an absent attribute produce no attribute on output.
     */
    private boolean automaticOrder;
    private String styleName;
    private String country;
    private TextProperties textProperties;
    private String title;
    /**
     * Text, number and currency-symbol children in input order; the ColorChoice name decides the
     * cast in writeContent: String, NumberElementData or CurrencySymbolElement.
     */
    private List<ColorChoice> contents;
    // -1: style:volatile is not written; 1: written as true; any other value: written as false
    private byte volatileFlag;
    /**
     * Map children, written after every contents entry.
     */
    private List<StyleConditionParser> maps;

    /**
     * Builds an empty style through the inherited initialize(); the reader constructor below fills
     * the style through the inherited load(reader) instead.
     */
    public CurrencyStyle()
    {
        initialize();
    }

    public CurrencyStyle(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Appends a new empty entry for the given name and returns it: "text" gets an empty string,
     * "number" a NumberElementData and "currency-symbol" a CurrencySymbolElement. Output order
     * follows call order, so adding "currency-symbol" and then "number" writes the symbol first.
     * Any other name, such as "map", throws.
     */
    private ColorChoice addCurrencyItem(String elementName)
    {
        ColorChoice item;

        switch (elementNames.indexOf(elementName))
        {
            case 1:
                item = new ColorChoice("text", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;
            case 2:
                item = new ColorChoice("number", new NumberElementData());
                break;
            case 3:
                item = new ColorChoice("currency-symbol", new CurrencySymbolElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", elementName));
        }
        contents.addItem(item);
        return item;
    }

    /**
     * Creates the text-properties child on demand and throws on a second call, while readContent
     * overwrites the field instead.
     */
    private TextProperties addTextProperties()
    {
        if (textProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        textProperties = new TextProperties();
        return textProperties;
    }

    /**
     * Stores the recognised attributes of the current element and skips namespace declarations. A
     * name is matched first as read and, only if that fails, as returned by
     * getQualifiedName(reader), with the same field mapping in both switches; attributes that
     * match neither are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean autoOrderFlag;
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attrExists = true;
            switch (elementNames.indexOf(reader.getName()))
            {
                case 5:
                    styleName = reader.getValue();
                    break;
                case 6:
                    language = reader.getValue();
                    break;
                case 7:
                    country = reader.getValue();
                    break;
                case 8:
                    title = reader.getValue();
                    break;
                case 9:
                    volatileFlag = parseTriState(reader.getValue());
                    break;
                case 10:
                    transliterationFormat = reader.getValue();
                    break;
                case 11:
                    transliterationLanguage = reader.getValue();
                    break;
                case 12:
                    transliterationCountry = reader.getValue();
                    break;
                case 13:
                    transliterationStyle = StyleValueConverter.parseStyle(reader.getValue());
                    break;
                case 14:
                    {
                        String attrValue;

                        attrValue = reader.getValue();
                        // XmlConvert.toBoolean converts the XML boolean text, and the result
                        // replaces the reset default of false.
                        autoOrderFlag = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(attrValue);
                        automaticOrder = autoOrderFlag;
                    }
                    break;
                default:
                    attrExists = false;
                    break;
            }
            if (attrExists)
                continue;
            // Fallback lookup, reached only when the raw attribute name matched none of the cases
            // above.
            switch (elementNames.indexOf(getQualifiedName(reader)))
            {
                case 5:
                    styleName = reader.getValue();
                    break;
                case 6:
                    language = reader.getValue();
                    break;
                case 7:
                    country = reader.getValue();
                    break;
                case 8:
                    title = reader.getValue();
                    break;
                case 9:
                    volatileFlag = parseTriState(reader.getValue());
                    break;
                case 10:
                    transliterationFormat = reader.getValue();
                    break;
                case 11:
                    transliterationLanguage = reader.getValue();
                    break;
                case 12:
                    transliterationCountry = reader.getValue();
                    break;
                case 13:
                    {
                        String attrValue;
                        attrValue = reader.getValue();
                        transliterationStyle = StyleValueConverter.parseStyle(attrValue);
                        break;
                    }
                case 14:
                    {
                        String attrValue;

                        attrValue = reader.getValue();
                        autoOrderFlag = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(attrValue);
                        automaticOrder = autoOrderFlag;
                    }
                break;
            }
        }
        // Returns from the attribute nodes to the element, so readContent's isEmptyElement check
        // and its next read start from the element.
        reader.moveToElement();
    }

    /**
     * Sets the defaults that writeContent leaves out: a transliteration format of "1", the default
     * style and automaticOrder false. Both lists start empty. textProperties and the string
     * attributes are not cleared here.
     */
    @Override
    protected void reset()
    {
        // (byte)255 wraps to -1, for which writeContent writes no style:volatile.
        volatileFlag = (byte)255;
        transliterationFormat = "1";
        transliterationStyle = defaultTransliterationStyle;
        automaticOrder = false;
        contents = new List<ColorChoice>();
        maps = new List<StyleConditionParser>();
    }

    /**
     * Reads attributes first, then, unless the element is self-closing, walks its child nodes
     * until the node of type 15 carrying the starting element's local name. Only nodes of type 1
     * are dispatched. Known children are parsed into fields, and any other element is skipped
     * together with its content.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Saved before readAttributes moves the reader, so the loop can tell its own closing node
        // from those of nested children.
        String endTag = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean isRead = false;
        // After a skip the reader is not advanced again, since another read() would pass over the
        // following sibling. The isEof test ends the loop if the skip consumed the rest of the
        // input.
        while ((isRead && !reader.isEof()) || reader.read())
        {
            isRead = false;

            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), endTag))
                break;
            if (reader.getNodeType() != 1)
                continue;

            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // A second text-properties child overwrites the first here, with no exception.
                    textProperties = new TextProperties(reader);
                    break;
                case 1:
                    // Takes the value of the node right after the start tag, which is the text for
                    // plain text content. A self-closing text element gives empty text.
                    String text = com.aspose.slides.ms.System.StringUtil.EMPTY;
                    if (!reader.isEmptyElement())
                    {
                        reader.read();
                        text = reader.getValue();
                    }
                    contents.addItem(new ColorChoice("text", text));
                    break;
                case 2:
                    // The NumberElementData and CurrencySymbolElement constructors read from the
                    // reader themselves, and the loop continues with read() from wherever they
                    // leave it.
                    NumberElementData number = new NumberElementData(reader);
                    contents.addItem(new ColorChoice("number", number));
                    break;
                case 3:
                    CurrencySymbolElement currencySymbol = new CurrencySymbolElement(reader);
                    contents.addItem(new ColorChoice("currency-symbol", currencySymbol));
                    break;
                case 4:
                    StyleConditionParser styleMap = new StyleConditionParser(reader);
                    maps.addItem(styleMap);
                    break;
                default:
                    // isRead makes the loop header use the node the skip landed on instead of
                    // reading past it.
                    reader.skip();
                    isRead = true;
                    break;
            }
        }
    }

/**
 * Writes the start element and its attributes, writing each attribute only when it is set or
 * differs from the reset defaults. It then writes text-properties, the contents entries in order,
 * the maps, and finally the end element. Before number:language, number:country, the
 * transliteration format, language and country, and number:automatic-order, the odftext prefix for
 * the text namespace is declared when lookupPrefix finds none. number:title gets the xs prefix in
 * the same way.
 */
@Override
public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // style:name is written without a null check on styleName.
        writer.writeAttributeString("style:name", styleName);

        if (language != null)
        {
            // The declaration is written only when lookupPrefix returns null for the text
            // namespace, and each later attribute that needs it repeats this check.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeNamespacedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttributeString("number:language", language);
        }
        if (country != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeNamespacedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttributeString("number:country", country);
        }
        if (title != null)
        {
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
                writer.writeNamespacedAttribute("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            writer.writeAttributeString("number:title", title);
        }

        byte volatile_Flag = volatileFlag;
        if (volatile_Flag != -1)
        {
            String volatileValue = volatile_Flag == 1 ? "true" : "false";
            writer.writeAttributeString("style:volatile", volatileValue);
        }

        String scriptFormat = transliterationFormat;
        // A format of "1", the reset default, is omitted, so a style read without this attribute
        // writes none back.
        if (!"1".equals(scriptFormat))
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeNamespacedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttributeString("number:transliteration-format", scriptFormat);
        }

        String lang = transliterationLanguage;
        if (lang != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeNamespacedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttributeString("number:transliteration-language", lang);
        }

        // This local shadows the country field; below this point country means
        // transliterationCountry.
        String country = transliterationCountry;
        if (country != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeNamespacedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttributeString("number:transliteration-country", country);
        }
        int style = transliterationStyle;

        // The comparison is between parsed ints, so any input that parses to the same style as
        // "short" is omitted too.
        if (style != defaultTransliterationStyle)
        {
            String scriptStyle = StyleValueConverter.formatStyle(style);
            writer.writeAttributeString("number:transliteration-style", scriptStyle);
        }

        boolean autoOrder;
        autoOrder = automaticOrder;
        // The attribute is written only when the flag is true, so inside this branch the value
        // written is "true".
        if (autoOrder)
        {
            String automaticOrderValue;
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeNamespacedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            {

                automaticOrderValue = !(autoOrder) ? "false" : "true";
            }
            writer.writeAttributeString("number:automatic-order", automaticOrderValue);
        }
        if (textProperties != null)
            textProperties.writeContent("style", writer, "text-properties");

        // Entries are written in stored order under their own names with the number prefix: text
        // goes through writeTextElement, and number and currency-symbol through their own
        // writeContent. An entry whose name matches none of the three cases is not written.
        Iterator iterator = contents.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ColorChoice element = (ColorChoice)iterator.next();
                String elemName = element.getName();

                switch (elementNames.indexOf(elemName))
                {
                    case 1:
                        String text;
                        text = (String)element.getValue();
                        writeTextElement("number", writer, "text", text, false);
                        break;
                    case 2:
                        NumberElementData number = (NumberElementData)element.getValue();

                        number.writeContent("number", writer, elemName);
                        break;
                    case 3:
                        CurrencySymbolElement symbol = (CurrencySymbolElement)element.getValue();

                        symbol.writeContent("number", writer, elemName);
                        break;
                }
            }
        }
        finally
        {
            // Disposal runs in finally, so the iterator is released even if writing throws, and
            // only when it implements IDisposable.
            if (com.aspose.slides.internal.util.TypeCheck.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        Iterator mapIterator = maps.iterator();
        try
        {
            // Each map is written as style:map after all text, number and currency-symbol entries.
            while (mapIterator.hasNext())
                ((StyleConditionParser)mapIterator.next()).writeContent("style", writer, "map");
        }
        finally
        {
            if (com.aspose.slides.internal.util.TypeCheck.isInstance(mapIterator, IDisposable.class))
                ((IDisposable)mapIterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * Nothing is created here; reset creates the contents and maps lists.
     */
    @Override
    protected void createChildren()
    {
    }

    /**
     * Builds adapters over the private adders: addTextPropertiesFactory routes create() to
     * addTextProperties, and addCurrencySymbolFactory routes invoke(name) to addCurrencyItem, so
     * their exceptions and ordering rules apply to calls made through them. Each adapter returns a
     * fixed identifier string from getDelegateId. The setter and map adapters override only
     * getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        addTextPropertiesFactory = new TextProperties.TextPropertiesFactory() {
            @Override
            public TextProperties create() {
                return addTextProperties();
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_CurrencyStyleElementData.AddTextPropertiesInternal()";
            }
        };
        setTextPropertiesDelegate = new TextProperties.TextPropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_CurrencyStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };

        addCurrencySymbolFactory = new ColorChoice.ColorChoiceFactory() {

            @Override
            public ColorChoice invoke( String arg1) {
                return addCurrencyItem(arg1);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_CurrencyStyleElementData.AddCurrencySymbolNumberAndTextInternal(System.String)";
            }
        };
        addMapFactory = new StyleConditionParser.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_CurrencyStyleElementData.AddMapInternal()";
            }

        };
        appendMapDelegate = new StyleConditionParser.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_CurrencyStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }

        };
    }
}
