/*
 * Reads and writes a pair made of a color scheme and an optional color mapping. Reading stores
 * each recognised child from the reader, while a default-built instance gets an empty scheme from
 * createChildren. Writing emits the scheme first, then the mapping only if one exists.
 * createClrMap, reached through clrMapFactory, adds a mapping at most once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

/// <summary>
/// Color Scheme and Mapping Element
/// This element defines the color scheme and color mapping.
/// </summary>
public class ColorSchemeAndMappingElement extends ElementBase {
	/**
	 * Index 0 is the scheme and 1 the mapping in the reading switch.
	 */
	private static final FormatNameTable childNames = new FormatNameTable("clrScheme", "clrMap");
	private ColorSchemeElement colorScheme;
	private ColorMappingElement.ColorMappingFactory clrMapFactory;
	private ColorMappingElement clrMap;
	private ColorMappingElement.ColorMappingDelegate clrMapSetter;
	public ColorSchemeAndMappingElement() {
		initialize();
	}
	public ColorSchemeAndMappingElement(XmlReader rdr) {
		load(rdr);
	}

	/**
	 * Throws if a mapping already exists, whether read or added before; otherwise stores and
	 * returns a new empty one.
	 */
	private  ColorMappingElement createClrMap() {
		if (clrMap != null) {
			throw new Exception("Only one <clrMap> element can be added.");
		}
		clrMap = new ColorMappingElement();
		return clrMap;
	}

	private void readAttributes(XmlReader rdr) {
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void readContent(XmlReader rdr) {
		String outerElementName = rdr.getLocalName();

		readAttributes(rdr);
		if (rdr.isEmptyElement()) {
			return;
		}

		// node types: 1 = element, 15 = end element
		outer:
		while (true) {
			boolean skipped = false;
			// Same reading loop as in the other elements: after skip() the reader is already on
			// the next node, so read() is not called again; it stops at the matching end tag or
			// end of input.
			while ((skipped && !rdr.isEof() || rdr.read())
					&& (rdr.getNodeType() != 15 || !StringUtil.equals(rdr.getLocalName(), outerElementName))) {
				if (rdr.getNodeType() != 1) {
					continue outer;
				}

				switch (childNames.indexOf(rdr.getLocalName())) {
					case 0:
						colorScheme = new ColorSchemeElement(rdr);
						break;
					case 1:
						// A repeated clrMap child replaces the earlier one here, without the check
						// createClrMap makes.
						clrMap = new ColorMappingElement(rdr);
						break;
					// Unknown children are skipped together with their subtree.
					default:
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

		// colorScheme is used without a null check, so writing needs either createChildren or a
		// clrScheme child read from input to have set it.
		colorScheme.writeContent("a", writer, "clrScheme");
		if (clrMap != null) {
			clrMap.writeContent("a", writer, "clrMap");
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
		// Gives a default-built instance the scheme that writeContent relies on; the mapping stays
		// null until added.
		colorScheme = new ColorSchemeElement();
	}

	@Override
	protected void initDelegates() {
		clrMapFactory = new ColorMappingElement.ColorMappingFactory() {
			@Override
			public ColorMappingElement create() {
				return createClrMap();
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeAndMappingElementData.AddClrMapInternal()";
			}
		};
		clrMapSetter = new ColorMappingElement.ColorMappingDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeAndMappingElementData.SetClrMapInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData)";
			}
		};
	}

	public final ColorMappingElement.ColorMappingFactory getClrMapFactory() {
		return clrMapFactory;
	}

	public final ColorSchemeElement getColorScheme() {
		return colorScheme;
	}

	public final ColorMappingElement getClrMap() {
		return clrMap;
	}

	/**
	 * A delegate type whose create yields a whole scheme-and-mapping element.
	 */
	public abstract static class ColorSchemeFactory extends Delegate {
		public abstract String getDelegateId();
		public abstract ColorSchemeAndMappingElement create();
	}

	public abstract static class ClrMapSetter extends Delegate {
		public abstract String getDelegateId();
	}
}
