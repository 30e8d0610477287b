/*
 * Reads, stores and writes the properties of one text paragraph element: margins, level, indent,
 * alignment, default tab size, four flag attributes, three spacing children, four bullet slots, a
 * tab list, default run properties and an extension list. The reader constructor hands the reader
 * to the base load, and the readContent override parses attributes through readAttributes and then
 * walks child elements, building each child from the same reader. Length attributes are kept in
 * points (EMU divided by 12700), and writeContent converts them back through toEmu. writeContent
 * emits only values that differ from the unset markers chosen in reset. A second, incremental path
 * builds children one at a time through the delegate objects made in initDelegates, whose add
 * methods accept each child at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.DoubleUtils;
import com.aspose.slides.ms.System.MathUtils;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValues;

/**
 * Overrides the ElementBase2 hooks reset, readContent, writeContent, createChildren and
 * initDelegates; all parsing and writing state lives in the fields below.
 */
public class TextParagraphProperties extends ElementBase2 {
    /**
     * Name table shared by reading and writing: positions 0 to 16 are child element names and 17
     * to 27 are attribute names. Every switch on getIndex in this class uses these positions, so
     * inserting or reordering an entry shifts every case number after it.
     */
    private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("lnSpc", "spcBef", "spcAft", "buClrTx",
            "buClr", "buSzTx", "buSzPct", "buSzPts", "buFontTx", "buFont", "buNone", "buAutoNum", "buChar", "buBlip",
            "tabLst", "defRPr", "extLst", "marL", "marR", "lvl", "indent", "algn", "defTabSz", "rtl", "eaLnBrk",
            "fontAlgn", "latinLnBrk", "hangingPunct");

    /**
     * Spacing children for line spacing, space before and space after; each is null until read or
     * added, and a null one is not written.
     */
    private TextSpacing lnSpc;
    private TextSpacing spcBef;
    private TextSpacing spcAft;
    /**
     * Each bullet slot holds one of several alternative child elements, paired with its element
     * name; writeContent uses that name both as the tag and to pick the cast. Reading a second
     * alternative for the same slot replaces the first.
     */
    private NamedValue bulletColor;
    private NamedValue bulletSize;
    private NamedValue bulletTypeface;
    private NamedValue bullet;
    private TabStopList tabLst;
    private TextCharacterProperties defRPr;
    private ExtensionList extLst;
    /**
     * Margins, indent and default tab size are held in points, the EMU value divided by 12700; NaN
     * means the attribute is absent.
     */
    private double marginLeft;
    private double marginRight;
    /**
     * -1 means the lvl attribute is absent.
     */
    private int level;
    private double indent;
    /**
     * 0 means the algn attribute is absent; other values come from TextAlignment.parse.
     */
    private int alignment;
    private double defTabSz;
    /**
     * Tri-state flags: -1 means absent, 1 is written as "1", and any other value is written as
     * "0".
     */
    private byte rtl;
    private byte eaLnBrk;
    /**
     * -1 means fontAlgn is absent.
     */
    private int fontAlign;
    private byte latinLnBrk;
    private byte hangingPunct;
    /**
     * Delegates built by initDelegates; each factory forwards to the matching add method, and each
     * setter that declares an assign method forwards to a plain field assignment.
     */
    private TextSpacing.Factory lnSpcFactory;
    private TextSpacing.Delegate lnSpcSetter;
    private TextSpacing.Factory spcBefFactory;
    private TextSpacing.Delegate spcBefSetter;
    private TextSpacing.Factory spcAftFactory;
    private TextSpacing.Delegate spcAftSetter;
    private NamedValue.CreateNamedValueDelegate bulletColorFactory;
    private NamedValue.CreateNamedValueDelegate bulletSizeFactory;
    private NamedValue.CreateNamedValueDelegate bulletTypefaceFactory;
    private NamedValue.CreateNamedValueDelegate bulletFactory;
    private TabStopList.Factory tabLstFactory;
    private TabStopList.Appender tabLstSetter;
    private TextCharacterProperties.Creator defRPrFactory;
    private TextCharacterProperties.Setter defRPrSetter;
    private ExtensionListData.ExtensionListFactory extLstFactory;
    private ExtensionListData.ExtensionListSetter extLstSetter;

    /**
     * Creates the line-spacing child for the delegate path and refuses a second one, so elements
     * fed through lnSpcFactory cannot overwrite an earlier value; readContent assigns the field
     * directly and is not bound by this check.
     */
    private TextSpacing addLnSpc() {
        if (lnSpc != null) {
            throw new Exception("Only one <lnSpc> element can be added.");
        } else {
            lnSpc = new TextSpacing();
            return lnSpc;
        }
    }

    /**
     * Same once-only rule as addLnSpc, for the space-before child.
     */
    private TextSpacing addSpcBef() {
        if (spcBef != null) {
            throw new Exception("Only one <spcBef> element can be added.");
        } else {
            spcBef = new TextSpacing();
            return spcBef;
        }
    }

    /**
     * Same once-only rule as addLnSpc, for the space-after child.
     */
    private TextSpacing addSpcAft() {
        if (spcAft != null) {
            throw new Exception("Only one <spcAft> element can be added.");
        } else {
            spcAft = new TextSpacing();
            return spcAft;
        }
    }

    /**
     * Chooses the bullet color alternative from the element name: buClrTx gets an empty element
     * and buClr a color element, and any other name, including names belonging to other slots,
     * throws. The once-only check runs first, so a second call fails even when the name is wrong.
     */
    private NamedValue addTextBulletColor(String name) {
        if (bulletColor != null) {
            throw new Exception("TextBulletColor already is initialized.");
        } else {
            switch (ELEMENT_NAMES.getIndex(name)) {
                case 3:
                    bulletColor = new NamedValue("buClrTx", new TextEmptyElement());
                    break;
                case 4:
                    bulletColor = new NamedValue("buClr", new ColorElementData());
                    break;
                default:
                    throw new Exception(Strings.concat("Wrong element: ", name));
            }

            return bulletColor;
        }
    }

    /**
     * Same pattern for bullet size, accepting the three names at table positions 5 to 7.
     */
    private NamedValue addTextBulletSize(String name) {
        if (bulletSize != null) {
            throw new Exception("TextBulletSize already is initialized.");
        } else {
            switch (ELEMENT_NAMES.getIndex(name)) {
                case 5:
                    bulletSize = new NamedValue("buSzTx", new TextBodyElement());
                    break;
                case 6:
                    bulletSize = new NamedValue("buSzPct", new MeasureElement());
                    break;
                case 7:
                    bulletSize = new NamedValue("buSzPts", new PercentElement());
                    break;
                default:
                    throw new Exception(Strings.concat("Wrong element: ", name));
            }

            return bulletSize;
        }
    }

    /**
     * Same pattern for bullet typeface, accepting the names at positions 8 and 9.
     */
    private NamedValue addTextBulletTypeface(String name) {
        if (bulletTypeface != null) {
            throw new Exception("TextBulletTypeface already is initialized.");
        } else {
            switch (ELEMENT_NAMES.getIndex(name)) {
                case 8:
                    bulletTypeface = new NamedValue("buFontTx", new TextParagraphElement());
                    break;
                case 9:
                    bulletTypeface = new NamedValue("buFont", new BulletFont());
                    break;
                default:
                    throw new Exception(Strings.concat("Wrong element: ", name));
            }

            return bulletTypeface;
        }
    }

    /**
     * Same pattern for the bullet itself, accepting the four names at positions 10 to 13.
     */
    private NamedValue addTextBullet(String name) {
        if (bullet != null) {
            throw new Exception("TextBullet already is initialized.");
        } else {
            switch (ELEMENT_NAMES.getIndex(name)) {
                case 10:
                    bullet = new NamedValue("buNone", new BulletNone());
                    break;
                case 11:
                    bullet = new NamedValue("buAutoNum", new AutoNumberBullet());
                    break;
                case 12:
                    bullet = new NamedValue("buChar", new CharElement());
                    break;
                case 13:
                    bullet = new NamedValue("buBlip", new BlipContainer());
                    break;
                default:
                    throw new Exception(Strings.concat("Wrong element: ", name));
            }

            return bullet;
        }
    }

    /**
     * Once-only creation of the tab stop list for the delegate path.
     */
    private TabStopList addTabLst() {
        if (tabLst != null) {
            throw new Exception("Only one <tabLst> element can be added.");
        } else {
            tabLst = new TabStopList();
            return tabLst;
        }
    }

    /**
     * Once-only creation of the default run properties for the delegate path.
     */
    private TextCharacterProperties addDefRPr() {
        if (defRPr != null) {
            throw new Exception("Only one <defRPr> element can be added.");
        } else {
            defRPr = new TextCharacterProperties();
            return defRPr;
        }
    }

    /**
     * Once-only creation of the extension list; it is returned as the wider ExtensionListData
     * type.
     */
    private ExtensionListData addExtLst() {
        if (extLst != null) {
            throw new Exception("Only one <extLst> element can be added.");
        } else {
            // The field is typed as ExtensionList, so the object is created as that subtype.
            extLst = new ExtensionList();
            return extLst;
        }
    }

    private void setExtLst(ExtensionListData extensionList) {
        // The cast throws ClassCastException for an ExtensionListData that is not an
        // ExtensionList; null passes the cast and clears the field.
        extLst = (ExtensionList) extensionList;
    }

    private void setDefRPr(TextCharacterProperties defRPr) {
        // Unlike addDefRPr, this replaces any existing value without a check.
        this.defRPr = defRPr;
    }

    /**
     * Returns -1 when the lvl attribute was absent.
     */
    public final int getLevel() {
        return level;
    }

    public final TabStopList.Factory getTabLstFactory() {
        return tabLstFactory;
    }

    public final TextCharacterProperties.Creator getDefRPrFactory() {
        return defRPrFactory;
    }

    // Attributes are matched by local name first, then by the base class's attribute key.
    private void readAttributes(XmlReader reader) {
        // Walks every attribute of the current element; attributes named exactly xmlns are skipped
        // outright.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Stays true only when the local name matched one of the attribute positions.
            boolean handled = true;
            switch (ELEMENT_NAMES.getIndex(reader.getAttributeLocalName())) {
                case 17:
                    // Converts EMU to points: marL="457200" becomes 457200 / 12700 = 36.0.
                    marginLeft = XmlValues.parseLong(reader.getAttributeValue()) / 12700.0D;
                    break;
                case 18:
                    marginRight = XmlValues.parseLong(reader.getAttributeValue()) / 12700.0D;
                    break;
                case 19:
                    // The level is stored as parsed, with no unit conversion.
                    level = XmlValues.parseInt(reader.getAttributeValue());
                    break;
                case 20:
                    indent = XmlValues.parseLong(reader.getAttributeValue()) / 12700.0D;
                    break;
                case 21:
                    alignment = TextAlignment.parse(reader.getAttributeValue());
                    break;
                case 22:
                    // defTabSz is parsed with parseCoordinate rather than parseLong, but it is
                    // divided by 12700 in the same way.
                    defTabSz = XmlValues.parseCoordinate(reader.getAttributeValue()) / 12700.0D;
                    break;
                case 23:
                    // The flag is stored exactly as the base parseTriState returns it;
                    // writeContent later compares it with -1 and 1.
                    rtl = parseTriState(reader.getAttributeValue());
                    break;
                case 24:
                    eaLnBrk = parseTriState(reader.getAttributeValue());
                    break;
                case 25:
                    fontAlign = FontAlignment.parse(reader.getAttributeValue());
                    break;
                case 26:
                    latinLnBrk = parseTriState(reader.getAttributeValue());
                    break;
                case 27:
                    hangingPunct = parseTriState(reader.getAttributeValue());
                    break;
                default:
                    handled = false;
            }

            if (!handled) {
                // Fallback: the base class's key for the attribute is looked up in the same table,
                // so an attribute whose local name is not listed can still match when its key is
                // one of positions 17 to 27. A key that matches a child position or nothing at all
                // is ignored, because this switch has no default.
                String key = getQualifiedName(reader);
                switch (ELEMENT_NAMES.getIndex(key)) {
                    case 17:
                        marginLeft = XmlValues.parseLong(reader.getAttributeValue()) / 12700.0D;
                        break;
                    case 18:
                        marginRight = XmlValues.parseLong(reader.getAttributeValue()) / 12700.0D;
                        break;
                    case 19:
                        level = XmlValues.parseInt(reader.getAttributeValue());
                        break;
                    case 20:
                        indent = XmlValues.parseLong(reader.getAttributeValue()) / 12700.0D;
                        break;
                    case 21:
                        alignment = TextAlignment.parse(reader.getAttributeValue());
                        break;
                    case 22:
                        defTabSz = XmlValues.parseCoordinate(reader.getAttributeValue()) / 12700.0D;
                        break;
                    case 23:
                        rtl = parseTriState(reader.getAttributeValue());
                        break;
                    case 24:
                        eaLnBrk = parseTriState(reader.getAttributeValue());
                        break;
                    case 25:
                        fontAlign = FontAlignment.parse(reader.getAttributeValue());
                        break;
                    case 26:
                        latinLnBrk = parseTriState(reader.getAttributeValue());
                        break;
                    case 27:
                        hangingPunct = parseTriState(reader.getAttributeValue());
                }
            }
        }

        // Returns the reader from the attributes to the element node, which readContent needs
        // before it calls isEmptyElement.
        reader.moveToElement();
    }

    public TextParagraphProperties() {
        initialize();
    }

    /**
     * Fills the instance from reader through the base load.
     */
    public TextParagraphProperties(XmlReader reader) {
        load(reader);
    }

    @Override
    protected void reset() {
        // Unset markers that writeContent tests for: NaN for lengths, -1 for level, the flags and
        // font alignment, and 0 for alignment. None of these attributes is written until it is
        // given another value.
        marginLeft = Double.NaN;
        marginRight = Double.NaN;
        level = -1;
        indent = Double.NaN;
        alignment = 0;
        defTabSz = Double.NaN;
        rtl = -1;
        eaLnBrk = -1;
        fontAlign = -1;
        latinLnBrk = -1;
        hangingPunct = -1;
    }

    /**
     * -1 clears the flag, so rtl is omitted on write.
     */
    public final void setRtl(byte rtl) {
        this.rtl = rtl;
    }

    /**
     * The value is in points; NaN removes marL from the output.
     */
    public final void setMarginLeft(double marginLeft) {
        this.marginLeft = marginLeft;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The name is captured before readAttributes moves the reader onto the attributes, and the
        // end-tag test compares against it.
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so without this return the loop
        // would read past the element.
        if (reader.isEmptyElement()) {
            return;
        }

        nextNode:
        while (true) {
            // Reset on each outer pass, so the no-read shortcut applies only right after a
            // skipElement call.
            boolean skipped = false;
            // After a skip the reader already stands on the next node; node type 15 ends this element.
            while ((skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !Strings.isEqual(reader.getLocalName(), localName))) {
                // A node that is not an element (type 1), such as text or whitespace, is passed
                // over by reading the next node.
                if (reader.getNodeType() != 1) {
                    continue nextNode;
                }

                // Each known child is built from the reader, and the child's constructor advances
                // the reader. A repeated child replaces the earlier one, because there is no
                // once-only check here, so the last occurrence wins.
                switch (ELEMENT_NAMES.getIndex(reader.getLocalName())) {
                    case 0:
                        lnSpc = new TextSpacing(reader);
                        continue nextNode;
                    case 1:
                        spcBef = new TextSpacing(reader);
                        continue nextNode;
                    case 2:
                        spcAft = new TextSpacing(reader);
                        continue nextNode;
                    case 3:
                        bulletColor = new NamedValue("buClrTx", new TextEmptyElement(reader));
                        continue nextNode;
                    case 4:
                        bulletColor = new NamedValue("buClr", new ColorElementData(reader));
                        continue nextNode;
                    case 5:
                        bulletSize = new NamedValue("buSzTx", new TextBodyElement(reader));
                        continue nextNode;
                    case 6:
                        bulletSize = new NamedValue("buSzPct", new MeasureElement(reader));
                        continue nextNode;
                    case 7:
                        bulletSize = new NamedValue("buSzPts", new PercentElement(reader));
                        continue nextNode;
                    case 8:
                        bulletTypeface = new NamedValue("buFontTx", new TextParagraphElement(reader));
                        continue nextNode;
                    case 9:
                        bulletTypeface = new NamedValue("buFont", new BulletFont(reader));
                        continue nextNode;
                    case 10:
                        bullet = new NamedValue("buNone", new BulletNone(reader));
                        continue nextNode;
                    case 11:
                        bullet = new NamedValue("buAutoNum", new AutoNumberBullet(reader));
                        continue nextNode;
                    case 12:
                        bullet = new NamedValue("buChar", new CharElement(reader));
                        continue nextNode;
                    case 13:
                        bullet = new NamedValue("buBlip", new BlipContainer(reader));
                        continue nextNode;
                    case 14:
                        tabLst = new TabStopList(reader);
                        continue nextNode;
                    case 15:
                        defRPr = new TextCharacterProperties(reader);
                        continue nextNode;
                    case 16:
                        extLst = new ExtensionList(reader);
                        continue nextNode;
                    default:
                        // An unknown child is skipped whole. skipElement leaves the reader on the
                        // following node, which must be examined without another read; that is why
                        // skipped is set.
                        reader.skipElement();
                        skipped = true;
                        continue;
                }
            }
            // Reached when read returns false or when the end tag with the captured local name is
            // found.
            return;
        }
    }

    // Returns the whole EMU value that the points came from when dividing it by 12700 gives them
    // back, at the float precision the paragraph format keeps them in, and otherwise the floored
    // product.
    private static double toEmu(double points) {
        // Example of why rint is tried first: if the product lands just below a whole number
        // through floating-point error, flooring alone would lose one EMU. The rounded whole
        // number divides back to the same float, so it is the one kept.
        double emu = points * 12700.0D;
        double nearest = Math.rint(emu);
        return (float) (nearest / 12700.0D) == (float) points ? nearest : MathUtils.floor(emu);
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String tag) {
        // Attributes are written first, in table order, and then the children under the "a" prefix
        // in a fixed order, whatever order they were read in.
        writer.startElement(prefix, tag, null);
        if (!DoubleUtils.isNaN(marginLeft)) {
            // Points are converted back to EMU, kept as the loaded whole number when they came from
            // one and floored otherwise, then rounded to 14 digits before formatting. For example,
            // 36.0 gives 457200, and 10.00001 gives 127000.127, which floors to 127000.
            writer.writeAttribute("marL", XmlValues.formatDouble(TypeChecker.roundTo(toEmu(marginLeft), 14)));
        }

        if (!DoubleUtils.isNaN(marginRight)) {
            writer.writeAttribute("marR", XmlValues.formatDouble(TypeChecker.roundTo(toEmu(marginRight), 14)));
        }

        // -1 is the unset level; 0 and above are written.
        int value = level;
        if (value != -1) {
            writer.writeAttribute("lvl", XmlValues.formatInt(value));
        }

        if (!DoubleUtils.isNaN(indent)) {
            writer.writeAttribute("indent", XmlValues.formatDouble(TypeChecker.roundTo(toEmu(indent), 14)));
        }

        value = alignment;
        // Alignment 0 counts as unset and is never written.
        if (value != 0) {
            writer.writeAttribute("algn", TextAlignment.toXmlValue(value));
        }

        if (!DoubleUtils.isNaN(defTabSz)) {
            writer.writeAttribute("defTabSz", XmlValues.formatDouble(TypeChecker.roundTo(toEmu(defTabSz), 14)));
        }

        // Flags: -1 is omitted, 1 is written as "1", and anything else, for example 0, is written
        // as "0".
        byte trueValue = 1;
        byte flag = rtl;
        if (flag != -1) {
            writer.writeAttribute("rtl", flag == trueValue ? "1" : "0");
        }

        flag = eaLnBrk;
        if (flag != -1) {
            writer.writeAttribute("eaLnBrk", flag == trueValue ? "1" : "0");
        }

        value = fontAlign;
        if (value != -1) {
            writer.writeAttribute("fontAlgn", FontAlignment.toXmlValue(value));
        }

        flag = latinLnBrk;
        if (flag != -1) {
            writer.writeAttribute("latinLnBrk", flag == trueValue ? "1" : "0");
        }

        flag = hangingPunct;
        if (flag != -1) {
            writer.writeAttribute("hangingPunct", flag == 1 ? "1" : "0");
        }

        // Spacing children come first among the children: line spacing, then space before, then
        // space after.
        if (lnSpc != null) {
            lnSpc.writeContent("a", writer, "lnSpc");
        }

        if (spcBef != null) {
            spcBef.writeContent("a", writer, "spcBef");
        }

        if (spcAft != null) {
            spcAft.writeContent("a", writer, "spcAft");
        }

        NamedValue saved;
        if (bulletColor != null) {
            saved = bulletColor;
            // The stored name chooses both the cast and the tag. The names stored by
            // addTextBulletColor and readContent are each paired with the type cast here, and a
            // name outside these cases writes nothing.
            switch (ELEMENT_NAMES.getIndex(saved.getName())) {
                case 3:
                    ((TextEmptyElement) saved.getValue()).writeContent("a", writer, saved.getName());
                    break;
                case 4:
                    ((ColorElementData) saved.getValue()).writeContent("a", writer, saved.getName());
            }
        }

        if (bulletSize != null) {
            saved = bulletSize;
            // Same dispatch for bullet size; each case casts to the type that readContent and
            // addTextBulletSize create for that name.
            switch (ELEMENT_NAMES.getIndex(saved.getName())) {
                case 5:
                    ((TextBodyElement) saved.getValue()).writeContent("a", writer, saved.getName());
                    break;
                case 6:
                    ((MeasureElement) saved.getValue()).writeContent("a", writer, saved.getName());
                    break;
                case 7:
                    ((PercentElement) saved.getValue()).writeContent("a", writer, saved.getName());
            }
        }

        if (bulletTypeface != null) {
            saved = bulletTypeface;
            // Same dispatch for bullet typeface, over positions 8 and 9.
            switch (ELEMENT_NAMES.getIndex(saved.getName())) {
                case 8:
                    ((TextParagraphElement) saved.getValue()).writeContent("a", writer, saved.getName());
                    break;
                case 9:
                    ((BulletFont) saved.getValue()).writeContent("a", writer, saved.getName());
            }
        }

        if (bullet != null) {
            saved = bullet;
            // Same dispatch for the bullet, over positions 10 to 13; the bullet slot is written
            // after color, size and typeface.
            switch (ELEMENT_NAMES.getIndex(saved.getName())) {
                case 10:
                    ((BulletNone) saved.getValue()).writeContent("a", writer, saved.getName());
                    break;
                case 11:
                    ((AutoNumberBullet) saved.getValue()).writeContent("a", writer, saved.getName());
                    break;
                case 12:
                    ((CharElement) saved.getValue()).writeContent("a", writer, saved.getName());
                    break;
                case 13:
                    ((BlipContainer) saved.getValue()).writeContent("a", writer, saved.getName());
            }
        }

        // The tab list, default run properties and extension list close the element, in that
        // order.
        if (tabLst != null) {
            tabLst.writeContent("a", writer, "tabLst");
        }

        if (defRPr != null) {
            defRPr.writeContent("a", writer, "defRPr");
        }

        if (extLst != null) {
            extLst.writeContent("a", writer, "extLst");
        }

        // Closes the element opened at the start; each child above has written its own complete
        // element before this point.
        writer.endElement();
    }

    public final TextSpacing getSpcBef() {
        return spcBef;
    }

    public final NamedValue.CreateNamedValueDelegate getBulletColorFactory() {
        return bulletColorFactory;
    }

    public final byte getRtl() {
        return rtl;
    }

    public final byte getEaLnBrk() {
        return eaLnBrk;
    }

    @Override
    protected void createChildren() {
    }

    public final void setLatinLnBrk(byte latinLnBrk) {
        this.latinLnBrk = latinLnBrk;
    }

    public final void setIndent(double indent) {
        this.indent = indent;
    }

    public final void setFontAlign(int fontAlign) {
        this.fontAlign = fontAlign;
    }

    public final NamedValue.CreateNamedValueDelegate getBulletSizeFactory() {
        return bulletSizeFactory;
    }

    @Override
    protected void initDelegates() {
        // Each factory's create forwards to the matching add method, so it inherits the once-only
        // rule and its exception on a repeat; getDelegateId returns a fixed identifier string for
        // the delegate.
        lnSpcFactory = new TextSpacing.Factory() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddLnSpcInternal()";
            }

            @Override
            public final TextSpacing create() {
                return addLnSpc();
            }
        };
        lnSpcSetter = new TextSpacing.Delegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetLnSpcInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData)";
            }
        };
        spcBefFactory = new TextSpacing.Factory() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddSpcBefInternal()";
            }

            @Override
            public final TextSpacing create() {
                return addSpcBef();
            }
        };
        spcBefSetter = new TextSpacing.Delegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetSpcBefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData)";
            }
        };
        spcAftFactory = new TextSpacing.Factory() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddSpcAftInternal()";
            }

            @Override
            public final TextSpacing create() {
                return addSpcAft();
            }
        };
        spcAftSetter = new TextSpacing.Delegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetSpcAftInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextSpacingElementData)";
            }
        };
        // Bullet factories take the element name and forward it, so the name decides which
        // alternative is created, and a name that does not belong to the slot throws.
        bulletColorFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletColorInternal(System.String)";
            }

            @Override
            public final NamedValue invoke(String name) {
                return addTextBulletColor(name);
            }
        };
        bulletSizeFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletSizeInternal(System.String)";
            }

            @Override
            public final NamedValue invoke(String name) {
                return addTextBulletSize(name);
            }
        };
        bulletTypefaceFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletTypefaceInternal(System.String)";
            }

            @Override
            public final NamedValue invoke(String name) {
                return addTextBulletTypeface(name);
            }
        };
        bulletFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTextBulletInternal(System.String)";
            }

            @Override
            public final NamedValue invoke(String name) {
                return addTextBullet(name);
            }
        };
        // Forwards to addTabLst, so a second create on the same instance throws.
        tabLstFactory = new TabStopList.Factory() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddTabLstInternal()";
            }

            @Override
            public final TabStopList create() {
                return addTabLst();
            }
        };
        tabLstSetter = new TabStopList.Appender() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetTabLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextTabStopListElementData)";
            }
        };
        // Forwards to addDefRPr; once a value exists, further create calls throw, even after
        // setDefRPr has supplied it.
        defRPrFactory = new TextCharacterProperties.Creator() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddDefRPrInternal()";
            }

            @Override
            public final TextCharacterProperties create() {
                return addDefRPr();
            }
        };
        // Assigns through setDefRPr, which, unlike the factory, replaces an existing value.
        defRPrSetter = new TextCharacterProperties.Setter() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetDefRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }

            @Override
            public final void assign(TextCharacterProperties value) {
                setDefRPr(value);
            }
        };
        // Forwards to addExtLst and returns the new ExtensionList as ExtensionListData.
        extLstFactory = new ExtensionListData.ExtensionListFactory() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public final ExtensionListData create() {
                return addExtLst();
            }
        };
        // Assigns through setExtLst, whose cast requires an ExtensionList.
        extLstSetter = new ExtensionListData.ExtensionListSetter() {
            @Override
            public final String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public final void assign(ExtensionListData extensionList) {
                setExtLst(extensionList);
            }
        };
    }

    /**
     * -1 clears the flag, so eaLnBrk is omitted on write.
     */
    public final void setEaLnBrk(byte eaLnBrk) {
        this.eaLnBrk = eaLnBrk;
    }

    public final void setMarginRight(double marginRight) {
        this.marginRight = marginRight;
    }

    /**
     * 0 leaves algn out of the output.
     */
    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public final TextSpacing getSpcAft() {
        return spcAft;
    }

    public final TextSpacing.Factory getLnSpcFactory() {
        return lnSpcFactory;
    }

    public final void setHangingPunct(byte hangingPunct) {
        this.hangingPunct = hangingPunct;
    }

    /**
     * The value is in points; writeContent converts it back to EMU, and NaN omits the attribute.
     */
    public final void setDefTabSz(double defTabSz) {
        this.defTabSz = defTabSz;
    }

    public final NamedValue.CreateNamedValueDelegate getBulletTypefaceFactory() {
        return bulletTypefaceFactory;
    }

    public final NamedValue getBulletColor() {
        return bulletColor;
    }

    public final TextSpacing.Factory getSpcBefFactory() {
        return spcBefFactory;
    }

    public final NamedValue getBulletSize() {
        return bulletSize;
    }

    public final NamedValue getBulletTypeface() {
        return bulletTypeface;
    }

    public final int getFontAlign() {
        return fontAlign;
    }

    public final NamedValue getBullet() {
        return bullet;
    }

    public final byte getLatinLnBrk() {
        return latinLnBrk;
    }

    public final TabStopList getTabLst() {
        return tabLst;
    }

    /**
     * Returns the value in points, or NaN when marL was absent.
     */
    public final double getMarginLeft() {
        return marginLeft;
    }

    public final byte getHangingPunct() {
        return hangingPunct;
    }

    public final TextCharacterProperties getDefRPr() {
        return defRPr;
    }

    public final TextSpacing.Factory getSpcAftFactory() {
        return spcAftFactory;
    }

    public final double getMarginRight() {
        return marginRight;
    }

    public final double getIndent() {
        return indent;
    }

    public final NamedValue.CreateNamedValueDelegate getBulletFactory() {
        return bulletFactory;
    }

    /**
     * Returns 0 when algn was absent.
     */
    public final int getAlignment() {
        return alignment;
    }

    public final double getDefTabSz() {
        return defTabSz;
    }

    public final TextSpacing getLnSpc() {
        return lnSpc;
    }

    /**
     * Abstract delegate that produces a paragraph properties object and reports an identifier
     * string, like the delegates built in initDelegates.
     */
    public static abstract class Factory extends DelegateBase {
        public abstract String getDelegateId();
        public abstract TextParagraphProperties create();
    }

    /**
     * Abstract setter delegate that declares only the identifier accessor.
     */
    public static abstract class Setter extends DelegateBase {
        public abstract String getDelegateId();
    }
}
