/*
 * Holds the body properties of a text element: scalar attributes for rotation, insets, columns,
 * overflow, anchoring and tri-state flags, plus optional children for a text warp, an autofit
 * choice, a 3D scene, 3D text and an extension list. Reading starts in readContent, which calls
 * readAttributes to map each attribute name to its slot in elementNames and scale numeric values,
 * then builds each known child element from the same reader. writeContent reverses this, emitting
 * only attributes whose field differs from the "absent" value that reset assigns, followed by the
 * children in a fixed order. initDelegates also creates delegates that let outside code create or
 * assign each child through private add and set methods; the add methods refuse a second child of
 * the same kind. Every switch in the class depends on the positions in elementNames.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TextBodyProperties extends ElementBase
{
    /**
     * The position of a name in this table is the id that every switch below uses: 0 to 7 are
     * child elements, from prstTxWarp to extLst, and 8 to 26 are attributes, from rot to
     * compatLnSpc. Inserting or reordering a name shifts those ids and sends both reading and
     * writing to the wrong cases, so a new name belongs at the end together with matching cases.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable elementNames = new com.aspose.slides.internal.util.FormatNameTable(
        "prstTxWarp", "noAutofit", "normAutofit", "spAutoFit", "scene3d", "sp3d", "flatTx", "extLst", "rot",
        "spcFirstLastPara", "vertOverflow", "horzOverflow", "vert", "wrap", "lIns", "tIns", "rIns", "bIns", "numCol",
        "spcCol", "rtlCol", "fromWordArt", "anchor", "anchorCtr", "forceAA", "upright", "compatLnSpc");

    /**
     * The byte-coded enum and tri-state fields use -1 to mean "not present". reset assigns that
     * value, and writeContent writes no attribute while the field still holds -1.
     */
    private byte anchor;
    /**
     * The inset and column-spacing doubles hold the attribute value divided by 12700, with NaN
     * meaning absent. For example, lIns="91440" is stored as 7.2 and written back as 91440.
     */
    private double leftInset;
    private double topInset;
    private byte anchorCtr;
    private double rightInset;
    private byte forceAA;
    private boolean upright;
    /**
     * Holds the rot attribute divided by 60000, or NaN when absent; rot="5400000" gives 90.0.
     */
    private float rotation;
    /**
     * The delegate fields stay null until initDelegates fills them. Each one forwards to one
     * private add or set method of this same instance.
     */
    private PresetTextShape.PresetTextShapeFactory prstTxWarpAddDelegate;
    private double bottomInset;
    private byte compatLnSpc;
    /**
     * addPrstTxWarp allows only one, but readContent replaces it each time it meets another
     * prstTxWarp child.
     */
    private PresetTextShape prstTxWarp;
    private byte vertOverflow;
    /**
     * The column count as read. 0 means absent, and writeContent does not write it.
     */
    private int numCol;
    private byte spcFirstLastPara;
    private PresetTextShape.PresetTextShapeSetter prstTxWarpSetDelegate;
    private byte horzOverflow;
    private double spcCol;
    private NamedValue.CreateNamedValueDelegate addTextAutofitDelegate;
    private byte vert;
    private Scene3d.Scene3DFactory addScene3dDelegate;
    private Scene3d.Scene3DSetter setScene3dDelegate;
    /**
     * The name is noAutofit, normAutofit or spAutoFit, and the value is the matching NoAutofit,
     * NormalAutofit or ShapeAutofit. writeContent chooses its cast from the name, so the name and
     * the value type must agree.
     */
    private NamedValue textAutofit;
    private NamedValue.CreateNamedValueDelegate addText3dDelegate;
    private Scene3d scene3d;
    private ExtensionListData.ExtensionListFactory addExtLstDelegate;
    private ExtensionListData.ExtensionListSetter setExtLstDelegate;
    private byte rtlCol;
    /**
     * The name sp3d pairs with a Shape3DEffect value and flatTx with a LengthElement value;
     * writeContent casts by name as it does for textAutofit.
     */
    private NamedValue text3d;
    /**
     * A TextWrappingType code, where 0 means absent and is not written.
     */
    private int wrap;
    private byte fromWordArt;
    private ExtensionList extLst;

    public TextBodyProperties()
    {
        initialize();
    }

    public TextBodyProperties(final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        this.load(reader);
    }

    /**
     * Creates, stores and returns an empty Scene3d for the caller to fill. A second call throws
     * instead of replacing the first, while setScene3d(null) clears the slot so this can succeed
     * again.
     */
    private Scene3d addScene3d()
    {
        if (this.scene3d != null)
        {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <scene3d> element can be added.");
        }

        this.scene3d = new Scene3d();
        return this.scene3d;
    }

    /**
     * Creates and stores an ExtensionList and returns it as ExtensionListData. If setExtLst has
     * already stored a value, this throws as well.
     */
    private ExtensionListData addExtLst()
    {
        if (this.extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <extLst> element can be added.");
        }

        this.extLst = new ExtensionList();
        return this.extLst;
    }

    /**
     * Looks up the element name in elementNames and builds the matching empty 3D-text value:
     * "sp3d" gives index 5 and a new Shape3DEffect, and "flatTx" gives 6 and a LengthElement. Any
     * other name throws, and so does a call when text3d is already set. The new pair is both
     * stored and returned.
     */
    private NamedValue addText3d(final String emptyElementName)
    {
        if (this.text3d != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Text3D already is initialized.");
        }

        int id = TextBodyProperties.elementNames.getIndex(emptyElementName);

        NamedValue namedValue;

        switch (id)
        {
            case 5:
            {
                namedValue = new NamedValue("sp3d", new Shape3DEffect());
                break;
            }
            case 6:
            {
                namedValue = new NamedValue("flatTx", new LengthElement());
                break;
            }
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(
                    com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", emptyElementName));
            }
        }

        this.text3d = namedValue;

        return this.text3d;
    }

    /**
     * Overwrites without the duplicate check that addExtLst makes. The cast needs an ExtensionList
     * or null; any other ExtensionListData subtype raises ClassCastException.
     */
    private void setExtLst(final ExtensionListData value)
    {
        this.extLst = (ExtensionList) value;
    }

    /**
     * Replaces scene3d without a check. Passing null clears it, which lets addScene3d run again.
     */
    private void setScene3d(final Scene3d value)
    {
        this.scene3d = value;
    }

    /**
     * Follows the same pattern as addText3d for the autofit choice: "noAutofit" (1), "normAutofit"
     * (2) and "spAutoFit" (3) become NoAutofit, NormalAutofit and ShapeAutofit. Any other name,
     * such as the attribute name "rot" (8), reaches the default case and throws.
     */
    private NamedValue addTextAutofit(final String emptyElementName)
    {
        if (this.textAutofit != null)
        {
            throw new com.aspose.slides.exceptions.Exception(
                "TextAutofit already is initialized.");
        }

        int id = TextBodyProperties.elementNames.getIndex(emptyElementName);

        NamedValue namedValue;

        switch (id)
        {
            case 2:
            {
                namedValue = new NamedValue("normAutofit", new NormalAutofit());
                break;
            }
            case 1:
            {
                namedValue = new NamedValue("noAutofit", new NoAutofit());
                break;
            }
            case 3:
            {
                namedValue = new NamedValue("spAutoFit", new ShapeAutofit());
                break;
            }
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(
                    com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", emptyElementName));
            }
        }

        this.textAutofit = namedValue;

        return this.textAutofit;
    }

    /**
     * Walks every attribute of the current element and stores those whose names sit at ids 8 to 26
     * in elementNames. The scaling matches writeContent, so reading and then writing gives back
     * the same numbers, apart from rounding.
     */
    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            // Prefixed namespace declarations are not properties, so they are skipped before the
            // name lookup.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean isParsed = true;
            // The first lookup uses the name exactly as the reader reports it, including any
            // prefix.
            int id = TextBodyProperties.elementNames.getIndex(reader.getName());

            switch (id)
            {
                case 8:
                {
                    // The integer is divided by 60000 in float arithmetic: 5400000 gives 90.0 and
                    // -2700000 gives -45.0.
                    this.rotation = (float) XmlValueConverter.toInt(reader.getValue()) / (float) 60000;
                    break;
                }
                case 9:
                {
                    // parseTriState fills the byte flag; writeContent later writes "1" only when
                    // the value is 1.
                    this.spcFirstLastPara = parseTriState(reader.getValue());
                    break;
                }
                case 10:
                {
                    this.vertOverflow = (byte) TextVertOverflowType.parse(reader.getValue());
                    break;
                }
                case 11:
                {
                    this.horzOverflow = (byte) TextHorzOverflowType.parse(reader.getValue());
                    break;
                }
                case 12:
                {
                    this.vert = (byte) TextVerticalType.parse(reader.getValue());
                    break;
                }
                case 13:
                {
                    // wrap is stored as an int code, unlike the other enums, which are narrowed to
                    // byte.
                    this.wrap = TextWrappingType.parse(reader.getValue());
                    break;
                }
                case 14:
                {
                    // The value is widened to double before dividing, so no integer truncation
                    // happens: 91440 gives 7.2 and 45720 gives 3.6.
                    this.leftInset = (double) XmlValueConverter.toLong(reader.getValue()) / 12700;
                    break;
                }
                case 15:
                {
                    this.topInset = (double) XmlValueConverter.toLong(reader.getValue()) / 12700;
                    break;
                }
                case 16:
                {
                    this.rightInset = (double) XmlValueConverter.toLong(reader.getValue()) / 12700;
                    break;
                }
                case 17:
                {
                    this.bottomInset = (double) XmlValueConverter.toLong(reader.getValue()) / 12700;
                    break;
                }
                case 18:
                {
                    // numCol is kept unscaled.
                    this.numCol = XmlValueConverter.toInt(reader.getValue());
                    break;
                }
                case 19:
                {
                    this.spcCol = (double) XmlValueConverter.toLong(reader.getValue()) / 12700;
                    break;
                }
                case 20:
                {
                    this.rtlCol = parseTriState(reader.getValue());
                    break;
                }
                case 21:
                {
                    this.fromWordArt = parseTriState(reader.getValue());
                    break;
                }
                case 22:
                {
                    this.anchor = (byte) TextAnchoringType.parse(reader.getValue());
                    break;
                }
                case 23:
                {
                    this.anchorCtr = parseTriState(reader.getValue());
                    break;
                }
                case 24:
                {
                    this.forceAA = parseTriState(reader.getValue());
                    break;
                }
                case 25:
                {
                    // upright is the only attribute parsed as a plain boolean, so it cannot tell
                    // "absent" from false.
                    this.upright = XmlValueConverter.toBoolean(reader.getValue());
                    break;
                }
                case 26:
                {
                    this.compatLnSpc = parseTriState(reader.getValue());
                    break;
                }
                default:
                {
                    isParsed = false;
                    break;
                }
            }

            // Unknown name: retry with the attribute's local name
            if (!isParsed)
            {
                int idConflict = TextBodyProperties.elementNames.getIndex(getQualifiedName(reader));
                // This switch repeats the first one case by case and has no default, so a name
                // unknown under both lookups is ignored. A change to either switch must be copied
                // to the other.
                switch (idConflict)
                {
                    case 8:
                    {
                        this.rotation = (float) XmlValueConverter.toInt(reader.getValue()) / (float) 60000;
                        break;
                    }
                    case 9:
                    {
                        this.spcFirstLastPara = parseTriState(reader.getValue());
                        break;
                    }
                    case 10:
                    {
                        this.vertOverflow = (byte) TextVertOverflowType.parse(reader.getValue());
                        break;
                    }
                    case 11:
                    {
                        this.horzOverflow = (byte) TextHorzOverflowType.parse(reader.getValue());
                        break;
                    }
                    case 12:
                    {
                        this.vert = (byte) TextVerticalType.parse(reader.getValue());
                        break;
                    }
                    case 13:
                    {
                        this.wrap = TextWrappingType.parse(reader.getValue());
                        break;
                    }
                    case 14:
                    {
                        this.leftInset = (double) XmlValueConverter.toLong(reader.getValue()) / 12700;
                        break;
                    }
                    case 15:
                    {
                        this.topInset = (double) XmlValueConverter.toLong(reader.getValue()) / 12700;
                        break;
                    }
                    case 16:
                    {
                        this.rightInset = (double) XmlValueConverter.toLong(reader.getValue()) / 12700;
                        break;
                    }
                    case 17:
                    {
                        this.bottomInset = (double) XmlValueConverter.toLong(reader.getValue()) / 12700;
                        break;
                    }
                    case 18:
                    {
                        this.numCol = XmlValueConverter.toInt(reader.getValue());
                        break;
                    }
                    case 19:
                    {
                        this.spcCol = (double) XmlValueConverter.toLong(reader.getValue()) / 12700;
                        break;
                    }
                    case 20:
                    {
                        this.rtlCol = parseTriState(reader.getValue());
                        break;
                    }
                    case 21:
                    {
                        this.fromWordArt = parseTriState(reader.getValue());
                        break;
                    }
                    case 22:
                    {
                        this.anchor = (byte) TextAnchoringType.parse(reader.getValue());
                        break;
                    }
                    case 23:
                    {
                        this.anchorCtr = parseTriState(reader.getValue());
                        break;
                    }
                    case 24:
                    {
                        this.forceAA = parseTriState(reader.getValue());
                        break;
                    }
                    case 25:
                    {
                        this.upright = XmlValueConverter.toBoolean(reader.getValue());
                        break;
                    }
                    case 26:
                    {
                        this.compatLnSpc = parseTriState(reader.getValue());
                        break;
                    }
                }
            }
        }

        // Moves the reader from the last attribute back to the element node. readContent needs the
        // reader there before it asks isEmptyElement and starts reading children.
        reader.moveToElement();
    }

    /**
     * Creates, stores and returns a PresetTextShape. It throws if one is already present, whether
     * from an earlier add or from readContent.
     */
    private PresetTextShape addPrstTxWarp()
    {
        if (this.prstTxWarp != null)
        {
            throw new com.aspose.slides.exceptions.Exception(
                "Only one <prstTxWarp> element can be added.");
        }

        this.prstTxWarp = new PresetTextShape();
        return this.prstTxWarp;
    }

    public final double getTopInset()
    {
        return this.topInset;
    }

    /**
     * Gives the delegate that creates the autofit child from an element name; it is null until
     * initDelegates has run.
     */
    public final NamedValue.CreateNamedValueDelegate getAddTextAutofitDelegate()
    {
        return this.addTextAutofitDelegate;
    }

    /**
     * Takes a TextAnchoringType code; -1 keeps the anchor attribute out of the output.
     */
    public final void setAnchor(final byte value)
    {
        this.anchor = value;
    }

    public final float getRotation()
    {
        return this.rotation;
    }

    public final void setAnchorCtr(final byte value)
    {
        this.anchorCtr = value;
    }

    public final double getRightInset()
    {
        return this.rightInset;
    }

    public final byte getSpcFirstLastPara()
    {
        return this.spcFirstLastPara;
    }

    public final void setForceAA(final byte value)
    {
        this.forceAA = value;
    }

    public final double getBottomInset()
    {
        return this.bottomInset;
    }

    public final int getNumCol()
    {
        return this.numCol;
    }

    /**
     * Puts every attribute field back to the value writeContent treats as absent (NaN, -1, 0 or
     * false). Child elements and delegate fields are left unchanged.
     */
    @Override
    protected void reset()
    {
        this.rotation = Float.NaN;
        this.spcFirstLastPara = -1;
        this.vertOverflow = -1;
        this.horzOverflow = -1;
        this.vert = -1;
        this.wrap = 0;
        this.leftInset = Double.NaN;
        this.topInset = Double.NaN;
        this.rightInset = Double.NaN;
        this.bottomInset = Double.NaN;
        this.numCol = 0;
        this.spcCol = Double.NaN;
        this.rtlCol = -1;
        this.fromWordArt = -1;
        this.anchor = -1;
        this.anchorCtr = -1;
        this.forceAA = -1;
        this.upright = false;
        this.compatLnSpc = -1;
    }

    public final void setSpcFirstLastPara(final byte value)
    {
        this.spcFirstLastPara = value;
    }

    public final void setLeftInset(final double value)
    {
        this.leftInset = value;
    }

    /**
     * Uses the same scale as getRotation, so 90.0 is written as rot="5400000"; NaN omits rot.
     */
    public final void setRotation(final float value)
    {
        this.rotation = value;
    }

    public final void setWrap(final int value)
    {
        this.wrap = value;
    }

    /**
     * Stores the pair without checks. The name must be sp3d or flatTx with the matching value
     * type: otherwise writeContent's cast fails, or nothing is written for it.
     */
    public final void setText3d(final NamedValue value)
    {
        this.text3d = value;
    }

    /**
     * Reads the attributes first, then each direct child element by its local name, and stops at
     * the end tag whose local name matches the one saved on entry. A known child is built by its
     * own reader constructor and replaces any earlier child in the same slot, so if both noAutofit
     * and spAutoFit appear, the later one wins. Unknown children are skipped whole.
     */
    @Override
    protected void readContent(final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The name is saved before readAttributes moves the reader, so the end-tag test compares
        // against this element's own name.
        String localName = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing element has no children and no end tag to wait for.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After skip() the reader already stands on the next node, so it is not read again
        boolean skipped = false;
        // At the end of input, the condition falls through to read(), which ends the loop when it
        // returns false.
        while (skipped && !reader.isEof() || reader.read())
        {
            // 15 = end element, 1 = element
            if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), localName))
            {
                return;
            }

            // Cleared here so that, after a known child has been built below, the next pass calls
            // read() again.
            skipped = false;

            if (reader.getNodeType() != 1)
            {
                continue;
            }

            // Children are matched by local name, so their prefix does not matter. Names at
            // attribute ids 8 to 26 reach the default case and are skipped as elements.
            int id = TextBodyProperties.elementNames.getIndex(reader.getLocalName());

            switch (id)
            {
                case 0:
                {
                    // There is no duplicate check here, unlike addPrstTxWarp; a repeated child
                    // overwrites the earlier one.
                    this.prstTxWarp = new PresetTextShape(reader);
                    break;
                }
                case 1:
                {
                    NamedValue namedValue = new NamedValue("noAutofit", new NoAutofit(reader));
                    this.textAutofit = namedValue;
                    break;
                }
                case 2:
                {
                    NamedValue namedValue = new NamedValue("normAutofit", new NormalAutofit(reader));
                    this.textAutofit = namedValue;
                    break;
                }
                case 3:
                {
                    NamedValue namedValue = new NamedValue("spAutoFit", new ShapeAutofit(reader));
                    this.textAutofit = namedValue;
                    break;
                }
                case 4:
                {
                    this.scene3d = new Scene3d(reader);
                    break;
                }
                case 5:
                {
                    NamedValue namedValue = new NamedValue("sp3d", new Shape3DEffect(reader));
                    this.text3d = namedValue;
                    break;
                }
                case 6:
                {
                    NamedValue namedValue = new NamedValue("flatTx", new LengthElement(reader));
                    this.text3d = namedValue;
                    break;
                }
                case 7:
                {
                    this.extLst = new ExtensionList(reader);
                    break;
                }
                default:
                {
                    // skip() consumes the whole unknown subtree and leaves the reader on the
                    // following node.
                    reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    /**
     * Writes one start element named by prefix and elemName, then the attributes that hold a
     * value, then the children in the fixed order prstTxWarp, autofit, scene3d, 3D text, extLst,
     * and closes the element. Children always use the "a" prefix, whatever prefix this element was
     * given.
     */
    @Override
    public void writeContent(
        final String prefix,
        final com.aspose.slides.internal.xml.XmlWriter writer,
        final String elemName)
    {
        // The namespace argument is null when "a" already maps to the main DrawingML namespace, so
        // the writer reuses that mapping; otherwise the namespace is passed explicitly.
        writer.writeStartElement(
            prefix,
            elemName,
            "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))
                ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (!com.aspose.slides.ms.System.FloatChecks.isNaN(this.rotation))
        {
            // This is the inverse of reading: 90.0 gives 5400000 and 12.5 gives 750000 after
            // rounding.
            int value = com.aspose.slides.ms.System.MathUtil.round(this.rotation * (float) 60000);
            writer.writeAttribute("rot", XmlValueConverter.fromInt(TypeChecker.validateInt(value, 14)));
        }

        if (this.spcFirstLastPara != -1)
        {
            // Any value other than -1 and 1 is written as "0".
            writer.writeAttribute("spcFirstLastPara", this.spcFirstLastPara == 1 ? "1" : "0");
        }

        if (this.vertOverflow != -1)
        {
            writer.writeAttribute("vertOverflow", TextVertOverflowType.toXml(this.vertOverflow));
        }

        if (this.horzOverflow != -1)
        {
            writer.writeAttribute("horzOverflow", TextHorzOverflowType.toXml(this.horzOverflow));
        }

        if (this.vert != -1)
        {
            writer.writeAttribute("vert", TextVerticalType.toXml(this.vert));
        }

        // wrap uses 0 rather than -1 as its absent value.
        if (this.wrap != 0)
        {
            writer.writeAttribute("wrap", TextWrappingType.toXml(this.wrap));
        }

        if (!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(this.leftInset))
        {
            // The value is rounded to the nearest whole number after scaling: 7.2 gives 91440, and
            // a value set in code such as 7.25 gives 92075.
            long leftIns = (long) com.aspose.slides.ms.System.MathUtil.round(this.leftInset * (double) 12700);
            writer.writeAttribute(
                "lIns",
                XmlValueConverter.fromLong(TypeChecker.validateLong(leftIns, 14)));
        }

        if (!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(this.topInset))
        {
            long topIns = (long) com.aspose.slides.ms.System.MathUtil.round(this.topInset * (double) 12700);
            writer.writeAttribute(
                "tIns",
                XmlValueConverter.fromLong(TypeChecker.validateLong(topIns, 14)));
        }

        if (!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(this.rightInset))
        {
            long rightIns = (long) com.aspose.slides.ms.System.MathUtil.round(this.rightInset * (double) 12700);
            writer.writeAttribute(
                "rIns",
                XmlValueConverter.fromLong(TypeChecker.validateLong(rightIns, 14)));
        }

        if (!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(this.bottomInset))
        {
            long bottomIns = (long) com.aspose.slides.ms.System.MathUtil.round(this.bottomInset * (double) 12700);
            writer.writeAttribute(
                "bIns",
                XmlValueConverter.fromLong(TypeChecker.validateLong(bottomIns, 14)));
        }

        // A column count of 0 is treated as absent and leaves out numCol.
        if (this.numCol != 0)
        {
            writer.writeAttribute("numCol", XmlValueConverter.fromInt(this.numCol));
        }

        if (!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(this.spcCol))
        {
            long spcColIns = (long) com.aspose.slides.ms.System.MathUtil.round(this.spcCol * (double) 12700);
            writer.writeAttribute(
                "spcCol",
                XmlValueConverter.fromLong(TypeChecker.validateLong(spcColIns, 14)));
        }

        if (this.rtlCol != -1)
        {
            writer.writeAttribute("rtlCol", this.rtlCol == 1 ? "1" : "0");
        }

        if (this.fromWordArt != -1)
        {
            writer.writeAttribute("fromWordArt", this.fromWordArt == 1 ? "1" : "0");
        }

        if (this.anchor != -1)
        {
            writer.writeAttribute("anchor", TextAnchoringType.toXml(this.anchor));
        }

        if (this.anchorCtr != -1)
        {
            writer.writeAttribute("anchorCtr", this.anchorCtr == 1 ? "1" : "0");
        }

        if (this.forceAA != -1)
        {
            writer.writeAttribute("forceAA", this.forceAA == 1 ? "1" : "0");
        }

        // Only true is written, so false and absent produce the same output.
        if (this.upright)
        {
            writer.writeAttribute("upright", this.upright ? "1" : "0");
        }

        if (this.compatLnSpc != -1)
        {
            writer.writeAttribute("compatLnSpc", this.compatLnSpc == 1 ? "1" : "0");
        }

        if (this.prstTxWarp != null)
        {
            this.prstTxWarp.writeContent("a", writer, "prstTxWarp");
        }

        if (this.textAutofit != null)
        {
            // Chooses the writer from the index of the stored name. A name outside ids 1 to 3
            // writes nothing, because the switch has no default case.
            int id = TextBodyProperties.elementNames.getIndex(this.textAutofit.getName());
            switch (id)
            {
                case 1:
                {
                    ((NoAutofit) this.textAutofit.getValue()).writeContent("a", writer, this.textAutofit.getName());
                    break;
                }
                case 2:
                {
                    ((NormalAutofit) this.textAutofit.getValue()).writeContent("a", writer, this.textAutofit.getName());
                    break;
                }
                case 3:
                {
                    ((ShapeAutofit) this.textAutofit.getValue()).writeContent("a", writer, this.textAutofit.getName());
                    break;
                }
            }
        }

        if (this.scene3d != null)
        {
            this.scene3d.writeContent("a", writer, "scene3d");
        }

        if (this.text3d != null)
        {
            // Only sp3d (5) and flatTx (6) are written; any other stored name produces no element.
            int id = TextBodyProperties.elementNames.getIndex(this.text3d.getName());
            switch (id)
            {
                case 5:
                {
                    ((Shape3DEffect) this.text3d.getValue()).writeContent("a", writer, this.text3d.getName());
                    break;
                }
                case 6:
                {
                    ((LengthElement) this.text3d.getValue()).writeContent("a", writer, this.text3d.getName());
                    break;
                }
            }
        }

        if (this.extLst != null)
        {
            this.extLst.writeContent("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public final void setUpright(final boolean value)
    {
        this.upright = value;
    }

    public final boolean isUpright()
    {
        return this.upright;
    }

    public final byte getVertOverflow()
    {
        return this.vertOverflow;
    }

    public final void setCompatLnSpc(final byte value)
    {
        this.compatLnSpc = value;
    }

    public final double getSpcCol()
    {
        return this.spcCol;
    }

    public final byte getRtlCol()
    {
        return this.rtlCol;
    }

    /**
     * There is nothing to create in advance: every child is optional and appears only through
     * readContent, an add method or a setter.
     */
    @Override
    protected void createChildren()
    {
    }

    public final void setVertOverflow(final byte value)
    {
        this.vertOverflow = value;
    }

    public final void setTopInset(final double value)
    {
        this.topInset = value;
    }

    public final void setNumCol(final int value)
    {
        this.numCol = value;
    }

    public final byte getCompatLnSpc()
    {
        return this.compatLnSpc;
    }

    /**
     * Creates one delegate object per child operation, using local classes bound to this instance
     * whose methods forward to its private add and set methods. Code that holds only a delegate
     * can therefore create or assign the single allowed child. Each delegate also returns a fixed
     * id string from getDelegateId.
     */
    @Override
    protected void initDelegates()
    {
        class AddPrstTxWarpDelegate extends PresetTextShape.PresetTextShapeFactory {
          @Override
          public PresetTextShape create( ) {
            return TextBodyProperties.this.addPrstTxWarp( );
          }

          @Override
          public String getDelegateId() {
            return 
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddPrstTxWarpInternal()";
          }
        }
        
        this.prstTxWarpAddDelegate = new AddPrstTxWarpDelegate();
        
        class SetPrstTxWarpDelegate extends PresetTextShape.PresetTextShapeSetter {
          @Override
          public String getDelegateId() {
            return 
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetPrstTxWarpInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetTextShapeElementData)";
          }
        }
        
        this.prstTxWarpSetDelegate = new SetPrstTxWarpDelegate();
        
        // Passes the element name through unchanged, so addTextAutofit's name rules and its check
        // for an existing autofit child still apply.
        class AddTextAutofitDelegate extends NamedValue.CreateNamedValueDelegate {
          @Override
          public NamedValue invoke(String emptyElementName) {
            return TextBodyProperties.this.addTextAutofit(emptyElementName);
          }
		  
          @Override
          public String getDelegateId() {
            return 
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddTextAutofitInternal(System.String)";
          }
        }
        
        this.addTextAutofitDelegate = new AddTextAutofitDelegate();
        
        class AddScene3dDelegate extends Scene3d.Scene3DFactory {
          @Override
          public Scene3d create() {
            return TextBodyProperties.this.addScene3d();
          }
          
          @Override
          public String getDelegateId() {
            return 
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddScene3dInternal()";
          }
        }
        
        this.addScene3dDelegate = new AddScene3dDelegate();
        
        class SetScene3dDelegate extends Scene3d.Scene3DSetter {
          @Override
          public void set(Scene3d input){
            TextBodyProperties.this.setScene3d(input);
          }
          
          @Override
          public String getDelegateId() {
            return 
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
          }
        }
        
        this.setScene3dDelegate = new SetScene3dDelegate();
        
        // The add rules of addText3d apply: sp3d or flatTx only, and only while text3d is unset.
        class AddText3dDelegate extends NamedValue.CreateNamedValueDelegate {
          @Override
          public NamedValue invoke( String emptyElementName) {
            return TextBodyProperties.this.addText3d(emptyElementName);
          }
          
          @Override
          public String getDelegateId() {
            return 
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddText3DInternal(System.String)";
          }
        }
        
        this.addText3dDelegate = new AddText3dDelegate();
        
        class AddExtLstDelegate extends ExtensionListData.ExtensionListFactory
        {
          @Override
          public ExtensionListData create() {
            return TextBodyProperties.this.addExtLst();
          }
          
          @Override
          public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.AddExtLstInternal()";
          }
        }

        this.addExtLstDelegate = new AddExtLstDelegate();

        // Forwards to setExtLst, which overwrites the slot and requires an ExtensionList or null.
        class SetExtLstDelegate extends ExtensionListData.ExtensionListSetter {
          @Override
          public void assign(ExtensionListData newElement) {
            TextBodyProperties.this.setExtLst(newElement);
          }

          @Override
          public String getDelegateId() {
              return 
                "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";          
          }
        }
        setExtLstDelegate = new SetExtLstDelegate();
    }

    public final void setHorzOverflow(final byte value)
    {
        this.horzOverflow = value;
    }

    public final void setRightInset(final double value)
    {
        this.rightInset = value;
    }

    public final byte getHorzOverflow()
    {
        return this.horzOverflow;
    }


    public final PresetTextShape.PresetTextShapeFactory getPrstTxWarpAddDelegate()
    {
        return this.prstTxWarpAddDelegate;
    }

    public final void setVert(final byte value)
    {
        this.vert = value;
    }

    public final void setBottomInset(final double value)
    {
        this.bottomInset = value;
    }

    public final byte getVert()
    {
        return this.vert;
    }

    public final PresetTextShape getPrstTxWarp()
    {
        return this.prstTxWarp;
    }

    public final Scene3d.Scene3DSetter getSetScene3dDelegate()
    {
        return this.setScene3dDelegate;
    }

    public final void setRtlCol(final byte value)
    {
        this.rtlCol = value;
    }

    public final void setSpcCol(final double value)
    {
        this.spcCol = value;
    }


    public final NamedValue getTextAutofit()
    {
        return this.textAutofit;
    }

    public final Scene3d getScene3d()
    {
        return this.scene3d;
    }

    public final byte getFromWordArt()
    {
        return this.fromWordArt;
    }

    public final NamedValue getText3d()
    {
        return this.text3d;
    }

    public final byte getAnchor()
    {
        return this.anchor;
    }

    /**
     * Returns the stored ExtensionList through its ExtensionListData type, or null when there is
     * none.
     */
    public final ExtensionListData getExtLst()
    {
        return extLst;
    }

    public final int getWrap()
    {
        return this.wrap;
    }

    public final byte getAnchorCtr()
    {
        return this.anchorCtr;
    }

    public final ExtensionListData.ExtensionListSetter getSetExtLstDelegate()
    {
        return this.setExtLstDelegate;
    }

    public final void setFromWordArt(final byte value)
    {
        this.fromWordArt = value;
    }

    public final double getLeftInset()
    {
        return this.leftInset;
    }

    public final byte getForceAA()
    {
        return this.forceAA;
    }

    /**
     * ElementSetter and ElementAdder are abstract delegate bases that only require an id string.
     * The delegates created in initDelegates extend other factory and setter types instead.
     */
    public abstract static class ElementSetter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

    public abstract static class ElementAdder extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract String getDelegateId();
    }

}
