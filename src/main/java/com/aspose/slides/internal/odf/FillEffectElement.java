/*
 * Wraps a single fill choice: noFill, solidFill, gradFill, blipFill, pattFill or grpFill. The
 * choice is stored as a ColorChoice that pairs the element name with the matching fill object.
 * readContent builds that object from child elements through the reader. createFill, reachable
 * through fillFactory, instead builds an empty one by name. writeContent emits the wrapper under
 * the caller's prefix and, if a fill is present, the fill under prefix a with the name it was read
 * or created with.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlElementReader;

public class FillEffectElement extends ElementBase {
	/**
	 * The order of names fixes the indexes that the switch statements below use: noFill is 0
	 * through grpFill at 5.
	 */
	private static final FormatNameTable fillNames;

	static {
		fillNames = new FormatNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill",
				"grpFill");
	}

	/**
	 * Null until a fill child is read or createFill runs. The ColorChoice name selects the cast
	 * used when writing.
	 */
	private ColorChoice fillProperties;
	private ColorChoice.ColorChoiceFactory fillFactory;

	public FillEffectElement() {
		initialize();
	}

	public FillEffectElement(XmlReader reader) {
		load(reader);
	}

	/**
	 * Throws if a fill is already present, so through this path an instance gets at most one fill.
	 * A name outside the table, for example effect, reaches default and ends in the Wrong element
	 * exception with the name appended.
	 */
	private ColorChoice createFill(String id) {
		if (fillProperties != null) {
			throw new Exception("FillProperties already is initialized.");
		}
		switch (fillNames.indexOf(id)) {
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
			// Unlike createFill, parsing does not check for an existing fill. When several fill
			// children appear, each replaces the previous one, and the last is kept.
			boolean isAdded = false;
			switch (fillNames.indexOf(reader.getLocalName())) {
			case 0:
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
			// Children that are not fills are passed over with skip(). Fill children are handed to
			// their constructors instead, and the next pass calls read().
			if (!isAdded) {
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String parentName) {
		writer.writeStartElement(prefix, parentName, null);
		// With no fill, the wrapper is still written, as an empty element.
		if (fillProperties == null) {
			writer.writeEndElement();
			return;
		}
		// The stored name picks the cast. Both creation paths pair each name with its own class,
		// so the cast matches the stored object.
		switch (fillNames.indexOf(fillProperties.getName())) {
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
		// Exposes createFill as a delegate whose invoke takes the fill element name. For example,
		// invoke("solidFill") stores and returns a ColorChoice holding a new SolidColorFill.
		fillFactory = new ColorChoice.ColorChoiceFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillEffectElementData.AddFillPropertiesInternal(System.String)";
			}

			@Override
			public ColorChoice invoke(String target) {
				return createFill(target);
			}
		};
	}
}
