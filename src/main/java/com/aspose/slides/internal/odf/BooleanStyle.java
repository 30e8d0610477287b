/*
 * Holds one boolean number style: readAttributes and readContent fill its fields from an
 * XmlReader, and writeContent writes them back. The output is a start element with its attributes,
 * an optional text-properties child, the boolean and text entries in stored order, and then the
 * map entries. Element and attribute names are resolved through the elementNames table, whose
 * positions are the case labels of every switch here, so the table order and those labels must
 * change together. reset sets the defaults that writeContent compares against when deciding which
 * attributes to omit. The private adders, wrapped by the delegates in initDelegates, build the
 * same content one item at a time.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class BooleanStyle extends ElementBase
{
    /**
     * Default transliteration style; writeContent omits number:transliteration-style while the
     * field still equals this value, so a freshly reset style writes no such attribute.
     */
    public static final int defaultTransliterationStyle = StyleValueConverter.parseStyle("short");
    /**
     * Names are looked up by position: 0 to 3 are child element names and 4 to 12 are attribute
     * names. Each switch in this class uses these positions as its case labels, so inserting a
     * name shifts every later case.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable("text-properties", "boolean", "text", "map", "style:name", "number:language", "number:country", "number:title", "style:volatile", "number:transliteration-format", "number:transliteration-language", "number:transliteration-country", "number:transliteration-style");
    private TextProperties.TextPropertiesSetter setTextPropertiesDelegate;
    private String transliterationFormat;
    private String transliterationLanguage;
    private ColorChoice.ColorChoiceFactory addBooleanAndTextFactory;
    private String transliterationCountry;
    private StyleConditionParser.AdderDelegate addMapFactory;
    private StyleConditionParser.SetterDelegate appendMapDelegate;
    private int transliterationStyle;
    private String language;
    private TextProperties textProperties;
    private String styleName;
    private String country;
    /**
     * Boolean and text children in document order; each entry is a ColorChoice named "boolean"
     * holding a BooleanElementData or named "text" holding a String, and writeContent casts its
     * value by that name.
     */
    private List<ColorChoice> contents;
    private String title;
    /**
     * Map children, written after all contents entries no matter where they appeared among the
     * input children.
     */
    private List<StyleConditionParser> maps;
    // -1: style:volatile is not written; 1: written as true; any other value: written as false
    private byte volatileFlag;
    private TextProperties.TextPropertiesFactory addTextPropertiesFactory;

    /**
     * Builds an empty style through the inherited initialize(); the reader constructor below fills
     * the style through the inherited load(reader) instead.
     */
    public BooleanStyle()
    {
        initialize();
    }

    public BooleanStyle(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Creates an empty boolean or text entry for the given element name and appends it to
     * contents, so the order of calls is the order of output: adding "text" and then "boolean"
     * writes number:text before number:boolean. Any other name, including "map" or
     * "text-properties", throws.
     */
    private ColorChoice addBooleanAndText(String elementName)
    {
        ColorChoice item;
        switch (elementNames.indexOf(elementName))
        {
            case 1:
                item = new ColorChoice("boolean", new BooleanElementData());
                break;
            case 2:
                item = new ColorChoice("text", com.aspose.slides.ms.System.StringUtil.EMPTY);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", elementName));
        }
        contents.addItem(item);
        return item;
    }

    /**
     * Creates the text-properties child on demand; a second call throws instead of replacing the
     * first, whereas readContent simply overwrites the field when the input holds two such
     * elements.
     */
    private TextProperties addTextProperties()
    {
        if (textProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
        textProperties = new TextProperties();
        return textProperties;
    }

    /**
     * Stores the recognised attributes of the current element and skips namespace declarations.
     * Each attribute is matched first by its name as read, and only when that fails by the name
     * from getQualifiedName(reader), using the same field mapping in both switches; attributes
     * that match neither are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean attrExists = true;
            switch (elementNames.indexOf(reader.getName()))
            {
                case 4:
                    styleName = reader.getValue();
                    break;
                case 5:
                    language = reader.getValue();
                    break;
                case 6:
                    country = reader.getValue();
                    break;
                case 7:
                    title = reader.getValue();
                    break;
                case 8:
                    volatileFlag = parseTriState(reader.getValue());
                    break;
                case 9:
                    transliterationFormat = reader.getValue();
                    break;
                case 10:
                    transliterationLanguage = reader.getValue();
                    break;
                case 11:
                    transliterationCountry = reader.getValue();
                    break;
                case 12:
                    transliterationStyle = StyleValueConverter.parseStyle(reader.getValue());
                    break;
                default:
                    attrExists = false;
                    break;
            }
            if (attrExists)
                continue;
            // Fallback lookup, reached only when the raw name matched none of the cases above.
            switch (elementNames.indexOf(getQualifiedName(reader)))
            {
                case 4:
                    styleName = reader.getValue();
                    break;
                case 5:
                    language = reader.getValue();
                    break;
                case 6:
                    country = reader.getValue();
                    break;
                case 7:
                    title = reader.getValue();
                    break;
                case 8:
                    volatileFlag = parseTriState(reader.getValue());
                    break;
                case 9:
                    transliterationFormat = reader.getValue();
                    break;
                case 10:
                    transliterationLanguage = reader.getValue();
                    break;
                case 11:
                    transliterationCountry = reader.getValue();
                    break;
                case 12:
                    transliterationStyle = StyleValueConverter.parseStyle(reader.getValue());
                    break;
            }
        }
        // Returns from the attribute nodes to the element itself, so the caller's isEmptyElement
        // check and the next read start from the element.
        reader.moveToElement();
    }

    /**
     * Sets the state that writeContent compares against: a transliteration format of "1" and the
     * default style are left out when written, and both lists start empty. textProperties and the
     * string attributes are not cleared here.
     */
    @Override
    protected void reset()
    {
        // (byte)255 wraps to -1, the value for which writeContent omits style:volatile.
        volatileFlag = (byte)255;
        transliterationFormat = "1";
        transliterationStyle = defaultTransliterationStyle;
        contents = new List<ColorChoice>();
        maps = new List<StyleConditionParser>();
    }

    /**
     * Reads the element the reader stands on: first its attributes, then, unless it is
     * self-closing, its child nodes up to the node of type 15 whose local name matches the
     * starting element. Only nodes of type 1 are dispatched. Text-properties, boolean, text and
     * map children are parsed into fields, and any other element is skipped whole.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before readAttributes moves the reader, so the loop can recognise its own
        // closing node.
        String endTag = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean isRead = false;
        // When the previous pass skipped, the reader is not advanced again, because calling read()
        // there would step past the sibling that follows the skipped element. The isEof test stops
        // the loop if the skip reached the end of the input.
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
                    // A second text-properties child replaces the first here, unlike
                    // addTextProperties, which throws.
                    textProperties = new TextProperties(reader);
                    break;
                case 1:
                    BooleanElementData booleanElement = new BooleanElementData(reader);
                    contents.addItem(new ColorChoice("boolean", booleanElement));
                    break;
                case 2:
                    // Moves to the node after the start tag and takes its value, which is the text
                    // when the element holds plain text. A self-closing text element gives an empty
                    // text and the reader stays on it.
                    String textElement = com.aspose.slides.ms.System.StringUtil.EMPTY;
                    if (!reader.isEmptyElement())
                    {
                        reader.read();
                        textElement = reader.getValue();
                    }
                    contents.addItem(new ColorChoice("text", textElement));
                    break;
                case 3:
                    StyleConditionParser styleMap = new StyleConditionParser(reader);
                    maps.addItem(styleMap);
                    break;
                default:
                    // Unknown children, nested content included, are consumed by skip; isRead
                    // tells the loop header that the reader has already moved.
                    reader.skip();
                    isRead = true;
                    break;
            }
        }
    }

    /**
     * Writes the element, then its attributes only when they are set or differ from the reset
     * defaults, then text-properties, the contents entries and the maps, and finally the end
     * element. Before number:language, number:country and the transliteration format, language and
     * country attributes, the odftext prefix for the text namespace is declared when the writer
     * reports no prefix for it. Before number:title, the xs prefix is declared in the same way.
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
            // namespace; the same check comes before each later attribute that needs this
            // namespace.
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
        // A format of "1", the reset default, is not written, so a style loaded without this
        // attribute writes none back.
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

        // This local shadows the country field; from here to the end of the method, country means
        // transliterationCountry.
        String country = transliterationCountry;
        if (country != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.writeNamespacedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttributeString("number:transliteration-country", country);
        }
        int style = transliterationStyle;

        // The comparison is between parsed ints, so an input value that parses to the same style
        // as "short" is also omitted.
        if (style != defaultTransliterationStyle)
        {
            String scriptStyle = StyleValueConverter.formatStyle(style);
            writer.writeAttributeString("number:transliteration-style", scriptStyle);
        }
        if (textProperties != null)
            textProperties.writeContent("style", writer, "text-properties");

        // Each entry is written by its stored name: "boolean" entries go to
        // BooleanElementData.writeContent, and "text" entries become number:text through
        // writeTextElement. A name that matches neither case is not written.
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
                        BooleanElementData boolElem = (BooleanElementData)element.getValue();
                        boolElem.writeContent("number", writer, elemName);
                        break;
                    case 2:
                        String text = (String)element.getValue();
                        writeTextElement("number", writer, "text", text, false);
                        break;
                }
            }
        }
        finally
        {
            // Disposal runs in finally, so the iterator is released even when writing throws, and
            // only if it implements IDisposable.
            if (com.aspose.slides.internal.util.TypeCheck.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        Iterator mapIterator = maps.iterator();
        try
        {
            // Each map is written as style:map after all the boolean and text entries.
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
     * Nothing is created here; the contents and maps lists are created in reset.
     */
    @Override
    protected void createChildren()
    {
    }

    /**
     * Builds adapter objects for the private adders: addTextPropertiesFactory routes create() to
     * addTextProperties, and addBooleanAndTextFactory routes invoke(name) to addBooleanAndText, so
     * calls through them keep those methods' rules, including their exceptions. Each adapter
     * returns a fixed identifier string from getDelegateId. The setter and map adapters override
     * only getDelegateId.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AddTextPropertiesInternal()";
            }
        };
        setTextPropertiesDelegate = new TextProperties.TextPropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };
        addBooleanAndTextFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke( String arg1) {
                return addBooleanAndText(arg1);
            }
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AddBooleanAndTextInternal(System.String)";
            }
        };
        addMapFactory = new StyleConditionParser.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AddMapInternal()";
            }

        };
        appendMapDelegate = new StyleConditionParser.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_BooleanStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }

        };
    }
}
