/*
 * Holds a colour given as three float components (red, green, blue) plus an ordered list of named
 * colour transforms, and reads and writes it as one XML element. readContent first takes r, g and
 * b from the attributes through readAttributes, then walks the child elements up to this element's
 * own end tag. Each known child name is looked up in the shared transformNames table, turned into
 * the matching value type and appended in document order; unknown children are skipped.
 * addColorTransform, reached through the delegate built in initDelegates, appends empty transforms
 * by name, and writeContent writes the attributes and then the list back out in stored order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlInputReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class ScRgbColorElement extends ElementBase
{
	/**
	 * Components are stored in percent units: an attribute "50%" and an attribute "50000" both
	 * give 50.
	 */
	private float red;
	private float blue;
	private float green;
	/**
	 * Order matters: writeContent emits transforms in exactly this list order, which is the order
	 * they were read or added.
	 */
	private List<NamedValue> transforms;
	// Creates and registers a colour transform by its element name
	private NamedValue.CreateNamedValueDelegate transformFactory;
	// Indices 0-27 are transform element names, 28-30 the r, g and b attributes
	private static final com.aspose.slides.internal.util.FormatNameTable transformNames = new com.aspose.slides.internal.util.FormatNameTable(
			"tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff",
			"hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod",
			"green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma", "r", "g",
			"b");

	public final float getBlue()
	{
		return this.blue;
	}

	public final float getRed()
	{
		return this.red;
	}

	public final float getGreen()
	{
		return this.green;
	}

	/**
	 * Returns the transforms as an array in stored order, sized by toArray from the list.
	 */
	public final NamedValue[] getTransforms()
	{
		return this.transforms.toArray(new NamedValue[0]);
	}

	@Override
	protected void reset()
	{
		// NaN marks a component that no r, g or b attribute has set.
		this.red = Float.NaN;
		this.green = Float.NaN;
		this.blue = Float.NaN;
		this.transforms = new List<>();
	}

	public final void setRed(float value)
	{
		this.red = value;
	}

	@Override
	protected void createChildren()
	{
	}

	public final void setBlue(float value)
	{
		this.blue = value;
	}

	@Override
	protected void initDelegates()
	{
		// Every call of the delegate forwards to addColorTransform, so each transform it creates
		// is appended to this element's own list; getDelegateId only returns a fixed identifier
		// string.
		this.transformFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return ScRgbColorElement.this.addColorTransform(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ScRgbColorElementData.AddColorTransformInternal(System.String)";
			}
		};
	}

	public final void setGreen(float value)
	{
		this.green = value;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is captured first so the loop below can recognise the end tag that closes this
		// element.
		String localName = reader.getLocalName();
		readAttributes(reader);

		// A self-closing element has no children and no end tag, so there is nothing more to read.
		if (reader.isEmptyElement())
			return;
		// After skipping an unknown element the reader already stands on the next node
		boolean skipped = false;
		do
		{
			// Reads the next node unless the previous pass skipped an element and input remains;
			// when read returns false the input is exhausted and the loop ends.
			if (!(skipped && !reader.isEof()) && !reader.read())
				break;
			skipped = false;
			// 15: end element, 1: element
			if ((reader.getNodeType() == 15) && (StringUtil.areEqual(reader.getLocalName(), localName)))
				break;
			// Only element nodes are dispatched; text, comments and other node types just go round
			// the loop again. Each known child is handed to a value constructor that reads it from
			// the reader, e.g. an "lumMod" child gives index 16 and appends NamedValue("lumMod",
			// ValueTransform). A name outside 0-27, including "r", "g" and "b", goes to default
			// and is skipped.
			if (reader.getNodeType() == 1)
				switch (transformNames.getIndex(reader.getLocalName()))
				{
				case 0:
					transforms.addItem(new NamedValue("tint", new ValueTransform(reader)));
					break;
				case 1:
					transforms.addItem(new NamedValue("shade", new ValueTransform(reader)));
					break;
				case 2:
					transforms.addItem(new NamedValue("comp", new CompModifier(reader)));
					break;
				case 3:
					transforms.addItem(new NamedValue("inv", new InvModifier(reader)));
					break;
				case 4:
					transforms.addItem(new NamedValue("gray", new GrayModifier(reader)));
					break;
				case 5:
					transforms.addItem(new NamedValue("alpha", new ValueTransform(reader)));
					break;
				case 6:
					transforms.addItem(new NamedValue("alphaOff", new ValueTransform(reader)));
					break;
				case 7:
					transforms.addItem(new NamedValue("alphaMod", new ValueTransform(reader)));
					break;
				case 8:
					transforms.addItem(new NamedValue("hue", new MinutesValue(reader)));
					break;
				case 9:
					transforms.addItem(new NamedValue("hueOff", new MinutesValue(reader)));
					break;
				case 10:
					transforms.addItem(new NamedValue("hueMod", new ValueTransform(reader)));
					break;
				case 11:
					transforms.addItem(new NamedValue("sat", new ValueTransform(reader)));
					break;
				case 12:
					transforms.addItem(new NamedValue("satOff", new ValueTransform(reader)));
					break;
				case 13:
					transforms.addItem(new NamedValue("satMod", new ValueTransform(reader)));
					break;
				case 14:
					transforms.addItem(new NamedValue("lum", new ValueTransform(reader)));
					break;
				case 15:
					transforms.addItem(new NamedValue("lumOff", new ValueTransform(reader)));
					break;
				case 16:
					transforms.addItem(new NamedValue("lumMod", new ValueTransform(reader)));
					break;
				case 17:
					transforms.addItem(new NamedValue("red", new ValueTransform(reader)));
					break;
				case 18:
					transforms.addItem(new NamedValue("redOff", new ValueTransform(reader)));
					break;
				case 19:
					transforms.addItem(new NamedValue("redMod", new ValueTransform(reader)));
					break;
				case 20:
					transforms.addItem(new NamedValue("green", new ValueTransform(reader)));
					break;
				case 21:
					transforms.addItem(new NamedValue("greenOff", new ValueTransform(reader)));
					break;
				case 22:
					transforms.addItem(new NamedValue("greenMod", new ValueTransform(reader)));
					break;
				case 23:
					transforms.addItem(new NamedValue("blue", new ValueTransform(reader)));
					break;
				case 24:
					transforms.addItem(new NamedValue("blueOff", new ValueTransform(reader)));
					break;
				case 25:
					transforms.addItem(new NamedValue("blueMod", new ValueTransform(reader)));
					break;
				case 26:
					transforms.addItem(new NamedValue("gamma", new GammaModifier(reader)));
					break;
				case 27:
					transforms.addItem(new NamedValue("invGamma", new InvGammaModifier(reader)));
					break;
				default:
					reader.skip();
					skipped = true;
					break;
				}
		}
		while (true);
	}

	public final NamedValue.CreateNamedValueDelegate getTransformFactory()
	{
		return this.transformFactory;
	}

	/**
	 * Creates an empty value of the same type readContent uses for that name, e.g. "hue" gives
	 * index 8 and a new MinutesValue. Any name not at indices 0-27 throws, and that includes the
	 * attribute names "r", "g" and "b", which also sit in the table.
	 */
	private NamedValue addColorTransform(String name)
	{
		NamedValue transform = null;
		switch (transformNames.getIndex(name))
		{
		case 0:
			transform = new NamedValue("tint", new ValueTransform());
			break;
		case 1:
			transform = new NamedValue("shade", new ValueTransform());
			break;
		case 2:
			transform = new NamedValue("comp", new CompModifier());
			break;
		case 3:
			transform = new NamedValue("inv", new InvModifier());
			break;
		case 4:
			transform = new NamedValue("gray", new GrayModifier());
			break;
		case 5:
			transform = new NamedValue("alpha", new ValueTransform());
			break;
		case 6:
			transform = new NamedValue("alphaOff", new ValueTransform());
			break;
		case 7:
			transform = new NamedValue("alphaMod", new ValueTransform());
			break;
		case 8:
			transform = new NamedValue("hue", new MinutesValue());
			break;
		case 9:
			transform = new NamedValue("hueOff", new MinutesValue());
			break;
		case 10:
			transform = new NamedValue("hueMod", new ValueTransform());
			break;
		case 11:
			transform = new NamedValue("sat", new ValueTransform());
			break;
		case 12:
			transform = new NamedValue("satOff", new ValueTransform());
			break;
		case 13:
			transform = new NamedValue("satMod", new ValueTransform());
			break;
		case 14:
			transform = new NamedValue("lum", new ValueTransform());
			break;
		case 15:
			transform = new NamedValue("lumOff", new ValueTransform());
			break;
		case 16:
			transform = new NamedValue("lumMod", new ValueTransform());
			break;
		case 17:
			transform = new NamedValue("red", new ValueTransform());
			break;
		case 18:
			transform = new NamedValue("redOff", new ValueTransform());
			break;
		case 19:
			transform = new NamedValue("redMod", new ValueTransform());
			break;
		case 20:
			transform = new NamedValue("green", new ValueTransform());
			break;
		case 21:
			transform = new NamedValue("greenOff", new ValueTransform());
			break;
		case 22:
			transform = new NamedValue("greenMod", new ValueTransform());
			break;
		case 23:
			transform = new NamedValue("blue", new ValueTransform());
			break;
		case 24:
			transform = new NamedValue("blueOff", new ValueTransform());
			break;
		case 25:
			transform = new NamedValue("blueMod", new ValueTransform());
			break;
		case 26:
			transform = new NamedValue("gamma", new GammaModifier());
			break;
		case 27:
			transform = new NamedValue("invGamma", new InvGammaModifier());
			break;
		default:
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}

		// The value is appended before it is returned, so the caller receives the same object that
		// is in the list and can fill it in place.
		transforms.addItem(transform);
		return transform;
	}

	public ScRgbColorElement()
	{
		initialize();
	}

	public ScRgbColorElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String localName)
	{
		// When writer.usePercentage is set, each component is written as a float with "%", e.g. 50
		// gives "50%". Otherwise it is multiplied by 1000 and rounded, e.g. 50.0 gives "50000",
		// the form readAttributes divides by 1000 on input.
		writer.writeStartElement(prefix, localName, null);
		writer.writeAttribute("r", writer.usePercentage ? StringUtil.concat(XmlValueConverter.formatFloat(this.red), "%") : XmlValueConverter.formatNumber(TypeChecker.unboxTo(MathUtil.round(this.red * 1000f), 14)));
		writer.writeAttribute("g", writer.usePercentage ? StringUtil.concat(XmlValueConverter.formatFloat(this.green), "%") : XmlValueConverter.formatNumber(TypeChecker.unboxTo(MathUtil.round(this.green * 1000f), 14)));
		writer.writeAttribute("b", writer.usePercentage ? StringUtil.concat(XmlValueConverter.formatFloat(this.blue), "%") : XmlValueConverter.formatNumber(TypeChecker.unboxTo(MathUtil.round(this.blue * 1000f), 14)));

		Iterator<NamedValue> iterator = this.transforms.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue transform = iterator.next();
				// The cast for each index must match the type created for that index in
				// readContent and addColorTransform. A name outside 0-27 matches no case and is
				// not written. Every child is written with prefix "a", whatever prefix this
				// element itself uses.
				switch (transformNames.getIndex(transform.getName()))
				{
				case 0:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 1:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 2:
					((CompModifier)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 3:
					((InvModifier)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 4:
					((GrayModifier)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 5:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 6:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 7:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 8:
					((MinutesValue)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 9:
					((MinutesValue)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 10:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 11:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 12:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 13:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 14:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 15:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 16:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 17:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 18:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 19:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 20:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 21:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 22:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 23:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 24:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 25:
					((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 26:
					((GammaModifier)transform.getValue()).writeContent("a", writer, transform.getName());
					break;
				case 27:
					((InvGammaModifier)transform.getValue()).writeContent("a", writer, transform.getName());
				}
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		// Closes the element opened at the start, after all the transform children.
		writer.writeEndElement();
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Goes through every attribute in turn; namespace declarations with the "xmlns" prefix are
		// passed over.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// A value ending in '%' is a percentage, otherwise thousandths of a percent
			boolean isProcessed = true;
			// Matches on the attribute's name first; if that is not r, g or b, the lookup is
			// retried below with getQualifiedName.
			switch (transformNames.getIndex(reader.getName()))
			{
			case 28:
				// "25.5%" has its '%' removed and is parsed as a double, giving 25.5. Without '%'
				// the value is parsed as an integer and divided by 1000, so "25500" also gives
				// 25.5.
				red = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlValueConverter.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.toInt32(reader.getValue()) / 1000f;

				break;
			case 29:
				green = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlValueConverter.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.toInt32(reader.getValue()) / 1000f;

				break;
			case 30:
				blue = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlValueConverter.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.toInt32(reader.getValue()) / 1000f;

				break;
			default:
				isProcessed = false;
				break;
			}

			if (isProcessed)
				continue;
			String attrName = getQualifiedName(reader);
			// This switch has no default, so any other attribute, including one named like a
			// transform such as "tint", is ignored.
			switch (transformNames.getIndex(attrName))
			{
			case 28:
				red = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlValueConverter.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.toInt32(reader.getValue()) / 1000f;
				break;
			case 29:
				green = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlValueConverter.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.toInt32(reader.getValue()) / 1000f;
				break;
			case 30:
				blue = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlValueConverter.toDouble(StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : XmlValueConverter.toInt32(reader.getValue()) / 1000f;
				break;
			}
		}
		// Moves the reader from the last attribute back to the element node, which readContent
		// needs for its isEmptyElement check and for reading the children.
		reader.moveToElement();
	}
}
