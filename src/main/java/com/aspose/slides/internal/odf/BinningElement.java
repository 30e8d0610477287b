/*
 * Reads and writes a binning element: the attributes intervalClosed, underflow and overflow, plus
 * one binSize or binCount child held as a named ColorChoice in bin. readContent takes the
 * attributes through readAttributes, then walks the children and skips any it does not know.
 * writeContent emits the same shape, with the child under the "cx" prefix. binningKeys serves both
 * steps: indexes 0 and 1 are child names, 2 to 4 are attribute names. addValue, reached through
 * valueAdder, is the other way to set bin, and it refuses a second value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BinningElement extends ElementBase
{

	private static final FormatNameTable binningKeys;


	static
	{
		binningKeys = new FormatNameTable(
			"binSize", "binCount", "intervalClosed", "underflow", "overflow");
	}

	private ColorChoice bin;
	/**
	 * 0 stands for "not set": reset puts it back to 0, and writeContent leaves the intervalClosed
	 * attribute out while it is 0.
	 */
	private int intervalClosed;

	private String overflow;
	private String underflow;

	public final ColorChoice getBin()
	{
		return bin;
	}

	public BinningElement()
	{
		initialize();
	}

	/**
	 * Built by initDelegates; its invoke creates bin through addValue.
	 */
	private ColorChoice.ColorChoiceFactory valueAdder;

	@Override
	protected void reset()
	{
		intervalClosed = 0;
	}

	public final void setIntervalClosed(int value) {
		this.intervalClosed = value;
	}

	@Override
	protected void readContent(XmlReader xmlReader)
	{
		// The start element's local name marks where this element's content ends.
		String closingTag = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// node type 15 is an end element
		while (((skipped && !xmlReader.isEof()) || xmlReader.read())
			&& (xmlReader.getNodeType() != 15
				|| !StringUtil.areEqual(xmlReader.getLocalName(), closingTag)))
		{
			skipped = false;
			// node type 1 is an element
			if (xmlReader.getNodeType() != 1)
			{
				continue;
			}
			switch (binningKeys.indexOf(xmlReader.getLocalName()))
			{
				case 0:
					String value = xmlReader.getAttribute("val");
					// A later binSize or binCount child replaces an earlier one, so the last one
					// read wins.
					bin = new ColorChoice("binSize", parseDouble(value));
					break;
				case 1:
					value = xmlReader.getAttribute("val");
					// The mask keeps the value in the unsigned 32-bit range: if the conversion
					// yields the int -1, the stored long is 4294967295.
					bin = new ColorChoice("binCount", XmlValueConverter.toUInt32(value) & 0xffffffffL);
					break;
				default:
					// An unknown child is skipped whole, so its inner end tags never reach the
					// loop test.
					xmlReader.skip();
					skipped = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			// Namespace declarations are not binning data.
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}
			// Only indexes 2 to 4 name attributes, so binSize, binCount or any unknown name used
			// as an attribute is ignored.
			switch (binningKeys.indexOf(getQualifiedName(xmlReader)))
			{
				case 2:
					intervalClosed = IntervalClosedConverter.parse(xmlReader.getValue());
					break;
				case 3:
					underflow = xmlReader.getValue();
					break;
				case 4:
					overflow = xmlReader.getValue();
					break;
			}
		}
		// Puts the reader back on the element, so the isEmptyElement test in readContent looks at
		// the element and not at its last attribute.
		xmlReader.moveToElement();
	}

	@Override
	protected void initDelegates()
	{
		valueAdder = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return addValue(name);
			}
			
			@Override
			public String getDelegateId()
			{
				return
		"Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
		".cx_CT_BinningElementData.AddValueInternal(System.String)";
			}
		};
	}

	private ColorChoice addValue(String name)
	{
		// Unlike readContent, which overwrites bin, this path allows only one value.
		if (bin != null)
		{
			throw new Exception("Value already is initialized.");
		}
		ColorChoice c;
		switch (binningKeys.indexOf(name))
		{
			case 0:
				// A new value starts at the type's default, here for double.
				c = new ColorChoice("binSize", TypeChecker.defaultValue(
					double.class));
				break;
			case 1:
				c = new ColorChoice("binCount", TypeChecker.defaultValue(
					long.class));
				break;
			default:
				// Any name other than binSize or binCount is rejected.
				throw new Exception(StringUtil.concat("Wrong element: ", name));
		}
		this.bin = c;
		return bin;
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeContent(
		String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Attributes must come before any child element, so bin is written last.
		if (intervalClosed != 0)
		{
			writer.writeAttributeString("intervalClosed",
				IntervalClosedConverter.format(intervalClosed));
		}
		if (underflow != null)
		{
			writer.writeAttributeString("underflow", underflow);
		}
		if (overflow != null)
		{
			writer.writeAttributeString("overflow", overflow);
		}
		if (bin != null)
		{
			// The child is chosen by the stored name; a name other than binSize or binCount writes
			// no child.
			switch (binningKeys.indexOf(bin.getName()))
			{
				case 0:
					writer.writeStartElement("cx", "binSize", null);
					// The stored value is cast back to double and formatted as text for the val
					// attribute.
					String value = XmlValueConverter.formatDouble(TypeChecker.castTo(
							bin.getValue(), double.class).doubleValue());
					
					writer.writeAttributeString("val", value);
					writer.writeEndElement();
					break;
				case 1:
					writer.writeStartElement("cx", "binCount", null);
					value = XmlValueConverter.formatLong(TypeChecker.castTo(
						bin.getValue(), long.class).longValue());
					writer.writeAttributeString("val", value);
					writer.writeEndElement();
					break;
			}
		}
		writer.writeEndElement();
	}

	public final String getUnderflow()
	{
		return underflow;
	}

	public final void setUnderflow(String value)
	{
		underflow = value;
	}

	public final String getOverflow()
	{
		return overflow;
	}

	public final void setOverflow(String value)
	{
		overflow = value;
	}

	public final ColorChoice.ColorChoiceFactory getValueAdder()
	{
		return valueAdder;
	}


	public BinningElement(XmlReader reader)
	{
		load(reader);
	}

}
