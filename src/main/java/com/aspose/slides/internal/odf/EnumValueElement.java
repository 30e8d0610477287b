package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.XmlConvertOps;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;

/**
 * Element with one val attribute parsed by at.class__2. reset leaves value unchanged, so there is
 * no default to fall back on.
 */
public class EnumValueElement extends ElementBase
{
	private static final FormatNameTable valueMap = new FormatNameTable("val");
	private int value;
	public EnumValueElement()
	{
		initialize();
	}

	public EnumValueElement(XmlReader reader)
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

			// No child element is recognised. Every child is skipped whole.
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
			// Namespace declarations hold no value and are skipped.
			if ("xmlns".equals(reader.void__2()))
			{
				continue;
			}
			boolean skipRead = true;

			// goto__2() names are matched first, with getAttributeName(reader) as the fallback. A
			// repeated val keeps the last one read.
			switch (valueMap.indexOf(reader.goto__2()))
			{
				default:
					skipRead = false;
					break;

				case 0:
					this.value = XmlConvertOps.class__2(reader.catch__2());
					break;
			}

			if (!skipRead)
			{
				switch (valueMap.indexOf(getQualifiedName(reader)))
				{
					default:
						break;

					case 0:
						this.value = XmlConvertOps.class__2(reader.catch__2());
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
		// val is written unconditionally, whatever value holds.
		writer.writeAttribute("val", XmlConvertOps.if__14(this.value));
		writer.writeEndElement();
	}

	public abstract static class EnumValueFactory extends SimpleDelegate
	{
		public abstract String getDelegateId();
		public abstract EnumValueElement create();
	}

	public abstract static class SkipSetter extends SimpleDelegate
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
