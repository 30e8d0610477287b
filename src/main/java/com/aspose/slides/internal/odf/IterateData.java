/*
 * Describes iteration settings: a type attribute whose default is parsed from "el", a backwards
 * flag, and an optional interval child. That child is either tmAbs, kept as a StringValue, or
 * tmPct, kept as a NumericValue, and it is held in one ColorChoice tagged with the element name.
 * readContent fills that choice from XML, while createChoice builds an empty one through the
 * factory that getChoiceFactory exposes. writeContent uses the tag to pick the child's type and
 * leaves out attributes that hold their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class IterateData extends ElementBase 
{
	/**
	 * Abstract delegate types: the factory declares create() returning an IterateData, and the
	 * holder declares no members of its own.
	 */
	public abstract static class IterateDataFactory extends com.aspose.slides.ms.System.Delegate 
	{
		public abstract IterateData create();
	}
	public abstract static class IterateDataHolder extends com.aspose.slides.ms.System.Delegate
	{
	}
	private ColorChoice.ColorChoiceFactory choiceFactory;
	public final ColorChoice.ColorChoiceFactory getChoiceFactory()
	{
		return choiceFactory;
	}
	/**
	 * Parsed once when the class loads; reset assigns it, and writeContent omits the type
	 * attribute while type still equals it.
	 */
	public static final byte defaultType = TimeTypes.parse("el");
	/**
	 * Indexes 0 and 1 are the interval child names, and 2 and 3 are the attributes.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("tmAbs", "tmPct", "type", "backwards");
	private boolean backwards;
	private byte type;
	private ColorChoice choice;
	public IterateData()
	{
		initialize();
	}
	public IterateData(XmlReader reader)
	{
		this.load(reader);
	}
	public final ColorChoice getChoice()
	{
		return choice;
	}
	private ColorChoice createChoice(String name)
	{
		// A second interval is refused, and any name other than tmAbs or tmPct throws, so choice
		// holds at most one tag that writeContent knows.
		if (choice != null)
			throw new com.aspose.slides.exceptions.Exception(
					"IterateInterval already is initialized.");
		switch(attributeNames.indexOf(name))
		{
			case 0:
				choice = new ColorChoice("tmAbs", new StringValue());
				break;
			case 1:
				choice = new ColorChoice("tmPct", new NumericValue());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", name));
		}
		return choice;
	}
	@Override
	protected void reset()
	{
		this.type = defaultType;
		this.backwards = false;
	}
	public final void setType(byte value)
	{
		type = value;
	}
	@Override
	protected void readContent(XmlReader reader)
	{
		String parentName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipDataRead = false;
		// Reading skips the duplicate check that createChoice applies, so the last tmAbs or tmPct
		// child wins.
		while (((skipDataRead && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), parentName)))
		{
			skipDataRead = false;
			if (reader.getNodeType() == 1)
			{
				switch(attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						choice = new ColorChoice("tmAbs", new StringValue(reader));
						break;
					case 1:
						choice = new ColorChoice("tmPct", new NumericValue(reader));
						break;
					default:
						reader.skip();
						skipDataRead = true;
						break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean recognized = true;
			switch(attributeNames.indexOf(reader.getName()))
			{
				case 2:
					// TimeTypes.parse maps the text to the byte code that writeContent turns back
					// into text with TimeTypes.format.
					type = TimeTypes.parse(reader.getValue());
					break;
				case 3:
					backwards = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					recognized = false;
					break;
			}
			if (!recognized)
			{
				switch(attributeNames.indexOf(getQualifiedName(reader)))
				{
					case 2:
						type = TimeTypes.parse(reader.getValue());
						break;
					case 3:
						backwards = XmlConvert.toBoolean(reader.getValue());
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}
	@Override
	public void writeContent(String namespace, XmlWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		if (type != defaultType)
		{
			writer.writeAttribute("type", TimeTypes.format(type));
		}
		// backwards defaults to false, so it is written only when true, and then as "1".
		if (backwards)
		{
			writer.writeAttribute("backwards", backwards ? "1" : "0");
		}
		if (choice != null)
		{
			// The tag picks the cast, StringValue for tmAbs and NumericValue for tmPct; any other
			// tag writes no child.
			switch(attributeNames.indexOf(choice.getName()))
			{
				case 0:
					(((StringValue)choice.getValue())).writeContent("p", writer, choice.getName());
					break;
				case 1:
					(((NumericValue)choice.getValue())).writeContent("p", writer, choice.getName());
					break;
			}
		}
		writer.writeEndElement();
	}
	public final boolean getBackwards()
	{
		return backwards;
	}
	public final byte getType()
	{
		return type;
	}
	public final void setBackwards(boolean value)
	{
		backwards = value;
	}
	@Override
	protected void createChildren()
	{
	}
	@Override
	protected void initDelegates()
	{
		// Forwards to createChoice, so the factory shares its one-interval rule and its rejection
		// of unknown names.
		choiceFactory = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return createChoice(name);
			}

			@Override
			public String getDelegateId()
			{
				return
						("Aspose.Slides.PptxSerialization.PartParser.XmlParser." + "p_CT_TLIterateDataElementData.AddIterateIntervalInternal(System.String)");
			}
		}
		;
	}
}
