/*
 * Reads and writes a custom color: an optional name attribute plus at most one color choice of six
 * kinds, scrgbClr to prstClr. Reading keeps the name attribute and builds the color class matching
 * the child; createColor, reached through colorFactory, adds an empty color in code and refuses a
 * second. reset makes name empty, and writing leaves the name attribute out in that case before
 * emitting the stored color. The table, both building switches and the writing casts must agree on
 * which class each kind uses.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;

/// <summary>
/// Custom Color Element
/// This element enables the specification of a custom color.
/// </summary>
public class CustomColorElement extends ElementBase {
	
	/**
	 * Indexes 0 to 5 are the color kinds used by every switch below; index 6 serves only the name
	 * attribute, so a child element called name is skipped.
	 */
	private static final FormatNameTable childNames = new FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "name");
	private String name;
	private ColorChoice.ColorChoiceFactory colorFactory;
	private ColorChoice color;
	
	public CustomColorElement() {
		initialize();
	}
	
	public CustomColorElement(XmlReader rdr) {
		load(rdr);
	}
	
	/**
	 * Throws if a color already exists or the name is not one of the six kinds; for "sysClr" it
	 * stores and returns an empty SysClrColor under that name.
	 */
	private ColorChoice createColor(String name) {
		if (color != null) {
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		}
		switch (childNames.indexOf(name)) {
			case 0:
				color = new ColorChoice("scrgbClr", new ScrgbClrColor());
				break;
			case 1:
				color = new ColorChoice("srgbClr", new SrgbClrColor());
				break;
			case 2:
				color = new ColorChoice("hslClr", new HslClr());
				break;
			case 3:
				color = new ColorChoice("sysClr", new SysClrColor());
				break;
			case 4:
				color = new ColorChoice("schemeClr", new SchemeClrColor());
				break;
			case 5:
				color = new ColorChoice("prstClr", new PrstClrColor());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		return color;
	}

	private void readAttributes(XmlReader rdr) {
		for (; rdr.moveToNextAttribute(); ) {
			// Namespace declarations are ignored, and only an attribute matching index 6 sets
			// name; an attribute named like a color kind is ignored.
			if ("xmlns".equals(rdr.getPrefix())) {
			} else if (childNames.indexOf(rdr.getName()) == 6) {
				// name
				name = rdr.getValue();
			} else if (childNames.indexOf(getQualifiedName(rdr)) == 6) {
				// name
				name = rdr.getValue();
			}
		}
		rdr.moveToElement();
	}

	@Override
	protected void reset() {
		// An empty name means no name attribute will be written.
		name = "";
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
			// skipped is true only right after rdr.skip(), which already moved past the child, so
			// read() is not called again then; the loop stops at the end tag named like the start
			// element or at end of input.
			while ((skipped && !rdr.isEof() || rdr.read())
					&& (rdr.getNodeType() != 15 || !StringUtil.equals(rdr.getLocalName(), outerElementName))) {
				if (rdr.getNodeType() != 1) {
					// Non-element nodes restart the outer loop, which clears skipped and reads on.
					continue outer;
				}

				// A later color child replaces an earlier one, since reading does not make the
				// check createColor makes.
				switch (childNames.indexOf(rdr.getLocalName())) {
					case 0:
						color = new ColorChoice("scrgbClr", new ScrgbClrColor(rdr));
						break;
					case 1:
						color = new ColorChoice("srgbClr", new SrgbClrColor(rdr));
						break;
					case 2:
						color = new ColorChoice("hslClr", new HslClr(rdr));
						break;
					case 3:
						color = new ColorChoice("sysClr", new SysClrColor(rdr));
						break;
					case 4:
						color = new ColorChoice("schemeClr", new SchemeClrColor(rdr));
						break;
					case 5:
						color = new ColorChoice("prstClr", new PrstClrColor(rdr));
						break;
					// Unknown children and a child called name are skipped with their subtree.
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

		// name
		if (!"".equals(name)) {
			writer.writeAttribute("name", name);
		}
		if (color != null){
			// colors
			switch (childNames.indexOf(color.getName())) {
				case 0:
					Object colorComponent = color.getValue();
					((ScrgbClrColor)colorComponent).writeContent("a", writer, color.getName());
					break;
				case 1:
					colorComponent = color.getValue();
					((SrgbClrColor)colorComponent).writeContent("a", writer, color.getName());
					break;
				case 2:
					colorComponent = color.getValue();
					((HslClr)colorComponent).writeContent("a", writer, color.getName());
					break;
				case 3:
					colorComponent = color.getValue();
					((SysClrColor)colorComponent).writeContent("a", writer, color.getName());
					break;
				case 4:
					colorComponent = color.getValue();
					((SchemeClrColor)colorComponent).writeContent("a", writer, color.getName());
					break;
				case 5:
					colorComponent = color.getValue();
					((PrstClrColor)colorComponent).writeContent("a", writer, color.getName());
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
		// colorFactory forwards to createColor, so code adding a color through it gets the same
		// duplicate and unknown-name checks.
		colorFactory = new ColorChoice.ColorChoiceFactory(){
			@Override
			public ColorChoice invoke(String name) {
				return createColor(name);
			}
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CustomColorElementData.AddColorInternal(System.String)";
			}
		};
	}

	/**
	 * Delegate types carrying only an identifier.
	 */
	public abstract static class ColorSetter extends Delegate {
		public abstract String getDelegateId();
	};
	public abstract static class ColorFactory extends Delegate {
		public abstract String getDelegateId();
	};
}
