/*
 * Holds the script and typeface strings of one font entry, read from an element's attributes and
 * written back as the same two attributes. readContent takes the attributes through readAttributes
 * and then skips every child element, because its switch has only a default branch. The two nested
 * abstract delegate types are declared for callers; initDelegates is empty, so this class builds
 * no delegate itself.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;

public  class FontReference2 extends ElementBase
{
	public abstract static class FontReferenceSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}
	public abstract static class FontReferenceFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract FontReference2 create();
		public abstract String getDelegateId();
	}

	/**
	 * Only the attribute switches use positions 0 and 1. In readContent, a child element named
	 * script or typeface is skipped like any other child.
	 */
	private static final FormatNameTable fontAttributeNames = new FormatNameTable("script", "typeface");

	private String script;
	private String typeface;

	public FontReference2()
	{
		initialize();
	}

	public FontReference2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (;reader.moveToNextAttribute();)
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = false;
			// The plain name is tried first and the qualified name second. Unrecognised attributes
			// are ignored, and a repeated attribute keeps its last value.
			switch (fontAttributeNames.indexOf(reader.getName()))
			{
				case 0:
				{
					handled = true;
					script = reader.getValue();
					break;
				}
				case 1:
				{
					handled = true;
					typeface = reader.getValue();
					break;
				}
			}
			if (!handled)
			{
				switch (fontAttributeNames.indexOf(getQualifiedName(reader)))
				{
					case 0:
					{
						script = reader.getValue();
						break;
					}
					case 1:
					{
						typeface = reader.getValue();
						break;
					}
				}
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elemNm = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean metUnknown = false;
		// after a skip the reader already stands on the next node, so it is not read again
		while (((metUnknown && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elemNm)))
		{
			metUnknown = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			switch (fontAttributeNames.indexOf(reader.getLocalName()))
			{
				default:
					reader.skip();
					metUnknown = true;
					break;
			}
		}
	}

	public final void setScript(String value)
	{
		script = value;
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName)
	{

		// No namespace is passed, so the element relies on the prefix mapping the writer already
		// has. Both attributes are written on every call, whatever their values.
		writer.writeStartElement(prefix, localName, null);
		writer.writeAttribute("script", script);
		writer.writeAttribute("typeface", typeface);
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

	public final void setTypeface(String value)
	{
		typeface = value;
	}

	public final String getScript()
	{
		return script;
	}

	public final String getTypeface()
	{
		return typeface;
	}
}
