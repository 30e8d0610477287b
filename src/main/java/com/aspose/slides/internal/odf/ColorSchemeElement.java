/*
 * Holds a theme color scheme: twelve color slots from dk1 to folHlink, an optional extension list
 * and a name attribute. Reading fills each slot whose child appears and keeps the name attribute;
 * a default-built instance gets all twelve slots empty from createChildren. Writing emits the name
 * attribute, then every slot in a fixed order, then the extension list if present, so each slot
 * must be non-null by then. createExtLst and setExtLst, reached through extLstFactory and
 * extLstSetter, add or replace the extension list in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

/// <summary>
/// Color Scheme Element
/// This element defines the color scheme.
/// </summary>
public class ColorSchemeElement extends ElementBase {
	/**
	 * Indexes 0 to 11 are the color slots, 12 is extLst and 13 is used only for the name
	 * attribute; a child element called name reaches the default branch and is skipped.
	 */
	private static final FormatNameTable childNames = new FormatNameTable("dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink", "extLst", "name");
	private ExtLstHolder.ExtLstFactory extLstFactory;
	private ColorElementData accent2;
	private ColorElementData accent3;
	private ExtLstHolder.ExtLstSetter extLstSetter;
	private ColorElementData accent4;
	private String name;
	private ColorElementData accent5;
	private ColorElementData lt1;
	private ColorElementData accent6;
	private ColorElementData dk1;
	private ColorElementData dk2;
	private ColorElementData hlink;
	private ColorElementData lt2;
	private ColorElementData folHlink;
	private ColorElementData accent1;
	private ExtLst extLst;
	public ColorSchemeElement() {
		initialize();
	}
	public ColorSchemeElement(XmlReader rdr) {
		load(rdr);
	}

	/**
	 * The value must be an ExtLst, or the cast throws ClassCastException; it replaces any existing
	 * list without the check createExtLst makes.
	 */
	private void setExtLst(ExtLstHolder value) {
		extLst = (ExtLst)value;
	}

	/**
	 * A second call throws whether the first list came from input or from an earlier call.
	 */
	private ExtLstHolder createExtLst() {
		if (extLst != null) {
			throw new Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtLst();
		return extLst;
	}

	private void readAttributes(XmlReader rdr) {
		for (; rdr.moveToNextAttribute(); ) {
			// Namespace declarations are ignored, and only an attribute matching index 13 sets
			// name; an attribute named like a slot, such as dk1, is ignored.
			if ("xmlns".equals(rdr.getPrefix())) {
			} else if (childNames.indexOf(rdr.getName()) == 13) {
				// name
				name = rdr.getValue();
			} else if (childNames.indexOf(getQualifiedName(rdr)) == 13) {
				// name
				name = rdr.getValue();
			}
		}
		rdr.moveToElement();
	}


	public final ColorElementData getAccent6() {
		return accent6;
	}

	public final ColorElementData getLt1() {
		return lt1;
	}

	public final ColorElementData getDk2() {
		return dk2;
	}

	public final ColorElementData getHlink() {
		return hlink;
	}

	public final ColorElementData getLt2() {
		return lt2;
	}

	public final ColorElementData getFolHlink() {
		return folHlink;
	}


	public final ExtLst getExtLst() {
		return extLst;
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void readContent(XmlReader rdr) {
		String outerElementName = rdr.getLocalName();

		// name
		readAttributes(rdr);
		if (rdr.isEmptyElement()) {
			return;
		}

		// node types: 1 = element, 15 = end element
		outer:
		while (true) {
			boolean skipped = false;
			// After skip() the reader already sits on the next node, so read() is not repeated;
			// the loop ends at the end tag named like the start element or at end of input.
			while ((skipped && !rdr.isEof() || rdr.read())
					&& (rdr.getNodeType() != 15 || !StringUtil.equals(rdr.getLocalName(), outerElementName))) {
				// Non-element nodes restart the outer loop, which clears skipped and reads on.
				if (rdr.getNodeType() != 1) {
					continue outer;
				}
				switch (childNames.indexOf(rdr.getLocalName())) {
					case 0:
						// Each slot is parsed by its constructor; a repeated child, such as two
						// dk1, leaves the last one read.
						dk1 = new ColorElementData(rdr);
						break;
					case 1:
						lt1 = new ColorElementData(rdr);
						break;
					case 2:
						dk2 = new ColorElementData(rdr);
						break;
					case 3:
						lt2 = new ColorElementData(rdr);
						break;
					case 4:
						accent1 = new ColorElementData(rdr);
						break;
					case 5:
						accent2 = new ColorElementData(rdr);
						break;
					case 6:
						accent3 = new ColorElementData(rdr);
						break;
					case 7:
						accent4 = new ColorElementData(rdr);
						break;
					case 8:
						accent5 = new ColorElementData(rdr);
						break;
					case 9:
						accent6 = new ColorElementData(rdr);
						break;
					case 10:
						hlink = new ColorElementData(rdr);
						break;
					case 11:
						folHlink = new ColorElementData(rdr);
						break;
					case 12:
						// Unlike createExtLst, this replaces an existing list instead of throwing.
						extLst = new ExtLst(rdr);
						break;
					default:
						// Unknown children, including any called name, are skipped with their
						// subtree.
						rdr.skip();
						skipped = true;
						continue;
				}
				continue outer;
			}
			return;
		}
	}

	@Override
	public void writeContent(String localName, XmlWriter writer, String eltPrefix) {
		writer.writeStartElement(localName, eltPrefix, null);

		// name
		writer.writeAttribute("name", name);
		// The twelve slots are written in this fixed order whatever order they were read in; a
		// slot missing from the input is still null here when the instance was read rather than
		// default-built.
		dk1.writeContent("a", writer, "dk1");
		lt1.writeContent("a", writer, "lt1");
		dk2.writeContent("a", writer, "dk2");
		lt2.writeContent("a", writer, "lt2");
		accent1.writeContent("a", writer, "accent1");
		accent2.writeContent("a", writer, "accent2");
		accent3.writeContent("a", writer, "accent3");
		accent4.writeContent("a", writer, "accent4");
		accent5.writeContent("a", writer, "accent5");
		accent6.writeContent("a", writer, "accent6");
		hlink.writeContent("a", writer, "hlink");
		folHlink.writeContent("a", writer, "folHlink");
		if (extLst != null) {
			extLst.writeContent("a", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
		// Only the twelve color slots are created; extLst stays null until read or added, so
		// writing omits it.
		dk1 = new ColorElementData();
		lt1 = new ColorElementData();
		dk2 = new ColorElementData();
		lt2 = new ColorElementData();
		accent1 = new ColorElementData();
		accent2 = new ColorElementData();
		accent3 = new ColorElementData();
		accent4 = new ColorElementData();
		accent5 = new ColorElementData();
		accent6 = new ColorElementData();
		hlink = new ColorElementData();
		folHlink = new ColorElementData();
	}

	@Override
	protected void initDelegates() {
		// The factory throws on a second list via createExtLst, while the setter replaces one via
		// setExtLst.
		extLstFactory = new ExtLstHolder.ExtLstFactory() {
			@Override
			public ExtLstHolder create() {
				return createExtLst();
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtLstHolder.ExtLstSetter() {
			@Override
			public void assign(ExtLstHolder value) {
				setExtLst(value);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}


	public final ColorElementData getAccent1() {
		return accent1;
	}

	public final ColorElementData getAccent2() {
		return accent2;
	}

	public final ColorElementData getAccent3() {
		return accent3;
	}


	public final ColorElementData getAccent4() {
		return accent4;
	}

	public final ColorElementData getAccent5() {
		return accent5;
	}

	public final ExtLstHolder.ExtLstSetter getExtLstSetter() {
		return extLstSetter;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	public final ColorElementData getDk1() {
		return dk1;
	}

	/**
	 * Unlike ExtLstHolder.ExtLstFactory used by the fields above, this nested delegate's create
	 * yields a ColorSchemeElement.
	 */
	public abstract static class ExtLstFactory extends Delegate {
		public abstract String getDelegateId();
		public abstract ColorSchemeElement create();
	}

	/** Gives the color scheme of its owner: the factory above under the name some callers use. */
	public abstract static class Holder extends ExtLstFactory {
		/** The color scheme, as create gives it. */
		public final ColorSchemeElement getElement() {
			// Nothing is cached, so each call runs create again and returns whatever the subclass
			// gives.
			return create();
		}
	}

	public abstract static class ExtLstSetter extends Delegate {
		public abstract String getDelegateId();
	}
}
