/*
 * Holds one fill choice for a fill-properties wrapper, in the same ColorChoice form as the other
 * fill wrappers. It pairs the element name with a NoFill, SolidColorFill, GradientFill,
 * BlipFillProperties, PatternFill or ColorEmptyElement. Parsing keeps the last fill child found.
 * createFill, which fillFactory exposes, creates an empty fill by name and allows only one.
 * writeContent passes the DrawingML main namespace for the wrapper unless the a prefix already
 * maps to it. getFillProperties gives callers the stored choice.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlElementReader;

public class FillPropertiesElement extends ElementBase {
	/**
	 * Index order matters: the switch cases below rely on noFill being 0 through grpFill being 5.
	 */
	private static final FormatNameTable fillNames;

	static {
		fillNames = new FormatNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill",
				"grpFill");
	}

	/**
	 * Null until a fill child is parsed or createFill is called, so getFillProperties can return
	 * null.
	 */
	private ColorChoice fillProperties;
	private ColorChoice.ColorChoiceFactory fillFactory;

	public FillPropertiesElement() {
		initialize();
	}

	public FillPropertiesElement(XmlReader reader) {
		load(reader);
	}

	/**
	 * Guards against replacing an existing fill: a second call throws even for the same name, as
	 * with createFill("noFill") twice. An id outside the table reaches default and throws Wrong
	 * element with the id appended.
	 */
	private ColorChoice createFill(String id) {
		if (this.fillProperties != null) {
			throw new Exception("FillProperties already is initialized.");
		}
		switch (fillNames.indexOf(id)) {
		case 0:
			this.fillProperties = new ColorChoice("noFill", new NoFill());
			break;
		case 1:
			this.fillProperties = new ColorChoice("solidFill", new SolidColorFill());
			break;
		case 2:
			this.fillProperties = new ColorChoice("gradFill", new GradientFill());
			break;
		case 3:
			this.fillProperties = new ColorChoice("blipFill", new BlipFillProperties());
			break;
		case 4:
			this.fillProperties = new ColorChoice("pattFill", new PatternFill());
			break;
		case 5:
			this.fillProperties = new ColorChoice("grpFill", new ColorEmptyElement());
			break;
		default:
			throw new Exception(StringUtil.concat("Wrong element: ", id));
		}
		return this.fillProperties;
	}

	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void readContent(XmlReader reader) {
		String parentName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		// after skip() the reader already stands on the next node, so read() is only needed at the end of input
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), parentName))) {
			skipped = false;
			if (reader.getNodeType() != 1) {
				continue;
			}
			// There is no existing-fill check here: each fill child overwrites fillProperties. For
			// noFill followed by solidFill, the solid fill is kept.
			boolean isAdded = false;
			switch (fillNames.indexOf(reader.getLocalName())) {
			case 0:
				this.fillProperties = new ColorChoice("noFill", new NoFill(reader));
				isAdded = true;
				break;
			case 1:
				this.fillProperties = new ColorChoice("solidFill", new SolidColorFill(reader));
				isAdded = true;
				break;
			case 2:
				this.fillProperties = new ColorChoice("gradFill", new GradientFill(reader));
				isAdded = true;
				break;
			case 3:
				this.fillProperties = new ColorChoice("blipFill", new BlipFillProperties(reader));
				isAdded = true;
				break;
			case 4:
				this.fillProperties = new ColorChoice("pattFill", new PatternFill(reader));
				isAdded = true;
				break;
			case 5:
				this.fillProperties = new ColorChoice("grpFill", new ColorEmptyElement(reader));
				isAdded = true;
				break;
			}
			// Only non-fill children are skipped. Fill children are read by their constructors,
			// and the next pass calls read().
			if (!isAdded) {
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String parentName) {
		// The DrawingML main namespace is passed only when the prefix a is not already bound to
		// it. Otherwise null is passed, and the element relies on the binding already in scope.
		writer.writeStartElement(prefix, parentName,
				"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))
						? null
						: "http://schemas.openxmlformats.org/drawingml/2006/main");
		// An absent fill still produces the wrapper, as an empty element.
		if (this.fillProperties == null) {
			writer.writeEndElement();
			return;
		}
		// Each fill is written under prefix a with its stored name. The cast follows that name,
		// which both creation paths pair with its own class.
		switch (fillNames.indexOf(this.fillProperties.getName())) {
		case 0:
			((NoFill) this.fillProperties.getValue()).writeContent("a", writer,
					this.fillProperties.getName());
			break;
		case 1:
			((SolidColorFill) this.fillProperties.getValue()).writeContent("a", writer,
					this.fillProperties.getName());
			break;
		case 2:
			((GradientFill) this.fillProperties.getValue()).writeContent("a", writer,
					this.fillProperties.getName());
			break;
		case 3:
			((BlipFillProperties) this.fillProperties.getValue()).writeContent("a", writer, this.fillProperties.getName());
			break;
		case 4:
			((PatternFill) this.fillProperties.getValue()).writeContent("a", writer,
					this.fillProperties.getName());
			break;
		case 5:
			((ColorEmptyElement) this.fillProperties.getValue()).writeContent("a", writer,
					this.fillProperties.getName());
			break;
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
		// Wraps createFill so outside code can request a fill by element name. For example,
		// invoke("pattFill") stores and returns a ColorChoice around a new PatternFill.
		this.fillFactory = new ColorChoice.ColorChoiceFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillPropertiesElementData.AddFillPropertiesInternal(System.String)";
			}

			@Override
			public ColorChoice invoke(String target) {
				return createFill(target);
			}
		};
	}

	public final ColorChoice.ColorChoiceFactory getFillFactory() {
		return fillFactory;
	}

	public final ColorChoice getFillProperties() {
		return fillProperties;
	}
}
