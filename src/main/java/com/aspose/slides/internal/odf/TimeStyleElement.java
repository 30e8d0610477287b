/*
 * Holds one ODF number time style: it reads the style's attributes and children from an XmlReader
 * and writes them back as XML. A shared name table fixes the dispatch positions: 0 is
 * text-properties, 1 to 5 are the parts hours, am-pm, minutes, seconds and literal text, 6 is map,
 * and 7 to 17 are attributes. Time parts and text share one ordered list, so writing reproduces
 * their sequence, and maps go into a second list. reset sets the defaults, and writeContent leaves
 * out each attribute that still holds its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TimeStyleElement extends ElementBase {
    /**
     * Numeric style parsed once from "short". It is the default transliteration style set by reset
     * and the value writeContent does not write.
     */
    public static final int shortStyle = StyleValueConverter.parse("short");
    /**
     * Format source parsed once from "fixed". It is the default set by reset and the value
     * writeContent does not write.
     */
    public static final int formatSourceDefault = FormatSourceStyles.parse("fixed");
    /**
     * Table position is the key for every switch below; for example, indexOf("seconds") is 4 and
     * indexOf("number:format-source") is 17. Inserting or reordering a name shifts all later cases
     * in reading, creating and writing.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
        "text-properties",
        "hours",
        "am-pm",
        "minutes",
        "seconds",
        "text",
        "map",
        "number:truncate-on-overflow",
        "style:name",
        "number:language",
        "number:country",
        "number:title",
        "style:volatile",
        "number:transliteration-format",
        "number:transliteration-language",
        "number:transliteration-country",
        "number:transliteration-style",
        "number:format-source");
    /**
     * Hours, am-pm, minutes, seconds and literal text entries in document order, each tagged with
     * its element name. The value's type depends on that name, and seconds are stored as a
     * NumberStyleElement.
     */
    private List<NamedValue> texts;
    private String title;
    /**
     * Tri-state value where 0xff means not set. writeContent writes style:volatile only for other
     * values, as "true" for 1 and "false" for anything else.
     */
    private byte styleVolatile;
    /**
     * Map children in document order, written after all time parts and text.
     */
    private List<StyleConditionParser> maps;
    private String transliterationFormat;
    private TextProperties.TextPropertiesFactory addTextPropertiesDelegate;
    private TextProperties.TextPropertiesSetter setTextPropertiesDelegate;
    private String transliterationLanguage;
    private NamedValue.CreateNamedValueDelegate addTimeDelegate;
    private StyleConditionParser.AdderDelegate addMapDelegate;
    /**
     * Set to true by reset; writeContent writes number:truncate-on-overflow only when it is false.
     */
    private boolean truncateOnOverflow;
    private String transliterationCountry;
    private String styleName;
    private int transliterationStyle;
    private String language;
    private StyleConditionParser.SetterDelegate appendMapDelegate;
    /**
     * Parsed from number:format-source; writeContent writes it back only when it differs from
     * formatSourceDefault.
     */
    private int formatSource;
    private String country;
    /**
     * At most one text-properties block; null means none, and then none is written.
     */
    private TextProperties textProperties;
    public TimeStyleElement() {
        initialize();
    }

    /**
     * Fills the element from the reader's current node through the base class load.
     */
    public TimeStyleElement(XmlReader rdr) {
        load(rdr);
    }

    /**
     * Creates an empty part for the given element name, appends it to texts and returns it for the
     * caller to fill. Positions 1 to 5 are accepted, and a "text" entry starts as the empty
     * string. Any other name, such as "map" or "text-properties", throws with the name in the
     * message.
     */
    private NamedValue createTimeElement(String name) {
        NamedValue result;
        switch (attributeNames.indexOf(name))
        {
            case 1:
                result = new NamedValue("hours", new HoursElement());
                break;
            case 2:
                result = new NamedValue("am-pm", new AmPmElement());
                break;
            case 3:
                result = new NamedValue("minutes", new MinutesElement());
                break;
            case 4:
                result = new NamedValue("seconds", new NumberStyleElement());
                break;
            case 5:
                result = new NamedValue("text", StringUtil.EMPTY);
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        texts.addItem(result);
        return result;
    }

    /**
     * Creates the single text-properties block on demand. A second call throws instead of
     * replacing the first, whereas readContent simply overwrites the field.
     */
    private TextProperties createTextProperties() {
        if (textProperties != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");

        textProperties = new TextProperties();
        return textProperties;
    }

    /**
     * Walks every attribute of the current element, passing over namespace declarations with the
     * xmlns prefix. Each attribute is looked up first by its name as written and, only if that
     * misses, by the name getQualifiedName returns. An attribute that matches neither leaves every
     * field unchanged.
     */
    private void readAttributes(XmlReader rdr) {
        while (rdr.moveToNextAttribute())
        {
            if ("xmlns".equals(rdr.getPrefix())) continue;
            // Records whether the first lookup matched, which decides whether the fallback lookup
            // runs.
            boolean isset = true;
            {
                switch (attributeNames.indexOf(rdr.getName()))
                {
                    case 7:
                        // The attribute text is converted with XmlConvert.toBoolean.
                        truncateOnOverflow = XmlConvert.toBoolean(rdr.getValue());
                        break;
                    case 8:
                        styleName = rdr.getValue();
                        break;
                    case 9:
                        language = rdr.getValue();
                        break;
                    case 10:
                        country = rdr.getValue();
                        break;
                    case 11:
                        title = rdr.getValue();
                        break;
                    case 12:
                        styleVolatile = parseTriState(rdr.getValue());
                        break;
                    case 13:
                        transliterationFormat = rdr.getValue();
                        break;
                    case 14:
                        transliterationLanguage = rdr.getValue();
                        break;
                    case 15:
                        transliterationCountry = rdr.getValue();
                        break;
                    case 16:
                        transliterationStyle = StyleValueConverter.parse(rdr.getValue());
                        break;
                    case 17:
                        // Converted to the same numeric form as formatSourceDefault so the two can
                        // be compared when writing.
                        formatSource = FormatSourceStyles.parse(rdr.getValue());
                        break;
                    default:
                        isset = false;
                        break;
                }

            }

            // Fallback lookup; an unmatched name simply falls through.
            if (!isset){
                {
                    switch (attributeNames.indexOf(getQualifiedName(rdr)))
                    {
                        case 7:
                            truncateOnOverflow = XmlConvert.toBoolean(rdr.getValue());
                            break;
                        case 8:
                            styleName = rdr.getValue();
                            break;
                        case 9:
                            language = rdr.getValue();
                            break;
                        case 10:
                            country = rdr.getValue();
                            break;
                        case 11:
                            title = rdr.getValue();
                            break;
                        case 12:
                            styleVolatile = parseTriState(rdr.getValue());
                            break;
                        case 13:
                            transliterationFormat = rdr.getValue();
                            break;
                        case 14:
                            transliterationLanguage = rdr.getValue();
                            break;
                        case 15:
                            transliterationCountry = rdr.getValue();
                            break;
                        case 16:
                            transliterationStyle = StyleValueConverter.parse(rdr.getValue());
                            break;
                        case 17:
                            formatSource = FormatSourceStyles.parse(rdr.getValue());
                            break;
                    }

                }

            }
        }

        // Moves the reader from the last attribute back to the element node, so that
        // isEmptyElement and the child reads in readContent work on the element itself.
        rdr.moveToElement();
    }

    @Override
    protected void reset() {
        // Restores the defaults that writeContent treats as absent: truncate true, volatile 0xff,
        // format "1", style short, format source fixed, and fresh empty lists. The other string
        // fields and textProperties are not touched here.
        truncateOnOverflow = true;
        styleVolatile = (byte)0xff;
        transliterationFormat = "1";
        transliterationStyle = shortStyle;
        formatSource = formatSourceDefault;
        texts = new List<NamedValue>();
        maps = new List<StyleConditionParser>();
    }

    @Override
    protected void readContent(XmlReader rdr) {
        // Kept so the loop stops at an end tag with this element's local name.
        String parentName = rdr.getLocalName();

        readAttributes(rdr);

        // A self-closing element has no children and no end tag to look for.
        if (rdr.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so no read is needed
        nextKey:
        while (true)
        {
            // Reset on each outer pass. It is true only right after skip(), when the reader
            // already rests on the following node.
            boolean skipRead = false;
            // Keeps going while a node is available and it is not the end tag named parentName; at
            // that end tag, or at end of input, the method returns.
            while ((skipRead && !rdr.isEof() || rdr.read())
                    && (rdr.getNodeType() != 15 || !StringUtil.isEqual(rdr.getLocalName(), parentName)))
            {
                // Text, whitespace, comments and nested end tags are passed over, and continuing
                // the outer loop reads the next node.
                if (rdr.getNodeType() != 1)
                    continue nextKey;

                // Dispatches on the child's table position: 0 text-properties, 1 to 4 the time
                // parts, 5 literal text, 6 map.
                switch (attributeNames.indexOf(rdr.getLocalName()))
                {
                    case 0:
                        // A repeated text-properties child replaces the earlier one; each child
                        // parser consumes its own element from the reader.
                        textProperties = new TextProperties(rdr);
                        continue nextKey;
                    case 1:
                        texts.addItem(new NamedValue("hours", new HoursElement(rdr)));
                        continue nextKey;
                    case 2:
                        texts.addItem(new NamedValue("am-pm", new AmPmElement(rdr)));
                        continue nextKey;
                    case 3:
                        texts.addItem(new NamedValue("minutes", new MinutesElement(rdr)));
                        continue nextKey;
                    case 4:
                        // Seconds are parsed by the general NumberStyleElement rather than a
                        // dedicated class.
                        texts.addItem(new NamedValue("seconds", new NumberStyleElement(rdr)));
                        continue nextKey;
                    case 5:
                        // A self-closing text child has no text node and becomes an empty entry.
                        if (rdr.isEmptyElement())
                        {
                            texts.addItem(new NamedValue("text", StringUtil.EMPTY));
                            continue nextKey;
                        }
                        // Steps onto the child text node, whose value becomes the entry's text.
                        rdr.read();
                        texts.addItem(new NamedValue("text", rdr.getValue()));
                        continue nextKey;
                    case 6:
                        maps.addItem(new StyleConditionParser(rdr));
                        continue nextKey;
                    // Unknown children are skipped together with their whole subtree.
                    default:
                        rdr.skip();
                        skipRead = true;
                        break;
                }
            }
            // Reached only when the inner loop's condition fails, that is, at this element's end
            // tag or at end of input.
            return;
        }
    }

    @Override
    public void writeContent(String nsPrefix, XmlWriter writer, String localName) {
        // Writes the start tag and the non-default attributes, then text-properties, the time
        // parts and text in list order, the maps, and the end tag. For example, an element read
        // from input with only style:name and one hours child writes back style:name followed by
        // that hours element.
        writer.writeStartElement(nsPrefix, localName, null);
        // Because the default is true, this branch writes only when truncateOnOverflow is false,
        // so the value written there is always "false".
        if (!truncateOnOverflow)
        {
            // Before writing a number: attribute, declares the text namespace as "odftext" if the
            // writer has no prefix for it. The check repeats before each such attribute, so only
            // the first can add the declaration.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.addNamespace("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttribute("number:truncate-on-overflow", truncateOnOverflow ? "true" : "false");
        }
        // style:name is written without a null check, unlike the optional attributes that follow.
        writer.writeAttribute("style:name", styleName);
        if (language != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.addNamespace("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttribute("number:language", language);
        }
        if (country != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.addNamespace("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttribute("number:country", country);
        }
        if (title != null)
        {
            // The title needs the XML Schema namespace instead, which is declared as "xs" when
            // missing.
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
                writer.addNamespace("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            writer.writeAttribute("number:title", title);
        }
        if (styleVolatile != (byte)0xff)
            writer.writeAttribute("style:volatile", styleVolatile == 1 ? "true" : "false");

        // Format "1" is the reset default and is left out, so an explicit "1" from input is not
        // written back.
        if (!"1".equals(transliterationFormat))
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.addNamespace("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttribute("number:transliteration-format", transliterationFormat);
        }
        if (transliterationLanguage != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.addNamespace("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttribute("number:transliteration-language", transliterationLanguage);
        }
        if (transliterationCountry != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
                writer.addNamespace("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            writer.writeAttribute("number:transliteration-country", transliterationCountry);
        }
        // Both enumerated attributes here are compared with their static defaults and turned back
        // into text only when they differ.
        if (transliterationStyle != TimeStyleElement.shortStyle)
            writer.writeAttribute("number:transliteration-style", StyleValueConverter.format(transliterationStyle));
        if (formatSource != formatSourceDefault)
            writer.writeAttribute("number:format-source", FormatSourceStyles.format(formatSource));

        if (textProperties != null)
            textProperties.writeContent("style", writer, "text-properties");
        Iterator iterator = texts.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue namedValue = (NamedValue)iterator.next();
                // Each entry is cast by its name's table position, so the cast must match the type
                // createTimeElement or readContent stored for that name; for example, seconds is
                // cast to NumberStyleElement.
                switch (attributeNames.indexOf(namedValue.getName()))
                {
                    case 1:
                        ((HoursElement)namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 2:
                        ((AmPmElement)namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 3:
                        ((MinutesElement)namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 4:
                        ((NumberStyleElement)namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 5:
                        writeTextElement("number", writer, "text", (String)namedValue.getValue(), false);
                        break;
                }
            }
        }
        finally
        {
            // Disposes the iterator only when it implements IDisposable.
            if (TypeChecker.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        // Maps always follow every time part and text entry, whatever their order in the input.
        Iterator mapIterator = maps.iterator();
        try
        {
            while (mapIterator.hasNext())
                ((StyleConditionParser)mapIterator.next()).writeContent("style", writer, "map");
        }
        finally
        {
            if (TypeChecker.isInstance(mapIterator, IDisposable.class))
                ((IDisposable)mapIterator).dispose();
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        addTextPropertiesDelegate = new TextProperties.TextPropertiesFactory() {

            @Override
            public TextProperties create() {
                return createTextProperties();
            }


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddTextPropertiesInternal()";
            }
        }
        ;
        setTextPropertiesDelegate = new TextProperties.TextPropertiesSetter() {


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        }
        ;
        addTimeDelegate = new NamedValue.CreateNamedValueDelegate() {

            @Override
            public NamedValue invoke(String name) {
                return createTimeElement(name);
            }


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddTimeAndTextInternal(System.String)";
            }
        }
        ;
        addMapDelegate = new StyleConditionParser.AdderDelegate() {


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AddMapInternal()";
            }
        }
        ;
        appendMapDelegate = new StyleConditionParser.SetterDelegate() {


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TimeStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        }
        ;
    }

}
