/*
 * Models an XML element that carries four margin attributes, three enumerated attributes plus a
 * boolean flag, six optional LineProperties children, an optional cell3D block, at most one fill
 * choice and an optional extension list. The reader constructor leads to readContent, which first
 * pulls attributes through readAttributes and then dispatches each child element by its position
 * in the shared name table. writeContent reverses this: it omits every attribute still equal to
 * the value reset assigns and emits the children in a fixed order. initDelegates builds factory
 * and setter objects that let outside code create or replace children through the private add and
 * set methods, where add refuses a second instance.
 */
package com.aspose.slides.internal.odf;

/**
 * Overrides the ElementBase hooks reset, readContent, writeContent, createChildren and
 * initDelegates; all state lives in plain mutable fields.
 */
public class TableCellProperties2 extends ElementBase {
    /**
     * Each default is parsed once when the class loads; reset assigns it and writeContent skips
     * the attribute while the field still equals it.
     */
    public static final byte DEFAULT_VERT = MathContextBase.parse("horz");
    public static final byte DEFAULT_ANCHOR = AnchorConverter.parse("t");
    public static final byte DEFAULT_HORZ_OVERFLOW = HorzOverflowConverter.parse("clip");
    /**
     * One lookup table serves both children and attributes: indexes 0 to 13 are child element
     * names, with 7 to 12 being the fill alternatives, and 14 to 21 are attribute names. Every
     * switch in the class relies on these positions, so inserting or reordering a name shifts
     * every case.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames =
            new com.aspose.slides.internal.util.FormatNameTable("lnL", "lnR", "lnT", "lnB", "lnTlToBr", "lnBlToTr",
                    "cell3D", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "extLst", "marL",
                    "marR", "marT", "marB", "vert", "anchor", "anchorCtr", "horzOverflow");
    /**
     * Delegate fields are filled by initDelegates; each factory forwards to the matching private
     * add method and each setter to the matching private set method, and all stay null until that
     * runs.
     */
    private UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate cell3DFactory;
    private LineProperties lnB;
    /**
     * Margins hold the attribute integer divided by 12700, so an attribute of 45720 is stored as
     * 3.6.
     */
    private double marB;
    private byte vert;
    private LineProperties lnTlToBr;
    private byte anchor;
    private LineProperties lnBlToTr;
    /**
     * Kept as PlainElementData and written back under the tag cell3D; setCell3D casts whatever it
     * receives to this type.
     */
    private PlainElementData cell3D;
    private UnsupportedOuterXmlElementData.SetUnsupportedOuterXmlDelegate cell3DSetter;
    private LineProperties.Factory lnTFactory;
    private boolean anchorCtr;
    private ColorChoice.ColorChoiceFactory fillPropertiesFactory;
    /**
     * Holds at most one fill, tagged with its element name so writeContent can choose both the
     * cast and the tag from that name.
     */
    private ColorChoice fillProperties;
    private ExtLstHolder.ExtLstFactory extLstFactory;
    private ExtLst extLst;
    private byte horzOverflow;
    private LineProperties.LineSetter lnTSetter;
    private double marL;
    private LineProperties lnL;
    private LineProperties.Factory lnBFactory;
    private double marR;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    private LineProperties.LineSetter lnBSetter;
    private LineProperties.Factory lnTlToBrFactory;
    private LineProperties.Factory lnLFactory;
    private LineProperties.LineSetter lnTlToBrSetter;
    private LineProperties.LineSetter lnLSetter;
    private LineProperties.Factory lnBlToTrFactory;
    private LineProperties lnR;
    private LineProperties.Factory lnRFactory;
    private LineProperties.LineSetter lnBlToTrSetter;
    private double marT;
    private LineProperties lnT;
    private LineProperties.LineSetter lnRSetter;

    /**
     * Builds an object through the base initialize instead of reading XML.
     */
    public TableCellProperties2() {
        initialize();
    }

    /**
     * Fills the object from the reader through the base load.
     */
    public TableCellProperties2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    /**
     * Creates lnB only when none exists, so the lnB factory yields at most one per object and a
     * second call throws; readContent assigns the field directly and never passes through this
     * check.
     */
    private LineProperties addLnB() {
        if (lnB != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <lnB> element can be added.");
        } else {
            lnB = new LineProperties();
            return lnB;
        }
    }

    private LineProperties addLnTlToBr() {
        if (lnTlToBr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <lnTlToBr> element can be added.");
        } else {
            lnTlToBr = new LineProperties();
            return lnTlToBr;
        }
    }

    /**
     * Creates the single fill from its element name; the result is stored here and also returned
     * so the caller can populate it.
     */
    private ColorChoice addFillProperties(String name) {
        ColorChoice colorChoice;
        // This check runs before the name is looked up, so once a fill exists every call throws
        // this error, even for a name that is not a fill.
        if (fillProperties != null)
            throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");
        // Example: "gradFill" sits at index 9 and yields a GradientFill wrapped under that name; a
        // non-fill name such as "lnL" at index 0 reaches the default branch and throws.
        switch (elementNames.indexOf(name)) {
            case 7:
                colorChoice = new ColorChoice("noFill", new NoFill());
                break;
            case 8:
                colorChoice = new ColorChoice("solidFill", new SolidColorFill());
                break;
            case 9:
                colorChoice = new ColorChoice("gradFill", new GradientFill());
                break;
            case 10:
                colorChoice = new ColorChoice("blipFill", new BlipFillProperties());
                break;
            case 11:
                colorChoice = new ColorChoice("pattFill", new PatternFill());
                break;
            case 12:
                colorChoice = new ColorChoice("grpFill", new ColorEmptyElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
        }
        fillProperties = colorChoice;
        return fillProperties;
    }

    /**
     * A non-null element that is not a PlainElementData fails this cast with ClassCastException;
     * null clears cell3D so writeContent omits it.
     */
    private void setCell3D(UnsupportedOuterXmlElementData element) {
        cell3D = (PlainElementData) element;
    }

    /**
     * Unlike addLnL, this replaces any existing lnL without complaint, and passing null clears it.
     */
    private void setLnL(LineProperties lnL) {
        this.lnL = lnL;
    }

    /**
     * The cast requires an ExtLst; a null holder clears the extension list.
     */
    private void setExtLst(ExtLstHolder holder) {
        extLst = (ExtLst) holder;
    }

    /**
     * Same single-instance rule as addLnB: a second call throws while lnBlToTr is set.
     */
    private LineProperties addLnBlToTr() {
        if (lnBlToTr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <lnBlToTr> element can be added.");
        } else {
            lnBlToTr = new LineProperties();
            return lnBlToTr;
        }
    }

    /**
     * Throws once an extension list exists, whether it came from this factory path or from
     * readContent.
     */
    private ExtLstHolder addExtLst() {
        if (extLst != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        } else {
            extLst = new ExtLst();
            return extLst;
        }
    }

    private void setLnT(LineProperties lnT) {
        this.lnT = lnT;
    }

    private void setLnR(LineProperties lnR) {
        this.lnR = lnR;
    }

    private void setLnB(LineProperties lnB) {
        this.lnB = lnB;
    }

    /**
     * Walks every attribute of the current element and stores the recognised ones; unrecognised
     * attributes are ignored without error.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry the xmlns prefix and hold no data for this object, so
            // they are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean success = true;
            // Matching is tried on the local name first; for marL="91440" the integer is divided
            // by 12700 and marL becomes 7.2.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 14:
                    marL = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue()) / 12700.0;
                    break;
                case 15:
                    marR = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue()) / 12700.0;
                    break;
                case 16:
                    marT = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue()) / 12700.0;
                    break;
                case 17:
                    marB = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue()) / 12700.0;
                    break;
                case 18:
                    // vert, anchor and horzOverflow are stored as bytes produced by their
                    // converters and formatted back by the same converters on write.
                    vert = MathContextBase.parse(reader.getValue());
                    break;
                case 19:
                    anchor = AnchorConverter.parse(reader.getValue());
                    break;
                case 20:
                    // XmlConvert.toBoolean decides anchorCtr, so the written form "1" reads back
                    // as true.
                    anchorCtr = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                    break;
                case 21:
                    horzOverflow = HorzOverflowConverter.parse(reader.getValue());
                    break;
                default:
                    success = false;
                    break;
            }
            // Only when the local name matched nothing is the name from getQualifiedName tried
            // against the same table with the same conversions; a miss there too leaves the
            // attribute ignored.
            if (!success) {
                switch (elementNames.indexOf(getQualifiedName(reader))) {
                    case 14:
                        marL = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue()) / 12700.0;
                        continue;
                    case 15:
                        marR = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue()) / 12700.0;
                        continue;
                    case 16:
                        marT = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue()) / 12700.0;
                        continue;
                    case 17:
                        marB = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue()) / 12700.0;
                        continue;
                    case 18:
                        vert = MathContextBase.parse(reader.getValue());
                        continue;
                    case 19:
                        anchor = AnchorConverter.parse(reader.getValue());
                        continue;
                    case 20:
                        anchorCtr = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(reader.getValue());
                        continue;
                    case 21:
                        horzOverflow = HorzOverflowConverter.parse(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to its element, so the isEmptyElement test
        // and the child reads in readContent start from the element itself.
        reader.moveToElement();
    }

    private void setLnTlToBr(LineProperties lnTlToBr) {
        this.lnTlToBr = lnTlToBr;
    }

    /**
     * Throws when lnL is already set, keeping the factory path to one lnL.
     */
    private LineProperties addLnL() {
        if (lnL != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <lnL> element can be added.");
        } else {
            lnL = new LineProperties();
            return lnL;
        }
    }

    private LineProperties addLnR() {
        if (lnR != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <lnR> element can be added.");
        } else {
            lnR = new LineProperties();
            return lnR;
        }
    }

    private LineProperties addLnT() {
        if (lnT != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <lnT> element can be added.");
        } else {
            lnT = new LineProperties();
            return lnT;
        }
    }

    private void setLnBlToTr(LineProperties lnBlToTr) {
        this.lnBlToTr = lnBlToTr;
    }

    /**
     * Top margin in the divided unit: an attribute of 45720 reads back as 3.6.
     */
    public final double getMarT() {
        return marT;
    }

    public final LineProperties.Factory getLnBFactory() {
        return lnBFactory;
    }

    public final LineProperties.Factory getLnTlToBrFactory() {
        return lnTlToBrFactory;
    }

    public final double getMarB() {
        return marB;
    }

    public final LineProperties.Factory getLnBlToTrFactory() {
        return lnBlToTrFactory;
    }

    public final byte getVert() {
        return vert;
    }

    public final byte getAnchor() {
        return anchor;
    }

    /**
     * Restores the attribute defaults that writeContent compares against, so right after reset the
     * element is written with no attributes.
     */
    @Override
    protected void reset() {
        // 7.2 and 3.6 correspond to attribute values 91440 and 45720 once multiplied back by
        // 12700.
        marL = 7.2D;
        marR = 7.2D;
        marT = 3.6D;
        marB = 3.6D;
        vert = DEFAULT_VERT;
        anchor = DEFAULT_ANCHOR;
        // anchorCtr defaults to false, which writeContent never emits.
        anchorCtr = false;
        horzOverflow = DEFAULT_HORZ_OVERFLOW;
    }

    /**
     * Stores the byte as given; writeContent formats it through MathContextBase.format unless it
     * equals DEFAULT_VERT.
     */
    public final void setVert(byte value) {
        vert = value;
    }

    public final void setMarL(double value) {
        marL = value;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        // The starting name is kept so the loop stops at this element's own closing node and not
        // at the closing node of some child.
        String startName = reader.getName();
        readAttributes(reader);
        // An empty element has no children, so only its attributes apply.
        if (reader.isEmptyElement())
            return;
        // continue nextNode re-enters the inner loop with skipped false, which forces
        // reader.read() to advance; a plain continue sets skipped true, so the next pass reuses
        // the current node unless the reader reports it consumed.
        nextNode:
        while (true) {
            // after a skipped child the reader may already stand on the next node
            for (boolean skipped = false;
                 (skipped && !reader.isNodeConsumed() || reader.read()) && (reader.getNodeType() != 15 ||
                         !com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), startName)); skipped = true) {
                // Text, whitespace and other non-element nodes are passed over by reading the next
                // node.
                if (reader.getNodeType() != 1)
                    continue nextNode;
                ColorChoice colorChoice;
                // Each child constructor is handed the reader and reads its own subtree. A
                // repeated child replaces the earlier one here, since no duplicate check is made
                // on this path.
                switch (elementNames.indexOf(reader.getLocalName())) {
                    case 0:
                        lnL = new LineProperties(reader);
                        continue nextNode;
                    case 1:
                        lnR = new LineProperties(reader);
                        continue nextNode;
                    case 2:
                        lnT = new LineProperties(reader);
                        continue nextNode;
                    case 3:
                        lnB = new LineProperties(reader);
                        continue nextNode;
                    case 4:
                        lnTlToBr = new LineProperties(reader);
                        continue nextNode;
                    case 5:
                        lnBlToTr = new LineProperties(reader);
                        continue nextNode;
                    case 6:
                        // Uses a plain continue, so the node PlainElementData leaves the reader on
                        // is examined next rather than stepped over by another read, unless the
                        // reader marks it consumed.
                        cell3D = new PlainElementData(reader);
                        continue;
                    case 7:
                        // Each fill alternative is wrapped with its tag name; all six reach the
                        // assignment below, so a later fill child replaces an earlier one.
                        colorChoice = new ColorChoice("noFill", new NoFill(reader));
                        break;
                    case 8:
                        colorChoice = new ColorChoice("solidFill", new SolidColorFill(reader));
                        break;
                    case 9:
                        colorChoice = new ColorChoice("gradFill", new GradientFill(reader));
                        break;
                    case 10:
                        colorChoice = new ColorChoice("blipFill", new BlipFillProperties(reader));
                        break;
                    case 11:
                        colorChoice = new ColorChoice("pattFill", new PatternFill(reader));
                        break;
                    case 12:
                        colorChoice = new ColorChoice("grpFill", new ColorEmptyElement(reader));
                        break;
                    case 13:
                        // The extension list is read whole by ExtLst and replaces any earlier one.
                        extLst = new ExtLst(reader);
                        continue nextNode;
                    default:
                        // Unknown children are skipped with their subtree, and the plain continue
                        // lets the next pass examine the node the skip stopped on.
                        reader.skip();
                        continue;
                }
                fillProperties = colorChoice;
                continue nextNode;
            }
            // Reached when reading fails at the end of input or the closing node with the starting
            // name is found.
            return;
        }
    }

    @Override
    public void writeContent(String xmlNs, com.aspose.slides.internal.xml.XmlWriter writer, String xmlTag) {
        writer.writeStartElement(xmlNs, xmlTag, null);
        // Margins are written only when they differ from the reset values; the stored value is
        // multiplied by 12700 and rounded, so marL 10.0 writes 127000. The comparison is exact, so
        // 7.2000001 is still written, as 91440.
        if (marL != 7.2D)
            writer.writeAttributeString("marL", com.aspose.slides.ms.System.Xml.XmlConvert.format(
                    com.aspose.slides.internal.runtime.TypeChecker.castToInt32(
                            com.aspose.slides.ms.System.MathUtil.round(marL * 12700D), 14)));
        if (marR != 7.2D)
            writer.writeAttributeString("marR", com.aspose.slides.ms.System.Xml.XmlConvert.format(
                    com.aspose.slides.internal.runtime.TypeChecker.castToInt32(
                            com.aspose.slides.ms.System.MathUtil.round(marR * 12700D), 14)));
        if (marT != 3.6D)
            writer.writeAttributeString("marT", com.aspose.slides.ms.System.Xml.XmlConvert.format(
                    com.aspose.slides.internal.runtime.TypeChecker.castToInt32(
                            com.aspose.slides.ms.System.MathUtil.round(marT * 12700D), 14)));
        if (marB != 3.6D)
            writer.writeAttributeString("marB", com.aspose.slides.ms.System.Xml.XmlConvert.format(
                    com.aspose.slides.internal.runtime.TypeChecker.castToInt32(
                            com.aspose.slides.ms.System.MathUtil.round(marB * 12700D), 14)));
        // Enumerated attributes are written only when they differ from the class defaults parsed
        // at load time.
        if (vert != DEFAULT_VERT)
            writer.writeAttributeString("vert", MathContextBase.format(vert));
        if (anchor != DEFAULT_ANCHOR)
            writer.writeAttributeString("anchor", AnchorConverter.format(anchor));
        // anchorCtr is written only when true, and then as "1".
        if (anchorCtr)
            writer.writeAttributeString("anchorCtr", anchorCtr ? "1" : "0");
        if (horzOverflow != DEFAULT_HORZ_OVERFLOW)
            writer.writeAttributeString("horzOverflow", HorzOverflowConverter.format(horzOverflow));
        // Children are written in this fixed order, each under "a", whatever order they were read
        // in; null ones are skipped.
        if (lnL != null)
            lnL.writeContent("a", writer, "lnL");
        if (lnR != null)
            lnR.writeContent("a", writer, "lnR");
        if (lnT != null)
            lnT.writeContent("a", writer, "lnT");
        if (lnB != null)
            lnB.writeContent("a", writer, "lnB");
        if (lnTlToBr != null)
            lnTlToBr.writeContent("a", writer, "lnTlToBr");
        if (lnBlToTr != null)
            lnBlToTr.writeContent("a", writer, "lnBlToTr");
        if (cell3D != null)
            cell3D.writeContent("a", writer, "cell3D");
        // The fill's stored name picks the concrete type to cast to, so the name and the value
        // type must agree or the cast fails.
        if (fillProperties != null) {
            // A name outside indexes 7 to 12 matches no case and writes no fill at all.
            switch (elementNames.indexOf(fillProperties.getName())) {
                case 7:
                    ((NoFill) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                    break;
                case 8:
                    ((SolidColorFill) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                    break;
                case 9:
                    ((GradientFill) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                    break;
                case 10:
                    ((BlipFillProperties) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                    break;
                case 11:
                    ((PatternFill) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                    break;
                case 12:
                    ((ColorEmptyElement) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
                    break;
            }
        }
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");
        // Closes the element opened at the start, after every child has been written.
        writer.writeEndElement();
    }

    /**
     * Only true has an effect on output, since false is not written.
     */
    public final void setAnchorCtr(boolean value) {
        anchorCtr = value;
    }

    public final LineProperties getLnTlToBr() {
        return lnTlToBr;
    }

    /**
     * Returns the delegate that routes to setCell3D; null if initDelegates has not run.
     */
    public final UnsupportedOuterXmlElementData.SetUnsupportedOuterXmlDelegate getCell3DSetter() {
        return cell3DSetter;
    }

    public final boolean isAnchorCtr() {
        return anchorCtr;
    }

    public final byte getHorzOverflow() {
        return horzOverflow;
    }

    /**
     * Left empty: children appear only through readContent or the factory and setter delegates.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Stored as given; written only when it differs from DEFAULT_HORZ_OVERFLOW.
     */
    public final void setHorzOverflow(byte value) {
        horzOverflow = value;
    }

    public final void setMarT(double value) {
        marT = value;
    }

    public final ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Builds one factory and one setter per child slot. Every anonymous class only forwards to a
     * private method of this instance, and getDelegateId returns a fixed identifier string.
     * Factories go through the add methods and so throw when the child already exists; setters
     * replace or clear it.
     */
    @Override
    protected void initDelegates() {
        lnLFactory = new LineProperties.Factory() {

            @Override
            public LineProperties create() {
                return addLnL();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnLInternal()";
            }
        };
        lnLSetter = new LineProperties.LineSetter() {
            @Override
            public void set(LineProperties line) {
                setLnL(line);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnLInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }
        };
        lnRFactory = new LineProperties.Factory() {

            @Override
            public LineProperties create() {
                return addLnR();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnRInternal()";
            }
        };
        lnRSetter = new LineProperties.LineSetter() {
            @Override
            public void set(LineProperties line) {
                setLnR(line);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnRInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }
        };
        lnTFactory = new LineProperties.Factory() {

            @Override
            public LineProperties create() {
                return addLnT();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnTInternal()";
            }
        };
        lnTSetter = new LineProperties.LineSetter() {
            @Override
            public void set(LineProperties line) {
                setLnT(line);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnTInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }
        };
        lnBFactory = new LineProperties.Factory() {

            @Override
            public LineProperties create() {
                return addLnB();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnBInternal()";
            }
        };
        lnBSetter = new LineProperties.LineSetter() {
            @Override
            public void set(LineProperties line) {
                setLnB(line);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnBInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }
        };
        lnTlToBrFactory = new LineProperties.Factory() {

            @Override
            public LineProperties create() {
                return addLnTlToBr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnTlToBrInternal()";
            }
        };
        lnTlToBrSetter = new LineProperties.LineSetter() {
            @Override
            public void set(LineProperties line) {
                setLnTlToBr(line);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnTlToBrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }
        };
        lnBlToTrFactory = new LineProperties.Factory() {

            @Override
            public LineProperties create() {
                return addLnBlToTr();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddLnBlToTrInternal()";
            }
        };
        lnBlToTrSetter = new LineProperties.LineSetter() {
            @Override
            public void set(LineProperties line) {
                setLnBlToTr(line);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetLnBlToTrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
            }
        };
        cell3DFactory = new UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddCell3DInternal()";
            }
        };
        // Forwards to setCell3D, whose cast requires a PlainElementData.
        cell3DSetter = new UnsupportedOuterXmlElementData.SetUnsupportedOuterXmlDelegate() {
            @Override
            public void invoke(UnsupportedOuterXmlElementData element) {
                setCell3D(element);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetCell3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
            }
        };
        // This factory receives the element name so addFillProperties can choose the fill type
        // from it.
        fillPropertiesFactory = new ColorChoice.ColorChoiceFactory() {
            @Override
            public ColorChoice invoke(String name) {
                return addFillProperties(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddFillPropertiesInternal(System.String)";
            }
        };
        // Forwards to addExtLst, which throws when an extension list is already present.
        extLstFactory = new ExtLstHolder.ExtLstFactory() {

            @Override
            public ExtLstHolder create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.AddExtLstInternal()";
            }
        };
        // Forwards to setExtLst, which replaces the stored list and requires an ExtLst.
        extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder extLstHolder) {
                setExtLst(extLstHolder);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableCellPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    /**
     * Stored as given; written only when it differs from DEFAULT_ANCHOR.
     */
    public final void setAnchor(byte value) {
        anchor = value;
    }

    public final void setMarR(double value) {
        marR = value;
    }

    public final LineProperties getLnBlToTr() {
        return lnBlToTr;
    }

    public final LineProperties.Factory getLnLFactory() {
        return lnLFactory;
    }

    public final void setMarB(double value) {
        marB = value;
    }

    /**
     * Returns the name-taking fill factory; null if initDelegates has not run.
     */
    public final ColorChoice.ColorChoiceFactory getFillPropertiesFactory() {
        return fillPropertiesFactory;
    }

    /**
     * Null when no cell3D child was read or set.
     */
    public final PlainElementData getCell3D() {
        return cell3D;
    }

    public final LineProperties.Factory getLnRFactory() {
        return lnRFactory;
    }

    /**
     * Null when no fill child was read or created; otherwise holds the name and the matching fill
     * object.
     */
    public final ColorChoice getFillProperties() {
        return fillProperties;
    }

    /**
     * Exposed as the ExtLstHolder supertype although the stored object is an ExtLst.
     */
    public final ExtLstHolder getExtLst() {
        return extLst;
    }

    public final LineProperties getLnL() {
        return lnL;
    }

    public final LineProperties getLnR() {
        return lnR;
    }

    /**
     * Left margin in the divided unit: an attribute of 91440 reads back as 7.2.
     */
    public final double getMarL() {
        return marL;
    }

    public final LineProperties getLnT() {
        return lnT;
    }

    public final LineProperties.Factory getLnTFactory() {
        return lnTFactory;
    }

    public final double getMarR() {
        return marR;
    }

    public final LineProperties getLnB() {
        return lnB;
    }

    /**
     * Abstract delegate type whose only member is the identifier getter.
     */
    public abstract static class Callback2 extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
    }

    /**
     * Delegate type whose implementations produce a TableCellProperties2 through create and name
     * themselves through getDelegateId.
     */
    public abstract static class Factory extends com.aspose.slides.ms.System.Delegate {
        public abstract String getDelegateId();
        public abstract TableCellProperties2 create();
    }
}
