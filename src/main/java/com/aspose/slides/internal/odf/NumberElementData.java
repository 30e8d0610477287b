/*
 * Holds the settings of one number-format element (decimal replacement, display factor, decimal
 * places, minimum integer digits, grouping) plus its embedded-text children, read from an
 * XmlReader and written back through an XmlWriter. The no-argument constructor goes through
 * initialize() and the reader constructor through load(). createChildren, readContent and
 * writeContent override ElementBase hooks. readContent takes the attributes via readAttributes,
 * then walks child nodes until the matching end tag, turning each embedded-text element into an
 * EmbeddedTextElementData. writeContent writes only the attributes that differ from the defaults
 * set in createChildren, then the embedded texts in list order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

public class NumberElementData extends ElementBase {
    /**
     * Index 0 is a child element's local name, matched in readContent; indexes 1 to 5 are
     * attribute names, matched in readAttributes, so the case numbers in both switches depend on
     * this order.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("embedded-text", "number:decimal-replacement", "number:display-factor",
            "number:decimal-places", "number:min-integer-digits", "number:grouping");

    /**
     * Handler objects built in initDelegates; each of the two here only supplies a delegate id
     * string.
     */
    private EmbeddedTextElementData.AddEmbeddedTextHandler addEmbeddedTextHandler;
    private EmbeddedTextElementData.AppendEmbeddedTextHandler appendEmbeddedTextHandler;

    private String decimalReplacement;
    private int decimalPlaces;
    /**
     * Parsed with parseDouble; 1.0 is the default and is never written out.
     */
    private double displayFactor;
    private int minIntegerDigits;
    private boolean grouping;
    private List<EmbeddedTextElementData> embeddedTexts;

    public NumberElementData() {
        initialize();
    }

    public NumberElementData(XmlReader reader) {
        load(reader);
    }

    /**
     * Walks every attribute of the current element, skipping namespace declarations (prefix
     * xmlns), and stores a value for each name found at indexes 1 to 5; unknown names are ignored.
     * Numeric and boolean values go through XmlConvert, so a malformed value fails there. Ends
     * with moveToElement so readContent sees the element again rather than its last attribute.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean res = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 1:
                    decimalReplacement = reader.getValue();
                    break;
                case 2:
                    displayFactor = parseDouble(reader.getValue());
                    break;
                case 3:
                    decimalPlaces = XmlConvert.toInt32(reader.getValue());
                    break;
                case 4:
                    minIntegerDigits = XmlConvert.toInt32(reader.getValue());
                    break;
                case 5:
                    grouping = XmlConvert.toBoolean(reader.getValue());
                    break;
                default:
                    res = false;
                    break;
            }

            // Not matched by its own name: look it up again by the name the base class derives
            if (!res) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                    case 1:
                        decimalReplacement = reader.getValue();
                        break;
                    case 2:
                        displayFactor = parseDouble(reader.getValue());
                        break;
                    case 3:
                        decimalPlaces = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 4:
                        minIntegerDigits = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 5:
                        grouping = XmlConvert.toBoolean(reader.getValue());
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
        // Defaults that writeContent compares against: an attribute still equal to its default
        // here is left out of the output, and decimalReplacement staying null likewise means it is
        // omitted.
        displayFactor = 1.0;
        decimalPlaces = 0;
        minIntegerDigits = 0;
        grouping = false;
        embeddedTexts = new List<EmbeddedTextElementData>();
    }

    @Override
    protected void readContent(XmlReader reader) {
        // Taken before readAttributes moves the reader onto attributes; the loop below stops at
        // the end tag with this local name.
        String elementName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would walk into the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already stands on the next node, so it is read again only at the end
        boolean skipped = false;
        // Node type 1 is an element and 15 an end element; the loop stops at the end tag with this
        // element's name, or when read() returns false at end of input.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getLocalName(), elementName))) {
            skipped = false;

            switch (reader.getNodeType()) {
                case 1:
                    // Only embedded-text children are kept, and their constructor consumes the
                    // element from the reader; any other child element is skipped whole, subtree
                    // included.
                    if (attributeNames.indexOf(reader.getLocalName()) == 0) {
                        EmbeddedTextElementData value = new EmbeddedTextElementData(reader);
                        embeddedTexts.addItem(value);
                    } else {
                        reader.skip();
                        skipped = true;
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

        // Each attribute below is written only when it differs from its default; before it, a
        // namespace declaration is added if the writer has no prefix bound to that namespace yet.
        if (decimalReplacement != null) {
            if (writer.lookupPrefix("http://www.w3.org/2001/XMLSchema") == null) {
                writer.writeAttributeString("xmlns", "xs", null, "http://www.w3.org/2001/XMLSchema");
            }

            writer.writeAttribute("number:decimal-replacement", decimalReplacement);
        }

        if (displayFactor != 1.0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:display-factor", XmlConvert.doubleToString(displayFactor));
        }

        if (decimalPlaces != 0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:decimal-places", XmlConvert.intToString(decimalPlaces));
        }

        if (minIntegerDigits != 0) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:min-integer-digits", XmlConvert.intToString(minIntegerDigits));
        }

        // grouping is written only when true, so the written value is always "true".
        if (grouping) {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }

            writer.writeAttribute("number:grouping", grouping ? "true" : "false");
        }

        // Embedded texts are written as number:embedded-text children in list order, after all
        // attributes; the iterator is disposed in finally when it implements IDisposable.
        Iterator<EmbeddedTextElementData> iterator = embeddedTexts.iterator();
        try {
            while (iterator.hasNext()) {
                final EmbeddedTextElementData entry = iterator.next();
                entry.writeContent("number", writer, "embedded-text");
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
        addEmbeddedTextHandler = new EmbeddedTextElementData.AddEmbeddedTextHandler() {

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberElementData.AddEmbeddedTextInternal()";
            }
        };

        appendEmbeddedTextHandler = new EmbeddedTextElementData.AppendEmbeddedTextHandler() {

            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_NumberElementData.AppendEmbeddedTextInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfnum_CT_EmbeddedTextElementData)";
            }
        };
    }
}
