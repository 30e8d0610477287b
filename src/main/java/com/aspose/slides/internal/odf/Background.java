/*
 * Models a background element with one bwMode attribute and a single choice between a bgPr child
 * (BackgroundProperties) and a bgRef child (ColorReference). It is filled either by reading,
 * through readContent and readAttributes, or by backgroundAdder, which lets addBackground build
 * the child once. writeContent then writes the attribute and the chosen child back. childNames
 * positions link these paths: 0 is bgPr, 1 bgRef and 2 the bwMode attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Background extends ElementBase
{
	private static final FormatNameTable childNames = new com.aspose.slides.internal.util.FormatNameTable("bgPr", "bgRef", "bwMode");
	/**
	 * Parsed once from "white"; createChildren starts bwMode at this value, and writeContent omits
	 * the attribute while bwMode still equals it.
	 */
	public static final byte defaultBwMode = BlackWhiteMode.parse("white");

	private byte bwMode;

	public final byte getBwMode()
	{
		return bwMode;
	}

	public final void setBwMode(byte value)
	{
		bwMode = value;
	}

	private ColorChoice background;

	public final ColorChoice getBackground()
	{
		return background;
	}

	private ColorChoice.ColorChoiceFactory backgroundAdder;

	public final ColorChoice.ColorChoiceFactory getBackgroundAdder()
	{
		return backgroundAdder;
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		backgroundAdder = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return addBackground(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundElementData.AddBackgroundInternal(System.String)";
			}
		};
	}

	/**
	 * Builds an empty child by name, "bgPr" at position 0 or "bgRef" at 1; "bwMode" or any other
	 * name throws, and so does a second call once background is set.
	 */
	private ColorChoice addBackground(String name)
	{
		if (background != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Background already is initialized.");
		}

		ColorChoice colChoice;
		switch (childNames.indexOf(name))
		{
			case 0:
			{
				colChoice = new ColorChoice("bgPr", new BackgroundProperties());
				break;
			}

			case 1:
			{
				colChoice = new ColorChoice("bgRef", new ColorReference());
				break;
			}

			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}

		background = colChoice;
		return background;
	}

	/**
	 * Abstract delegate types that carry only an identifier, plus, for the factory, an invoke that
	 * yields a Background; this class creates neither of them.
	 */
	public static abstract class BackgroundSetter extends DelegateBase
	{
		public abstract String getDelegateId();
	}

	public static abstract class BackgroundFactory extends DelegateBase
	{
		public abstract String getDelegateId();
		public abstract Background invoke();
	}

	public Background()
	{
		initialize();
	}

	public Background(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void createChildren()
	{
		bwMode = defaultBwMode;
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String rootName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skip() the reader already stands on the next node, so it is read again only at the end of input
		boolean end = false;
		while (((end && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), rootName)))
		{
			end = false;
			if (reader.getNodeType() == 1)
			{
				ColorChoice colChoice;
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						colChoice = new ColorChoice("bgPr", new BackgroundProperties(reader));
						break;
					}

					case 1:
					{
						colChoice = new ColorChoice("bgRef", new ColorReference(reader));
						break;
					}

					// Any other child is skipped together with its content.
					default:
					{
						reader.skip();
						end = true;
						continue;
					}
				}

				// Read children bypass addBackground's duplicate check, so a later bgPr or bgRef
				// replaces an earlier one.
				background = colChoice;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean found = true;
			switch (childNames.indexOf(reader.getName()))
			{
				case 2:
				{
					// BlackWhiteMode.parse turns the attribute text into the byte that
					// writeContent turns back into text with BlackWhiteMode.format.
					bwMode = BlackWhiteMode.parse(reader.getValue());
					break;
				}

				default:
					found = false;
					break;
			}

			// not matched by its name: look the attribute up once more by its local name
			if (!found)
			{
				switch (childNames.indexOf(getQualifiedName(reader)))
				{
					case 2:
					{
						bwMode = BlackWhiteMode.parse(reader.getValue());
						break;
					}

					default:
						break;
				}
			}
		}

		reader.moveToElement();
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (bwMode != defaultBwMode)
		{
			writer.writeAttribute("bwMode", BlackWhiteMode.format(bwMode));
		}

		if (background != null)
		{
			// Either child is written with prefix p under its stored name; a name outside
			// positions 0 and 1 matches no case and writes nothing.
			switch (childNames.indexOf(background.getName()))
			{
				case 0:
				{
					((BackgroundProperties)background.getValue()).writeContent("p", writer, background.getName());
					break;
				}

				case 1:
				{
					((ColorReference)background.getValue()).writeContent("p", writer, background.getName());
					break;
				}
			}
		}

		writer.writeEndElement();
	}
}
