/*
 * Reads a v:image element's attributes into typed fields and its child elements into an ordered
 * list of name/value pairs, then writes both back out. A single name table, NAMES, drives each
 * step: its positions are the case numbers in createChild, readAttributes, readContent and
 * writeContent, so the four switches must stay in step with it. createChildren puts the fields at
 * their unset values and creates the child list, and it has to run before readContent or
 * createChild append to that list. Attributes are written in a fixed order, not the order they
 * were read. Attributes that match no entry are dropped, and unknown child elements are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

/**
 * The v:image element: a VML picture with the shape attributes of {@link VmlElement3}, its
 * source (src), cropping (croptop, cropleft, cropbottom, cropright) and picture adjustments
 * (gain, blacklevel, gamma, grayscale, bilevel, chromakey), and its child elements.
 */
public class VmlImage extends VmlElement3
{
    /**
     * Positions 0–23 are child element names and positions 24–86 are attribute names. The switches
     * use these positions as literal case numbers, so inserting or reordering an entry shifts
     * every later case. For example, "imagedata" sits at 8 and "src" at 77; putting a new name
     * before "imagedata" would make case 8 match the new name. Entries written with "o:" keep that
     * prefix in the table, so they match only when the looked-up string also carries it, which
     * happens in the second pass of readAttributes.
     */
    private static final FormatNameTable NAMES = new FormatNameTable(
        "path",
        "formulas",
        "handles",
        "fill",
        "stroke",
        "shadow",
        "textbox",
        "textpath",
        "imagedata",
        "skew",
        "extrusion",
        "callout",
        "lock",
        "clippath",
        "signatureline",
        "wrap",
        "anchorlock",
        "bordertop",
        "borderbottom",
        "borderleft",
        "borderright",
        "ClientData",
        "textdata",
        "recolorinfo",
        "id",
        "style",
        "href",
        "target",
        "class",
        "title",
        "alt",
        "coordsize",
        "coordorigin",
        "wrapcoords",
        "print",
        "o:spid",
        "o:oned",
        "o:regroupid",
        "o:doubleclicknotify",
        "o:button",
        "o:userhidden",
        "o:bullet",
        "o:hr",
        "o:hrstd",
        "o:hrnoshade",
        "o:hrpct",
        "o:hralign",
        "o:allowincell",
        "o:allowoverlap",
        "o:userdrawn",
        "o:bordertopcolor",
        "o:borderleftcolor",
        "o:borderbottomcolor",
        "o:borderrightcolor",
        "o:dgmlayout",
        "o:dgmnodekind",
        "o:dgmlayoutmru",
        "o:insetmode",
        "chromakey",
        "filled",
        "fillcolor",
        "opacity",
        "stroked",
        "strokecolor",
        "strokeweight",
        "insetpen",
        "o:spt",
        "o:connectortype",
        "o:bwmode",
        "o:bwpure",
        "o:bwnormal",
        "o:forcedash",
        "o:oleicon",
        "o:ole",
        "o:preferrelative",
        "o:cliptowrap",
        "o:clip",
        "src",
        "cropleft",
        "croptop",
        "cropright",
        "cropbottom",
        "gain",
        "blacklevel",
        "gamma",
        "grayscale",
        "bilevel"
    );

    /**
     * Builds the delegate that getChildFactory returns. The delegate holds no state of its own and
     * forwards each call to createChild, so a child made through it is appended to this element's
     * children list just like a direct call.
     */
    @Override
    protected void initDelegates()
    {
        this.childFactory = new NamedValue.CreateNamedValueDelegate()
        {
            @Override
            public String getDelegateId()
            {
                // A fixed identifier string for this delegate; nothing in this class reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ImageElementData.AddShapeElementsInternal(System.String)";
            }

            @Override
            public NamedValue invoke(String name)
            {
                // Behaves exactly like createChild, including throwing for a name outside
                // positions 0–23.
                return createChild(name);
            }
        };
    }

    /**
     * Assigned only in initDelegates; it stays null until that method has run.
     */
    private NamedValue.CreateNamedValueDelegate childFactory;
    /**
     * id, style, href, target, cssClass, title, alt, coordSize, coordOrigin and wrapCoords keep
     * the attribute text exactly as read or set. null means the attribute is absent, and
     * writeContent then skips it.
     */
    private String id;
    private String style;
    private String href;
    private String target;
    private String cssClass;
    private String title;
    private String alt;
    private String coordSize;
    private String coordOrigin;
    private String wrapCoords;
    /**
     * For every int attribute field, 0 means absent: writeContent omits the attribute, and
     * createChildren() sets it back to 0. A parsed or set value of 0 is therefore never written.
     */
    private int print;
    /**
     * Text of the o:spid attribute; it is written under the name "o:spid" whenever it is non-null.
     */
    private String spid;
    private int oned;
    private int regroupId;
    private int doubleClickNotify;
    private int button;
    private int userHidden;
    private int bullet;
    private int hr;
    private int hrStd;
    private int hrNoShade;
    /**
     * hrPct and spt use NaN as their unset value, assigned in createChildren(), rather than 0.
     */
    private float hrPct;
    /**
     * Holds the code that AlignConverter.parse produced for o:hralign, and is written back with
     * AlignConverter.format; a code of 0 is omitted.
     */
    private int hrAlign;
    private int allowInCell;
    private int allowOverlap;
    private int userDrawn;
    private String borderTopColor;
    private String borderLeftColor;
    private String borderBottomColor;
    private String borderRightColor;
    /**
     * dgmLayout, dgmNodeKind and dgmLayoutMru are parsed with XmlConvertOps.readInt32 and written
     * with numberText. Like the other int fields, 0 means absent.
     */
    private int dgmLayout;
    private int dgmNodeKind;
    private int dgmLayoutMru;
    /**
     * Code from InsetModeConverter for o:insetmode, formatted with the same converter on write.
     */
    private int insetMode;
    /**
     * chromakey is kept as raw text; no colour is parsed from it here.
     */
    private String chromaKey;
    /**
     * Holds the BoolLiteral code of the filled attribute, and is shared with callers through the
     * getFilled and setFilled overrides of VmlElement3.
     */
    private int filled;
    private String fillColor;
    private String opacity;
    private int stroked;
    private String strokeColor;
    private String strokeWeight;
    private int insetPen;
    private float spt;
    /**
     * Code from ConnectorTypeConverter2 for o:connectortype. This is a separate class from
     * VmlConnectorTypeConverter, and writeContent formats the value with ConnectorTypeConverter2
     * as well.
     */
    private int connectorType;
    /**
     * bwMode, bwPure and bwNormal all hold BwModeConverter codes, each for its own o: attribute.
     */
    private int bwMode;
    private int bwPure;
    private int bwNormal;
    private int forceDash;
    private int oleIcon;
    /**
     * Code from OleTypeConverter for o:ole, while oleIcon next to it is a BoolLiteral flag.
     */
    private int ole;
    private int preferRelative;
    private int clipToWrap;
    private int clip;
    /**
     * src, the four crop values, gain, blacklevel and gamma stay as text with no number parsed
     * from them, so whatever was read is written back unchanged.
     */
    private String src;
    private String cropLeft;
    private String cropTop;
    private String cropRight;
    private String cropBottom;
    private String gain;
    private String blackLevel;
    private String gamma;
    /**
     * grayScale and biLevel are BoolLiteral codes and follow the same rule as the other int
     * fields: a value of 0 omits the attribute.
     */
    private int grayScale;
    private int biLevel;
    /**
     * Holds child elements in the order they are read or created, and writeContent emits them in
     * this order. It is replaced with a new empty list in createChildren(), and createChild and
     * readContent need it to be non-null.
     */
    private List<NamedValue> children;

    /**
     * Hands off to the inherited initialize() without setting any field here.
     */
    public VmlImage()
    {
        initialize();
    }

    /**
     * Passes the reader to the inherited load() without setting any field here.
     */
    public VmlImage(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    /**
     * Creates an empty child for a name at positions 0–23, appends it to children and returns that
     * same pair, so the caller can fill the child in place. Duplicates are not checked: calling
     * this twice with "fill" leaves two fill entries, and both are written out. Any other name,
     * including an attribute name such as "style" at 25, reaches the default case and throws,
     * leaving children unchanged.
     */
    private NamedValue createChild(String name)
    {
        NamedValue result;
        switch (NAMES.indexOf(name))
        {
            case 0:
                result = new NamedValue("path", new VmlPath()); break;
            case 1:
                result = new NamedValue("formulas", new VmlFormulas()); break;
            case 2:
                result = new NamedValue("handles", new VmlHandles()); break;
            case 3:
                result = new NamedValue("fill", new VmlFill()); break;
            case 4:
                result = new NamedValue("stroke", new VmlStroke()); break;
            case 5:
                result = new NamedValue("shadow", new VmlShadow()); break;
            case 6:
                result = new NamedValue("textbox", new TextboxElement()); break;
            case 7:
                result = new NamedValue("textpath", new TextpathElement()); break;
            case 8:
                result = new NamedValue("imagedata", new VmlImageData()); break;
            case 9:
                result = new NamedValue("skew", new VmlSkew()); break;
            case 10:
                result = new NamedValue("extrusion", new VmlExtrusion()); break;
            case 11:
                // "callout" is paired with VmlShapeTypeData and "clippath" with OfficeVmlData.
                // readContent and writeContent use the same pairings, and the casts in
                // writeContent depend on them.
                result = new NamedValue("callout", new VmlShapeTypeData()); break;
            case 12:
                result = new NamedValue("lock", new VmlLock()); break;
            case 13:
                result = new NamedValue("clippath", new OfficeVmlData()); break;
            case 14:
                result = new NamedValue("signatureline", new VmlSignatureLine()); break;
            case 15:
                result = new NamedValue("wrap", new VmlWrap()); break;
            case 16:
                result = new NamedValue("anchorlock", new VmlAnchorLock()); break;
            case 17:
                result = new NamedValue("bordertop", new VmlBorder()); break;
            case 18:
                result = new NamedValue("borderbottom", new VmlBorder()); break;
            case 19:
                result = new NamedValue("borderleft", new VmlBorder()); break;
            case 20:
                result = new NamedValue("borderright", new VmlBorder()); break;
            case 21:
                result = new NamedValue("ClientData", new VmlClientData()); break;
            case 22:
                result = new NamedValue("textdata", new PptTextData()); break;
            case 23:
                result = new NamedValue("recolorinfo", new PptRecolorInfo()); break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringOps.concatText("Wrong element: ", name));
        }
        // The append happens only after the switch, so a name that throws never leaves an entry in
        // the list.
        children.addItem(result);
        return result;
    }

    /**
     * Visits every attribute of the current element and stores each recognised one in its field.
     * Each case assigns directly, so a repeated attribute overwrites the earlier value.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.nextAttribute())
        {
            // Attributes for which reader.attrPrefix() is "xmlns" are skipped entirely and never
            // stored.
            if (!"xmlns".equals(reader.attrPrefix()))
            {
                // Records whether the first pass stored the attribute, which decides whether the
                // second pass runs.
                boolean accepted = true;
                // The first pass looks up the local name alone, so any prefix is ignored. For
                // example, an attribute r:id has local name "id" at position 24 and sets id. A
                // local name equal to a child element name, such as "fill" at 3, has no case here,
                // so it falls to the default and goes on to the second pass.
                switch (NAMES.indexOf(reader.attrLocalName()))
                {
                    case 24:
                        id = reader.attrValue(); break;
                    case 25:
                        style = reader.attrValue(); break;
                    case 26:
                        href = reader.attrValue(); break;
                    case 27:
                        target = reader.attrValue(); break;
                    case 28:
                        cssClass = reader.attrValue(); break;
                    case 29:
                        title = reader.attrValue(); break;
                    case 30:
                        alt = reader.attrValue(); break;
                    case 31:
                        coordSize = reader.attrValue(); break;
                    case 32:
                        coordOrigin = reader.attrValue(); break;
                    case 33:
                        wrapCoords = reader.attrValue(); break;
                    case 34:
                        // print, filled, stroked, insetPen, grayScale and biLevel use BoolLiteral,
                        // while the o: flags use BoolLiteral. writeContent must format
                        // each field with the same converter it was parsed with.
                        print = BoolLiteral.parse(reader.attrValue()); break;
                    case 35:
                        spid = reader.attrValue(); break;
                    case 36:
                        oned = BoolLiteral.parse(reader.attrValue()); break;
                    case 37:
                        regroupId = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()); break;
                    case 38:
                        doubleClickNotify = BoolLiteral.parse(reader.attrValue()); break;
                    case 39:
                        button = BoolLiteral.parse(reader.attrValue()); break;
                    case 40:
                        userHidden = BoolLiteral.parse(reader.attrValue()); break;
                    case 41:
                        bullet = BoolLiteral.parse(reader.attrValue()); break;
                    case 42:
                        hr = BoolLiteral.parse(reader.attrValue()); break;
                    case 43:
                        hrStd = BoolLiteral.parse(reader.attrValue()); break;
                    case 44:
                        hrNoShade = BoolLiteral.parse(reader.attrValue()); break;
                    case 45:
                        // writeContent later formats the stored float with valueText, so the text
                        // written comes from the float value and not from the original attribute
                        // text.
                        hrPct = (float) parseDouble(reader.attrValue()); break;
                    case 46:
                        hrAlign = AlignConverter.parse(reader.attrValue()); break;
                    case 47:
                        allowInCell = BoolLiteral.parse(reader.attrValue()); break;
                    case 48:
                        allowOverlap = BoolLiteral.parse(reader.attrValue()); break;
                    case 49:
                        userDrawn = BoolLiteral.parse(reader.attrValue()); break;
                    case 50:
                        borderTopColor = reader.attrValue(); break;
                    case 51:
                        borderLeftColor = reader.attrValue(); break;
                    case 52:
                        borderBottomColor = reader.attrValue(); break;
                    case 53:
                        borderRightColor = reader.attrValue(); break;
                    case 54:
                        dgmLayout = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()); break;
                    case 55:
                        dgmNodeKind = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()); break;
                    case 56:
                        dgmLayoutMru = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()); break;
                    case 57:
                        insetMode = InsetModeConverter.parse(reader.attrValue()); break;
                    case 58:
                        chromaKey = reader.attrValue(); break;
                    case 59:
                        filled = BoolLiteral.parse(reader.attrValue()); break;
                    case 60:
                        fillColor = reader.attrValue(); break;
                    case 61:
                        opacity = reader.attrValue(); break;
                    case 62:
                        stroked = BoolLiteral.parse(reader.attrValue()); break;
                    case 63:
                        strokeColor = reader.attrValue(); break;
                    case 64:
                        strokeWeight = reader.attrValue(); break;
                    case 65:
                        insetPen = BoolLiteral.parse(reader.attrValue()); break;
                    case 66:
                        spt = (float) parseDouble(reader.attrValue()); break;
                    case 67:
                        connectorType = ConnectorTypeConverter2.parse(reader.attrValue()); break;
                    case 68:
                        bwMode = BwModeConverter.parse(reader.attrValue()); break;
                    case 69:
                        bwPure = BwModeConverter.parse(reader.attrValue()); break;
                    case 70:
                        bwNormal = BwModeConverter.parse(reader.attrValue()); break;
                    case 71:
                        forceDash = BoolLiteral.parse(reader.attrValue()); break;
                    case 72:
                        oleIcon = BoolLiteral.parse(reader.attrValue()); break;
                    case 73:
                        ole = OleTypeConverter.parse(reader.attrValue()); break;
                    case 74:
                        preferRelative = BoolLiteral.parse(reader.attrValue()); break;
                    case 75:
                        clipToWrap = BoolLiteral.parse(reader.attrValue()); break;
                    case 76:
                        clip = BoolLiteral.parse(reader.attrValue()); break;
                    case 77:
                        src = reader.attrValue(); break;
                    case 78:
                        cropLeft = reader.attrValue(); break;
                    case 79:
                        cropTop = reader.attrValue(); break;
                    case 80:
                        cropRight = reader.attrValue(); break;
                    case 81:
                        cropBottom = reader.attrValue(); break;
                    case 82:
                        gain = reader.attrValue(); break;
                    case 83:
                        blackLevel = reader.attrValue(); break;
                    case 84:
                        gamma = reader.attrValue(); break;
                    case 85:
                        grayScale = BoolLiteral.parse(reader.attrValue()); break;
                    case 86:
                        biLevel = BoolLiteral.parse(reader.attrValue()); break;
                    default:
                        accepted = false; break;
                }
                // A matched attribute skips the second pass; only unmatched attributes are looked
                // up again.
                if (accepted)
                {
                    continue;
                }
                // not matched by its own name: retry with the alternative attribute name
                switch (NAMES.indexOf(getQualifiedName(reader)))
                {
                    // The second pass looks up getQualifiedName(reader), which lets prefixed table
                    // entries such as "o:spid" at 35 be found. This switch has no default, so an
                    // attribute that matches neither pass is stored nowhere and is missing from
                    // the written element.
                    case 24:
                        id = reader.attrValue(); break;
                    case 25:
                        style = reader.attrValue(); break;
                    case 26:
                        href = reader.attrValue(); break;
                    case 27:
                        target = reader.attrValue(); break;
                    case 28:
                        cssClass = reader.attrValue(); break;
                    case 29:
                        title = reader.attrValue(); break;
                    case 30:
                        alt = reader.attrValue(); break;
                    case 31:
                        coordSize = reader.attrValue(); break;
                    case 32:
                        coordOrigin = reader.attrValue(); break;
                    case 33:
                        wrapCoords = reader.attrValue(); break;
                    case 34:
                        print = BoolLiteral.parse(reader.attrValue()); break;
                    case 35:
                        spid = reader.attrValue(); break;
                    case 36:
                        oned = BoolLiteral.parse(reader.attrValue()); break;
                    case 37:
                        regroupId = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()); break;
                    case 38:
                        doubleClickNotify = BoolLiteral.parse(reader.attrValue()); break;
                    case 39:
                        button = BoolLiteral.parse(reader.attrValue()); break;
                    case 40:
                        userHidden = BoolLiteral.parse(reader.attrValue()); break;
                    case 41:
                        bullet = BoolLiteral.parse(reader.attrValue()); break;
                    case 42:
                        hr = BoolLiteral.parse(reader.attrValue()); break;
                    case 43:
                        hrStd = BoolLiteral.parse(reader.attrValue()); break;
                    case 44:
                        hrNoShade = BoolLiteral.parse(reader.attrValue()); break;
                    case 45:
                        hrPct = (float) parseDouble(reader.attrValue()); break;
                    case 46:
                        hrAlign = AlignConverter.parse(reader.attrValue()); break;
                    case 47:
                        allowInCell = BoolLiteral.parse(reader.attrValue()); break;
                    case 48:
                        allowOverlap = BoolLiteral.parse(reader.attrValue()); break;
                    case 49:
                        userDrawn = BoolLiteral.parse(reader.attrValue()); break;
                    case 50:
                        borderTopColor = reader.attrValue(); break;
                    case 51:
                        borderLeftColor = reader.attrValue(); break;
                    case 52:
                        borderBottomColor = reader.attrValue(); break;
                    case 53:
                        borderRightColor = reader.attrValue(); break;
                    case 54:
                        dgmLayout = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()); break;
                    case 55:
                        dgmNodeKind = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()); break;
                    case 56:
                        dgmLayoutMru = com.aspose.slides.ms.System.Xml.XmlConvertOps.readInt32(reader.attrValue()); break;
                    case 57:
                        insetMode = InsetModeConverter.parse(reader.attrValue()); break;
                    case 58:
                        chromaKey = reader.attrValue(); break;
                    case 59:
                        filled = BoolLiteral.parse(reader.attrValue()); break;
                    case 60:
                        fillColor = reader.attrValue(); break;
                    case 61:
                        opacity = reader.attrValue(); break;
                    case 62:
                        stroked = BoolLiteral.parse(reader.attrValue()); break;
                    case 63:
                        strokeColor = reader.attrValue(); break;
                    case 64:
                        strokeWeight = reader.attrValue(); break;
                    case 65:
                        insetPen = BoolLiteral.parse(reader.attrValue()); break;
                    case 66:
                        spt = (float)parseDouble(reader.attrValue()); break;
                    case 67:
                        connectorType = ConnectorTypeConverter2.parse(reader.attrValue()); break;
                    case 68:
                        bwMode = BwModeConverter.parse(reader.attrValue()); break;
                    case 69:
                        bwPure = BwModeConverter.parse(reader.attrValue()); break;
                    case 70:
                        bwNormal = BwModeConverter.parse(reader.attrValue()); break;
                    case 71:
                        forceDash = BoolLiteral.parse(reader.attrValue()); break;
                    case 72:
                        oleIcon = BoolLiteral.parse(reader.attrValue()); break;
                    case 73:
                        ole = OleTypeConverter.parse(reader.attrValue()); break;
                    case 74:
                        preferRelative = BoolLiteral.parse(reader.attrValue()); break;
                    case 75:
                        clipToWrap = BoolLiteral.parse(reader.attrValue()); break;
                    case 76:
                        clip = BoolLiteral.parse(reader.attrValue()); break;
                    case 77:
                        src = reader.attrValue(); break;
                    case 78:
                        cropLeft = reader.attrValue(); break;
                    case 79:
                        cropTop = reader.attrValue(); break;
                    case 80:
                        cropRight = reader.attrValue(); break;
                    case 81:
                        cropBottom = reader.attrValue(); break;
                    case 82:
                        gain = reader.attrValue(); break;
                    case 83:
                        blackLevel = reader.attrValue(); break;
                    case 84:
                        gamma = reader.attrValue(); break;
                    case 85:
                        grayScale = BoolLiteral.parse(reader.attrValue()); break;
                    case 86:
                        biLevel = BoolLiteral.parse(reader.attrValue()); break;
                }
            }
        }
        // Called once, after every attribute has been visited and before readContent checks
        // isSelfClosing and moves on to child nodes.
        reader.returnToElement();
    }

    /**
     * Reads this element's attributes, then its child nodes, into children. Entries are appended
     * and never cleared here, so any entries already in the list stay ahead of the new ones.
     */
    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The name is captured before readAttributes moves through the attributes, so the end-tag
        // test below compares against this element's own name.
        String name = reader.currentLocalName();
        readAttributes(reader);
        // When reader.isSelfClosing() is true after the attributes, there are no children to read and
        // children stays as it was.
        if (reader.isSelfClosing())
        {
            // No nextNode call is made on this path, and no child is added.
            return;
        }
        // reads the child elements up to the end tag of this element
        while (true)
        {
            // skip is set after textbox, ClientData and unrecognised elements. On the next pass,
            // the condition tests !reader.hasReachedEnd() first, and when that holds the body runs
            // again without calling reader.nextNode(). When skip is false, reader.nextNode() is always
            // called.
            boolean skip = false;
            // Each pass either advances with nextNode or, after a skip, looks at the current node
            // again. The loop also ends when nextNode returns false; in that case no matching end
            // tag was seen, and readContent returns with the children read so far.
            while ((skip && !reader.hasReachedEnd()) || reader.nextNode())
            {
                // The loop stops only when currentNodeType() is 15 and StringOps.textEquals holds for currentLocalName() and
                // the captured name. A same-named node with any other currentNodeType() value is processed
                // like any other node.
                if (reader.currentNodeType() != XmlReaderCore.END_ELEMENT || !com.aspose.slides.ms.System.StringOps.textEquals(reader.currentLocalName(), name))
                {
                    skip = false;
                    // Only nodes with currentNodeType() equal to 1 are inspected. All others are passed
                    // over without being stored.
                    if (reader.currentNodeType() == XmlReaderCore.ELEMENT)
                    {
                        // Uses the same positions 0–23 as createChild. A local name that matches
                        // an attribute entry, such as "style" at 25, has no case here, so the
                        // default skips it like any unknown element.
                        switch (NAMES.indexOf(reader.currentLocalName()))
                        {
                            case 0:
                                // Each child constructor is handed the reader at the child's start
                                // tag. The pair's name is the literal from NAMES rather than the
                                // text read, and writeContent later looks it up by that literal.
                                children.addItem(new NamedValue("path", new VmlPath(reader))); break;
                            case 1:
                                children.addItem(new NamedValue("formulas", new VmlFormulas(reader))); break;
                            case 2:
                                children.addItem(new NamedValue("handles", new VmlHandles(reader))); break;
                            case 3:
                                children.addItem(new NamedValue("fill", new VmlFill(reader))); break;
                            case 4:
                                children.addItem(new NamedValue("stroke", new VmlStroke(reader))); break;
                            case 5:
                                children.addItem(new NamedValue("shadow", new VmlShadow(reader))); break;
                            case 6:
                                children.addItem(new NamedValue("textbox", new TextboxElement(reader)));
                                // Without this flag, the next pass would call nextNode and move
                                // past the node the reader now stands on.
                                skip = true;
                                break;
                            case 7:
                                children.addItem(new NamedValue("textpath", new TextpathElement(reader)));
                                break;
                            case 8:
                                children.addItem(new NamedValue("imagedata", new VmlImageData(reader)));
                                break;
                            case 9:
                                children.addItem(new NamedValue("skew", new VmlSkew(reader)));
                                break;
                            case 10:
                                children.addItem(new NamedValue("extrusion", new VmlExtrusion(reader)));
                                break;
                            case 11:
                                children.addItem(new NamedValue("callout", new VmlShapeTypeData(reader)));
                                break;
                            case 12:
                                children.addItem(new NamedValue("lock", new VmlLock(reader)));
                                break;
                            case 13:
                                children.addItem(new NamedValue("clippath", new OfficeVmlData(reader)));
                                break;
                            case 14:
                                children.addItem(new NamedValue("signatureline", new VmlSignatureLine(reader)));
                                break;
                            case 15:
                                children.addItem(new NamedValue("wrap", new VmlWrap(reader))); break;
                            case 16:
                                children.addItem(new NamedValue("anchorlock", new VmlAnchorLock(reader)));
                                break;
                            case 17:
                                children.addItem(new NamedValue("bordertop", new VmlBorder(reader))); break;
                            case 18:
                                children.addItem(new NamedValue("borderbottom", new VmlBorder(reader)));
                                break;
                            case 19:
                                children.addItem(new NamedValue("borderleft", new VmlBorder(reader)));
                                break;
                            case 20:
                                children.addItem(new NamedValue("borderright", new VmlBorder(reader)));
                                break;
                            case 21:
                                children.addItem(new NamedValue("ClientData", new VmlClientData(reader)));
                                // Same handling as textbox: the next test starts from the reader's
                                // current node.
                                skip = true;
                                break;
                            case 22:
                                children.addItem(new NamedValue("textdata", new PptTextData(reader)));
                                break;
                            case 23:
                                children.addItem(new NamedValue("recolorinfo", new PptRecolorInfo(reader)));
                                break;
                            // Unknown elements are skipped with reader.skipSubtree() instead of
                            // throwing, unlike createChild, which rejects unknown names.
                            default:
                                // The unknown subtree is discarded, so it is not kept in children
                                // and does not reappear when the element is written.
                                reader.skipSubtree();
                                skip = true;
                                break;
                        }
                    }
                }
                else
                {
                    // Reached only for an end tag whose local name equals the captured name. It
                    // ends the inner loop, and the break after the loop ends the outer one.
                    break;
                }
            }
            // Because of this break, the outer while(true) body runs exactly once.
            break;
        }
    }

    /**
     * Writes the start tag, then every attribute whose field is set, then every child in list
     * order, then the end tag. Attributes follow the fixed field order below (id, style, href and
     * so on through bilevel), whatever their order in the source.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (id != null)
        {
            writer.writeAttributeString("id", id);
        }
        if (style != null)
        {
            writer.writeAttributeString("style", style);
        }
        if (href != null)
        {
            writer.writeAttributeString("href", href);
        }
        if (target != null)
        {
            writer.writeAttributeString("target", target);
        }
        if (cssClass != null)
        {
            writer.writeAttributeString("class", cssClass);
        }
        if (title != null)
        {
            writer.writeAttributeString("title", title);
        }
        if (alt != null)
        {
            writer.writeAttributeString("alt", alt);
        }
        if (coordSize != null)
        {
            writer.writeAttributeString("coordsize", coordSize);
        }
        if (coordOrigin != null)
        {
            writer.writeAttributeString("coordorigin", coordOrigin);
        }
        if (wrapCoords != null)
        {
            writer.writeAttributeString("wrapcoords", wrapCoords);
        }
        // Each int field is formatted with the same converter that parsed it. print goes through
        // BoolLiteral.format because BoolLiteral.parse produced it.
        if (print != 0)
        {
            writer.writeAttributeString("print", BoolLiteral.format(print));
        }
        if (spid != null)
        {
            writer.writeAttributeString("o:spid", spid);
        }
        if (oned != 0)
        {
            writer.writeAttributeString("o:oned", BoolLiteral.format(oned));
        }
        // Worked case: o:regroupid="5" is read by readInt32 into 5 and written back through
        // numberText(5) under the name "o:regroupid", the same text as its NAMES entry.
        if (regroupId != 0)
        {
            writer.writeAttributeString("o:regroupid", com.aspose.slides.ms.System.Xml.XmlConvertOps.numberText(regroupId));
        }
        if (doubleClickNotify != 0)
        {
            writer.writeAttributeString("o:doubleclicknotify", BoolLiteral.format(doubleClickNotify));
        }
        if (button != 0)
        {
            writer.writeAttributeString("o:button", BoolLiteral.format(button));
        }
        if (userHidden != 0)
        {
            writer.writeAttributeString("o:userhidden", BoolLiteral.format(userHidden));
        }
        if (bullet != 0)
        {
            writer.writeAttributeString("o:bullet", BoolLiteral.format(bullet));
        }
        if (hr != 0)
        {
            writer.writeAttributeString("o:hr", BoolLiteral.format(hr));
        }
        if (hrStd != 0)
        {
            writer.writeAttributeString("o:hrstd", BoolLiteral.format(hrStd));
        }
        if (hrNoShade != 0)
        {
            writer.writeAttributeString("o:hrnoshade", BoolLiteral.format(hrNoShade));
        }
        // hrPct and spt are written only when SingleHelper.isNaN is false for the value;
        // createChildren() sets both to NaN.
        if (!com.aspose.slides.ms.System.SingleHelper.isNaN(hrPct))
        {
            // valueText formats the stored float, so the output reflects the float value rather
            // than the exact text that was read.
            writer.writeAttributeString("o:hrpct", com.aspose.slides.ms.System.Xml.XmlConvertOps.valueText(hrPct));
        }
        if (hrAlign != 0)
        {
            // Formats with AlignConverter, the converter that parsed this field in readAttributes.
            writer.writeAttributeString("o:hralign", AlignConverter.format(hrAlign));
        }
        if (allowInCell != 0)
        {
            writer.writeAttributeString("o:allowincell", BoolLiteral.format(allowInCell));
        }
        if (allowOverlap != 0)
        {
            writer.writeAttributeString("o:allowoverlap", BoolLiteral.format(allowOverlap));
        }
        if (userDrawn != 0)
        {
            writer.writeAttributeString("o:userdrawn", BoolLiteral.format(userDrawn));
        }
        if (borderTopColor != null)
        {
            writer.writeAttributeString("o:bordertopcolor", borderTopColor);
        }
        if (borderLeftColor != null)
        {
            writer.writeAttributeString("o:borderleftcolor", borderLeftColor);
        }
        if (borderBottomColor != null)
        {
            writer.writeAttributeString("o:borderbottomcolor", borderBottomColor);
        }
        if (borderRightColor != null)
        {
            writer.writeAttributeString("o:borderrightcolor", borderRightColor);
        }
        if (dgmLayout != 0)
        {
            writer.writeAttributeString("o:dgmlayout", com.aspose.slides.ms.System.Xml.XmlConvertOps.numberText(dgmLayout));
        }
        if (dgmNodeKind != 0)
        {
            writer.writeAttributeString("o:dgmnodekind", com.aspose.slides.ms.System.Xml.XmlConvertOps.numberText(dgmNodeKind));
        }
        if (dgmLayoutMru != 0)
        {
            writer.writeAttributeString("o:dgmlayoutmru", com.aspose.slides.ms.System.Xml.XmlConvertOps.numberText(dgmLayoutMru));
        }
        if (insetMode != 0)
        {
            writer.writeAttributeString("o:insetmode", InsetModeConverter.format(insetMode));
        }
        if (chromaKey != null)
        {
            writer.writeAttributeString("chromakey", chromaKey);
        }
        if (filled != 0)
        {
            writer.writeAttributeString("filled", BoolLiteral.format(filled));
        }
        if (fillColor != null)
        {
            writer.writeAttributeString("fillcolor", fillColor);
        }
        if (opacity != null)
        {
            writer.writeAttributeString("opacity", opacity);
        }
        if (stroked != 0)
        {
            writer.writeAttributeString("stroked", BoolLiteral.format(stroked));
        }
        if (strokeColor != null)
        {
            writer.writeAttributeString("strokecolor", strokeColor);
        }
        if (strokeWeight != null)
        {
            writer.writeAttributeString("strokeweight", strokeWeight);
        }
        if (insetPen != 0)
        {
            writer.writeAttributeString("insetpen", BoolLiteral.format(insetPen));
        }
        if (!com.aspose.slides.ms.System.SingleHelper.isNaN(spt))
        {
            writer.writeAttributeString("o:spt", com.aspose.slides.ms.System.Xml.XmlConvertOps.valueText(spt));
        }
        if (connectorType != 0)
        {
            writer.writeAttributeString("o:connectortype", ConnectorTypeConverter2.format(connectorType));
        }
        if (bwMode != 0)
        {
            writer.writeAttributeString("o:bwmode", BwModeConverter.format(bwMode));
        }
        if (bwPure != 0)
        {
            writer.writeAttributeString("o:bwpure", BwModeConverter.format(bwPure));
        }
        if (bwNormal != 0)
        {
            writer.writeAttributeString("o:bwnormal", BwModeConverter.format(bwNormal));
        }
        if (forceDash != 0)
        {
            writer.writeAttributeString("o:forcedash", BoolLiteral.format(forceDash));
        }
        if (oleIcon != 0)
        {
            writer.writeAttributeString("o:oleicon", BoolLiteral.format(oleIcon));
        }
        if (ole != 0)
        {
            writer.writeAttributeString("o:ole", OleTypeConverter.format(ole));
        }
        if (preferRelative != 0)
        {
            writer.writeAttributeString("o:preferrelative", BoolLiteral.format(preferRelative));
        }
        if (clipToWrap != 0)
        {
            writer.writeAttributeString("o:cliptowrap", BoolLiteral.format(clipToWrap));
        }
        if (clip != 0)
        {
            writer.writeAttributeString("o:clip", BoolLiteral.format(clip));
        }
        // The picture attributes (src, crop, gain, blacklevel, gamma, grayscale, bilevel) come
        // last, after all the shape attributes, even if they came first in the source.
        if (src != null)
        {
            writer.writeAttributeString("src", src);
        }
        if (cropLeft != null)
        {
            writer.writeAttributeString("cropleft", cropLeft);
        }
        if (cropTop != null)
        {
            writer.writeAttributeString("croptop", cropTop);
        }
        if (cropRight != null)
        {
            writer.writeAttributeString("cropright", cropRight);
        }
        if (cropBottom != null)
        {
            writer.writeAttributeString("cropbottom", cropBottom);
        }
        if (gain != null)
        {
            writer.writeAttributeString("gain", gain);
        }
        if (blackLevel != null)
        {
            writer.writeAttributeString("blacklevel", blackLevel);
        }
        if (gamma != null)
        {
            writer.writeAttributeString("gamma", gamma);
        }
        if (grayScale != 0)
        {
            writer.writeAttributeString("grayscale", BoolLiteral.format(grayScale));
        }
        if (biLevel != 0)
        {
            writer.writeAttributeString("bilevel", BoolLiteral.format(biLevel));
        }
        // Children are written after all attributes, in list order, with each stored name used as
        // the local name.
        Iterator iterator = children.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue child = (NamedValue) iterator.next();
                // The prefix depends only on the position: 0–8 use "v", 9–14 "o", 15–20 "wvml", 21
                // "x" and 22–23 "ppt". For example, a child named "skew" (9) is written under "o",
                // and one named "wrap" (15) under "wvml". There is no default case; every pair
                // added by createChild or readContent carries one of these 24 names.
                switch (NAMES.indexOf(child.getName()))
                {
                    // Each cast must agree with the class that createChild and readContent pair
                    // with that name; a different class here would throw ClassCastException.
                    case 0:
                        ((VmlPath) child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 1:
                        ((VmlFormulas) child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 2:
                        ((VmlHandles) child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 3:
                        ((VmlFill) child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 4:
                        ((VmlStroke) child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 5:
                        ((VmlShadow) child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 6:
                        ((TextboxElement) child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 7:
                        ((TextpathElement) child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 8:
                        ((VmlImageData) child.getValue()).writeContent("v", writer, child.getName()); break;
                    case 9:
                        ((VmlSkew) child.getValue()).writeContent("o", writer, child.getName()); break;
                    case 10:
                        ((VmlExtrusion) child.getValue()).writeContent("o", writer, child.getName()); break;
                    case 11:
                        ((VmlShapeTypeData) child.getValue()).writeContent("o", writer, child.getName()); break;
                    case 12:
                        ((VmlLock) child.getValue()).writeContent("o", writer, child.getName()); break;
                    case 13:
                        ((OfficeVmlData) child.getValue()).writeContent("o", writer, child.getName()); break;
                    case 14:
                        ((VmlSignatureLine) child.getValue()).writeContent("o", writer, child.getName()); break;
                    case 15:
                        ((VmlWrap) child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    case 16:
                        ((VmlAnchorLock) child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    case 17:
                        ((VmlBorder) child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    case 18:
                        ((VmlBorder) child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    case 19:
                        ((VmlBorder) child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    case 20:
                        ((VmlBorder) child.getValue()).writeContent("wvml", writer, child.getName()); break;
                    case 21:
                        ((VmlClientData) child.getValue()).writeContent("x", writer, child.getName()); break;
                    case 22:
                        ((PptTextData) child.getValue()).writeContent("ppt", writer, child.getName()); break;
                    case 23:
                        ((PptRecolorInfo) child.getValue()).writeContent("ppt", writer, child.getName()); break;
                }
            }
        }
        finally
        {
            // Runs whether the loop ended normally or by an exception from a child's writeContent,
            // and disposes the iterator only when it implements IDisposable.
            if (TypeChecker.isOfType(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        // Closes the element opened at the start, after the last child.
        writer.writeEndElement();
    }

    /**
     * Does nothing here; the field defaults are assigned in createChildren().
     */
    @Override
    protected void reset()
    {
    }

    /**
     * Resets every int field to 0, sets hrPct and spt to NaN, and replaces children with a new
     * empty list, dropping earlier children. The String fields are not touched: a new instance has
     * them null by Java default, and a reused instance keeps their values.
     */
    @Override
    protected void createChildren()
    {
        print = 0;
        oned = 0;
        regroupId = 0;
        doubleClickNotify = 0;
        button = 0;
        userHidden = 0;
        bullet = 0;
        hr = 0;
        hrStd = 0;
        hrNoShade = 0;
        // NaN rather than 0 lets an explicit o:hrpct="0" be stored and written, because
        // writeContent tests this field and spt with isNaN, not against 0.
        hrPct = Float.NaN;
        hrAlign = 0;
        allowInCell = 0;
        allowOverlap = 0;
        userDrawn = 0;
        dgmLayout = 0;
        dgmNodeKind = 0;
        dgmLayoutMru = 0;
        insetMode = 0;
        filled = 0;
        stroked = 0;
        insetPen = 0;
        spt = Float.NaN;
        connectorType = 0;
        bwMode = 0;
        bwPure = 0;
        bwNormal = 0;
        forceDash = 0;
        oleIcon = 0;
        ole = 0;
        preferRelative = 0;
        clipToWrap = 0;
        clip = 0;
        grayScale = 0;
        biLevel = 0;
        children = new List<NamedValue>();
    }

    /**
     * Returns the id text as read or set, or null when absent.
     */
    public String getId()
    {
        return id;
    }

    @Override
    public String getStyle()
    {
        return style;
    }

    @Override
    public String getCoordSize()
    {
        return coordSize;
    }

    @Override
    public String getCoordOrigin()
    {
        return coordOrigin;
    }

    /**
     * Returns the BoolLiteral code for filled, which is 0 when the attribute was absent.
     */
    @Override
    public int getFilled()
    {
        return filled;
    }

    @Override
    public String getFillColor()
    {
        return fillColor;
    }

    public int getStroked()
    {
        return stroked;
    }

    public String getStrokeColor()
    {
        return strokeColor;
    }

    public String getStrokeWeight()
    {
        return strokeWeight;
    }

    /**
     * Returns Float.NaN when o:spt was absent; any other value, 0 included, is written back.
     */
    public float getSpt()
    {
        return spt;
    }

    @Override
    public int getDgmNodeKind()
    {
        return dgmNodeKind;
    }

    /**
     * Returns the children in list order; the array is empty when there are none.
     */
    @Override
    public NamedValue[] getChildren()
    {
        return children.toArray(new NamedValue[0]);
    }

    /**
     * Returns the delegate built by initDelegates; each call on it creates a child through
     * createChild, adding to children.
     */
    public NamedValue.CreateNamedValueDelegate getChildFactory()
    {
        return childFactory;
    }

    /**
     * Passing null removes id from the written element.
     */
    public void setId(String value)
    {
        id = value;
    }

    @Override
    public void setStyle(String value)
    {
        // style stays raw text; null omits it on write.
        style = value;
    }

    @Override
    public void setFillColor(String value)
    {
        fillColor = value;
    }

    /**
     * A value of 0 makes writeContent leave out the filled attribute.
     */
    @Override
    public void setFilled(int value)
    {
        filled = value;
    }

    /**
     * A value of 0 leaves out stroked; any other value is formatted with BoolLiteral.
     */
    public void setStroked(int value)
    {
        stroked = value;
    }

    public void setStrokeWeight(String value)
    {
        strokeWeight = value;
    }

    public void setStrokeColor(String value)
    {
        strokeColor = value;
    }

    @Override
    public int getDgmLayout()
    {
        return dgmLayout;
    }

    @Override
    public void setDgmLayout(int value)
    {
        dgmLayout = value;
    }

    @Override
    public void setDgmNodeKind(int value)
    {
        dgmNodeKind = value;
    }

    /**
     * A value of 0 leaves out o:preferrelative; any other value is formatted with BoolLiteral.
     */
    public void setPreferRelative(int value)
    {
        preferRelative = value;
    }

    /**
     * Float.NaN is the unset value that createChildren() assigns.
     */
    public void setSpt(float value)
    {
        // NaN removes o:spt from the output, while any other float, 0 included, is written.
        spt = value;
    }

    @Override
    public void setSpid(String value)
    {
        // Passing null removes o:spid from the output.
        spid = value;
    }

    /**
     * writeContent formats this value with ConnectorTypeConverter2.format, and 0 leaves out
     * o:connectortype.
     */
    public void setConnectorType(int value)
    {
        connectorType = value;
    }
}
