/*
 * Reads and writes an element whose data lies wholly in three attributes: uri, name and val.
 * readAttributes takes them by local name and falls back to the qualified name, while readContent
 * skips every child element. writeContent writes the three values back under fixed w: prefixed
 * attribute names. uri is optional on output, whereas name and val are checked with debug
 * assertions before they are written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.serialization.XmlOutput;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlSource;

public class XmlAttributeData extends ElementBase2 
{
	/**
	 * Positions used by the cases: uri 0, name 1, val 2.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("uri", "name", "val");
	/**
	 * All three fields stay null until they are read; only uri may be null when writing.
	 */
	private String uri;
	private String value;
	private String name;

	public XmlAttributeData()
	{
		initialize();
	}

	public XmlAttributeData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = true;
			int attributeName = attributeNames.lookup(reader.getLocalName());
			switch (attributeName)
			{
				case 1:
					name = reader.getValue();
					break;
				case 2:
					value = reader.getValue();
					break;
				case 0:
					uri = reader.getValue();
					break;
				default:
					handled = false;
					break;
			}
			if (handled)
			{
				continue;
			}
			// This local variable shadows the field, so the switch below must assign through
			// this.name.
			String name = getQualifiedName(reader);
			switch (attributeNames.lookup(name))
			{
				case 1:
					this.name = reader.getValue();
					break;
				case 2:
					value = reader.getValue();
					break;
				case 0:
					uri = reader.getValue();
					break;
			}
		}
		// Puts the reader back on the element so the empty-element check in readContent sees the
		// element.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The element name is kept so the loop stops at this element's own end tag.
		String value = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After an unknown child has been skipped the reader already stands on the next node.
		boolean unknownChild = false;
		while ((unknownChild && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !Strings.areEqual(reader.getName(), value)))
		{
			if (reader.getNodeType() != 1)
			{
				unknownChild = false;
				continue;
			}
			attributeNames.lookup(reader.getName());
			// Children carry no data here; each one is skipped whole, leaving the reader on the
			// following node.
			reader.skip();
			unknownChild = true;
		}
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		if (uri != null)
		{
			// uri is written only when it was read or set.
			writer.writeAttribute("w:uri", uri);
		}
		// name and val are required, and the assertions flag a null value before it is written.
		Debug.assertTrue(this.name != null, "Required property \"W_Name\" is uninitialized.");
		writer.writeAttribute("w:name", this.name);
		Debug.assertTrue(value != null, "Required property \"W_Val\" is uninitialized.");
		writer.writeAttribute("w:val", value);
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

	public static abstract class NameRef extends DelegateBase 
	{
		public abstract String getDelegateId();
	}

	public static abstract class ValueRef extends DelegateBase 
	{
		public abstract String getDelegateId();
	}
}
