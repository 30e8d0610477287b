/*
 * Models one anchored drawing element: it reads the element's attributes and child elements from
 * an XmlReader into fields, and writes them back out with an XmlWriter. Reading starts in
 * readContent, which runs parseAttributes and then walks the child nodes, building one child
 * object for each recognised element and skipping the rest. The wrap setting is kept as a
 * NamedValue that pairs the wrap element's name with its object, so writeContent can cast to the
 * right type by name. Optional unsigned and tri-state attributes hold sentinel values set in
 * reset, and writeContent leaves out any attribute that still holds its sentinel.
 */
package com.aspose.slides.internal.odf;

public class AnchorElement extends ElementBase {

    /**
     * One table serves both child elements and attributes, and every switch in the class relies on
     * its positions. Indexes 0 to 12 are child element names and 13 to 22 are attribute names.
     * Index 0, simplePos, is matched both as an attribute and as a child element. Inserting or
     * reordering a name shifts every case number.
     */
    private static final com.aspose.slides.internal.parsing.FormatNameTable elementNames = new com.aspose.slides.internal.parsing.FormatNameTable(
        "simplePos", "positionH", "positionV", "extent", "effectExtent", "wrapNone", "wrapSquare", 
        "wrapTight", "wrapThrough", "wrapTopAndBottom", "docPr", "cNvGraphicFramePr", 
        "graphic", "distT", "distB", "distL", "distR", "relativeHeight", "behindDoc", 
        "locked", "layoutInCell", "hidden", "allowOverlap");

    /**
     * The distances are unsigned 32-bit values kept in a long. reset sets 0xffffffffL to mark an
     * absent attribute, and writeContent skips any distance that still holds it.
     */
    private long distT;
    private long distB;
    private long distL;
    private long distR;
    /**
     * Tri-state value for the simplePos attribute: -1 means absent. On write, 1 becomes "1" and
     * any other value becomes "0".
     */
    private byte simplePosAttr;

    /**
     * writeContent writes simplePos, positionH, positionV, extent, docPr and graphic without a
     * null check. createChildren creates exactly these six, while effectExtent and
     * cNvGraphicFramePr stay optional.
     */
    private CommentPos simplePos;
    private HorizontalPosition positionH;
    private VerticalPosition positionV;
    private ExtentElement extent;
    private EffectExtentElement effectExtent;
    private CNvPrElement docPr;
    private GraphicFrameNonVisualProps cNvGraphicFramePr;
    private GraphicData graphic;
    /**
     * relativeHeight has no absence sentinel, so it is always written, as 0 if it was never set.
     */
    private long relativeHeight;
    private boolean behindDoc;
    private boolean locked;
    private boolean layoutInCell;
    /**
     * Tri-state value with the same encoding as simplePosAttr: -1 means absent and 1 means "1".
     */
    private byte hidden;
    private boolean allowOverlap;
    /**
     * Holds at most one wrap element, keyed by a name at indexes 5 to 9 of elementNames; null
     * means no wrap element is present.
     */
    private NamedValue wrapType;

    /**
     * Builds the element through the inherited initialize method instead of reading XML.
     */
    public AnchorElement() {
        super();
        initialize();
    }

    /**
     * Fills the element by passing the reader to the inherited load method. readContent takes the
     * current node's local name as the element's own name, so the reader must sit on the anchor
     * element.
     */
    public AnchorElement(com.aspose.slides.ms.System.Xml.XmlReader documentReader) {
        super();
        load(documentReader);
    }

    /**
     * Reads each attribute of the current element into its field and silently ignores unrecognised
     * names. If an attribute appears twice, the later value wins.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader rdr) {
        while (rdr.moveToNextAttribute()) {
            // Namespace declarations are not attributes of the element.
            if ("xmlns".equals(rdr.getPrefix())) {
                continue;
            }
            boolean hasMatched = true;
            switch (elementNames.indexOf(rdr.getName())) {
                case 13: {
                    // Masking keeps the unsigned meaning of the parsed int: "4294967295" parses to
                    // -1 and masks back to 0xffffffffL, which is the same as the absence sentinel,
                    // so that value is omitted on write.
                    distT = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(rdr
                        .getValue())
                        & 0xffffffffL;
                    break;
                }

                case 19: {
                    locked = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(rdr.getValue());
                    break;
                }

                case 17: {
                    relativeHeight = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(rdr
                        .getValue())
                        & 0xffffffffL;
                    break;
                }

                case 18: {
                    behindDoc = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(rdr.getValue());
                    break;
                }

                case 20: {
                    layoutInCell = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(rdr.getValue());
                    break;
                }

                case 22: {
                    allowOverlap = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(rdr.getValue());
                    break;
                }

                case 21: {
                    // parseTriState yields the byte encoding that writeContent expects, with -1
                    // reserved for absent.
                    hidden = parseTriState(rdr.getValue());
                    break;
                }

                case 15: {
                    distL = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(rdr
                        .getValue())
                        & 0xffffffffL;
                    break;
                }

                case 14: {
                    distB = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(rdr
                        .getValue())
                        & 0xffffffffL;
                    break;
                }

                case 16: {
                    distR = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(rdr
                        .getValue())
                        & 0xffffffffL;
                    break;
                }

                case 0: {
                    simplePosAttr = parseTriState(rdr.getValue());
                    break;
                }
        
                default: {
                    hasMatched = false;
                    break;
                }
        
            }
        
            
            // When the plain name finds no entry, the lookup is retried with the name built by
            // getQualifiedName, using the same index-to-field mapping as above.
            if (!hasMatched) {
                switch (elementNames.indexOf(getQualifiedName(rdr))) {
                    default: {
                        break;
                    }
        
                    case 13: {
                        distT = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(rdr
                            .getValue())
                            & 0xffffffffL;
                        // Inside a switch, continue jumps straight to the next attribute of the
                        // while loop.
                        continue;
                    }
        
                    case 19: {
                        locked = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(rdr.getValue());
                        continue;
                    }
        
                    case 17: {
                        relativeHeight = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(rdr
                            .getValue())
                            & 0xffffffffL;
                        continue;
                    }
        
        
                    case 18: {
                        behindDoc = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(rdr.getValue());
                        continue;
                    }
        
                    case 20: {
                        layoutInCell = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(rdr.getValue());
                        continue;
                    }
        
                    case 22: {
                        allowOverlap = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(rdr.getValue());
                        continue;
                    }
        
                    case 21: {
                        hidden = parseTriState(rdr.getValue());
                        continue;
                    }
        
                    case 15: {
                        distL = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(rdr
                            .getValue())
                            & 0xffffffffL;
                        continue;
                    }
        
                    case 14: {
                        distB = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(rdr
                            .getValue())
                            & 0xffffffffL;
                        continue;
                    }
        
                    case 16: {
                        distR = com.aspose.slides.ms.System.Xml.XmlConvert.parseUnsignedInt(rdr
                            .getValue())
                            & 0xffffffffL;
                        continue;
                    }
        
        
                    case 0: {
                        simplePosAttr = parseTriState(rdr.getValue());
                        continue;
                    }
        
                }
            }
        }

        // Moves the reader back from the last attribute to the element node, so that the
        // isEmptyElement and read calls in readContent act on the element itself.
        rdr.moveToElement();
    }

    @Override
    protected void reset() {
        // These sentinels mark every optional attribute as absent until parseAttributes overwrites
        // them. simplePosAttr and hidden use -1.
        distT = 0xffffffffL;
        distB = 0xffffffffL;
        distL = 0xffffffffL;
        distR = 0xffffffffL;
        simplePosAttr = -1;
        hidden = -1;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader documentReader) {
        // The element's own name is kept before reading descends, so the matching closing tag can
        // be recognised later.
        String elementName = documentReader.getLocalName();
        parseAttributes(documentReader);
        // A self-closing element has no children and no closing tag, so reading stops after the
        // attributes.
        if (documentReader.isEmptyElement()) {
            return;
        }
        boolean alreadyRead = false;
        // After skip the reader already stands on the next node, so read is not called again
        // unless the end of input has been reached. Otherwise read advances one node, and the loop
        // ends when read returns false.
        while (alreadyRead && !documentReader.isEof() || documentReader.read()) {
            alreadyRead = false;
            switch (documentReader.getNodeType()) {
                // Closing tag: reading stops at the one whose local name matches the element's
                // own. Other closing tags are passed over.
                case 15: {
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(documentReader
                        .getLocalName(), elementName)) {
                        return;
                    }
                    break;
                }

                // Start tag of a child: known names are handed to the matching constructor, which
                // reads from the same reader. A repeated child replaces the earlier object.
                case 1: {
                    switch (elementNames.indexOf(documentReader.getLocalName())) {
                        case 0: {
                            simplePos = new CommentPos(documentReader);
                            break;
                        }

                        case 4: {
                            effectExtent = new EffectExtentElement(documentReader);
                            break;
                        }

                        case 1: {
                            positionH = new HorizontalPosition(documentReader);
                            break;
                        }

                        case 10: {
                            docPr = new CNvPrElement(documentReader);
                            break;
                        }

                        case 11: {
                            cNvGraphicFramePr = new GraphicFrameNonVisualProps(
                                    documentReader);
                            break;
                        }

                        case 12: {
                            graphic = new GraphicData(documentReader);
                            break;
                        }

                        case 5: {
                            // While reading, a later wrap element replaces an earlier one without
                            // error, unlike createWrapType, which throws if a wrap is already set.
                            wrapType = new NamedValue("wrapNone", new UnknownElement(documentReader));
                            break;
                        }

                        case 6: {
                            wrapType = new NamedValue("wrapSquare", new WrapSquareElement(documentReader));
                            break;
                        }

                        case 7: {
                            wrapType = new NamedValue("wrapTight", new WrapTightElement(documentReader));
                            break;
                        }

                        case 8: {
                            wrapType = new NamedValue("wrapThrough", new WrapThroughElement(documentReader));
                            break;
                        }

                        case 9: {
                            wrapType = new NamedValue("wrapTopAndBottom", new WrapTopAndBottomElement(documentReader));
                            break;
                        }

                        case 2: {
                            positionV = new VerticalPosition(documentReader);
                            break;
                        }

                        case 3: {
                            extent = new ExtentElement(documentReader);
                            break;
                        }

                        default: {
                            // Unknown child elements are skipped along with their whole subtree
                            // and are not kept, so they are lost on write.
                            documentReader.skip();
                            // Skipping already moves the reader to the next node.
                            alreadyRead = true;
                            break;
                        }

                    }

                    break;
                }

            }

        }

    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String ns) {
        // The element name comes in as the third argument: callers pass, for example, "simplePos"
        // there, as this method does for its own children.
        writer.writeStartElement(prefix, ns, null);
        {
            long tempVar_distT = distT;
            // Example: distT = 0 is written as distT="0", while distT = 0xffffffffL, the reset
            // value, writes nothing.
            if ((tempVar_distT & 0xffffffffL) != 0xffffffffL) {
                writer.writeAttribute("distT", com.aspose.slides.ms.System.Xml.XmlConvert.formatUnsignedInt(tempVar_distT));
            }
        }

        {
            long tempVar_distB = distB;
            if ((tempVar_distB & 0xffffffffL) != 0xffffffffL) {
                writer.writeAttribute("distB", com.aspose.slides.ms.System.Xml.XmlConvert.formatUnsignedInt(tempVar_distB));
            }
        }

        {
            long tempVar_distL = distL;
            if ((tempVar_distL & 0xffffffffL) != 0xffffffffL) {
                writer.writeAttribute("distL", com.aspose.slides.ms.System.Xml.XmlConvert.formatUnsignedInt(tempVar_distL));
            }
        }

        {
            long tempVar_distR = distR;
            if ((tempVar_distR & 0xffffffffL) != 0xffffffffL) {
                writer.writeAttribute("distR", com.aspose.slides.ms.System.Xml.XmlConvert.formatUnsignedInt(tempVar_distR));
            }
        }

        {
            byte tempAttribute_simplePos = simplePosAttr;
            if (tempAttribute_simplePos != -1) {
                // Only an exact 1 gives "1". Other non-sentinel values such as 0 give "0".
                writer.writeAttribute("simplePos", tempAttribute_simplePos == 1 ? "1" : "0");
            }
        }
        // relativeHeight, behindDoc, locked, layoutInCell and allowOverlap are written every time,
        // whether or not they were read.
        writer.writeAttribute("relativeHeight", com.aspose.slides.ms.System.Xml.XmlConvert.formatUnsignedInt(relativeHeight));
        writer.writeAttribute("behindDoc", behindDoc ? "1" : "0");
        writer.writeAttribute("locked", locked ? "1" : "0");
        writer.writeAttribute("layoutInCell", layoutInCell ? "1" : "0");
        {
            byte tempAttribute_hidden = hidden;
            if (tempAttribute_hidden != -1) {
                writer.writeAttribute("hidden", tempAttribute_hidden == 1 ? "1" : "0");
            }
        }
        writer.writeAttribute("allowOverlap", allowOverlap ? "1" : "0");
        // Children are written in a fixed order, whatever order they had in the input.
        simplePos.writeContent("wp", writer, "simplePos");
        positionH.writeContent("wp", writer, "positionH");
        positionV.writeContent("wp", writer, "positionV");
        extent.writeContent("wp", writer, "extent");
        // effectExtent is written only when one was read.
        if ((effectExtent) != null) {
            effectExtent.writeContent("wp", writer, "effectExtent");
        }
        if (wrapType != null) {
            // The stored name picks the cast. A name outside indexes 5 to 9 matches no case, and
            // then nothing is written for the wrap.
            switch (elementNames.indexOf(wrapType.getName())) {
                case 5: {
                    (((UnknownElement) wrapType.getValue())).writeContent("wp", writer, wrapType.getName());
                    break;
                }

                case 6: {
                    ((WrapSquareElement) wrapType.getValue()).writeContent("wp", writer, wrapType.getName());
                    break;
                }

                case 7: {
                    ((WrapTightElement) wrapType.getValue()).writeContent("wp", writer, wrapType.getName());
                    break;
                }

                case 8: {
                    ((WrapThroughElement) wrapType.getValue()).writeContent("wp", writer, wrapType.getName());
                    break;
                }

                case 9: {
                    (((WrapTopAndBottomElement) wrapType.getValue()))
                        .writeContent("wp", writer, wrapType.getName());
                    break;
                }

            }
        }
        docPr.writeContent("wp", writer, "docPr");
        if ((cNvGraphicFramePr) != null) {
            cNvGraphicFramePr.writeContent("wp", writer, "cNvGraphicFramePr");
        }
        // graphic is the only child written with the "a" prefix. All the others use "wp".
        graphic.writeContent("a", writer, "graphic");
        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        // These are the six children that writeContent dereferences without a null check.
        simplePos = new CommentPos();
        positionH = new HorizontalPosition();
        positionV = new VerticalPosition();
        extent = new ExtentElement();
        docPr = new CNvPrElement();
        graphic = new GraphicData();
    }

    /**
     * Delegate objects are created in initDelegates. Only wrapTypeAdder has behaviour beyond
     * returning an identifier.
     */
    private EffectExtentElement.EffectExtentAdder effectExtentAdder;
    private EffectExtentElement.EffectExtentSetter effectExtentSetter;
    private NamedValue.CreateNamedValueDelegate wrapTypeAdder;

    private GraphicFrameNonVisualProps.NonVisualGraphicFramePrAdder cNvGraphicFramePrAdder;
    private GraphicFrameNonVisualProps.NonVisualGraphicFramePrSetter cNvGraphicFramePrSetter;

    @Override
    protected void initDelegates() {
        // The adder and setter delegates only return fixed identifier strings.
        effectExtentAdder = new EffectExtentElement.EffectExtentAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.AddEffectExtentInternal()";
            }
        };

        effectExtentSetter = new EffectExtentElement.EffectExtentSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.SetEffectExtentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_EffectExtentElementData)";
            }
        };

        // Routes creation of a wrap element by name to createWrapType, so the rule of one wrap per
        // element applies there.
        wrapTypeAdder = new NamedValue.CreateNamedValueDelegate() {

            @Override
            public NamedValue invoke(String k) {
                return createWrapType(k);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.AddWrapTypeInternal(System.String)";
            }
        };

        cNvGraphicFramePrAdder = new GraphicFrameNonVisualProps.NonVisualGraphicFramePrAdder() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.AddCNvGraphicFramePrInternal()";
            }
        };

        cNvGraphicFramePrSetter = new GraphicFrameNonVisualProps.NonVisualGraphicFramePrSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_AnchorElementData.SetCNvGraphicFramePrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_NonVisualGraphicFramePropertiesElementData)";
            }
        };
    }

    /**
     * Creates an empty wrap element of the type named by name, stores it in wrapType and returns
     * it. Example: "wrapTight" looks up index 7 and gives a WrapTightElement.
     */
    private NamedValue createWrapType(String name) {
        // Only one wrap element may exist: a second call throws even if the name is the same.
        if ((wrapType) != null) {
            throw new com.aspose.slides.exceptions.Exception("WrapType already is initialized.");
        }
        switch (elementNames.indexOf(name)) {
            case 5: {
                wrapType = new NamedValue("wrapNone", new UnknownElement());
                break;
            }

            case 6: {
                wrapType = new NamedValue("wrapSquare", new WrapSquareElement());
                break;
            }

            case 7: {
                wrapType = new NamedValue("wrapTight", new WrapTightElement());
                break;
            }

            case 8: {
                wrapType = new NamedValue("wrapThrough", new WrapThroughElement());
                break;
            }

            case 9: {
                wrapType = new NamedValue("wrapTopAndBottom", new WrapTopAndBottomElement());
                break;
            }

            // Any other name, including a valid child name such as "extent" at index 3, throws
            // "Wrong element: extent".
            default: {
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil
                    .concat("Wrong element: ", name));
            }

        }
        return wrapType;
    }

}
