/*
 * Carries one integer parsed from a val attribute by BoxValueConverter, reset to BOX by default.
 * Reading takes the attributes and then skips every child element. Writing produces an empty
 * element, adding val only when value is not BOX, so the default is marked by the attribute's
 * absence.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.SimpleDelegate;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class BoxValueElement extends ElementBase
{
	/**
	 * "val" is the only entry, so indexOf returns 0 for it alone.
	 */
	private static final FormatNameTable valueMap = new FormatNameTable("val");
	/**
	 * Acts as the default from reset and as the marker writeContent leaves out.
	 */
	public static final int BOX = BoxValueConverter.parse("box");
	private int value;
	public BoxValueElement()
	{
		initialize();
	}

	public BoxValueElement(XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void reset()
	{
		this.value = BoxValueElement.BOX;
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		// Read before the attribute walk moves the reader, so the loop stops at the matching end
		// tag of this element.
		String endName = reader.currentLocalName();
		readAttributes(reader);

		// No children or end tag follow a self-closing element, so there is nothing more to read.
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

			// The switch has only a default, so each child element is skipped with its subtree.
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
			// Remains true only for a local-name match; otherwise default clears it and the
			// qualified name is tried.
			boolean skipRead = true;

			// The name from attrLocalName() is tried first, and getAttributeName(reader) is the
			// fallback. If val repeats, the last one read wins.
			switch (valueMap.indexOf(reader.attrLocalName()))
			{
				default:
					skipRead = false;
					break;

				case 0:
					this.value = BoxValueConverter.parse(reader.attrValue());
					break;
			}

			if (!skipRead)
			{
				switch (valueMap.indexOf(getQualifiedName(reader)))
				{
					default:
						break;

					case 0:
						this.value = BoxValueConverter.parse(reader.attrValue());
						break;

				}
			}
		}
		// Brings the reader back to the element so the following isSelfClosing check and child
		// loop begin there.
		reader.returnToElement();
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// If value is still BOX, only empty start and end tags are written.
		if (this.value != BoxValueElement.BOX)
		{
			writer.writeAttribute("val", BoxValueConverter.format(this.value));
		}
		writer.writeEndElement();
	}

	public abstract static class BoxValueFactory extends SimpleDelegate
	{
		public abstract String getDelegateId();
		public abstract BoxValueElement create();
	}

	public abstract static class ShapeSetter extends SimpleDelegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * Any int is stored unchecked; BoxValueConverter.format receives it on write unless it equals
	 * BOX.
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
