package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element whose only content is a val attribute, kept as the int that EnumValueMap gives for its
 * name. Child elements are skipped.
 */
public class EnumValElement extends ElementBase
{
	/**
	 * Code for "zero". It is both the default and the value that writeElement leaves out.
	 */
	public static final int zeroValue = EnumValueMap.toValue("zero");
	
	private static final FormatNameTable attrNames = new FormatNameTable("val");

	private int value;

	/**
	 Initializes a new instance of the EnumValElement class.
	*/
	public EnumValElement()
	{
		initialize();
	}

	/**
	 Initializes a new instance of the EnumValElement class.
	 
	 This ctor reads XML data and initializes object according.
	*/
	public EnumValElement(XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		boolean unknownIsFound;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			unknownIsFound = false;
			switch (attrNames.indexOf(reader.getName()))
			{
				case 0:
				{
					value = EnumValueMap.toValue(reader.getValue());
                    break;
				}

				default:
				{
					unknownIsFound = true;
					break;
				}
			}

			if (!unknownIsFound)
				continue;

			// An unmatched name gets one more lookup via nextAttributeName. Anything still
			// unmatched is ignored.
			switch (attrNames.indexOf(getQualifiedName(reader)))
			{
				case 0:
				{
					value = EnumValueMap.toValue(reader.getValue());
					break;
				}

				default:
					break;
			}
		}

		// Moves back from the last attribute to the element, which readElement then checks for
		// emptiness.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		value = zeroValue;
	}

	/**
	 Sets the value.
	*/
	public final void setValue(int value)
	{
		this.value = value;
	}

	@Override
	protected void readContent(XmlReader reader) {		
		String elementName = reader.getLocalName();
		
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// After skipping an unknown element the reader already stands on the next node.
		boolean unknownIsFound = false;
		while ((unknownIsFound && !reader.isEof()) || reader.read()) {
			unknownIsFound = false;

			// Node type 15 is an end element, 1 a start element.
			if (reader.getNodeType() == 15) {
				if (StringUtil.equals(reader.getLocalName(), elementName))
					break;

				continue;
			}

			if (reader.getNodeType() != 1)
				continue;

			attrNames.indexOf(reader.getLocalName());
			reader.skip();
			unknownIsFound = true;
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		int v = value;
		// An element without val therefore stands for zeroValue. Any other value is written by its
		// name from EnumValueMap.
		if (v != zeroValue)
			writer.writeAttributeString("val", EnumValueMap.toName(v));

		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	/**
	 Gets the value.
	*/
	public final int getValue()
	{
		return value;
	}

	/**
	 Provides setter for the EnumValElement class.
	*/
	public abstract static class EnumValSetter extends Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 Provides factory for the EnumValElement class.
	*/
	public abstract static class EnumValFactory extends Delegate
	{
		public abstract String getDelegateId();
		/**
		 Creates an instance of EnumValElement.
		*/
		public abstract EnumValElement create();

		/** Adds the element and returns it, as create does (the name callers use). */
		public final EnumValElement getOrCreate()
		{
			return create();
		}
	}
}
