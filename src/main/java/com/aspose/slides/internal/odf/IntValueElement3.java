package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlConvertOps;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;

/**
 * Element with one integer val attribute. reset sets no default, so value keeps whatever it held
 * before loading.
 */
public class IntValueElement3 extends ElementBase
{
	private static final FormatNameTable valueMap = new FormatNameTable("val");
	private int value;
	public IntValueElement3()
	{
		initialize();
	}

	public IntValueElement3(XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String endName = reader.long__2();
		readAttributes(reader);

		if (reader.float__2())
		{
			return;
		}
		boolean skipRead = false;
		// after a skipped element the reader already stands on the next node
		while (skipRead && !reader.while__2() || reader.aI_())
		{
			skipRead = false;
			// node type 15 is an end element
			if (reader.else__2() == 15 && StringOps.new__5(reader.long__2(), endName))
			{
				break;
			}

			// node type 1 is an element
			if (reader.else__2() != 1)
			{
				continue;
			}

			// No child element is recognised. Every child is skipped whole, including one named
			// val.
			switch (valueMap.indexOf(reader.long__2()))
			{
				default:
					reader.import__2();
					skipRead = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.aG_())
		{
			// Namespace declarations carry no value and are skipped.
			if ("xmlns".equals(reader.void__2()))
			{
				continue;
			}
			boolean skipRead = true;

			// Lookup is by goto__2() first, then by getQualifiedName(reader) when that misses. A
			// repeated val keeps the last value.
			switch (valueMap.indexOf(reader.goto__2()))
			{
				default:
					skipRead = false;
					break;

				case 0:
					this.value = XmlConvertOps.void__2(reader.catch__2());
					break;
			}

			if (!skipRead)
			{
				switch (valueMap.indexOf(getQualifiedName(reader)))
				{
					default:
						break;

					case 0:
						this.value = XmlConvertOps.void__2(reader.catch__2());
						break;
				}
			}
		}
		reader.aH_();
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// val is always written, even for 0, because there is no default to leave out.
		writer.writeAttribute("val", XmlConvertOps.do__31(this.value));
		writer.writeEndElement();
	}

	public abstract static class IntValueFactory extends SimpleDelegate
	{
		public abstract IntValueElement3 create();
	}

	public abstract static class AxIdAppender extends SimpleDelegate
	{
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	public final int getValue()
	{
		return value;
	}
	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}
}
