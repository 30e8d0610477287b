/*
 * Holds one VML shape element, keeping its attributes as plain fields and its child elements as a
 * list of name/value pairs, and converts both to and from XML. Loading goes through readContent,
 * which first copies attributes through readAttributes and then walks the child elements, building
 * one typed child per known element name. writeContent emits the same data back: the set
 * attributes in a fixed order, then the children, then the end tag. ATTRIBUTE_NAMES is the lookup
 * table that every switch statement indexes into, so its order ties them together. The children
 * list is created only in reset, so reset must have run before any child is added, read or
 * written.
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

public class VmlShape3 extends VmlElement3 {
	/**
	 * Position in this table is the case number in every switch below. Entries 0 to 25 are child
	 * element names, used by createChild, readContent and writeContent. Entries 26 to 82 are
	 * attribute names, used by readAttributes. "path" at 0 serves both as an element and as an
	 * attribute. Inserting or removing an entry shifts every later index, so all switches must be
	 * renumbered together. Names whose index hits no case are skipped by readContent and rejected
	 * by createChild.
	 */
	private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable("path", "formulas", "handles", "fill",
			"stroke", "shadow", "textbox", "textpath", "imagedata", "skew", "extrusion", "callout", "lock", "clippath",
			"signatureline", "wrap", "anchorlock", "bordertop", "borderbottom", "borderleft", "borderright",
			"ClientData", "textdata", "recolorinfo", "ink", "iscomment", "id", "style", "href", "target", "class",
			"title", "alt", "coordsize", "coordorigin", "wrapcoords", "print", "o:spid", "o:oned", "o:regroupid",
			"o:doubleclicknotify", "o:button", "o:userhidden", "o:bullet", "o:hr", "o:hrstd", "o:hrnoshade", "o:hrpct",
			"o:hralign", "o:allowincell", "o:allowoverlap", "o:userdrawn", "o:bordertopcolor", "o:borderleftcolor",
			"o:borderbottomcolor", "o:borderrightcolor", "o:dgmlayout", "o:dgmnodekind", "o:dgmlayoutmru",
			"o:insetmode", "chromakey", "filled", "fillcolor", "opacity", "stroked", "strokecolor", "strokeweight",
			"insetpen", "o:spt", "o:connectortype", "o:bwmode", "o:bwpure", "o:bwnormal", "o:forcedash", "o:oleicon",
			"o:ole", "o:preferrelative", "o:cliptowrap", "o:clip", "type", "adj", "o:gfxdata", "equationxml");

	/**
	 * Like the other int fields, holds the code returned by a converter (BoolLiteral here), and 0
	 * means absent: reset stores 0, and writeContent omits any int attribute whose value is 0.
	 */
	private int oleIcon;
	private int stroked;
	private int ole;
	private int dgmLayoutMru;
	private int doubleClickNotify;
	private String alt;
	private int preferRelative;
	private String coordSize;
	private int button;
	private String coordOrigin;
	private int userHidden;
	private int bullet;
	private String strokeColor;
	private int clipToWrap;
	private int insetMode;
	/**
	 * Value of the plain "id" attribute, kept apart from spid, which holds "o:spid"; like every
	 * String field here, it is written only when non-null.
	 */
	private String shapeId;
	private int allowOverlap;
	private int clip;
	private String wrapCoords;
	private String chromaKey;
	private String type;
	private int hr;
	private int filled;
	private int hrStd;
	private String href;
	private String adj;
	private int print;
	private String path;
	/**
	 * Built from the reader while it is positioned on the o:gfxdata attribute, and written back
	 * through toAttributeValue; null means absent.
	 */
	private BinaryData gfxData;
	private String style;
	private int bwPure;
	private int userDrawn;
	private int bwNormal;
	private String target;
	/**
	 * NaN marks absent: reset stores NaN and writeContent skips o:spt while the value is NaN, so 0
	 * is a real value that does get written.
	 */
	private float spt;
	private String equationXml;
	/**
	 * Child elements in the order they were read or added, which is also the order writeContent
	 * emits them; entries whose name is outside table indices 0 to 25 are kept but never written.
	 */
	private com.aspose.slides.Collections.Generic.List<NamedValue> children;
	/**
	 * Null until initDelegates runs; its invoke forwards to createChild, so each call both builds
	 * a child and appends it to children.
	 */
	private NamedValue.CreateNamedValueDelegate childFactory;
	private String spid;
	private String borderTopColor;
	private String cssClass;
	private String fillColor;
	private String opacity;
	private int connectorType;
	private String borderLeftColor;
	private String borderBottomColor;
	private int hrNoShade;
	private String borderRightColor;
	private String strokeWeight;
	/**
	 * NaN marks absent, exactly as for spt; the value is parsed as a double and narrowed to float.
	 */
	private float hrPct;
	private int dgmLayout;
	private int forceDash;
	private int oned;
	private int hrAlign;
	private int dgmNodeKind;
	private int bwMode;
	private String title;
	private int regroupId;
	private int insetPen;
	private int allowInCell;

	/**
	 * Does no field setup itself; the list in children and the NaN defaults exist only once reset
	 * has run.
	 */
	public VmlShape3() {
		initialize();
	}

	/**
	 * Fills the shape from the reader through the base load; readContent is the override here that
	 * consumes this element's attributes and children.
	 */
	public VmlShape3(XmlReader reader) {
		load(reader);
	}

	/**
	 * Makes an empty child for an element name, appends it to children and returns it for the
	 * caller to fill. Example: "fill" has index 3 and yields a NamedValue named "fill" holding a
	 * new VmlFill. The four border names share VmlBorder and differ only by the stored name. Any
	 * name outside entries 0 to 25, including attribute names such as "style", throws.
	 */
	private NamedValue createChild(String name) {
		NamedValue child;
		switch (ATTRIBUTE_NAMES.indexOf(name)) {
		case 0:
			child = new NamedValue("path", new VmlPath());
			break;
		case 1:
			child = new NamedValue("formulas", new VmlFormulas());
			break;
		case 2:
			child = new NamedValue("handles", new VmlHandles());
			break;
		case 3:
			child = new NamedValue("fill", new VmlFill());
			break;
		case 4:
			child = new NamedValue("stroke", new VmlStroke());
			break;
		case 5:
			child = new NamedValue("shadow", new VmlShadow());
			break;
		case 6:
			child = new NamedValue("textbox", new TextboxElement());
			break;
		case 7:
			child = new NamedValue("textpath", new TextpathElement());
			break;
		case 8:
			child = new NamedValue("imagedata", new VmlImageData());
			break;
		case 9:
			child = new NamedValue("skew", new VmlSkew());
			break;
		case 10:
			child = new NamedValue("extrusion", new VmlExtrusion());
			break;
		case 11:
			child = new NamedValue("callout", new VmlShapeTypeData());
			break;
		case 12:
			child = new NamedValue("lock", new VmlLock());
			break;
		case 13:
			child = new NamedValue("clippath", new OfficeVmlData());
			break;
		case 14:
			child = new NamedValue("signatureline", new VmlSignatureLine());
			break;
		case 15:
			child = new NamedValue("wrap", new VmlWrap());
			break;
		case 16:
			child = new NamedValue("anchorlock", new VmlAnchorLock());
			break;
		case 17:
			child = new NamedValue("bordertop", new VmlBorder());
			break;
		case 18:
			child = new NamedValue("borderbottom", new VmlBorder());
			break;
		case 19:
			child = new NamedValue("borderleft", new VmlBorder());
			break;
		case 20:
			child = new NamedValue("borderright", new VmlBorder());
			break;
		case 21:
			child = new NamedValue("ClientData", new VmlClientData());
			break;
		case 22:
			child = new NamedValue("textdata", new PptTextData());
			break;
		case 23:
			child = new NamedValue("recolorinfo", new PptRecolorInfo());
			break;
		case 24:
			child = new NamedValue("ink", new InkElement());
			break;
		case 25:
			child = new NamedValue("iscomment", new PptIsComment());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}

		// Appending here means every factory call grows the list, even if the caller never fills
		// the new child.
		children.addItem(child);
		return child;
	}

	/**
	 * Copies each attribute into its field by table index. Flags, integers, floats and
	 * enumerations are parsed through their converters; other values are stored as raw strings.
	 * Attributes that match no field are dropped and are not written back. Example: o:oned has the
	 * full name "o:oned", index 38, and its value goes through BoolLiteral.parse into oned.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations carry the xmlns prefix and are skipped, so they are never
			// stored as shape attributes.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			// Stays true only when the full name matched a field; indices 1 to 25 are element
			// names and fall to default just like unknown names.
			boolean flag = true;
			// The first lookup uses the name as written, prefix included, so "o:spid" finds index
			// 37 directly.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
			case 0:
				path = reader.getValue();
				break;
			case 26:
				this.shapeId = reader.getValue();
				break;
			case 27:
				style = reader.getValue();
				break;
			case 28:
				href = reader.getValue();
				break;
			case 29:
				target = reader.getValue();
				break;
			case 30:
				cssClass = reader.getValue();
				break;
			case 31:
				title = reader.getValue();
				break;
			case 32:
				alt = reader.getValue();
				break;
			case 33:
				coordSize = reader.getValue();
				break;
			case 34:
				coordOrigin = reader.getValue();
				break;
			case 35:
				wrapCoords = reader.getValue();
				break;
			case 36:
				print = BoolLiteral.parse(reader.getValue());
				break;
			case 37:
				spid = reader.getValue();
				break;
			case 38:
				oned = BoolLiteral.parse(reader.getValue());
				break;
			case 39:
				regroupId = XmlConvert.parseInt(reader.getValue());
				break;
			case 40:
				doubleClickNotify = BoolLiteral.parse(reader.getValue());
				break;
			case 41:
				button = BoolLiteral.parse(reader.getValue());
				break;
			case 42:
				userHidden = BoolLiteral.parse(reader.getValue());
				break;
			case 43:
				bullet = BoolLiteral.parse(reader.getValue());
				break;
			case 44:
				hr = BoolLiteral.parse(reader.getValue());
				break;
			case 45:
				hrStd = BoolLiteral.parse(reader.getValue());
				break;
			case 46:
				hrNoShade = BoolLiteral.parse(reader.getValue());
				break;
			case 47:
				hrPct = (float) parseDouble(reader.getValue());
				break;
			case 48:
				hrAlign = AlignConverter.parse(reader.getValue());
				break;
			case 49:
				allowInCell = BoolLiteral.parse(reader.getValue());
				break;
			case 50:
				allowOverlap = BoolLiteral.parse(reader.getValue());
				break;
			case 51:
				userDrawn = BoolLiteral.parse(reader.getValue());
				break;
			case 52:
				borderTopColor = reader.getValue();
				break;
			case 53:
				borderLeftColor = reader.getValue();
				break;
			case 54:
				borderBottomColor = reader.getValue();
				break;
			case 55:
				borderRightColor = reader.getValue();
				break;
			case 56:
				dgmLayout = XmlConvert.parseInt(reader.getValue());
				break;
			case 57:
				dgmNodeKind = XmlConvert.parseInt(reader.getValue());
				break;
			case 58:
				dgmLayoutMru = XmlConvert.parseInt(reader.getValue());
				break;
			case 59:
				insetMode = InsetModeConverter.parse(reader.getValue());
				break;
			case 60:
				chromaKey = reader.getValue();
				break;
			case 61:
				filled = BoolLiteral.parse(reader.getValue());
				break;
			case 62:
				fillColor = reader.getValue();
				break;
			case 63:
				opacity = reader.getValue();
				break;
			case 64:
				stroked = BoolLiteral.parse(reader.getValue());
				break;
			case 65:
				strokeColor = reader.getValue();
				break;
			case 66:
				strokeWeight = reader.getValue();
				break;
			case 67:
				insetPen = BoolLiteral.parse(reader.getValue());
				break;
			case 68:
				spt = (float) parseDouble(reader.getValue());
				break;
			case 69:
				connectorType = ConnectorTypeConverter2.parse(reader.getValue());
				break;
			case 70:
				bwMode = BwModeConverter.parse(reader.getValue());
				break;
			case 71:
				bwPure = BwModeConverter.parse(reader.getValue());
				break;
			case 72:
				bwNormal = BwModeConverter.parse(reader.getValue());
				break;
			case 73:
				forceDash = BoolLiteral.parse(reader.getValue());
				break;
			case 74:
				oleIcon = BoolLiteral.parse(reader.getValue());
				break;
			case 75:
				ole = OleTypeConverter.parse(reader.getValue());
				break;
			case 76:
				preferRelative = BoolLiteral.parse(reader.getValue());
				break;
			case 77:
				clipToWrap = BoolLiteral.parse(reader.getValue());
				break;
			case 78:
				clip = BoolLiteral.parse(reader.getValue());
				break;
			case 79:
				type = reader.getValue();
				break;
			case 80:
				adj = reader.getValue();
				break;
			case 81:
				// BinaryData reads from the reader itself, which at this point is still positioned
				// on this attribute.
				gfxData = new BinaryData(reader);
				break;
			case 82:
				equationXml = reader.getValue();
				break;
			default:
				flag = false;
			}

			// Unknown under its own name: retry the lookup with the name resolved by the base class
			if (!flag) {
				// This switch has no default, so an attribute unknown under both names is ignored;
				// indices 1 to 25 are not handled here either.
				int num = ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader));
				switch (num) {
				case 0:
					path = reader.getValue();
					break;
				case 26:
					this.shapeId = reader.getValue();
					break;
				case 27:
					style = reader.getValue();
					break;
				case 28:
					href = reader.getValue();
					break;
				case 29:
					target = reader.getValue();
					break;
				case 30:
					cssClass = reader.getValue();
					break;
				case 31:
					title = reader.getValue();
					break;
				case 32:
					alt = reader.getValue();
					break;
				case 33:
					coordSize = reader.getValue();
					break;
				case 34:
					coordOrigin = reader.getValue();
					break;
				case 35:
					wrapCoords = reader.getValue();
					break;
				case 36:
					print = BoolLiteral.parse(reader.getValue());
					break;
				case 37:
					spid = reader.getValue();
					break;
				case 38:
					oned = BoolLiteral.parse(reader.getValue());
					break;
				case 39:
					regroupId = XmlConvert.parseInt(reader.getValue());
					break;
				case 40:
					doubleClickNotify = BoolLiteral.parse(reader.getValue());
					break;
				case 41:
					button = BoolLiteral.parse(reader.getValue());
					break;
				case 42:
					userHidden = BoolLiteral.parse(reader.getValue());
					break;
				case 43:
					bullet = BoolLiteral.parse(reader.getValue());
					break;
				case 44:
					hr = BoolLiteral.parse(reader.getValue());
					break;
				case 45:
					hrStd = BoolLiteral.parse(reader.getValue());
					break;
				case 46:
					hrNoShade = BoolLiteral.parse(reader.getValue());
					break;
				case 47:
					hrPct = (float) parseDouble(reader.getValue());
					break;
				case 48:
					hrAlign = AlignConverter.parse(reader.getValue());
					break;
				case 49:
					allowInCell = BoolLiteral.parse(reader.getValue());
					break;
				case 50:
					allowOverlap = BoolLiteral.parse(reader.getValue());
					break;
				case 51:
					userDrawn = BoolLiteral.parse(reader.getValue());
					break;
				case 52:
					borderTopColor = reader.getValue();
					break;
				case 53:
					borderLeftColor = reader.getValue();
					break;
				case 54:
					borderBottomColor = reader.getValue();
					break;
				case 55:
					borderRightColor = reader.getValue();
					break;
				case 56:
					dgmLayout = XmlConvert.parseInt(reader.getValue());
					break;
				case 57:
					dgmNodeKind = XmlConvert.parseInt(reader.getValue());
					break;
				case 58:
					dgmLayoutMru = XmlConvert.parseInt(reader.getValue());
					break;
				case 59:
					insetMode = InsetModeConverter.parse(reader.getValue());
					break;
				case 60:
					chromaKey = reader.getValue();
					break;
				case 61:
					filled = BoolLiteral.parse(reader.getValue());
					break;
				case 62:
					fillColor = reader.getValue();
					break;
				case 63:
					opacity = reader.getValue();
					break;
				case 64:
					stroked = BoolLiteral.parse(reader.getValue());
					break;
				case 65:
					strokeColor = reader.getValue();
					break;
				case 66:
					strokeWeight = reader.getValue();
					break;
				case 67:
					insetPen = BoolLiteral.parse(reader.getValue());
					break;
				case 68:
					spt = (float) parseDouble(reader.getValue());
					break;
				case 69:
					connectorType = ConnectorTypeConverter2.parse(reader.getValue());
					break;
				case 70:
					bwMode = BwModeConverter.parse(reader.getValue());
					break;
				case 71:
					bwPure = BwModeConverter.parse(reader.getValue());
					break;
				case 72:
					bwNormal = BwModeConverter.parse(reader.getValue());
					break;
				case 73:
					forceDash = BoolLiteral.parse(reader.getValue());
					break;
				case 74:
					oleIcon = BoolLiteral.parse(reader.getValue());
					break;
				case 75:
					ole = OleTypeConverter.parse(reader.getValue());
					break;
				case 76:
					preferRelative = BoolLiteral.parse(reader.getValue());
					break;
				case 77:
					clipToWrap = BoolLiteral.parse(reader.getValue());
					break;
				case 78:
					clip = BoolLiteral.parse(reader.getValue());
					break;
				case 79:
					type = reader.getValue();
					break;
				case 80:
					adj = reader.getValue();
					break;
				case 81:
					gfxData = new BinaryData(reader);
					break;
				case 82:
					equationXml = reader.getValue();
					break;
				}
			}
		}

		// Moves the reader from the last attribute back to the element, so readContent's
		// isEmptyElement check and read loop start at the element node.
		reader.moveToElement();
	}

	/**
	 * Returns the converter code parsed from stroked; 0 means the attribute was absent or cleared.
	 */
	public int getStroked() {
		return stroked;
	}

	@Override
	public String getCoordOrigin() {
		return coordOrigin;
	}

	public void setPreferRelative(int value) {
		preferRelative = value;
	}

	public void setStrokeWeight(String value) {
		strokeWeight = value;
	}

	@Override
	public int getDgmLayout() {
		return dgmLayout;
	}

	public String getStrokeColor() {
		return strokeColor;
	}

	@Override
	public int getDgmNodeKind() {
		return dgmNodeKind;
	}

	public String getStrokeWeight() {
		return strokeWeight;
	}

	public float getSpt() {
		return spt;
	}

	/**
	 * Puts every numeric field back to its absent value (0 for codes, NaN for hrPct and spt) and
	 * replaces children with a new empty list, dropping any earlier children. String fields and
	 * gfxData are left as they are.
	 */
	@Override
	protected void reset() {
		this.print = 0;
		this.oned = 0;
		this.regroupId = 0;
		this.doubleClickNotify = 0;
		this.button = 0;
		this.userHidden = 0;
		this.bullet = 0;
		this.hr = 0;
		this.hrStd = 0;
		this.hrNoShade = 0;
		this.hrPct = Float.NaN;
		this.hrAlign = 0;
		this.allowInCell = 0;
		this.allowOverlap = 0;
		this.userDrawn = 0;
		this.dgmLayout = 0;
		this.dgmNodeKind = 0;
		this.dgmLayoutMru = 0;
		this.insetMode = 0;
		this.filled = 0;
		this.stroked = 0;
		this.insetPen = 0;
		this.spt = Float.NaN;
		this.connectorType = 0;
		this.bwMode = 0;
		this.bwPure = 0;
		this.bwNormal = 0;
		this.forceDash = 0;
		this.oleIcon = 0;
		this.ole = 0;
		this.preferRelative = 0;
		this.clipToWrap = 0;
		this.clip = 0;
		children = new com.aspose.slides.Collections.Generic.List<NamedValue>();
	}

	/**
	 * Float.NaN suppresses o:spt on write; any other value, 0 included, is written.
	 */
	public void setSpt(float value) {
		spt = value;
	}

	@Override
	public void setDgmLayout(int value) {
		dgmLayout = value;
	}

	/**
	 * Appends without checking. The name chooses the cast in writeContent, so a value of another
	 * class makes writeContent throw ClassCastException. A name outside entries 0 to 25 is kept
	 * but never written.
	 */
	public final void addChild(NamedValue child) {
		children.addItem(child);
	}

	/**
	 * Reads the attributes, then consumes child elements until the closing node of this element,
	 * where it returns with the reader on that node. Example: for a shape holding a fill element
	 * and an unknown element, the fill becomes a VmlFill child, the unknown element is skipped,
	 * and the loop returns at the shape's end node. The loop also ends if read returns false.
	 */
	@Override
	protected void readContent(XmlReader reader) {
		// Captured before readAttributes moves across the attributes; the loop ends on a closing
		// node with this local name.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no children and no closing node, so reading on would consume
		// content that belongs to the parent.
		if (reader.isEmptyElement()) {
			return;
		}

		// Set when a child has already moved the reader past its element, so no further read is needed
		boolean skipRead = false;
		// When skipRead is set, the reader already stands on an unprocessed node, so read is not
		// called and that node is examined; otherwise read advances one node.
		while ((skipRead && !reader.isEof()) || reader.read()) {
			// Cleared at once so that the next ordinary child goes back to calling read.
			skipRead = false;
			if ((reader.getNodeType() == 15) && StringUtil.areEqual(reader.getLocalName(), elementName)) {
				return;
			}
			// Nodes of any type other than 1 are passed over without creating a child.
			if (reader.getNodeType() != 1) {
				continue;
			}
			// Dispatch is by local name, so the prefix plays no part: o:lock and v:lock both map
			// to index 12.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
			case 0:
				children.addItem(new NamedValue("path", new VmlPath(reader)));
				break;
			case 1:
				children.addItem(new NamedValue("formulas", new VmlFormulas(reader)));
				break;
			case 2:
				children.addItem(new NamedValue("handles", new VmlHandles(reader)));
				break;
			case 3:
				children.addItem(new NamedValue("fill", new VmlFill(reader)));
				break;
			case 4:
				children.addItem(new NamedValue("stroke", new VmlStroke(reader)));
				break;
			case 5:
				children.addItem(new NamedValue("shadow", new VmlShadow(reader)));
				break;
			case 6:
				children.addItem(new NamedValue("textbox", new TextboxElement(reader)));
				skipRead = true;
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
				children.addItem(new NamedValue("wrap", new VmlWrap(reader)));
				break;
			case 16:
				children.addItem(new NamedValue("anchorlock", new VmlAnchorLock(reader)));
				break;
			case 17:
				children.addItem(new NamedValue("bordertop", new VmlBorder(reader)));
				break;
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
				skipRead = true;
				break;
			case 22:
				children.addItem(new NamedValue("textdata", new PptTextData(reader)));
				break;
			case 23:
				children.addItem(new NamedValue("recolorinfo", new PptRecolorInfo(reader)));
				break;
			case 24:
				children.addItem(new NamedValue("ink", new InkElement(reader)));
				break;
			case 25:
				children.addItem(new NamedValue("iscomment", new PptIsComment(reader)));
				break;
			default:
				// Unknown elements, including ones named like attributes, are skipped with their
				// whole subtree and not stored, so they are absent on write; skip leaves the
				// reader on the following node, hence skipRead.
				reader.skip();
				skipRead = true;
				break;
			}
		}
	}

	/**
	 * Writes the start tag, then each set attribute in a fixed order that differs from the table
	 * order (path comes near the end), then each child, then the end tag. The namespace argument
	 * is passed as the first argument of writeStartElement, and children receive short strings
	 * such as "v", "o", "wvml", "x" or "ppt" through that same parameter.
	 */
	@Override
	public void writeContent(String namespace, com.aspose.slides.internal.xml.XmlWriter writer, String name) {
		writer.writeStartElement(namespace, name, null);
		// Strings are written when non-null, int codes when non-zero and floats when not NaN, so
		// only values that were read or set appear.
		if (shapeId != null) {
			writer.writeAttributeString("id", shapeId);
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
		if (cssClass != null) {
			writer.writeAttributeString("class", cssClass);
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
		if (print != 0) {
			writer.writeAttributeString("print", BoolLiteral.format(print));
		}
		if (spid != null) {
			writer.writeAttributeString("o:spid", spid);
		}
		if (oned != 0) {
			writer.writeAttributeString("o:oned", BoolLiteral.format(oned));
		}
		if (regroupId != 0) {
			writer.writeAttributeString("o:regroupid", XmlConvert.formatInt(regroupId));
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
		if (!FloatChecks.isNaN(hrPct)) {
			writer.writeAttributeString("o:hrpct", XmlConvert.formatFloat(hrPct));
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
			writer.writeAttributeString("o:dgmlayout", XmlConvert.formatInt(dgmLayout));
		}
		if (dgmNodeKind != 0) {
			writer.writeAttributeString("o:dgmnodekind", XmlConvert.formatInt(dgmNodeKind));
		}
		if (dgmLayoutMru != 0) {
			writer.writeAttributeString("o:dgmlayoutmru", XmlConvert.formatInt(dgmLayoutMru));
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
			writer.writeAttributeString("o:spt", XmlConvert.formatFloat(spt));
		}
		if (connectorType != 0) {
			writer.writeAttributeString("o:connectortype", ConnectorTypeConverter2.format(connectorType));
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
		if (type != null) {
			writer.writeAttributeString("type", type);
		}
		if (adj != null) {
			writer.writeAttributeString("adj", adj);
		}
		if (path != null) {
			writer.writeAttributeString("path", path);
		}
		if (gfxData != null) {
			writer.writeAttributeString("o:gfxdata", gfxData.toAttributeValue());
		}
		if (equationXml != null) {
			writer.writeAttributeString("equationxml", equationXml);
		}
		// Children are written in list order, and the table index of each name selects both the
		// cast and the string handed to the child: "v" for 0 to 8, "o" for 9 to 14 and 24, "wvml"
		// for 15 to 20, "x" for 21, and "ppt" for 22, 23 and 25. A name with no case is skipped.
		Iterator<NamedValue> iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedValue = iterator.next();
				switch (ATTRIBUTE_NAMES.indexOf(namedValue.getName()))
				{
				case 11:
					((VmlShapeTypeData)namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 15:
					((VmlWrap)namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 0:
					((VmlPath)namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 1:
					((VmlFormulas)namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 2:
					((VmlHandles)namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 3:
					((VmlFill)namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 4:
					((VmlStroke)namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 5:
					((VmlShadow)namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 6:
					((TextboxElement)namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 7:
					((TextpathElement)namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 8:
					((VmlImageData)namedValue.getValue()).writeContent("v", writer, namedValue.getName());
					break;
				case 9:
					((VmlSkew)namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 10:
					((VmlExtrusion)namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 12:
					((VmlLock)namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 13:
					((OfficeVmlData)namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 14:
					((VmlSignatureLine)namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 16:
					((VmlAnchorLock)namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 17:
					((VmlBorder)namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 18:
					((VmlBorder)namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 19:
					((VmlBorder)namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 20:
					((VmlBorder)namedValue.getValue()).writeContent("wvml", writer, namedValue.getName());
					break;
				case 21:
					((VmlClientData)namedValue.getValue()).writeContent("x", writer, namedValue.getName());
					break;
				case 22:
					((PptTextData)namedValue.getValue()).writeContent("ppt", writer, namedValue.getName());
					break;
				case 23:
					((PptRecolorInfo)namedValue.getValue()).writeContent("ppt", writer, namedValue.getName());
					break;
				case 24:
					((InkElement)namedValue.getValue()).writeContent("o", writer, namedValue.getName());
					break;
				case 25:
					((PptIsComment)namedValue.getValue()).writeContent("ppt", writer, namedValue.getName());
					break;
				}
			}
		}
		finally
		{
			// Runs even when a cast above throws, disposing the iterator if it implements
			// IDisposable.
			if (TypeChecker.isInstanceOf((Object)iterator, IDisposable.class)) {
				((IDisposable)iterator).dispose();
			}
		}

		// Closes the element opened at the top only after all children are written, so the
		// children nest inside it.
		writer.writeEndElement();
	}

	@Override
	public int getFilled() {
		return filled;
	}

	public void setType(String value) {
		type = value;
	}

	/**
	 * Creates nothing; children come only from readContent, addChild or childFactory.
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
	 * Stored and written as raw text; null omits adj.
	 */
	public void setAdj(String value) {
		adj = value;
	}

	/**
	 * Sets childFactory; its invoke forwards to createChild, and getDelegateId returns a fixed
	 * identifier string for the delegate.
	 */
	@Override
	protected void initDelegates() {
		childFactory = new NamedValue.CreateNamedValueDelegate() {

			@Override
			public NamedValue invoke(String name)
			{
				return createChild(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ShapeElementData.AddShapeElementsInternal(System.String)";
			}

		};
	}

	@Override
	public void setDgmNodeKind(int value) {
		dgmNodeKind = value;
	}

	/**
	 * Sets the plain id attribute; o:spid is set separately through setSpid.
	 */
	public void setShapeId(String value) {
		shapeId = value;
	}

	public String getShapeId() {
		return shapeId;
	}

	@Override
	public void setSpid(String value) {
		spid = value;
	}

	/**
	 * Sets the path attribute, not a path child element, although both use the name "path" at
	 * index 0.
	 */
	public void setPath(String value) {
		path = value;
	}

	/**
	 * Returns the children as an array in list order, the same order writeContent uses to emit
	 * them.
	 */
	@Override
	public NamedValue[] getChildren() {
		return children.toArray(new NamedValue[]{});
	}

	@Override
	public String getStyle() {
		return style;
	}

	/**
	 * Takes a converter code; 0 removes stroked from the output.
	 */
	public void setStroked(int value) {
		stroked = value;
	}

	@Override
	public void setFillColor(String value) {
		fillColor = value;
	}

	public String getType() {
		return type;
	}

	public String getAdj() {
		return adj;
	}

	/**
	 * Null until initDelegates has run.
	 */
	public NamedValue.CreateNamedValueDelegate getChildFactory() {
		return childFactory;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String getCoordSize() {
		return coordSize;
	}

	/**
	 * Takes a code formatted by ConnectorTypeConverter2 on write; 0 omits o:connectortype.
	 */
	public void setConnectorType(int value) {
		connectorType = value;
	}

	public void setStrokeColor(String value) {
		strokeColor = value;
	}

	/**
	 * Value of o:spid, independent of the id returned by getShapeId.
	 */
	public String getSpid() {
		return spid;
	}
}
