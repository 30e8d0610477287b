/*
 * Reads a clear-element-data XML element into at most four optional child parsers and writes them
 * back out. readContent walks the element's children until its own end tag, hands each recognised
 * child to a new parser built on the shared reader, and skips every other element. writeContent
 * emits the wrapper start tag, then each child that was parsed under the "cx" prefix in the name
 * table's order, then the end tag. The delegates built in initDelegates only report identifier
 * strings, and nothing in this class calls them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

/** XmlParser for the ClearElementData. */
public class ClearElementDataParser extends ElementBase {

    /**
     * The order of these names is the contract with readContent's switch, where cases 0 to 3 map
     * to these entries in sequence, so reordering them sends each child to the wrong parser.
     */
    private final static FormatNameTable geoNameTable = new FormatNameTable("geoLocationQueryResults",
            "geoDataEntityQueryResults", "geoDataPointToEntityQueryResults", "geoChildEntitiesQueryResults");

    /**
     * These adder and setter pairs are assigned only in initDelegates and carry nothing but an
     * identifier string.
     */
    private GeoLocationParser.AdderDelegate geoLocationAdder;
    private GeoLocationParser.SetterDelegate geoLocationSetter;

    private GeoDataEntityParser.AdderDelegate geoDataEntityAdder;
    private GeoDataEntityParser.SetterDelegate geoDataEntitySetter;

    private GeoPointParser.AdderDelegate geoPointAdder;
    private GeoPointParser.SetterDelegate geoPointSetter;

    private GeoChildParser.AdderDelegate geoChildAdder;
    private GeoChildParser.SetterDelegate geoChildSetter;

    /**
     * Each field holds the last child of its kind that was read, so a repeated child replaces the
     * earlier one; a null field makes writeContent leave that element out.
     */
    private GeoLocationParser geoLocationParser;
    private GeoDataEntityParser geoDataEntityParser;
    private GeoPointParser geoDataPointParser;
    private GeoChildParser geoChildParser;

    /** Instantiates new parser instance */
    public ClearElementDataParser() {
        // Neither this constructor nor reset or createChildren assigns the four child fields.
        initialize();
    }

    /**
     * Instantiates new parser instance and performs parsing of the current DOM element.
     * 
     * @param reader The custom XML reader.
     */
    public ClearElementDataParser(XmlReader reader) {
        // The reader is expected to sit on this element's start tag, since readContent takes the
        // element name from the current node.
        load(reader);
    }

    /**
     * Parses attributes of DOM element.
     * 
     * @param reader The XmlReader instance reader is positioned on DOM element (XmlNodeType.Element node type).
     */
    private void readHeader(XmlReader reader) {
    }

    /** Initializes parser instance. */
    @Override
    protected void reset() {
    }

    /**
     * Parses custom XML.
     * 
     * @param reader The custom Xmlreader.
     */
    @Override
    protected void readContent(XmlReader reader) {
        // The name is captured before any reading moves the reader, so the loop can recognise this
        // element's own end tag.
        String localName = reader.getLocalName();
        readHeader(reader);
        // A self-closing element has no children and no end tag, so reading on would consume the
        // nodes that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipCycle = false;
        while (true) {
            // When skipCycle is set and input remains, the current node is reused without calling
            // read(), because skip() has already advanced onto it; otherwise read() advances, and
            // the loop ends at end of input.
            if (!((skipCycle && (!reader.isEof())) || reader.read())) {
                break;
            }
            // In the XmlNodeType numbering, 15 is EndElement and 1 is Element, so this stops only
            // at the matching end tag.
            if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), localName))) {
                break;
            }
            skipCycle = false;
            // Text, whitespace, comments and other non-element nodes are passed over without any
            // action.
            if (reader.getNodeType() != 1) {
                continue;
            }

            switch (geoNameTable.indexOf(reader.getLocalName())) {
                case 0:
                    // Each child parser takes the same reader positioned on the child's start tag
                    // and reads that subtree itself.
                    geoLocationParser = new GeoLocationParser(reader);
                    break;
                case 1:
                    geoDataEntityParser = new GeoDataEntityParser(reader);
                    break;
                case 2:
                    geoDataPointParser = new GeoPointParser(reader);
                    break;
                case 3:
                    geoChildParser = new GeoChildParser(reader);
                    break;
                default:
                    // skip() already moved past the element, so the next pass must not read again
                    reader.skip();
                    skipCycle = true;
                    break;
            }
        }
    }

    /**
     * Renders ClearElementData element.
     * 
     * @param prefix The prefix.
     * @param writer The XML writer.
     * @param localName The local name.
     */
    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (geoLocationParser != null) {
            // The "cx" prefix is hard-coded for every child, whatever prefix the wrapper uses, and
            // the output order is fixed here rather than taken from the input order.
            geoLocationParser.writeContent("cx", writer, "geoLocationQueryResults");
        }
        if (geoDataEntityParser != null) {
            geoDataEntityParser.writeContent("cx", writer, "geoDataEntityQueryResults");
        }
        if (geoDataPointParser != null) {
            geoDataPointParser.writeContent("cx", writer, "geoDataPointToEntityQueryResults");
        }
        if (geoChildParser != null) {
            geoChildParser.writeContent("cx", writer, "geoChildEntitiesQueryResults");
        }
        writer.writeEndElement();
    }

    /** Resets object state. */
    @Override
    protected void createChildren() {
    }

    /** Initializes delegates. */
    @Override
    protected void initDelegates() {
        // Each anonymous delegate overrides only getDelegateId, so it returns a fixed identifier
        // string and performs no add or set work.
        geoLocationAdder = new GeoLocationParser.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoLocationQueryResultsInternal()";
            }
        };

        geoLocationSetter = new GeoLocationParser.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoLocationQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoLocationQueryResultsElementData)";
            }
        };

        geoDataEntityAdder = new GeoDataEntityParser.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoDataEntityQueryResultsInternal()";
            }
        };

        geoDataEntitySetter = new GeoDataEntityParser.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoDataEntityQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultsElementData)";
            }
        };

        geoPointAdder = new GeoPointParser.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoDataPointToEntityQueryResultsInternal()";
            }
        };

        geoPointSetter = new GeoPointParser.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoDataPointToEntityQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataPointToEntityQueryResultsElementData)";
            }
        };

        geoChildAdder = new GeoChildParser.AdderDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.AddGeoChildEntitiesQueryResultsInternal()";
            }
        };

        geoChildSetter = new GeoChildParser.SetterDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ClearElementData.SetGeoChildEntitiesQueryResultsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultsElementData)";
            }
        };
    }

}
