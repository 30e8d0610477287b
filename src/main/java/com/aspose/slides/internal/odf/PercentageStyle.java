/*
 * Models a number percentage-style element: style name, locale and transliteration attributes, an
 * optional text-properties child, an ordered mix of number and text children, and any number of
 * map children. reset sets the lists and default values for volatileFlag, transliterationFormat
 * and transliterationStyle, and writeContent leaves each of those attributes out while it keeps
 * its default. readContent appends number and text entries to numbersAndTexts in document order as
 * NamedValue pairs, and writeContent replays that list by name, so their interleaving survives a
 * round trip. Before several attributes, writeContent declares the namespace it checks when the
 * writer reports it unbound.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.ObjectExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PercentageStyle extends ElementBase
{
    private String styleName;
    private String language;
    private String country;
    private String title;
    /**
     * Tri-state value: 255 means not given, 1 is written as true and any other value as false.
     */
    private byte volatileFlag;
    private String transliterationFormat;
    private String transliterationLanguage;
    private String transliterationCountry;
    private int transliterationStyle;
    /**
     * Ordered number and text children, each named "number" or "text", whose value is a
     * NumberElementData or a String to match.
     */
    private List<NamedValue> numbersAndTexts;
    /**
     * Map children in the order read, written after all other children.
     */
    private List<StyleConditionParser> maps;
    private TextProperties textProperties;
    /**
     * Delegates built in initDelegates. The text-properties adder and the number-or-text creator
     * route to this instance's private add methods.
     */
    private TextProperties.TextPropertiesFactory textPropertiesAdder;
    private TextProperties.TextPropertiesSetter textPropertiesSetter;
    private NamedValue.CreateNamedValueDelegate numberOrTextCreator;
    private StyleConditionParser.AdderDelegate mapAdder;
    private StyleConditionParser.SetterDelegate mapAppender;
    /**
     * Value of the "short" style name. It serves both as the reset value and as the marker that
     * stops number:transliteration-style from being written.
     */
    public static final int DEFAULT_STYLE = StyleValueConverter.parseValue("short");
    /**
     * Indices 0 to 3 are child element names matched in readContent, and 4 to 12 are attribute
     * names matched in readAttributes. createNumberOrText and writeContent also rely on 1 meaning
     * number and 2 meaning text.
     */
    private static final FormatNameTable TEXT_PROPERTY_NAMES =
        new FormatNameTable(new String[] { "text-properties", "number", "text", "map", "style:name", "number:language",
            "number:country", "number:title", "style:volatile", "number:transliteration-format",
            "number:transliteration-language", "number:transliteration-country", "number:transliteration-style" });

    /**
     * Builds an entry for a number or text element and appends it to numbersAndTexts, so entries
     * added this way keep their place among those read. Any other name throws. A number entry
     * starts with a fresh NumberElementData, and a text entry starts with
     * StringExtensions.WhiteSpace as its value.
     */
    private NamedValue createNumberOrText(String localName)
    {
        NamedValue numberOrText;
        switch (TEXT_PROPERTY_NAMES.indexOf(localName))
        {
            case 1:
                numberOrText = new NamedValue("number", new NumberElementData());
                break;
            case 2:
                numberOrText = new NamedValue("text", StringExtensions.WhiteSpace);
                break;
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", localName));
        }

        numbersAndTexts.addItem(numberOrText);
        return numberOrText;
    }

    /**
     * Creates the single text-properties child. A second call, or one after readContent set it,
     * throws.
     */
    private TextProperties addTextProperties()
    {
        if (textProperties != null)
        {
            throw new Exception("Only one <text_properties> element can be added.");
        }

        textProperties = new TextProperties();
        return textProperties;
    }

    private void readAttributes(XmlReader parser)
    {
        while (parser.moveToNextAttribute())
        {
            if ("xmlns".equals(parser.getPrefix()))
            {
                continue;
            }

            boolean match = true;
            switch (TEXT_PROPERTY_NAMES.indexOf(parser.getName()))
            {
                case 4:
                    styleName = parser.getValue();
                    break;
                case 5:
                    language = parser.getValue();
                    break;
                case 6:
                    country = parser.getValue();
                    break;
                case 7:
                    title = parser.getValue();
                    break;
                case 8:
                    volatileFlag = parseTriState(parser.getValue());
                    break;
                case 9:
                    transliterationFormat = parser.getValue();
                    break;
                case 10:
                    transliterationLanguage = parser.getValue();
                    break;
                case 11:
                    transliterationCountry = parser.getValue();
                    break;
                case 12:
                    // Style names become integers here, and writeContent turns them back with
                    // formatValue.
                    transliterationStyle = StyleValueConverter.parseValue(parser.getValue());
                    break;
                default:
                    match = false;
                    break;
            }

            // Retry with the attribute name as resolved by the base class.
            if (!match)
            {
                switch (TEXT_PROPERTY_NAMES.indexOf(getQualifiedName(parser)))
                {
                    case 4:
                        styleName = parser.getValue();
                        break;
                    case 5:
                        language = parser.getValue();
                        break;
                    case 6:
                        country = parser.getValue();
                        break;
                    case 7:
                        title = parser.getValue();
                        break;
                    case 8:
                        volatileFlag = parseTriState(parser.getValue());
                        break;
                    case 9:
                        transliterationFormat = parser.getValue();
                        break;
                    case 10:
                        transliterationLanguage = parser.getValue();
                        break;
                    case 11:
                        transliterationCountry = parser.getValue();
                        break;
                    case 12:
                        transliterationStyle = StyleValueConverter.parseValue(parser.getValue());
                }
            }
        }
        // Leaves the reader on the element again so readContent's isEmptyElement test applies to
        // it rather than to the last attribute.
        parser.moveToElement();
    }

    public PercentageStyle()
    {
        initialize();
    }

    public PercentageStyle(XmlReader parser)
    {
        load(parser);
    }

    @Override
    protected void reset()
    {
        // As a Java byte, (byte)255 is -1. writeContent compares with the same cast, so the marker
        // for an absent style:volatile still matches.
        volatileFlag = (byte)255;
        // "1" is the default format, so an unchanged value is not written.
        transliterationFormat = "1";
        transliterationStyle = DEFAULT_STYLE;

        // Both lists must exist before readContent or createNumberOrText add to them.
        numbersAndTexts = new List();
        maps = new List();
    }

    @Override
    protected void initDelegates()
    {
        // Routes through addTextProperties so the single-child check also applies to callers that
        // use the delegate.
        textPropertiesAdder = new TextProperties.TextPropertiesFactory()
        {
            @Override
            public TextProperties create()
            {
                return PercentageStyle.this.addTextProperties();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddTextPropertiesInternal()";
            }
        };
        textPropertiesSetter = new TextProperties.TextPropertiesSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
            }
        };

        // Passes the element's local name to createNumberOrText, which chooses between number and
        // text and records the entry.
        numberOrTextCreator = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public NamedValue invoke(String localName)
            {
                return PercentageStyle.this.createNumberOrText(localName);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddNumberAndTextInternal(System.String)";
            }

        };
        // The map delegates carry only identifiers. Maps read from XML go straight into the list
        // in readContent.
        mapAdder = new StyleConditionParser.AdderDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AddMapInternal()";
            }
        };
        mapAppender = new StyleConditionParser.SetterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_PercentageStyleElementData.AppendMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_MapElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {}

    @Override
    protected void readContent(XmlReader parser)
    {
        // Captured first so the loop can stop at this element's own end tag.
        String toElement = parser.getLocalName();

        readAttributes(parser);

        if (parser.isEmptyElement()) {
            return;
        }

        boolean read = false;
        // After a skip the reader already stands on the next node, so it is not read again.
        while ((read && !parser.isEof()) || parser.read())
        {
            if ((parser.getNodeType() == 15) && (StringExtensions.namesEqual(parser.getLocalName(), 
                toElement))) {
                break;
            }

            read = false;

            if (parser.getNodeType() != 1)
            {
                continue;
            }

            NamedValue numberOrText;
            // A repeated text-properties replaces the earlier one, while number, text and map
            // entries accumulate in order.
            switch (TEXT_PROPERTY_NAMES.indexOf(parser.getLocalName()))
            {
            case 0:
                textProperties = new TextProperties(parser);
                break;
            case 1:
                // The number child is parsed by NumberElementData's parser constructor and
                // appended, which keeps its position relative to text entries.
                numberOrText = new NamedValue("number", new NumberElementData(parser));
                numbersAndTexts.addItem(numberOrText);
                break;
            case 2:
                // Step onto the content node so the value taken is the text inside the element,
                // not the element's own value. A self-closing element has no content node.
                if (parser.isEmptyElement())
                {
                    numberOrText = new NamedValue("text", "");
                }
                else
                {
                    parser.read();
                    numberOrText = new NamedValue("text", parser.getValue());
                }
                numbersAndTexts.addItem(numberOrText);
                break;
            case 3:
                // Each map child is parsed by StyleConditionParser and appended. Maps are written
                // after all number and text entries, wherever they appeared in the input.
                StyleConditionParser map = new StyleConditionParser(parser);
                maps.addItem(map);
                break;
            default:
                parser.skip();
                read = true;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // style:name is written unconditionally. The attributes below appear only when they differ
        // from their unset or default values.
        writer.writeAttribute("style:name", styleName);

        if (language != null)
        {
            // Declares the text namespace under the prefix odftext only while lookupPrefix reports
            // no prefix bound to that URI. The same check guards each later attribute that needs
            // it.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:language", language);
        }

        if (country != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:country", country);
        }

        if (title != null)
        {
            // This attribute checks a different URI, the XML Schema namespace, and binds it to
            // prefix xs when unbound.
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null)
            {
                writer.writeAttributeString("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            }

            writer.writeAttribute("number:title", title);
        }

        // Only a value read from the input is written here, since 255 is the unset marker.
        if (volatileFlag != (byte)255)
        {
            writer.writeAttribute("style:volatile", (volatileFlag == 1) ? "true" : "false");
        }

        // Example: reading number:transliteration-format="A" stores A, which differs from the
        // reset value 1 and is written back, whereas an input of 1 leaves the attribute out.
        if (!("1".equals(transliterationFormat)))
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:transliteration-format", transliterationFormat);
        }

        if (transliterationLanguage != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:transliteration-language", transliterationLanguage);
        }

        if (transliterationCountry != null)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:transliteration-country", transliterationCountry);
        }

        // A document that gives the short style explicitly therefore has no such attribute on
        // output, because short equals the default.
        if (transliterationStyle != DEFAULT_STYLE)
        {
            writer.writeAttribute("number:transliteration-style", StyleValueConverter.formatValue(transliterationStyle));
        }

        // Child order on output is text-properties, then the number and text entries, then maps.
        if (textProperties != null)
        {
            textProperties.writeContent("style", writer, "text-properties");
        }

        Iterator iterator = numbersAndTexts.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue numberOrText = (NamedValue)iterator.next();
                // Dispatches by the entry's name index. Index 1 writes the NumberElementData under
                // the number prefix, and index 2 writes the string as a number:text element. Other
                // names are not written.
                switch (TEXT_PROPERTY_NAMES.indexOf(numberOrText.getName()))
                {
                case 1:
                    ((NumberElementData)numberOrText.getValue()).writeContent("number", writer, numberOrText.getName());
                    break;
                case 2:
                    writeTextElement("number", writer, "text", (String)numberOrText.getValue(), false);
                }
            }
        }
        finally
        {
            // Release the iterator when it holds resources.
            if (ObjectExtensions.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        // Uses the same pattern as the first list: the iterator is disposed in finally when it
        // implements IDisposable, even if writing throws.
        Iterator mapIterator = maps.iterator();
        try
        {
            while (mapIterator.hasNext())
            {
                ((StyleConditionParser)mapIterator.next()).writeContent("style", writer, "map");
            }
        }
        finally
        {
            if (ObjectExtensions.isInstanceOf(mapIterator, IDisposable.class))
            {
                ((IDisposable)mapIterator).dispose();
            }
        }

        writer.writeEndElement();
    }
}
