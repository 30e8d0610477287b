/*
 * Holds a fill overlay: a blend mode read from the blend attribute plus at most one fill choice
 * among noFill, solidFill, gradFill, blipFill, pattFill and grpFill. readAttributes parses blend
 * through BlendModeConverter, and readContent builds the fill from child elements. createFill,
 * exposed through fillFactory, creates an empty fill by name. writeContent writes the wrapper with
 * its blend attribute, then the fill, if any, under prefix a. The two nested abstract classes
 * declare delegate shapes for creating an overlay and for naming one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlElementReader;

public class FillOverlayEffect extends ElementBase {
	/**
	 * One table serves both children and attributes: indexes 0 to 5 are fill elements, and 6 is
	 * the blend attribute.
	 */
	private static final FormatNameTable childNames;

	static {
		childNames = new FormatNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill",
				"grpFill", "blend");
	}

	/**
	 * An int code produced by BlendModeConverter.parse and turned back into text by toXmlString.
	 * It keeps its initial value if no blend attribute is read and setBlendMode is never called.
	 */
	private int blendMode;
	private ColorChoice.ColorChoiceFactory fillFactory;
	private ColorChoice fillProperties;

	public FillOverlayEffect() {
		initialize();
	}

	public FillOverlayEffect(XmlReader reader) {
		load(reader);
	}

	private ColorChoice createFill(String id) {
		if (fillProperties != null) {
			throw new Exception("FillProperties already is initialized.");
		}
		// Because the table is shared, createFill("blend") yields index 6. No case takes it, so it
		// throws Wrong element like any unknown name.
		switch (childNames.indexOf(id)) {
		case 0:
			fillProperties = new ColorChoice("noFill", new NoFill());
			break;
		case 1:
			fillProperties = new ColorChoice("solidFill", new SolidColorFill());
			break;
		case 2:
			fillProperties = new ColorChoice("gradFill", new GradientFill());
			break;
		case 3:
			fillProperties = new ColorChoice("blipFill", new BlipFillProperties());
			break;
		case 4:
			fillProperties = new ColorChoice("pattFill", new PatternFill());
			break;
		case 5:
			fillProperties = new ColorChoice("grpFill", new ColorEmptyElement());
			break;
		default:
			throw new Exception(StringUtil.concat("Wrong element: ", id));
		}
		return fillProperties;
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Only blend, at index 6, is recognised. A fill name used as an attribute, such as
			// solidFill at index 1, also lands in default and then fails the qualified-name lookup
			// too, so it is ignored.
			boolean isAdded = true;
			switch (childNames.indexOf(reader.getName())) {
			case 6:
				blendMode = BlendModeConverter.parse(reader.getValue());
				break;
			default:
				isAdded = false;
				break;
			}
			if (!isAdded) {
				switch (childNames.indexOf(getQualifiedName(reader))) {
				case 6:
					blendMode = BlendModeConverter.parse(reader.getValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void reset() {
	}

	public final void setBlendMode(int value) {
		blendMode = value;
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
			// A child element named blend gets index 6, which no case here takes, so it is skipped
			// like any other non-fill child.
			boolean isAdded = false;
			switch (childNames.indexOf(reader.getLocalName())) {
			case 0:
				// Later fill children replace earlier ones, without the check that createFill
				// makes.
				fillProperties = new ColorChoice("noFill", new NoFill(reader));
				isAdded = true;
				break;
			case 1:
				fillProperties = new ColorChoice("solidFill", new SolidColorFill(reader));
				isAdded = true;
				break;
			case 2:
				fillProperties = new ColorChoice("gradFill", new GradientFill(reader));
				isAdded = true;
				break;
			case 3:
				fillProperties = new ColorChoice("blipFill", new BlipFillProperties(reader));
				isAdded = true;
				break;
			case 4:
				fillProperties = new ColorChoice("pattFill", new PatternFill(reader));
				isAdded = true;
				break;
			case 5:
				fillProperties = new ColorChoice("grpFill", new ColorEmptyElement(reader));
				isAdded = true;
				break;
			}
			if (!isAdded) {
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String parentName) {
		writer.writeStartElement(prefix, parentName, null);
		// blend is written on every call from the stored code, even when no fill follows and even
		// if it was never read.
		writer.writeAttribute("blend", BlendModeConverter.toXmlString(blendMode));
		// Without a fill, the element closes right after the blend attribute.
		if (fillProperties == null) {
			writer.writeEndElement();
			return;
		}
		// Casting by stored name holds because both creation paths pair each name with its own
		// class. Index 6 never occurs here, since neither path stores blend.
		switch (childNames.indexOf(fillProperties.getName())) {
		case 0:
			((NoFill) fillProperties.getValue()).writeContent("a", writer,
					fillProperties.getName());
			break;
		case 1:
			((SolidColorFill) fillProperties.getValue()).writeContent("a", writer,
					fillProperties.getName());
			break;
		case 2:
			((GradientFill) fillProperties.getValue())
					.writeContent("a", writer, fillProperties.getName());
			break;
		case 3:
			((BlipFillProperties) fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
			break;
		case 4:
			((PatternFill) fillProperties.getValue()).writeContent("a", writer,
					fillProperties.getName());
			break;
		case 5:
			((ColorEmptyElement) fillProperties.getValue()).writeContent("a", writer,
					fillProperties.getName());
			break;
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
		// fillFactory forwards invoke(name) to createFill. For example, invoke("gradFill") on an
		// instance with no fill stores and returns a ColorChoice around a new GradientFill, and a
		// second invoke then throws.
		fillFactory = new ColorChoice.ColorChoiceFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillOverlayEffectElementData.AddFillPropertiesInternal(System.String)";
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

	public final int getBlendMode() {
		return blendMode;
	}

	public final ColorChoice getFillProperties() {
		return fillProperties;
	}

	/**
	 * Delegate shape for code that produces a new FillOverlayEffect.
	 */
	public static abstract class OverlayFactory extends DelegateBase {
		public abstract FillOverlayEffect create();
	}

	public static abstract class OverlayBase extends DelegateBase {
		public abstract String getDelegateId();
	}
}
