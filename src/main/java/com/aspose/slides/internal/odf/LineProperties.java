/*
 * Models a DrawingML line-properties element: width, cap, compound and alignment attributes plus
 * optional fill, dash, join, head end, tail end and extension-list children, which it reads from
 * and writes back to XML. One name table indexes both the child element names and the attribute
 * names. readContent, readAttributes, the create methods and writeContent all switch on those
 * indexes to pick the concrete type. Fill, dash and join children are kept in NamedValue pairs
 * whose name records the value's type, so writeContent can cast it and write it back under the
 * same element name. Absent attributes are kept as NaN or -1 and are left out on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class LineProperties extends ElementBase {
    public static abstract class Factory extends Delegate {
        public abstract LineProperties create();

        public abstract String getDelegateId();
    }

    public static abstract class LinePropertiesAppender extends Delegate {
        public abstract String getDelegateId();
    }

    public static abstract class LineSetter extends Delegate {
        public abstract void set(LineProperties value);

        public abstract String getDelegateId();
    }

    public static abstract class LinePropertiesHandler extends Delegate {
        public abstract void apply(LineProperties value);
    }

    /**
     * Index ranges carry meaning: 0-3 are fills, 4-5 dashes, 6-8 joins, 9 and 10 the line ends, 11
     * the extension list, and 12-15 the w, cap, cmpd and algn attributes. Every switch in this
     * class uses these literal indexes, so reordering or inserting names shifts all of them.
     */
    private static final FormatNameTable elementNames =
            new FormatNameTable("noFill", "solidFill", "gradFill", "pattFill", "prstDash", "custDash", "round",
                    "bevel", "miter", "headEnd", "tailEnd", "extLst", "w", "cap", "cmpd", "algn");

    private LineEndProperties.Factory headEndFactory;
    private LineEndProperties.Factory tailEndFactory;
    private LineEndProperties headEnd;
    private LineEndProperties tailEnd;
    private LineEndProperties.Setter headEndSetter;
    private LineEndProperties.Setter tailEndSetter;
    private ExtLstHolder.ExtLstSetter extLstSetter;
    private ExtLstHolder.ExtLstFactory extLstFactory;
    private ExtensionList extLst;
    /**
     * Line width in points, NaN when not set. It is converted to and from EMUs at 12700 per point.
     */
    private double width;
    /**
     * These three hold parsed enum codes, with -1 meaning the attribute is absent and is not
     * written.
     */
    private byte capType;
    private byte compound;
    private byte alignment;
    /**
     * Each holds a table name together with its matching value type, for example the name "miter"
     * with a MiterJoin. writeContent casts the value according to the name, so the two must agree.
     */
    private NamedValue fillProperties;
    private NamedValue dashProperties;
    private NamedValue joinProperties;
    private NamedValue.Factory fillFactory;
    private NamedValue.Factory dashFactory;
    private NamedValue.Factory joinFactory;

    /**
     * Only the dash entries of the table are accepted. For example, "custDash" gives index 5 and a
     * CustomDash, while "round", though in the table at index 6, hits the default and throws. A
     * second call also throws, because the first result is kept in dashProperties.
     */
    private NamedValue createDashProperties(String name) {
        if (dashProperties != null)
            throw new Exception("LineDashProperties already is initialized.");

        NamedValue result;
        switch (elementNames.indexOf(name)) {
            case 4:
                result = new NamedValue("prstDash", new ByteValueElement());
                break;
            case 5:
                result = new NamedValue("custDash", new CustomDash());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }

        dashProperties = result;
        return dashProperties;
    }

    /**
     * The value must be an ExtensionList; any other ExtLstHolder fails the cast.
     */
    private void setExtLst(ExtLstHolder value) {
        extLst = (ExtensionList) value;
    }

    /**
     * Creates an empty head end and stores it. A second call throws instead of replacing the
     * first.
     */
    private LineEndProperties addHeadEnd() {
        if (headEnd != null)
            throw new Exception("Only one <headEnd> element can be added.");

        headEnd = new LineEndProperties();
        return headEnd;
    }

    /**
     * Accepts only indexes 6-8, so a fill or dash name throws. The result is stored, and any later
     * call throws.
     */
    private NamedValue createJoinProperties(String name) {
        if (joinProperties != null)
            throw new Exception("LineJoinProperties already is initialized.");

        NamedValue result;
        switch (elementNames.indexOf(name)) {
            case 6:
                result = new NamedValue("round", new RoundJoin());
                break;
            case 7:
                result = new NamedValue("bevel", new BevelJoin());
                break;
            case 8:
                result = new NamedValue("miter", new MiterJoin());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }

        joinProperties = result;
        return joinProperties;
    }

    /**
     * Maps indexes 0-3 to their fill types; for example, "gradFill" gives index 2 and a
     * GradientFill. Names outside that range throw, as does a second call.
     */
    private NamedValue createFillProperties(String name) {
        if (fillProperties != null)
            throw new Exception("LineFillProperties already is initialized.");

        NamedValue result;
        switch (elementNames.indexOf(name)) {
            case 0:
                result = new NamedValue("noFill", new NoFill());
                break;
            case 1:
                result = new NamedValue("solidFill", new SolidColorFill());
                break;
            case 2:
                result = new NamedValue("gradFill", new GradientFill());
                break;
            case 3:
                result = new NamedValue("pattFill", new PatternFill());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }

        fillProperties = result;
        return fillProperties;
    }

    /**
     * Walks every attribute of the current element. Namespace declarations are skipped before any
     * lookup, and attributes that match neither lookup are ignored.
     */
    private void readAttributes(XmlReader reader) {
        for (; reader.moveToNextAttribute(); ) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;
            // The plain attribute name is tried first. Only when it matches none of w, cap, cmpd
            // or algn is the name from getQualifiedName looked up, with the same handling.
            switch (elementNames.indexOf(reader.getName())) {
                case 12:
                    // the attribute holds EMUs, the width is kept in points
                    width = XmlConvert.toNumber(reader.getValue()) / 12700.0;
                    break;
                case 13:
                    capType = LineCap.parse(reader.getValue());
                    break;
                case 14:
                    compound = CompoundType.parse(reader.getValue());
                    break;
                case 15:
                    alignment = PenAlignment.parse(reader.getValue());
                    break;
                default:
                    processed = false;
                    break;
            }

            if (processed)
                continue;

            switch (elementNames.indexOf(getQualifiedName(reader))) {
                case 12:
                    // Same conversion as the plain-name branch: w="25400" becomes 25400 / 12700 =
                    // 2.0 points.
                    width = XmlConvert.toNumber(reader.getValue()) / 12700.0;
                    break;
                case 13:
                    capType = LineCap.parse(reader.getValue());
                    break;
                case 14:
                    compound = CompoundType.parse(reader.getValue());
                    break;
                case 15:
                    alignment = PenAlignment.parse(reader.getValue());
                    break;
            }
        }

        // Returns the reader from the last attribute to the element itself. readContent needs this
        // before it checks isEmptyElement and reads the children.
        reader.moveToElement();
    }

    /**
     * Same single-instance rule as addHeadEnd, applied to the tail end.
     */
    private LineEndProperties addTailEnd() {
        if (tailEnd != null)
            throw new Exception("Only one <tailEnd> element can be added.");

        tailEnd = new LineEndProperties();
        return tailEnd;
    }

    /**
     * Allows a single extension list and throws on a second call. The setter path through
     * setExtLst instead assigns the list directly.
     */
    private ExtLstHolder addExtLst() {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");

        extLst = new ExtensionList();
        return extLst;
    }

    public LineProperties() {
        initialize();
    }

    /**
     * Reads the line from the element the reader is positioned on, through load.
     */
    public LineProperties(XmlReader reader) {
        load(reader);
    }

    public final NamedValue getDashProperties() {
        return dashProperties;
    }

    public final NamedValue.Factory getDashFactory() {
        return dashFactory;
    }

    public final NamedValue.Factory getFillFactory() {
        return fillFactory;
    }

    public final NamedValue getJoinProperties() {
        return joinProperties;
    }

    public final NamedValue.Factory getJoinFactory() {
        return joinFactory;
    }

    public final LineEndProperties getHeadEnd() {
        return headEnd;
    }

    public final LineEndProperties getTailEnd() {
        return tailEnd;
    }

    /**
     * Puts every optional attribute back to its absent marker, NaN for the width and -1 for the
     * codes, so writeContent omits them until they are set.
     */
    @Override
    protected void reset() {
        width = Double.NaN;
        capType = -1;
        compound = -1;
        alignment = -1;
    }

    /**
     * Stores the code as given; passing -1 drops the cap attribute from the output.
     */
    public final void setCapType(byte value) {
        capType = value;
    }

    /**
     * NaN removes the w attribute from the output. Other values are multiplied by 12700 and
     * rounded to whole EMUs when written.
     */
    public final void setWidth(double value) {
        width = value;
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The element's local name is saved first so the loop can recognise its own end tag after
        // nested children have moved the reader.
        boolean skipContent = false;
        String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children to read, only the attributes already taken.
        if (reader.isEmptyElement())
            return;
        do {
            // after a skip the reader already stands on the next node
            if (!(skipContent && !reader.isEOF() || reader.read()))
                return;

            // node type 15: end element
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), name))
                return;

            skipContent = false;
            // node type 1: element
            if (reader.getNodeType() != 1)
                continue;

            // Each known child is parsed by its own constructor from the reader and replaces any
            // earlier child of the same group, so the last fill, dash or join in the input wins.
            // This path does not go through the create methods, so nothing throws on a repeat.
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0: {
                    fillProperties = new NamedValue("noFill", new NoFill(reader));
                    break;
                }
                case 1: {
                    fillProperties = new NamedValue("solidFill", new SolidColorFill(reader));
                    break;
                }
                case 2: {
                    fillProperties = new NamedValue("gradFill", new GradientFill(reader));
                    break;
                }
                case 3: {
                    fillProperties = new NamedValue("pattFill", new PatternFill(reader));
                    break;
                }
                case 4: {
                    dashProperties = new NamedValue("prstDash", new ByteValueElement(reader));
                    break;
                }
                case 5: {
                    dashProperties = new NamedValue("custDash", new CustomDash(reader));
                    break;
                }
                case 6: {
                    joinProperties = new NamedValue("round", new RoundJoin(reader));
                    break;
                }
                case 7: {
                    joinProperties = new NamedValue("bevel", new BevelJoin(reader));
                    break;
                }
                case 8: {
                    joinProperties = new NamedValue("miter", new MiterJoin(reader));
                    break;
                }
                case 9: {
                    headEnd = new LineEndProperties(reader);
                    break;
                }
                case 10: {
                    tailEnd = new LineEndProperties(reader);
                    break;
                }
                case 11: {
                    extLst = new ExtensionList(reader);
                    break;
                }
                // Any child outside indexes 0-11 is dropped along with its subtree, so it is not
                // written back out.
                default:
                    reader.skip();
                    skipContent = true;
                    break;
            }

        } while (true);

    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String elementName) {
        // The namespace URI is passed only when the writer does not already map prefix a to the
        // DrawingML namespace. When that mapping is in place, null is passed instead.
        writer.writeStartElement(prefix, elementName,
                "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))
                        ? null
                        : "http://schemas.openxmlformats.org/drawingml/2006/main");

        // Width goes back to EMUs: 1.5 points becomes 1.5 * 12700 = 19050, rounded before it is
        // formatted.
        if (!FloatingPointChecks.isNaN(width))
            writer.writeAttributeString("w", XmlConvert.toXmlString(
                    TypeChecker.convert(MathUtil.round(width * 12700.0), 14)));

        if (capType != -1)
            writer.writeAttributeString("cap", LineCap.format(capType));

        if (compound != -1)
            writer.writeAttributeString("cmpd", CompoundType.format(compound));

        if (alignment != -1)
            writer.writeAttributeString("algn", PenAlignment.format(alignment));

        // Children are written with prefix a in a fixed order (fill, dash, join, head end, tail
        // end, extension list), whatever order they were read in. The cast is chosen by the stored
        // name, so a name outside the group's index range writes nothing.
        if (fillProperties != null) {
            switch (elementNames.indexOf(fillProperties.getName())) {
                case 0:
                    NoFill lvaluenofill = ((NoFill) fillProperties.getValue());
                    lvaluenofill.writeContent("a", writer, fillProperties.getName());
                    break;
                case 1:
                    SolidColorFill lvaluesolidcolorfill = ((SolidColorFill) fillProperties.getValue());
                    lvaluesolidcolorfill.writeContent("a", writer, fillProperties.getName());
                    break;
                case 2:
                    GradientFill lvaluegradientfill = ((GradientFill) fillProperties.getValue());
                    lvaluegradientfill.writeContent("a", writer, fillProperties.getName());
                    break;
                case 3:
                    PatternFill lvaluepatternfill = ((PatternFill) fillProperties.getValue());
                    lvaluepatternfill.writeContent("a", writer, fillProperties.getName());
                    break;
            }
        }

        if (dashProperties != null) {
            switch (elementNames.indexOf(dashProperties.getName())) {
                case 4:
                    ByteValueElement lvaluebytevalueelement = ((ByteValueElement) dashProperties.getValue());
                    lvaluebytevalueelement.writeContent("a", writer, dashProperties.getName());
                    break;
                case 5:
                    CustomDash lvaluecustomdash = ((CustomDash) dashProperties.getValue());
                    lvaluecustomdash.writeContent("a", writer, dashProperties.getName());
                    break;
            }
        }

        if (joinProperties != null) {
            switch (elementNames.indexOf(joinProperties.getName())) {
                case 6:
                    RoundJoin lvalueroundjoin = ((RoundJoin) joinProperties.getValue());
                    lvalueroundjoin.writeContent("a", writer, joinProperties.getName());
                    break;
                case 7:
                    BevelJoin lvaluebeveljoin = ((BevelJoin) joinProperties.getValue());
                    lvaluebeveljoin.writeContent("a", writer, joinProperties.getName());
                    break;
                case 8:
                    MiterJoin lvaluemiterjoin = ((MiterJoin) joinProperties.getValue());
                    lvaluemiterjoin.writeContent("a", writer, joinProperties.getName());
                    break;
            }
        }

        if (headEnd != null)
            headEnd.writeContent("a", writer, "headEnd");

        if (tailEnd != null)
            tailEnd.writeContent("a", writer, "tailEnd");

        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Returns NaN when no width was read or set.
     */
    public final double getWidth() {
        return width;
    }

    public final ExtLstHolder getExtLst() {
        return extLst;
    }

    @Override
    protected void createChildren() {
    }

    /**
     * As with the cap code, -1 leaves algn out of the output.
     */
    public final void setAlignment(byte value) {
        alignment = value;
    }

    public final byte getCapType() {
        return capType;
    }

    @Override
    protected void initDelegates() {
        // The three NamedValue factories let callers create one fill, dash or join by element
        // name. Each goes through its create method, which checks the index range and allows only
        // one child.
        fillFactory = new NamedValue.Factory() {
            @Override
            public NamedValue create(String name) {
                return createFillProperties(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineFillPropertiesInternal(System.String)";
            }
        };

        dashFactory = new NamedValue.Factory() {
            @Override
            public NamedValue create(String name) {
                return createDashProperties(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineDashPropertiesInternal(System.String)";
            }
        };

        joinFactory = new NamedValue.Factory() {
            @Override
            public NamedValue create(String name) {
                return createJoinProperties(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineJoinPropertiesInternal(System.String)";
            }
        };

        // The line-end and extension-list factories add an empty child through the add methods,
        // which throw if that child already exists.
        headEndFactory = new LineEndProperties.Factory() {
            @Override
            public LineEndProperties create() {
                return addHeadEnd();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddHeadEndInternal()";
            }
        };

        headEndSetter = new LineEndProperties.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetHeadEndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineEndPropertiesElementData)";
            }
        };

        tailEndFactory = new LineEndProperties.Factory() {
            @Override
            public LineEndProperties create() {
                return addTailEnd();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddTailEndInternal()";
            }
        };

        tailEndSetter = new LineEndProperties.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetTailEndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineEndPropertiesElementData)";
            }
        };

        extLstFactory = new ExtLstHolder.ExtLstFactory() {
            @Override
            public ExtLstHolder create() {
                return addExtLst();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddExtLstInternal()";
            }
        };

        // Unlike the factory, this setter replaces the extension list through setExtLst, which
        // requires an ExtensionList.
        extLstSetter = new ExtLstHolder.ExtLstSetter() {
            @Override
            public void assign(ExtLstHolder value) {
                setExtLst(value);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };

    }

    /**
     * As with the cap code, -1 leaves cmpd out of the output.
     */
    public final void setCompound(byte value) {
        compound = value;
    }

    public final LineEndProperties.Factory getHeadEndFactory() {
        return headEndFactory;
    }

    public final byte getCompound() {
        return compound;
    }

    public final LineEndProperties.Factory getTailEndFactory() {
        return tailEndFactory;
    }

    public final byte getAlignment() {
        return alignment;
    }

    public final ExtLstHolder.ExtLstSetter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Null until a fill is read or created.
     */
    public final NamedValue getFillProperties() {
        return fillProperties;
    }

    /** The fill of the line with its name (noFill, solidFill, gradFill or pattFill), as getFillProperties. */
    public final NamedValue getFill() {
        return getFillProperties();
    }
}
