/*
 * Reads and writes an element whose only content is a color choice of one of six kinds, scrgbClr
 * to prstClr, kept in color. Reading builds the matching class straight from the reader, and
 * createColor, reached through colorFactory, builds an empty one for code that adds a color
 * itself. Writing emits the wrapper with the stored color inside it. The name table, both building
 * switches and the writing switch must list the kinds in the same order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Wraps zero or one color child and carries no attributes. The colour is read into the same
 * color elements as the duotone's (DuotoneEffectData), which the color converter reads.
 */
public class ColorReplaceEffectElement extends ElementBase {
	/**
	 * Positions 0 to 5 are the case numbers in every switch below, so reordering these names
	 * changes which class each kind gets.
	 */
	private static final FormatNameTable colorNames = new FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");
	private ColorChoice color;
	private ColorChoice.ColorChoiceFactory colorFactory;
	public ColorReplaceEffectElement() {
		initialize();
	}
	public ColorReplaceEffectElement(XmlReader rdr) {
		load(rdr);
	}

	/**
	 * Unlike reading, which simply replaces color, this path refuses a second color and throws on
	 * an unknown name; for "hslClr" it stores and returns an empty HslClr under that name.
	 */
	private ColorChoice createColor(String name) {
		if (color != null) {
			throw new Exception("Color already is initialized.");
		}
		switch (colorNames.indexOf(name)) {
			case 0:
				color = new ColorChoice("scrgbClr", new ScRgbColorElement());
				break;
			case 1:
				color = new ColorChoice("srgbClr", new SrgbClr());
				break;
			case 2:
				color = new ColorChoice("hslClr", new HslClr());
				break;
			case 3:
				color = new ColorChoice("sysClr", new ColorElementData2());
				break;
			case 4:
				color = new ColorChoice("schemeClr", new SchemeClr());
				break;
			case 5:
				color = new ColorChoice("prstClr", new PresetColorElement());
				break;
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", name));
		}
		return color;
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
			// skipped is true only right after rdr.skip(), which already moved past the child, so
			// read() is not called again then; the loop stops at the end tag named like the start
			// element or at end of input.
			boolean skipped = false;
			while ((skipped && !rdr.isEof() || rdr.read())
					&& (rdr.getNodeType() != 15 || !StringUtil.equals(rdr.getLocalName(), outerElementName))) {
				// Text and other non-element nodes restart the outer loop, which clears skipped
				// and reads on.
				if (rdr.getNodeType() != 1) {
					continue outer;
				}

				// A second color child replaces the first, so the last one read wins.
				switch (colorNames.indexOf(rdr.getLocalName())) {
					case 0:
						color = new ColorChoice("scrgbClr", new ScRgbColorElement(rdr));
						break;
					case 1:
						color = new ColorChoice("srgbClr", new SrgbClr(rdr));
						break;
					case 2:
						color = new ColorChoice("hslClr", new HslClr(rdr));
						break;
					case 3:
						color = new ColorChoice("sysClr", new ColorElementData2(rdr));
						break;
					case 4:
						color = new ColorChoice("schemeClr", new SchemeClr(rdr));
						break;
					case 5:
						color = new ColorChoice("prstClr", new PresetColorElement(rdr));
						break;
					default:
						rdr.skip();
						skipped = true;
						continue;
				}
				// read() then moves on from where the child's constructor left the reader.
				continue outer;
			}
			return;
		}
	}

	@Override
	public void writeContent(String localName, XmlWriter writer, String eltPrefix) {
		writer.writeStartElement(localName, eltPrefix, null);

		// With no color the wrapper is written empty.
		if (color != null){
			// colors
			switch (colorNames.indexOf(color.getName())) {
				// Each cast matches the class built for that name when reading or in createColor,
				// so a value of another class under the same name would throw ClassCastException
				// here.
				case 0:
					((ScRgbColorElement)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 1:
					((SrgbClr)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 2:
					((HslClr)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 3:
					((ColorElementData2)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 4:
					((SchemeClr)color.getValue()).writeContent("a", writer, color.getName());
					break;
				case 5:
					((PresetColorElement)color.getValue()).writeContent("a", writer, color.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
		// colorFactory forwards to createColor, so it throws on a second color just as createColor
		// does.
		colorFactory = new ColorChoice.ColorChoiceFactory(){
			@Override
			public ColorChoice invoke(String name) {
				return createColor(name);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorReplaceEffectElementData.AddColorInternal(System.String)";
			}
		};
	}
	
	public final ColorChoice.ColorChoiceFactory getColorFactory() {
		return colorFactory;
	}
	
	public final ColorChoice getColor() {
		return color;
	}
}
