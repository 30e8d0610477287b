/*
 * Holds one string, the Algorithm attribute of an XML element, reading it from an XmlReader and
 * writing it back as an element that carries only that attribute. readContent takes the attribute
 * in parseAttributes, then skips every child node until it meets the end tag whose local name
 * equals the start element's. Digest uses this class for its DigestMethod child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Algorithm2 extends ElementBase
{
	/**
	 * A one-entry name table; indexOf returning 0 means the name is "Algorithm".
	 */
	private static final FormatNameTable algorithmKey = new FormatNameTable("Algorithm");

	private String algorithm;
	public final void setAlgorithm(String value)
	{
		algorithm = value;
	}

	public Algorithm2()
	{
		initialize();
	}

	public Algorithm2(XmlReader context)
	{
		load(context);
	}

	@Override
	protected void reset()
	{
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
	 * Each attribute is tested by its plain name first, and through getQualifiedName only when
	 * that fails. Namespace declarations with the xmlns prefix are passed over. moveToElement at
	 * the end puts the reader back on the element, so readContent can test isEmptyElement.
	 */
	private void parseAttributes(XmlReader context)
	{
		while (context.moveToNextAttribute())
		{
			if ("xmlns".equals(context.getPrefix()))
			{
				continue;
			}

			boolean lineStarts = true;

			if (algorithmKey.indexOf(context.getName()) == 0)
			{
				algorithm = context.getValue();
				lineStarts = false;
			}

			if (lineStarts)
			{
				if (algorithmKey.indexOf(getQualifiedName(context)) == 0)
				{
					algorithm = context.getValue();
				}
			}
		}

		context.moveToElement();
	}

	@Override
	protected void readContent(XmlReader context)
	{
		String startElementName = context.getLocalName();

		parseAttributes(context);

		if (context.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so no read is needed then.
		boolean skipRead = false;
		// Children carry no data here, so each one is skipped whole.
		while ((skipRead && !context.isEOF()) || context.read())
		{
			skipRead = false;

			switch (context.getNodeType())
			{
				case 1:
					{
						String elementName = context.getLocalName();

						algorithmKey.indexOf(elementName);
						context.skip();
						skipRead = true;
					}
					break;
				case 15:
					{
						String endElementName = context.getLocalName();
						if (StringUtil.areEqual(endElementName, startElementName))
						{
							return;
						}
					}
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter context, String elementName)
	{
		context.writeStartElement(prefix, elementName, null);
		// The attribute is written under the same name that parseAttributes looks for, so a
		// read-then-write keeps the value.
		context.writeAttributeString("Algorithm", algorithm);
		context.writeEndElement();
	}
}
