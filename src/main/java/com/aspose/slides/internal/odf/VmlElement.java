/*
 * Models one VML shape element as a set of attribute fields plus an ordered list of named child
 * elements, and moves it between XML and memory. Reading goes through readContent, which fills the
 * attribute fields via readAttributes and then turns each recognised child element into a
 * ColorChoice pair of name and parsed object. Writing goes through writeContent, which emits the
 * non-absent attributes and then each child in list order. One shared name table drives every
 * lookup: its first 24 entries name child elements and the remaining 55 name attributes, so the
 * switch indices in each method must match its order. The children list exists only after reset
 * has run, and createChild, reached through the delegate built in initDelegates, appends to that
 * same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Each attribute lives in its own field. String fields use null for absent and int fields use 0
 * for absent. The two float fields, hrPct and spt, use NaN for absent, which is the same test
 * writeContent applies before emitting each one. Many int fields hold codes from converter classes
 * such as BoolLiteral or BwModeConverter, and writeContent turns them back into text through the
 * matching format call.
 */
public class VmlElement extends VmlShapeBase {
    /**
     * Positions matter, not just names. Indices 0 to 23 are child element names (path at 0,
     * recolorinfo at 23) and 24 to 78 are attribute names (id at 24, to at 78). For example
     * indexOf("o:spid") gives 35, so case 35 in both attribute switches sets spid. Inserting or
     * reordering an entry shifts every later index and mismatches all five switch statements in
     * this class at once.
     */
    private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable("path", "formulas", "handles", "fill",
            "stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath",
            "signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright",
            "ClientData", "textdata", "recolorinfo", "id", "style", "href", "target", "class", "title", "alt",
            "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid",
            "o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct",
            "o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor",
            "o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru",
            "o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight",
            "insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon",
            "o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "from", "to");
    // ATTRIBUTE
    private int oleIcon;
    // ATTRIBUTE
    private int stroked;
    // ATTRIBUTE
    private int ole;
    // ATTRIBUTE
    private int dgmLayoutMru;
    // ATTRIBUTE
    private int doubleClickNotify;
    // ATTRIBUTE
    private String alt;
    // ATTRIBUTE
    private int preferRelative;
    // ATTRIBUTE
    private String coordSize;
    // ATTRIBUTE
    private int button;
    // ATTRIBUTE
    private String coordOrigin;
    // ATTRIBUTE
    private int userHidden;
    // ATTRIBUTE
    private int bullet;
    // ATTRIBUTE
    private String strokeColor;
    // ATTRIBUTE
    private int clipToWrap;
    // ATTRIBUTE
    private int insetMode;
    // ATTRIBUTE
    private String id;
    // ATTRIBUTE
    private int allowOverlap;
    // ATTRIBUTE
    private int clip;
    // ATTRIBUTE
    private String wrapCoords;
    // ATTRIBUTE
    private String chromaKey;
    // ATTRIBUTE
    private String from;
    // ATTRIBUTE
    private int hr;
    // ATTRIBUTE
    private int filled;
    // ATTRIBUTE
    private int hrStd;
    // ATTRIBUTE
    private String href;
    // ATTRIBUTE
    private String to;
    // ATTRIBUTE
    private int print;
    // CHILD
    private List<ColorChoice> children;
    /**
     * Built by initDelegates and null before that; it hands names to createChild, so the objects
     * it builds land in this instance's children list.
     */
    private NamedValue.CreateNamedValueDelegate childFactory;
    // ATTRIBUTE
    private String style;
    // ATTRIBUTE
    private int bwPure;
    // ATTRIBUTE
    private int userDrawn;
    // ATTRIBUTE
    private int bwNormal;
    // ATTRIBUTE
    private String target;
    // ATTRIBUTE
    private String spid;
    // ATTRIBUTE
    private String borderTopColor;
    // ATTRIBUTE
    private String className;
    // ATTRIBUTE
    private String fillColor;
    // ATTRIBUTE
    private int connectorType;
    // ATTRIBUTE
    private String borderLeftColor;
    // ATTRIBUTE
    private String borderBottomColor;
    // ATTRIBUTE
    private String borderRightColor;
    // ATTRIBUTE
    private int hrNoShade;
    // ATTRIBUTE
    private String strokeWeight;
    // ATTRIBUTE
    private float hrPct;
    // ATTRIBUTE
    private int dgmLayout;
    // ATTRIBUTE
    private int forceDash;
    // ATTRIBUTE
    private int oned;
    // ATTRIBUTE
    private int hrAlign;
    // ATTRIBUTE
    private int dgmNodeKind;
    // ATTRIBUTE
    private int bwMode;
    // ATTRIBUTE
    private String title;
    // ATTRIBUTE
    private int regroupId;
    // ATTRIBUTE
    private int insetPen;
    // ATTRIBUTE
    private int allowInCell;
    // ATTRIBUTE
    private String opacity;
    // ATTRIBUTE
    private float spt;

    /**
     * Starts an element without XML input via the inherited initialize; the reader constructor
     * below uses load instead, and the two constructors do not call each other.
     */
    public VmlElement() {
        initialize();
    }

    /**
     * Builds the element from an open reader through the inherited load, rather than through
     * initialize.
     */
    public VmlElement(XmlReader reader) {
        load(reader);
    }

    /**
     * Makes an empty child object for a child element name, wraps it with that name in a
     * ColorChoice, appends it to children and returns it. Only indices 0 to 23 have a case. An
     * attribute name such as "style" (index 25), or any other name, reaches the default branch and
     * throws with the name in the message.
     */
    private ColorChoice createChild(String name) {
        ColorChoice result;
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 0:
                result = new ColorChoice("path", new VmlPath());
                break;
            case 1:
                result = new ColorChoice("formulas", new VmlFormulas());
                break;
            case 2:
                result = new ColorChoice("handles", new VmlHandles());
                break;
            case 3:
                result = new ColorChoice("fill", new VmlFill());
                break;
            case 4:
                result = new ColorChoice("stroke", new VmlStroke());
                break;
            case 5:
                result = new ColorChoice("shadow", new VmlShadow());
                break;
            case 6:
                result = new ColorChoice("textbox", new TextboxElement());
                break;
            case 7:
                result = new ColorChoice("textpath", new TextpathElement());
                break;
            case 8:
                result = new ColorChoice("imagedata", new VmlImageData());
                break;
            case 9:
                result = new ColorChoice("skew", new VmlSkew());
                break;
            case 10:
                result = new ColorChoice("extrusion", new VmlExtrusion());
                break;
            case 11:
                result = new ColorChoice("callout", new VmlShapeTypeData());
                break;
            case 12:
                result = new ColorChoice("lock", new VmlLock());
                break;
            case 13:
                result = new ColorChoice("clippath", new OfficeVmlData());
                break;
            case 14:
                result = new ColorChoice("signatureline", new VmlSignatureLine());
                break;
            case 15:
                result = new ColorChoice("wrap", new VmlWrap());
                break;
            case 16:
                result = new ColorChoice("anchorlock", new VmlAnchorLock());
                break;
            case 17:
                // Four border names share VmlBorder, so the ColorChoice name is the only thing
                // that tells them apart; writeContent passes that name on as the child's element
                // name.
                result = new ColorChoice("bordertop", new VmlBorder());
                break;
            case 18:
                result = new ColorChoice("borderbottom", new VmlBorder());
                break;
            case 19:
                result = new ColorChoice("borderleft", new VmlBorder());
                break;
            case 20:
                result = new ColorChoice("borderright", new VmlBorder());
                break;
            case 21:
                result = new ColorChoice("ClientData", new VmlClientData());
                break;
            case 22:
                result = new ColorChoice("textdata", new PptTextData());
                break;
            case 23:
                result = new ColorChoice("recolorinfo", new PptRecolorInfo());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }

        // Appending only after the switch means a rejected name leaves children unchanged. This
        // line needs children to have been created by reset beforehand, or it fails with a null
        // pointer.
        children.addItem(result);
        return result;
    }

    /**
     * Walks every attribute of the current element and stores each recognised one in its field,
     * parsing typed ones with the matching converter. Each attribute is matched first by its name
     * as read and, only if that misses, by the name getQualifiedName returns, so it can be found
     * under either spelling. Attributes matching neither spelling are dropped, so writeContent
     * never writes them back.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations appear as attributes with the xmlns prefix; they are skipped
            // before the name lookup and are not stored anywhere.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Cleared for each attribute so that a miss on one attribute cannot trigger the retry
            // for the next.
            boolean unmatched = false;

            // Indices below 24 are child names and have no case here. An attribute that shares a
            // child's name, such as fill (index 3), falls to default and is retried below.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 24:
                    id = reader.getValue();
                    break;
                case 25:
                    style = reader.getValue();
                    break;
                case 26:
                    href = reader.getValue();
                    break;
                case 27:
                    target = reader.getValue();
                    break;
                case 28:
                    className = reader.getValue();
                    break;
                case 29:
                    title = reader.getValue();
                    break;
                case 30:
                    alt = reader.getValue();
                    break;
                case 31:
                    coordSize = reader.getValue();
                    break;
                case 32:
                    coordOrigin = reader.getValue();
                    break;
                case 33:
                    wrapCoords = reader.getValue();
                    break;
                case 34:
                    // Boolean-like attributes are stored as int codes from BoolLiteral.parse and
                    // written back with BoolLiteral.format. Because writeContent omits 0, any text
                    // that parses to the code 0 reads back as absent.
                    print = BoolLiteral.parse(reader.getValue());
                    break;
                case 35:
                    spid = reader.getValue();
                    break;
                case 36:
                    oned = BoolLiteral.parse(reader.getValue());
                    break;
                case 37:
                    // Plain integer attributes go through XmlConvert.toInt32. A parsed 0, as in
                    // o:regroupid="0", equals the absent value, so it is not written back.
                    regroupId = XmlConvert.toInt32(reader.getValue());
                    break;
                case 38:
                    doubleClickNotify = BoolLiteral.parse(reader.getValue());
                    break;
                case 39:
                    button = BoolLiteral.parse(reader.getValue());
                    break;
                case 40:
                    userHidden = BoolLiteral.parse(reader.getValue());
                    break;
                case 41:
                    bullet = BoolLiteral.parse(reader.getValue());
                    break;
                case 42:
                    hr = BoolLiteral.parse(reader.getValue());
                    break;
                case 43:
                    hrStd = BoolLiteral.parse(reader.getValue());
                    break;
                case 44:
                    hrNoShade = BoolLiteral.parse(reader.getValue());
                    break;
                case 45:
                    // Parsed with the inherited parseDouble and narrowed to float, so digits
                    // beyond float precision do not survive a round trip.
                    hrPct = (float) parseDouble(reader.getValue());
                    break;
                case 46:
                    // Each enumerated attribute has its own converter, and writeContent uses the
                    // same converter's format. A field must therefore stay paired with one
                    // converter on both the read and the write side.
                    hrAlign = AlignConverter.parse(reader.getValue());
                    break;
                case 47:
                    allowInCell = BoolLiteral.parse(reader.getValue());
                    break;
                case 48:
                    allowOverlap = BoolLiteral.parse(reader.getValue());
                    break;
                case 49:
                    userDrawn = BoolLiteral.parse(reader.getValue());
                    break;
                case 50:
                    borderTopColor = reader.getValue();
                    break;
                case 51:
                    borderLeftColor = reader.getValue();
                    break;
                case 52:
                    borderBottomColor = reader.getValue();
                    break;
                case 53:
                    borderRightColor = reader.getValue();
                    break;
                case 54:
                    dgmLayout = XmlConvert.toInt32(reader.getValue());
                    break;
                case 55:
                    dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                    break;
                case 56:
                    dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                    break;
                case 57:
                    insetMode = InsetModeConverter.parse(reader.getValue());
                    break;
                case 58:
                    chromaKey = reader.getValue();
                    break;
                case 59:
                    filled = BoolLiteral.parse(reader.getValue());
                    break;
                case 60:
                    fillColor = reader.getValue();
                    break;
                case 61:
                    opacity = reader.getValue();
                    break;
                case 62:
                    stroked = BoolLiteral.parse(reader.getValue());
                    break;
                case 63:
                    strokeColor = reader.getValue();
                    break;
                case 64:
                    strokeWeight = reader.getValue();
                    break;
                case 65:
                    insetPen = BoolLiteral.parse(reader.getValue());
                    break;
                case 66:
                    spt = (float) parseDouble(reader.getValue());
                    break;
                case 67:
                    connectorType = VmlConnectorTypeConverter.parse(reader.getValue());
                    break;
                case 68:
                    bwMode = BwModeConverter.parse(reader.getValue());
                    break;
                case 69:
                    // o:bwpure and o:bwnormal reuse the converter of o:bwmode, so all three fields
                    // share one code space.
                    bwPure = BwModeConverter.parse(reader.getValue());
                    break;
                case 70:
                    bwNormal = BwModeConverter.parse(reader.getValue());
                    break;
                case 71:
                    forceDash = BoolLiteral.parse(reader.getValue());
                    break;
                case 72:
                    oleIcon = BoolLiteral.parse(reader.getValue());
                    break;
                case 73:
                    ole = OleTypeConverter.parse(reader.getValue());
                    break;
                case 74:
                    preferRelative = BoolLiteral.parse(reader.getValue());
                    break;
                case 75:
                    clipToWrap = BoolLiteral.parse(reader.getValue());
                    break;
                case 76:
                    clip = BoolLiteral.parse(reader.getValue());
                    break;
                case 77:
                    from = reader.getValue();
                    break;
                case 78:
                    to = reader.getValue();
                    break;
                // Anything outside 24 to 78 only sets the retry flag; nothing is stored on this
                // pass.
                default:
                    unmatched = true;
                    break;
            }

            // retry with the prefix-normalized attribute name
            if (unmatched) {
                // This switch has no default. An attribute whose second name also misses, or maps
                // to a child-name index, is ignored without error. The case bodies duplicate the
                // first switch and have to be changed together with it.
                switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader))) {
                    case 24:
                        id = reader.getValue();
                        break;
                    case 25:
                        style = reader.getValue();
                        break;
                    case 26:
                        href = reader.getValue();
                        break;
                    case 27:
                        target = reader.getValue();
                        break;
                    case 28:
                        className = reader.getValue();
                        break;
                    case 29:
                        title = reader.getValue();
                        break;
                    case 30:
                        alt = reader.getValue();
                        break;
                    case 31:
                        coordSize = reader.getValue();
                        break;
                    case 32:
                        coordOrigin = reader.getValue();
                        break;
                    case 33:
                        wrapCoords = reader.getValue();
                        break;
                    case 34:
                        print = BoolLiteral.parse(reader.getValue());
                        break;
                    case 35:
                        spid = reader.getValue();
                        break;
                    case 36:
                        oned = BoolLiteral.parse(reader.getValue());
                        break;
                    case 37:
                        regroupId = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 38:
                        doubleClickNotify = BoolLiteral.parse(reader.getValue());
                        break;
                    case 39:
                        button = BoolLiteral.parse(reader.getValue());
                        break;
                    case 40:
                        userHidden = BoolLiteral.parse(reader.getValue());
                        break;
                    case 41:
                        bullet = BoolLiteral.parse(reader.getValue());
                        break;
                    case 42:
                        hr = BoolLiteral.parse(reader.getValue());
                        break;
                    case 43:
                        hrStd = BoolLiteral.parse(reader.getValue());
                        break;
                    case 44:
                        hrNoShade = BoolLiteral.parse(reader.getValue());
                        break;
                    case 45:
                        hrPct = (float) parseDouble(reader.getValue());
                        break;
                    case 46:
                        hrAlign = AlignConverter.parse(reader.getValue());
                        break;
                    case 47:
                        allowInCell = BoolLiteral.parse(reader.getValue());
                        break;
                    case 48:
                        allowOverlap = BoolLiteral.parse(reader.getValue());
                        break;
                    case 49:
                        userDrawn = BoolLiteral.parse(reader.getValue());
                        break;
                    case 50:
                        borderTopColor = reader.getValue();
                        break;
                    case 51:
                        borderLeftColor = reader.getValue();
                        break;
                    case 52:
                        borderBottomColor = reader.getValue();
                        break;
                    case 53:
                        borderRightColor = reader.getValue();
                        break;
                    case 54:
                        dgmLayout = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 55:
                        dgmNodeKind = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 56:
                        dgmLayoutMru = XmlConvert.toInt32(reader.getValue());
                        break;
                    case 57:
                        insetMode = InsetModeConverter.parse(reader.getValue());
                        break;
                    case 58:
                        chromaKey = reader.getValue();
                        break;
                    case 59:
                        filled = BoolLiteral.parse(reader.getValue());
                        break;
                    case 60:
                        fillColor = reader.getValue();
                        break;
                    case 61:
                        opacity = reader.getValue();
                        break;
                    case 62:
                        stroked = BoolLiteral.parse(reader.getValue());
                        break;
                    case 63:
                        strokeColor = reader.getValue();
                        break;
                    case 64:
                        strokeWeight = reader.getValue();
                        break;
                    case 65:
                        insetPen = BoolLiteral.parse(reader.getValue());
                        break;
                    case 66:
                        spt = (float) parseDouble(reader.getValue());
                        break;
                    case 67:
                        connectorType = VmlConnectorTypeConverter.parse(reader.getValue());
                        break;
                    case 68:
                        bwMode = BwModeConverter.parse(reader.getValue());
                        break;
                    case 69:
                        bwPure = BwModeConverter.parse(reader.getValue());
                        break;
                    case 70:
                        bwNormal = BwModeConverter.parse(reader.getValue());
                        break;
                    case 71:
                        forceDash = BoolLiteral.parse(reader.getValue());
                        break;
                    case 72:
                        oleIcon = BoolLiteral.parse(reader.getValue());
                        break;
                    case 73:
                        ole = OleTypeConverter.parse(reader.getValue());
                        break;
                    case 74:
                        preferRelative = BoolLiteral.parse(reader.getValue());
                        break;
                    case 75:
                        clipToWrap = BoolLiteral.parse(reader.getValue());
                        break;
                    case 76:
                        clip = BoolLiteral.parse(reader.getValue());
                        break;
                    case 77:
                        from = reader.getValue();
                        break;
                    case 78:
                        to = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node. readContent asks
        // isEmptyElement and reads onward from here, and both need the reader back on the element
        // rather than on an attribute.
        reader.moveToElement();
    }

    /**
     * Returns a BoolLiteral code; 0 means the attribute was absent or parsed to 0.
     */
    public int getStroked() {
        return stroked;
    }

    @Override
    public String getCoordOrigin() {
        return coordOrigin;
    }

    /**
     * Takes a BoolLiteral code; 0 leaves o:preferrelative out of the output.
     */
    public void setPreferRelative(int value) {
        preferRelative = value;
    }

    /**
     * Stored verbatim and written as strokeweight; null leaves it out.
     */
    public void setStrokeWeight(String value) {
        strokeWeight = value;
    }

    @Override
    public int getDgmLayout() {
        return dgmLayout;
    }

    /**
     * Raw text written as the from attribute, counterpart of setTo; null leaves it out.
     */
    public void setFrom(String value) {
        from = value;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    /**
     * Value parsed by XmlConvert.toInt32 from o:dgmnodekind; 0 also stands for absent.
     */
    @Override
    public int getDgmNodeKind() {
        return dgmNodeKind;
    }

    public void setTo(String value) {
        to = value;
    }

    public String getStrokeWeight() {
        return strokeWeight;
    }

    /**
     * NaN until set or parsed. Callers must test it with isNaN, because NaN is not equal to
     * itself.
     */
    public float getSpt() {
        return spt;
    }

    /**
     * Puts every int and float attribute back to its absent value. It also replaces children with
     * a fresh empty list, which drops any previously held children.
     */
    @Override
    protected void reset() {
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
        // NaN rather than 0 marks these two fields as absent. A parsed 0 for o:hrpct or o:spt
        // therefore still differs from unset and is written back.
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
        // The only assignment of children; createChild, readContent, writeContent and getChildren
        // all dereference it.
        children = new List<ColorChoice>();
    }

    /**
     * Passing Float.NaN makes writeContent leave o:spt out.
     */
    public void setSpt(float value) {
        spt = value;
    }

    @Override
    public void setDgmLayout(int value) {
        dgmLayout = value;
    }

    /**
     * Reads one element. It saves the local name, consumes the attributes, then reads child nodes
     * until an end tag with that same local name. Recognised children are built by their own
     * reader constructors and appended to children in document order; unknown elements are skipped
     * whole and lost. For an empty element such as <v:shape id="a"/> the method returns right
     * after the attributes, because no end tag follows and reading on would consume nodes after
     * this element.
     */
    @Override
    protected void readContent(XmlReader reader) {
        // Captured before the attributes are walked, while the reader is on the element itself.
        // The loop needs it to recognise this element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // set when the reader already stands on the next node and must not be advanced again
        boolean positioned = false;

        // With positioned set and input remaining, the body handles the current node. Otherwise
        // read advances one node, and a false return at end of input ends the loop without a
        // matching end tag having been seen.
        while ((positioned && !reader.isEof()) || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), elementName)) {
                // Done; the reader is left on this element's end tag.
                return;
            }
            // Cleared only after the end-tag test, so the flag covers exactly the one node it was
            // set for.
            positioned = false;

            // 1: element
            if (reader.getNodeType() != 1) {
                // Text, whitespace and other non-element nodes inside the element are passed over
                // and not kept.
                continue;
            }
            // Child lookup uses the local name, so the source prefix (v:, o: or any other) does
            // not matter. writeContent picks the output prefix again from the index.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    children.addItem(new ColorChoice("path", new VmlPath(reader)));
                    break;
                case 1:
                    children.addItem(new ColorChoice("formulas", new VmlFormulas(reader)));
                    break;
                case 2:
                    children.addItem(new ColorChoice("handles", new VmlHandles(reader)));
                    break;
                case 3:
                    children.addItem(new ColorChoice("fill", new VmlFill(reader)));
                    break;
                case 4:
                    children.addItem(new ColorChoice("stroke", new VmlStroke(reader)));
                    break;
                case 5:
                    children.addItem(new ColorChoice("shadow", new VmlShadow(reader)));
                    break;
                case 6:
                    children.addItem(new ColorChoice("textbox", new TextboxElement(reader)));
                    // textbox is one of only three cases, with ClientData and skipped elements,
                    // after which the reader is taken to be on the following node already. Every
                    // other child constructor is assumed to leave the reader on that child's own
                    // last node, which the next read steps past.
                    positioned = true;
                    break;
                case 7:
                    children.addItem(new ColorChoice("textpath", new TextpathElement(reader)));
                    break;
                case 8:
                    children.addItem(new ColorChoice("imagedata", new VmlImageData(reader)));
                    break;
                case 9:
                    children.addItem(new ColorChoice("skew", new VmlSkew(reader)));
                    break;
                case 10:
                    children.addItem(new ColorChoice("extrusion", new VmlExtrusion(reader)));
                    break;
                case 11:
                    children.addItem(new ColorChoice("callout", new VmlShapeTypeData(reader)));
                    break;
                case 12:
                    children.addItem(new ColorChoice("lock", new VmlLock(reader)));
                    break;
                case 13:
                    children.addItem(new ColorChoice("clippath", new OfficeVmlData(reader)));
                    break;
                case 14:
                    children.addItem(new ColorChoice("signatureline", new VmlSignatureLine(reader)));
                    break;
                case 15:
                    children.addItem(new ColorChoice("wrap", new VmlWrap(reader)));
                    break;
                case 16:
                    children.addItem(new ColorChoice("anchorlock", new VmlAnchorLock(reader)));
                    break;
                case 17:
                    children.addItem(new ColorChoice("bordertop", new VmlBorder(reader)));
                    break;
                case 18:
                    children.addItem(new ColorChoice("borderbottom", new VmlBorder(reader)));
                    break;
                case 19:
                    children.addItem(new ColorChoice("borderleft", new VmlBorder(reader)));
                    break;
                case 20:
                    children.addItem(new ColorChoice("borderright", new VmlBorder(reader)));
                    break;
                case 21:
                    children.addItem(new ColorChoice("ClientData", new VmlClientData(reader)));
                    // Handled like textbox: the node after this child is already current.
                    positioned = true;
                    break;
                case 22:
                    children.addItem(new ColorChoice("textdata", new PptTextData(reader)));
                    break;
                case 23:
                    children.addItem(new ColorChoice("recolorinfo", new PptRecolorInfo(reader)));
                    break;
                default:
                    // skip moves past the whole unknown element, subtree included. For example,
                    // after skipping <foo><bar/></foo> the reader already stands on whatever
                    // follows </foo>, and reading again would lose that node.
                    reader.skip();
                    positioned = true;
                    break;
            }
        }
    }

    /**
     * Writes the start tag with the given prefix and nodeName, then each non-absent attribute in a
     * fixed order that does not depend on the source order. It then writes the children in list
     * order, each through its own writeContent, and closes with the end tag.
     */
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String nodeName) {
        writer.writeStartElement(prefix, nodeName, null);
        // String attributes are copied exactly as stored, so text read by readAttributes is
        // written back unchanged under the same attribute name.
        if (id != null) {
            writer.writeAttributeString("id", id);
        }

        if (style != null) {
            writer.writeAttributeString("style", style);
        }

        if (href != null) {
            writer.writeAttributeString("href", href);
        }

        if (target != null) {
            writer.writeAttributeString("target", target);
        }

        if (className != null) {
            writer.writeAttributeString("class", className);
        }

        if (title != null) {
            writer.writeAttributeString("title", title);
        }

        if (alt != null) {
            writer.writeAttributeString("alt", alt);
        }

        if (coordSize != null) {
            writer.writeAttributeString("coordsize", coordSize);
        }

        if (coordOrigin != null) {
            writer.writeAttributeString("coordorigin", coordOrigin);
        }

        if (wrapCoords != null) {
            writer.writeAttributeString("wrapcoords", wrapCoords);
        }

        // Int attributes are written only when non-zero, and are converted back to text with the
        // same converter readAttributes used for them.
        if (print != 0) {
            writer.writeAttributeString("print", BoolLiteral.format(print));
        }

        if (spid != null) {
            writer.writeAttributeString("o:spid", spid);
        }

        if (oned != 0) {
            writer.writeAttributeString("o:oned", BoolLiteral.format(oned));
        }

        // Plain integers are formatted with XmlConvert.toString, the counterpart of the toInt32
        // used on input.
        if (regroupId != 0) {
            writer.writeAttributeString("o:regroupid", XmlConvert.toString(regroupId));
        }

        if (doubleClickNotify != 0) {
            writer.writeAttributeString("o:doubleclicknotify", BoolLiteral.format(doubleClickNotify));
        }

        if (button != 0) {
            writer.writeAttributeString("o:button", BoolLiteral.format(button));
        }

        if (userHidden != 0) {
            writer.writeAttributeString("o:userhidden", BoolLiteral.format(userHidden));
        }

        if (bullet != 0) {
            writer.writeAttributeString("o:bullet", BoolLiteral.format(bullet));
        }

        if (hr != 0) {
            writer.writeAttributeString("o:hr", BoolLiteral.format(hr));
        }

        if (hrStd != 0) {
            writer.writeAttributeString("o:hrstd", BoolLiteral.format(hrStd));
        }

        if (hrNoShade != 0) {
            writer.writeAttributeString("o:hrnoshade", BoolLiteral.format(hrNoShade));
        }

        // Float attributes use NaN, not 0, as the absent test; see reset.
        if (!FloatChecks.isNaN(hrPct)) {
            writer.writeAttributeString("o:hrpct", XmlConvert.toString(hrPct));
        }

        if (hrAlign != 0) {
            writer.writeAttributeString("o:hralign", AlignConverter.format(hrAlign));
        }

        if (allowInCell != 0) {
            writer.writeAttributeString("o:allowincell", BoolLiteral.format(allowInCell));
        }

        if (allowOverlap != 0) {
            writer.writeAttributeString("o:allowoverlap", BoolLiteral.format(allowOverlap));
        }

        if (userDrawn != 0) {
            writer.writeAttributeString("o:userdrawn", BoolLiteral.format(userDrawn));
        }

        if (borderTopColor != null) {
            writer.writeAttributeString("o:bordertopcolor", borderTopColor);
        }

        if (borderLeftColor != null) {
            writer.writeAttributeString("o:borderleftcolor", borderLeftColor);
        }

        if (borderBottomColor != null) {
            writer.writeAttributeString("o:borderbottomcolor", borderBottomColor);
        }

        if (borderRightColor != null) {
            writer.writeAttributeString("o:borderrightcolor", borderRightColor);
        }

        if (dgmLayout != 0) {
            writer.writeAttributeString("o:dgmlayout", XmlConvert.toString(dgmLayout));
        }

        if (dgmNodeKind != 0) {
            writer.writeAttributeString("o:dgmnodekind", XmlConvert.toString(dgmNodeKind));
        }

        if (dgmLayoutMru != 0) {
            writer.writeAttributeString("o:dgmlayoutmru", XmlConvert.toString(dgmLayoutMru));
        }

        if (insetMode != 0) {
            writer.writeAttributeString("o:insetmode", InsetModeConverter.format(insetMode));
        }

        if (chromaKey != null) {
            writer.writeAttributeString("chromakey", chromaKey);
        }

        if (filled != 0) {
            writer.writeAttributeString("filled", BoolLiteral.format(filled));
        }

        if (fillColor != null) {
            writer.writeAttributeString("fillcolor", fillColor);
        }

        if (opacity != null) {
            writer.writeAttributeString("opacity", opacity);
        }

        if (stroked != 0) {
            writer.writeAttributeString("stroked", BoolLiteral.format(stroked));
        }

        if (strokeColor != null) {
            writer.writeAttributeString("strokecolor", strokeColor);
        }

        if (strokeWeight != null) {
            writer.writeAttributeString("strokeweight", strokeWeight);
        }

        if (insetPen != 0) {
            writer.writeAttributeString("insetpen", BoolLiteral.format(insetPen));
        }

        if (!FloatChecks.isNaN(spt)) {
            writer.writeAttributeString("o:spt", XmlConvert.toString(spt));
        }

        if (connectorType != 0) {
            writer.writeAttributeString("o:connectortype", VmlConnectorTypeConverter.format(connectorType));
        }

        if (bwMode != 0) {
            writer.writeAttributeString("o:bwmode", BwModeConverter.format(bwMode));
        }

        if (bwPure != 0) {
            writer.writeAttributeString("o:bwpure", BwModeConverter.format(bwPure));
        }

        if (bwNormal != 0) {
            writer.writeAttributeString("o:bwnormal", BwModeConverter.format(bwNormal));
        }

        if (forceDash != 0) {
            writer.writeAttributeString("o:forcedash", BoolLiteral.format(forceDash));
        }

        if (oleIcon != 0) {
            writer.writeAttributeString("o:oleicon", BoolLiteral.format(oleIcon));
        }

        if (ole != 0) {
            writer.writeAttributeString("o:ole", OleTypeConverter.format(ole));
        }

        if (preferRelative != 0) {
            writer.writeAttributeString("o:preferrelative", BoolLiteral.format(preferRelative));
        }

        if (clipToWrap != 0) {
            writer.writeAttributeString("o:cliptowrap", BoolLiteral.format(clipToWrap));
        }

        if (clip != 0) {
            writer.writeAttributeString("o:clip", BoolLiteral.format(clip));
        }

        if (from != null) {
            writer.writeAttributeString("from", from);
        }

        if (to != null) {
            writer.writeAttributeString("to", to);
        }

        {
            // Children are written in the order they were read or created.
            Iterator<ColorChoice> iterator = children.iterator();
            try {
                while (iterator.hasNext()) {
                    ColorChoice choice = iterator.next();
                    // The child's name selects both the cast and the prefix. Indices 0 to 8 get v,
                    // 9 to 14 get o, 15 to 20 get wvml, 21 gets x, and 22 to 23 get ppt. For
                    // example, a child named bordertop (index 17) is passed prefix wvml and name
                    // bordertop. A child named outside 0 to 23 matches no case and is not written,
                    // and a value not of its name's class fails the cast.
                    switch (ATTRIBUTE_NAMES.indexOf(choice.getName())) {
                        case 0:
                            ((VmlPath) choice.getValue()).writeContent("v", writer, choice.getName());
                            break;
                        case 1:
                            ((VmlFormulas) choice.getValue()).writeContent("v", writer, choice.getName());
                            break;
                        case 2:
                            ((VmlHandles) choice.getValue()).writeContent("v", writer, choice.getName());
                            break;
                        case 3:
                            ((VmlFill) choice.getValue()).writeContent("v", writer, choice.getName());
                            break;
                        case 4:
                            ((VmlStroke) choice.getValue()).writeContent("v", writer, choice.getName());
                            break;
                        case 5:
                            ((VmlShadow) choice.getValue()).writeContent("v", writer, choice.getName());
                            break;
                        case 6:
                            ((TextboxElement) choice.getValue()).writeContent("v", writer, choice.getName());
                            break;
                        case 7:
                            ((TextpathElement) choice.getValue()).writeContent("v", writer, choice.getName());
                            break;
                        case 8:
                            ((VmlImageData) choice.getValue()).writeContent("v", writer, choice.getName());
                            break;
                        case 9:
                            ((VmlSkew) choice.getValue()).writeContent("o", writer, choice.getName());
                            break;
                        case 10:
                            ((VmlExtrusion) choice.getValue()).writeContent("o", writer, choice.getName());
                            break;
                        case 11:
                            ((VmlShapeTypeData) choice.getValue()).writeContent("o", writer, choice.getName());
                            break;
                        case 12:
                            ((VmlLock) choice.getValue()).writeContent("o", writer, choice.getName());
                            break;
                        case 13:
                            ((OfficeVmlData) choice.getValue()).writeContent("o", writer, choice.getName());
                            break;
                        case 14:
                            ((VmlSignatureLine) choice.getValue()).writeContent("o", writer, choice.getName());
                            break;
                        case 15:
                            ((VmlWrap) choice.getValue()).writeContent("wvml", writer, choice.getName());
                            break;
                        case 16:
                            ((VmlAnchorLock) choice.getValue()).writeContent("wvml", writer, choice.getName());
                            break;
                        case 17:
                            ((VmlBorder) choice.getValue()).writeContent("wvml", writer, choice.getName());
                            break;
                        case 18:
                            ((VmlBorder) choice.getValue()).writeContent("wvml", writer, choice.getName());
                            break;
                        case 19:
                            ((VmlBorder) choice.getValue()).writeContent("wvml", writer, choice.getName());
                            break;
                        case 20:
                            ((VmlBorder) choice.getValue()).writeContent("wvml", writer, choice.getName());
                            break;
                        case 21:
                            ((VmlClientData) choice.getValue()).writeContent("x", writer, choice.getName());
                            break;
                        case 22:
                            ((PptTextData) choice.getValue()).writeContent("ppt", writer, choice.getName());
                            break;
                        case 23:
                            ((PptRecolorInfo) choice.getValue()).writeContent("ppt", writer, choice.getName());
                            break;
                    }
                }
            } finally {
                // The iterator is disposed only if it implements IDisposable, and the finally
                // block does this even when a child's write throws.
                if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Comes after the children so that they are nested inside this element's tags.
        writer.writeEndElement();
    }

    /**
     * BoolLiteral code from the filled attribute; 0 when absent.
     */
    @Override
    public int getFilled() {
        return filled;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * Intentionally empty. Child objects are made on demand by createChild or while reading, and
     * the list itself comes from reset.
     */
    @Override
    protected void createChildren() {
    }

    @Override
    public void setFilled(int value) {
        filled = value;
    }

    @Override
    public void setStyle(String value) {
        style = value;
    }

    @Override
    public String getFillColor() {
        return fillColor;
    }

    /**
     * Builds childFactory as an inner object bound to this instance, so each element's factory
     * fills only its own children list.
     */
    @Override
    protected void initDelegates() {
        childFactory = new NamedValue.CreateNamedValueDelegate() {

            @Override
            public ColorChoice invoke(String name) {
                // Forwards to the private createChild, which throws for names outside the child
                // range of the table.
                return VmlElement.this.createChild(name);
            }

            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string; invoke does not use it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_LineElementData.AddShapeElementsInternal(System.String)";
            }
        };
    }

    @Override
    public void setDgmNodeKind(int value) {
        dgmNodeKind = value;
    }

    /**
     * Raw id text; null leaves the id attribute out on write.
     */
    public void setId(String value) {
        id = value;
    }

    public String getId() {
        return id;
    }

    /**
     * Raw text written as o:spid; null leaves it out.
     */
    @Override
    public void setSpid(String value) {
        spid = value;
    }

    /**
     * Returns the current children as an array, in the same order writeContent writes them.
     */
    @Override
    public ColorChoice[] getChildren() {
        return children.toArray(new ColorChoice[0]);
    }

    @Override
    public String getStyle() {
        return style;
    }

    /**
     * Takes a BoolLiteral code; 0 leaves stroked out.
     */
    public void setStroked(int value) {
        stroked = value;
    }

    @Override
    public void setFillColor(String value) {
        fillColor = value;
    }

    /**
     * Null until initDelegates has run.
     */
    public NamedValue.CreateNamedValueDelegate getChildFactory() {
        return childFactory;
    }

    @Override
    public String getCoordSize() {
        return coordSize;
    }

    /**
     * Takes a code that VmlConnectorTypeConverter.format can turn into text; 0 leaves
     * o:connectortype out.
     */
    public void setConnectorType(int value) {
        connectorType = value;
    }

    /**
     * Null leaves strokecolor out; any other value is written verbatim.
     */
    public void setStrokeColor(String value) {
        strokeColor = value;
    }
}
