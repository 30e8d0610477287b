/*
 * Models an sRGB colour element: a packed colour value plus an ordered list of colour transforms.
 * When reading, readContent first parses the val attribute as hexadecimal through readAttributes,
 * then turns each recognised child element into a ColorChoice whose name picks the modifier type.
 * When writing, writeContent emits val as six hex digits and writes every stored transform in list
 * order. The transforms list is created in createChildren, and createTransform, addTransform,
 * readContent and writeContent all use it, so it must exist before any of them runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SrgbClr extends ElementBase
{
	/**
	 * Indexes 0 to 27 are the transform element names, and every switch in this class depends on
	 * that order; index 28, "val", is the colour attribute only. Inserting a name in the middle
	 * would shift every case number below it.
	 */
	private static final FormatNameTable transformNames = new FormatNameTable("tint", "shade", "comp", "inv", "gray",
		"alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff",
		"lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma",
		"invGamma", "val");

	/**
	 * Packed colour; readAttributes fills it from hex and writeContent writes only its low 24
	 * bits.
	 */
	private long value;
	/**
	 * Set in initDelegates; each call creates an empty transform by name and appends it to
	 * transforms.
	 */
	private ColorChoice.ColorChoiceFactory factory;
	/**
	 * Kept in the order transforms were read or added; writeContent emits them in the same order.
	 */
	private List<ColorChoice> transforms;

	public SrgbClr()
	{
		initialize();
	}

	public SrgbClr(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Builds an empty transform whose modifier type matches the name, appends it to the list and
	 * returns it so the caller can fill it in. A name not among indexes 0 to 27 throws; "val"
	 * (index 28) also lands in default and throws.
	 */
	private ColorChoice createTransform(String name)
	{
		ColorChoice transform = null;

		switch (transformNames.indexOf(name))
		{
			case 0:
				transform = new ColorChoice("tint", new ColorModifier());
				break;
			case 1:
				transform = new ColorChoice("shade", new ColorModifier());
				break;
			case 2:
				transform = new ColorChoice("comp", new CompModifier());
				break;
			case 3:
				transform = new ColorChoice("inv", new InvModifier());
				break;
			case 4:
				transform = new ColorChoice("gray", new GrayModifier());
				break;
			case 5:
				transform = new ColorChoice("alpha", new ColorModifier());
				break;
			case 6:
				transform = new ColorChoice("alphaOff", new ColorModifier());
				break;
			case 7:
				transform = new ColorChoice("alphaMod", new ColorModifier());
				break;
			case 8:
				transform = new ColorChoice("hue", new MinutesValue());
				break;
			case 9:
				transform = new ColorChoice("hueOff", new MinutesValue());
				break;
			case 10:
				transform = new ColorChoice("hueMod", new ColorModifier());
				break;
			case 11:
				transform = new ColorChoice("sat", new ColorModifier());
				break;
			case 12:
				transform = new ColorChoice("satOff", new ColorModifier());
				break;
			case 13:
				transform = new ColorChoice("satMod", new ColorModifier());
				break;
			case 14:
				transform = new ColorChoice("lum", new ColorModifier());
				break;
			case 15:
				transform = new ColorChoice("lumOff", new ColorModifier());
				break;
			case 16:
				transform = new ColorChoice("lumMod", new ColorModifier());
				break;
			case 17:
				transform = new ColorChoice("red", new ColorModifier());
				break;
			case 18:
				transform = new ColorChoice("redOff", new ColorModifier());
				break;
			case 19:
				transform = new ColorChoice("redMod", new ColorModifier());
				break;
			case 20:
				transform = new ColorChoice("green", new ColorModifier());
				break;
			case 21:
				transform = new ColorChoice("greenOff", new ColorModifier());
				break;
			case 22:
				transform = new ColorChoice("greenMod", new ColorModifier());
				break;
			case 23:
				transform = new ColorChoice("blue", new ColorModifier());
				break;
			case 24:
				transform = new ColorChoice("blueOff", new ColorModifier());
				break;
			case 25:
				transform = new ColorChoice("blueMod", new ColorModifier());
				break;
			case 26:
				transform = new ColorChoice("gamma", new GammaModifier());
				break;
			case 27:
				transform = new ColorChoice("invGamma", new InvGammaModifier());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}

		transforms.addItem(transform);

		return transform;
	}

	/**
	 * Only the val attribute is used; every other attribute is ignored. The value is parsed as
	 * base 16, so "FF8000" gives 16744448, and a non-hex value makes Long.parseLong throw
	 * NumberFormatException.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry the prefix "xmlns" and are passed over before any name
			// lookup.
			String attrName = reader.getPrefix();

			if ("xmlns".equals(attrName))
				continue;

			boolean parsed = true;

			switch (transformNames.indexOf(reader.getName()))
			{
				case 28:
					value = Long.parseLong(reader.getValue(), 16);
					break;
				default:
					parsed = false;
					break;
			}

			// When the plain name does not match, the qualified name gets a second chance to match
			// "val".
			if (!parsed)
			{
				switch (transformNames.indexOf(getQualifiedName(reader)))
				{
					case 28:
						value = Long.parseLong(reader.getValue(), 16);
						break;
					default:
						break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, so readContent's
		// isEmptyElement check and its read loop start from the element itself.
		reader.moveToElement();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createChildren()
	{
		transforms = new List<ColorChoice>();
	}

	public final void setValue(long value)
	{
		this.value = value;
	}

	/**
	 * Appends without checking the name; writeContent later writes nothing for a name outside the
	 * table.
	 */
	public final void addTransform(ColorChoice transform)
	{
		transforms.addItem(transform);
	}

	/** Adds a transform given as a name and its element, as addTransform(ColorChoice) does. */
	public final void addTransform(NamedValue transform)
	{
		addTransform(new ColorChoice(transform.getName(), transform.getValue()));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void readContent(XmlReader reader)
	{
		// Taken before the attributes are read, because the loop below stops at the end tag with
		// this same local name.
		final String name = reader.getLocalName();

		readAttributes(reader);

		// A self-closing element has no children and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if (reader.isEmptyElement())
			return;

		// after a skip the reader already stands on the next node
		boolean skipped = false;
		do
		{
			// After reader.skip() the reader already stands on the following node, so read() is
			// called again only when nothing was skipped or the input has ended.
			if (!skipped || reader.isEof())
			{
				if (!reader.read())
					break;
			}

			// Node type 15 is an end element; only the end tag with this element's own name stops
			// the loop, so end tags of nested children do not.
			if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), name))
				break;

			skipped = false;

			// Node type 1 is a start element; text, comments and whitespace are passed over.
			if (reader.getNodeType() != 1)
				continue;

			// Each modifier's reader constructor consumes its own element, and the next pass of
			// the loop reads on from there.
			switch (transformNames.indexOf(reader.getLocalName()))
			{
				case 0:
					transforms.addItem(new ColorChoice("tint", new ColorModifier(reader)));
					break;
				case 1:
					transforms.addItem(new ColorChoice("shade", new ColorModifier(reader)));
					break;
				case 2:
					transforms.addItem(new ColorChoice("comp", new CompModifier(reader)));
					break;
				case 3:
					transforms.addItem(new ColorChoice("inv", new InvModifier(reader)));
					break;
				case 4:
					transforms.addItem(new ColorChoice("gray", new GrayModifier(reader)));
					break;
				case 5:
					transforms.addItem(new ColorChoice("alpha", new ColorModifier(reader)));
					break;
				case 6:
					transforms.addItem(new ColorChoice("alphaOff", new ColorModifier(reader)));
					break;
				case 7:
					transforms.addItem(new ColorChoice("alphaMod", new ColorModifier(reader)));
					break;
				case 8:
					transforms.addItem(new ColorChoice("hue", new MinutesValue(reader)));
					break;
				case 9:
					transforms.addItem(new ColorChoice("hueOff", new MinutesValue(reader)));
					break;
				case 10:
					transforms.addItem(new ColorChoice("hueMod", new ColorModifier(reader)));
					break;
				case 11:
					transforms.addItem(new ColorChoice("sat", new ColorModifier(reader)));
					break;
				case 12:
					transforms.addItem(new ColorChoice("satOff", new ColorModifier(reader)));
					break;
				case 13:
					transforms.addItem(new ColorChoice("satMod", new ColorModifier(reader)));
					break;
				case 14:
					transforms.addItem(new ColorChoice("lum", new ColorModifier(reader)));
					break;
				case 15:
					transforms.addItem(new ColorChoice("lumOff", new ColorModifier(reader)));
					break;
				case 16:
					transforms.addItem(new ColorChoice("lumMod", new ColorModifier(reader)));
					break;
				case 17:
					transforms.addItem(new ColorChoice("red", new ColorModifier(reader)));
					break;
				case 18:
					transforms.addItem(new ColorChoice("redOff", new ColorModifier(reader)));
					break;
				case 19:
					transforms.addItem(new ColorChoice("redMod", new ColorModifier(reader)));
					break;
				case 20:
					transforms.addItem(new ColorChoice("green", new ColorModifier(reader)));
					break;
				case 21:
					transforms.addItem(new ColorChoice("greenOff", new ColorModifier(reader)));
					break;
				case 22:
					transforms.addItem(new ColorChoice("greenMod", new ColorModifier(reader)));
					break;
				case 23:
					transforms.addItem(new ColorChoice("blue", new ColorModifier(reader)));
					break;
				case 24:
					transforms.addItem(new ColorChoice("blueOff", new ColorModifier(reader)));
					break;
				case 25:
					transforms.addItem(new ColorChoice("blueMod", new ColorModifier(reader)));
					break;
				case 26:
					transforms.addItem(new ColorChoice("gamma", new GammaModifier(reader)));
					break;
				case 27:
					transforms.addItem(new ColorChoice("invGamma", new InvGammaModifier(reader)));
					break;
				// Unknown children, and a child named "val", are skipped whole with their
				// subtrees; the flag stops the next pass from reading past the node that skip left
				// the reader on.
				default:
					reader.skip();
					skipped = true;
					break;
			}
		} while (true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// The masks together keep the low 24 bits, and "X6" pads to six uppercase hex digits, so a
		// value of 0x1FF8000 is written as "FF8000" and 255 as "0000FF".
		writer.writeAttributeString("val",
			NumberFormatter.format(value & 0xffffffffL & 0xffffffL & 0xffffffffL, "X6"));

		Iterator iterator = transforms.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ColorChoice item = (ColorChoice) iterator.next();
				String itemName = null;
				// The cast for each case follows the modifier type that createTransform and
				// readContent pair with that name. Every transform is written with prefix "a"
				// under its own stored name.
				switch (transformNames.indexOf(item.getName()))
				{
					case 0:
					case 1:
						ColorModifier tintOrShade;
						tintOrShade = (ColorModifier) item.getValue();
						itemName = item.getName();
						tintOrShade.writeContent("a", writer, itemName);
						break;
					case 2:
						((CompModifier) item.getValue()).writeContent("a", writer, item.getName());
						break;
					case 3:
						((InvModifier) item.getValue()).writeContent("a", writer, item.getName());
						break;
					case 4:
						((GrayModifier) item.getValue()).writeContent("a", writer, item.getName());
						break;
					case 5:
					case 6:
					case 7:
						ColorModifier alphaFam = (ColorModifier) item.getValue();
						itemName = item.getName();
						alphaFam.writeContent("a", writer, itemName);
						break;
					case 8:
					case 9:
						MinutesValue hueOrHueOff = (MinutesValue) item.getValue();
						itemName = item.getName();
						hueOrHueOff.writeContent("a", writer, itemName);
						break;
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
					case 25:
						ColorModifier pairFam = (ColorModifier) item.getValue();
						itemName = item.getName();
						pairFam.writeContent("a", writer, itemName);
						break;
					case 26:
						((GammaModifier) item.getValue()).writeContent("a", writer, item.getName());
						break;
					case 27:
						((InvGammaModifier) item.getValue()).writeContent("a", writer, item.getName());
						break;
					// A name outside the table writes no child element at all.
					default:
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed even if a write throws, but only when it implements
			// IDisposable.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		// Closes the element opened at the top of this method, after all transforms are written.
		writer.writeEndElement();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void reset()
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initDelegates()
	{
		// The factory holds a reference to this instance, so transforms it creates land in this
		// object's list.
		factory = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return createTransform(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SRgbColorElementData.AddColorTransformInternal(System.String)";
			}
		};
	}

	public final ColorChoice.ColorChoiceFactory getFactory()
	{
		return factory;
	}

	public final long getValue()
	{
		return value;
	}

	public final ColorChoice[] getTransforms()
	{
		// Returns an array built from the list, in list order.
		return transforms.toArray(new ColorChoice[0]);
	}
}
