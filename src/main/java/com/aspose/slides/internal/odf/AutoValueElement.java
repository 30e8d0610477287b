package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;

/**
 * Element with a single val attribute. AUTO is the reset default and the one value writeContent
 * omits.
 */
public class AutoValueElement extends ElementBase
{
	private static final FormatNameTable valueMap = new FormatNameTable("val");
	public static final int AUTO = AutoValueConverter.parse("auto");
	private int value;
	public AutoValueElement()
	{
		initialize();
	}

	public AutoValueElement(XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void reset()
	{
		// This must match writeContent, which drops val for AUTO. A document without val has to
		// load as AUTO.
		this.value = AutoValueElement.AUTO;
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

			// No child element is recognised here. Each child, even one named val, is skipped
			// whole.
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
			// Namespace declarations carry no value and are passed over.
			if ("xmlns".equals(reader.void__2()))
			{
				continue;
			}
			boolean skipRead = true;

			// The name from goto__2() is tried before getAttributeName(reader). When val appears
			// twice, the later one wins.
			switch (valueMap.indexOf(reader.goto__2()))
			{
				default:
					skipRead = false;
					break;

				case 0:
					this.value = AutoValueConverter.parse(reader.catch__2());
					break;
			}

			if (!skipRead)
			{
				switch (valueMap.indexOf(getQualifiedName(reader)))
				{
					default:
						break;

					case 0:
						this.value = AutoValueConverter.parse(reader.catch__2());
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
		// Omitting the default keeps output short, and reset restores it on reading.
		if (this.value != AutoValueElement.AUTO)
		{
			writer.writeAttribute("val", AutoValueConverter.format(this.value));
		}
		writer.writeEndElement();
	}

	public abstract static class AutoValueFactory extends SimpleDelegate
	{
		public abstract String getDelegateId();
		public abstract AutoValueElement create();
	}

	public abstract static class AutoValueSetter extends SimpleDelegate
	{
		public abstract String getDelegateId();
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
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
	}
}
