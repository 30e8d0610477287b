/*
 * Stores one integer taken from a val attribute through AreaValueConverter, with AREA as the
 * default that reset assigns. On read, the attributes are walked first and then every child
 * element is stepped over, since none is understood. On write, an empty element is emitted whose
 * val appears only when value differs from AREA.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class AreaValueElement extends ElementBase
{
	/**
	 * The table holds the single name "val", so indexOf gives 0 only for that name.
	 */
	private static final FormatNameTable valueMap = new FormatNameTable("val");
	/**
	 * Serves both as the default set by reset and as the value writeContent leaves unwritten.
	 */
	public static final int AREA = AreaValueConverter.parse("area");
	private int value;
	public AreaValueElement()
	{
		initialize();
	}

	public AreaValueElement(XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void reset()
	{
		this.value = AreaValueElement.AREA;
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		// Captured before readAttributes moves the reader, so the loop can stop at this element's
		// own end tag.
		String endName = reader.currentLocalName();
		readAttributes(reader);

		// A self-closing element has no children and no end tag, so entering the loop would read
		// past it.
		if (reader.isSelfClosing())
		{
			return;
		}
		boolean skipRead = false;
		// after a skipped element the reader already stands on the next node
		while (skipRead && !reader.hasReachedEnd() || reader.nextNode())
		{
			skipRead = false;
			// node type 15 is an end element
			if (reader.currentNodeType() == XmlReaderCore.END_ELEMENT && StringOps.textEquals(reader.currentLocalName(), endName))
			{
				break;
			}

			// node type 1 is an element
			if (reader.currentNodeType() != XmlReaderCore.ELEMENT)
			{
				continue;
			}

			// There is no case, so every child, even one named val, is skipped whole.
			switch (valueMap.indexOf(reader.currentLocalName()))
			{
				default:
					reader.skipSubtree();
					skipRead = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.nextAttribute())
		{
			if ("xmlns".equals(reader.attrPrefix()))
			{
				continue;
			}
			// Stays true only when the local name matched; default clears it so the qualified name
			// gets a second lookup.
			boolean skipRead = true;

			// The name from attrLocalName() is matched first, and getAttributeName(reader) is the
			// fallback. The last val read overwrites earlier ones.
			switch (valueMap.indexOf(reader.attrLocalName()))
			{
				default:
					skipRead = false;
					break;

				case 0:
					this.value = AreaValueConverter.parse(reader.attrValue());
					break;
			}

			if (!skipRead)
			{
				switch (valueMap.indexOf(getQualifiedName(reader)))
				{
					default:
						break;

					case 0:
						this.value = AreaValueConverter.parse(reader.attrValue());
						break;
				}
			}
		}
		// Puts the reader back on the element so that readContent's isSelfClosing test and child
		// loop start from there.
		reader.returnToElement();
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// With value left at AREA, the output is a start and end tag with no attributes.
		if (this.value != AreaValueElement.AREA)
		{
			writer.writeAttribute("val", AreaValueConverter.format(this.value));
		}
		writer.writeEndElement();
	}

	public abstract static class AreaValueFactory extends SimpleDelegate
	{
		public abstract String getDelegateId();
		public abstract AreaValueElement create();
	}

	public abstract static class AreaValueSetter extends SimpleDelegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * No range check: any int is stored and later goes to AreaValueConverter.format if it differs
	 * from AREA.
	 */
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
