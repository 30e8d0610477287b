/*
 * Holds the single body child of an office body element, which is one of six kinds: text, drawing,
 * presentation, spreadsheet, chart or image. readContent builds the matching parser from the
 * reader for each recognized child. addBodyInternal, reached through the factory made in
 * initDelegates, builds an empty parser by name instead. Both paths store a name together with the
 * parser in body. writeContent later picks the cast from that name and writes the parser under the
 * office prefix inside the outer element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class OfficeBodyParser extends ElementBase {
    /**
     * The index order here fixes the case numbers in addBodyInternal, readContent and
     * writeContent. Reordering the names would pair a name with the wrong parser and break the
     * casts in writeContent.
     */
    private final static com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable("text", "drawing", "presentation", "spreadsheet", "chart", "image");
    public OfficeBodyParser() {
        initialize();
    }

    public OfficeBodyParser(XmlReader reader) {
        load(reader);
    }

    private ColorChoice.ColorChoiceFactory bodyFactory;
    /**
     * Null until initDelegates has run, since only initDelegates assigns bodyFactory.
     */
    public final ColorChoice.ColorChoiceFactory getBodyFactory() {
        return bodyFactory;
    }

    /**
     * Allows one body only: a second call throws "Body already is initialized." even for the same
     * name. An unmatched name throws with the name appended, so "table" gives "Wrong element:
     * table".
     */
    private com.aspose.slides.internal.odf.ColorChoice addBodyInternal(String nodeName) {
        if (body != null) {
            throw new com.aspose.slides.exceptions.Exception("Body already is initialized.");
        }
        switch (elementNames.getIndex(nodeName)) {
            case 0:
                body = new com.aspose.slides.internal.odf.ColorChoice("text", new TextElementParser());
                break;
            case 1:
                body = new com.aspose.slides.internal.odf.ColorChoice("drawing", new DrawingParser());
                break;
            case 2:
                body = new com.aspose.slides.internal.odf.ColorChoice("presentation", new PresentationElement());
                break;
            case 3:
                body = new com.aspose.slides.internal.odf.ColorChoice("spreadsheet", new SpreadsheetParser());
                break;
            case 4:
                body = new com.aspose.slides.internal.odf.ColorChoice("chart", new ChartParser());
                break;
            case 5:
                // The image kind is backed by FrameParser, so it is written as an office:image
                // element that wraps a draw:frame.
                body = new com.aspose.slides.internal.odf.ColorChoice("image", new FrameParser());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringOps.concatText("Wrong element: ", nodeName));
        }
        return body;
    }

    /**
     * Null until addBodyInternal or readContent sets it; when it is null, writeContent writes an
     * empty outer element.
     */
    private ColorChoice body;
    public final ColorChoice getBody() {
        return body;
    }

    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        String elemName = reader.currentLocalName();

        readAttributes(reader);
        if (reader.isSelfClosing())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        while ((skipped && !reader.hasReachedEnd() || reader.nextNode())
                && (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), elemName))) {
            skipped = false;
            switch (reader.currentNodeType()) {
                case XmlReaderCore.ELEMENT:
                    switch (elementNames.getIndex(reader.currentLocalName())) {
                        case 0:
                            // Unlike addBodyInternal, this path has no already-set check, so each
                            // recognized child replaces body and the last one wins.
                            body = new com.aspose.slides.internal.odf.ColorChoice("text", new TextElementParser(reader));
                            break;
                        case 1:
                            body = new com.aspose.slides.internal.odf.ColorChoice("drawing", new DrawingParser(reader));
                            break;
                        case 2:
                            body = new com.aspose.slides.internal.odf.ColorChoice("presentation", new PresentationElement(reader));
                            break;
                        case 3:
                            body = new com.aspose.slides.internal.odf.ColorChoice("spreadsheet", new SpreadsheetParser(reader));
                            break;
                        case 4:
                            body = new com.aspose.slides.internal.odf.ColorChoice("chart", new ChartParser(reader));
                            break;
                        case 5:
                            body = new com.aspose.slides.internal.odf.ColorChoice("image", new FrameParser(reader));
                            break;
                        default:
                            // An unrecognized child is skipped whole and leaves body unchanged.
                            reader.skipSubtree();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (body != null) {
            // The stored name selects the cast, so each name must stay paired with the parser type
            // used in the same case of addBodyInternal and readContent. Otherwise the cast throws
            // ClassCastException.
            switch (elementNames.getIndex(body.getName())) {
                case 0:
                    ((TextElementParser)body.getValue()).writeContent("office", writer, body.getName());
                    break;
                case 1:
                    ((DrawingParser)body.getValue()).writeContent("office", writer, body.getName());
                    break;
                case 2:
                    ((PresentationElement)body.getValue()).writeContent("office", writer, body.getName());
                    break;
                case 3:
                    ((SpreadsheetParser)body.getValue()).writeContent("office", writer, body.getName());
                    break;
                case 4:
                    ((ChartParser)body.getValue()).writeContent("office", writer, body.getName());
                    break;
                case 5:
                    ((FrameParser)body.getValue()).writeContent("office", writer, body.getName());
                    break;
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {

    }

    @Override
    protected void initDelegates() {
        // invoke forwards the id to addBodyInternal, so factory callers get the same one-body rule
        // and the same exceptions.
        bodyFactory = new com.aspose.slides.internal.odf.ColorChoice.ColorChoiceFactory() {
            @Override
            public com.aspose.slides.internal.odf.ColorChoice invoke(String id) {
                return addBodyInternal(id);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeBodyContentElementData.AddBodyInternal(System.String)";
            }
        };
    }
}
