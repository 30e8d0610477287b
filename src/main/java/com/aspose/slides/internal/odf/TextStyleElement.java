/*
 * Holds one ODF number text style: it reads the style's attributes and child elements from an
 * XmlReader and writes them back as XML. A single name table drives both directions. Positions 0
 * to 3 are child element names and 4 to 12 are attribute names, so reading, the child factory and
 * writing all switch on the same numbers. Text-content and literal text children go into one
 * ordered list, map children into another, and at most one text-properties block is kept. reset
 * sets the defaults, and writeContent leaves out any attribute that still holds its default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TextStyleElement extends ElementBase {
    /**
     * Numeric style parsed once from "short". reset uses it as the default transliteration style,
     * and writeContent treats it as the value not to write.
     */
    public static final int shortStyle = StyleValueConverter.parse("short");
    /**
     * Position in this table is the dispatch key in every switch below; for example,
     * indexOf("map") is 3 and indexOf("style:name") is 4. Inserting or reordering a name shifts
     * every later case.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
        "text-properties",
        "text-content",
        "text",
        "map",
        "style:name",
        "number:language",
        "number:country",
        "number:title",
        "style:volatile",
        "number:transliteration-format",
        "number:transliteration-language",
        "number:transliteration-country",
        "number:transliteration-style");
    private TextProperties.TextPropertiesSetter setTextPropertiesDelegate;
    private String transliterationFormat;
    private String transliterationLanguage;
    private NamedValue.CreateNamedValueDelegate addTextDelegate;
    private String transliterationCountry;
    private StyleConditionParser.AdderDelegate addMapDelegate;
    private StyleConditionParser.SetterDelegate appendMapDelegate;
    private int transliterationStyle;
    private String language;
    /**
     * At most one text-properties block; null means none was read or created, and writeContent
     * then writes none.
     */
    private TextProperties textProperties;
    private String styleName;
    private String country;
    /**
     * Text-content and literal text children in document order, each tagged with its element name
     * so writeContent can choose how to write it.
     */
    private List<NamedValue> texts;
    private String title;
    /**
     * Map children in document order; writeContent writes them after all text entries.
     */
    private List<StyleConditionParser> maps;
    /**
     * Tri-state value where 0xff means not set. writeContent writes style:volatile only for other
     * values, as "true" for 1 and "false" for anything else.
     */
    private byte styleVolatile;
    private TextProperties.TextPropertiesFactory addTextPropertiesDelegate;
    public TextStyleElement() {
        initialize();
    }

    /**
     * Fills the element from the reader's current node through the base class load.
     */
    public TextStyleElement(XmlReader rdr) {
        load(rdr);
    }

    /**
     * Creates an empty child for the given element name, appends it to texts and returns it so the
     * caller can fill it. Only "text-content" (position 1) and "text" (position 2) are accepted,
     * and a "text" entry starts as the empty string. Any other name, including "map" or
     * "text-properties", throws with the name in the message.
     */
    private NamedValue createTextElement(String name) {
        NamedValue result;
        switch (attributeNames.indexOf(name))
        {
            case 1:
                result = new NamedValue("text-content", new TextElement());
                break;
            case 2:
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
     * replacing the first, whereas readContent simply overwrites textProperties.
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
     * misses, by the name getQualifiedName returns. An attribute that matches neither is ignored.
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
                    case 4:
                        styleName = rdr.getValue();
                        break;
                    case 5:
                        language = rdr.getValue();
                        break;
                    case 6:
                        country = rdr.getValue();
                        break;
                    case 7:
                        title = rdr.getValue();
                        break;
                    case 8:
                        styleVolatile = parseTriState(rdr.getValue());
                        break;
                    case 9:
                        transliterationFormat = rdr.getValue();
                        break;
                    case 10:
                        transliterationLanguage = rdr.getValue();
                        break;
                    case 11:
                        transliterationCountry = rdr.getValue();
                        break;
                    case 12:
                        transliterationStyle = StyleValueConverter.parse(rdr.getValue());
                        break;
                    default:
                        isset = false;
                        break;
                }

            }

            // Fallback lookup; an unmatched name simply falls through without changing any field.
            if (!isset){
                {
                    switch (attributeNames.indexOf(getQualifiedName(rdr)))
                    {
                        case 4:
                            styleName = rdr.getValue();
                            break;
                        case 5:
                            language = rdr.getValue();
                            break;
                        case 6:
                            country = rdr.getValue();
                            break;
                        case 7:
                            title = rdr.getValue();
                            break;
                        case 8:
                            styleVolatile = parseTriState(rdr.getValue());
                            break;
                        case 9:
                            transliterationFormat = rdr.getValue();
                            break;
                        case 10:
                            transliterationLanguage = rdr.getValue();
                            break;
                        case 11:
                            transliterationCountry = rdr.getValue();
                            break;
                        case 12:
                            transliterationStyle = StyleValueConverter.parse(rdr.getValue());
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
        // Puts each defaulted field back to the value writeContent treats as absent: volatile
        // 0xff, transliteration format "1", style short, and fresh empty child lists. The other
        // string fields and textProperties are not touched here.
        styleVolatile = (byte)0xff;
        transliterationFormat = "1";
        transliterationStyle = shortStyle;
        texts = new List<NamedValue>();
        maps = new List<StyleConditionParser>();
    }

    @Override
    protected void readContent(XmlReader rdr) {
        // Kept so the loop can stop at an end tag with this element's local name.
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
                // Text, whitespace, comments and end tags of nested children are passed over, and
                // continuing the outer loop reads the next node.
                if (rdr.getNodeType() != 1)
                    continue nextKey;

                // Dispatches on the table position of the child's local name: 0 text-properties, 1
                // text-content, 2 text, 3 map.
                switch (attributeNames.indexOf(rdr.getLocalName()))
                {
                    case 0:
                        // Each child parser consumes its own element from the reader; a repeated
                        // text-properties child replaces the earlier one.
                        textProperties = new TextProperties(rdr);
                        continue nextKey;
                    case 1:
                        texts.addItem(new NamedValue("text-content", new TextElement(rdr)));
                        continue nextKey;
                    case 2:
                        // Unless the element is self-closing, steps onto the child text node,
                        // whose value becomes the literal text entry.
                        String textValue = StringUtil.EMPTY;
                        if (!rdr.isEmptyElement())
                        {
                            rdr.read();
                            textValue = rdr.getValue();
                        }
                        texts.addItem(new NamedValue("text", textValue));
                        continue nextKey;
                    case 3:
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
        // Writes the start tag and the attributes that differ from their defaults, then
        // text-properties, the text entries in list order and the maps, and finally closes the
        // element. For example, a freshly reset element with only styleName set writes just
        // style:name and no children.
        writer.writeStartElement(nsPrefix, localName, null);
        writer.writeAttribute("style:name", styleName);
        if (language != null)
        {
            // Before writing a number: attribute, checks whether the text namespace URI has a
            // prefix and declares it as "odftext" if the writer knows none. The same check repeats
            // before each such attribute, so only the first one can add the declaration.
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
            // The title is preceded by a check for the XML Schema namespace instead, which is
            // declared as "xs" when missing.
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
                writer.addNamespace("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            writer.writeAttribute("number:title", title);
        }
        if (styleVolatile != (byte)0xff)
            writer.writeAttribute("style:volatile", styleVolatile == 1 ? "true" : "false");

        // Format "1" is the reset default and is left out, so an explicit "1" read from input is
        // not written back.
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
        if (transliterationStyle != TextStyleElement.shortStyle)
            writer.writeAttribute("number:transliteration-style", StyleValueConverter.format(transliterationStyle));

        if (textProperties != null)
            textProperties.writeContent("style", writer, "text-properties");
        Iterator iterator = texts.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue namedValue = (NamedValue)iterator.next();
                // Only names at table positions 1 and 2 are written; entries with any other name
                // produce no output.
                switch (attributeNames.indexOf(namedValue.getName()))
                {
                    case 1:
                        ((TextElement)namedValue.getValue()).writeContent("number", writer, namedValue.getName());
                        break;
                    case 2:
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

        // Maps always follow every text entry, whatever their order in the input.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddTextPropertiesInternal()";
            }
        }
        ;
        setTextPropertiesDelegate = new TextProperties.TextPropertiesSetter() {


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        }
        ;
        addTextDelegate = new NamedValue.CreateNamedValueDelegate() {

            @Override
            public NamedValue invoke(String name) {
                return createTextElement(name);
            }


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddTextContentAndTextInternal(System.String)";
            }
        }
        ;
        addMapDelegate = new StyleConditionParser.AdderDelegate() {


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AddMapInternal()";
            }
        }
        ;
        appendMapDelegate = new StyleConditionParser.SetterDelegate() {


            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_TextStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        }
        ;
    }

}
