/*
 * Reads and writes an ODF equation element that carries only the draw:name and draw:formula
 * attributes. readContent fills both fields through parseAttributes, which tries the raw attribute
 * name and then getQualifiedName, and then skips every child element. writeContent emits each
 * attribute only when it is not null, and reset leaves both fields untouched.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OdfEquation extends ElementBase
{
	/**
	 * The switch cases in parseAttributes depend on these positions, 0 and 1.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable attributeNames = new com.aspose.slides.internal.util.FormatNameTable(
		"draw:name",	//0
		"draw:formula");//1
	
	public OdfEquation()
	{
		initialize();
	}

	public OdfEquation(XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void initDelegates()
	{
	}
	
	private String name;

	public final String getName()
	{
		return this.name;
	}

	public final void setName(String value)
	{
		this.name = value;
	}

	private String formula;

	public final String getFormula()
	{
		return this.formula;
	}

	public final void setFormula(String value)
	{
		this.formula = value;
	}

	/**
	 * Namespace declarations are skipped and unknown attributes ignored; the reader returns to the
	 * element node at the end so readContent can test isEmptyElement.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean anyFound = false;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0/*draw:name*/:
					name = reader.getValue();
					anyFound = true;
					break;

				case 1/*draw:formula*/:
					formula = reader.getValue();
					anyFound = true;
					break;
			}
			if (!anyFound)
			{
				switch (attributeNames.indexOf(getQualifiedName(reader)))
				{
					case 0/*draw:name*/:
						name = reader.getValue();
						break;

					case 1/*draw:formula*/:
						formula = reader.getValue();
						break;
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
	protected void readContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();

		parseAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// Every child element is skipped, so child content is discarded and never written back.
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15/*EndElement*/ || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)))
		{
			skipped = false;
			if (reader.getNodeType() != 1/*Element*/)
			{
				continue;
			}
			String curName = reader.getLocalName();
			attributeNames.indexOf(curName);
			reader.skip();
			skipped = true;
		}
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		if (this.name != null)
		{
			writer.writeAttributeString("draw:name", this.name);
		}
		if (this.formula != null)
		{
			writer.writeAttributeString("draw:formula", this.formula);
		}
		writer.writeEndElement();
	}

	/**
	 * Abstract delegate types; Factory declares create, which returns an OdfEquation supplied by
	 * the implementer.
	 */
	public abstract static class Base extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static class Factory extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract OdfEquation create();
	}

}
