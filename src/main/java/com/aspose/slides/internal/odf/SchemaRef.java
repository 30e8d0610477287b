/*
 * Holds one schema reference, the URI in its ds:uri attribute, and round-trips it as an element
 * with no content. It also declares the two delegate types that SchemaRefs uses to create and
 * append schema references, each identified by a delegate id string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SchemaRef extends ElementBase
{
	/**
	 * The table holds the qualified form, so a match needs the name text ds:uri with its prefix
	 * included.
	 */
	private static final FormatNameTable uriKey = new FormatNameTable("ds:uri");

	private String uri;
	public final String getUri()
	{
		return uri;
	}

	public final void setUri(String value)
	{
		uri = value;
	}

	public SchemaRef()
	{
		initialize();
	}

	public SchemaRef(XmlReader context)
	{
		load(context);
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void reset()
	{
	}

	private void parseAttributes(XmlReader context)
	{
		while (context.moveToNextAttribute())
		{
			if ("xmlns".equals(context.getPrefix()))
			{
				continue;
			}

			boolean lineStarts = true;

			// The literal qualified name ds:uri is matched first; getQualifiedName(context) serves
			// only as a fallback.
			if (uriKey.indexOf(context.getName()) == 0)
			{
				uri = context.getValue();
				lineStarts = false;
			}

			if (lineStarts)
			{
				if (uriKey.indexOf(getQualifiedName(context)) == 0)
				{
					uri = context.getValue();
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
		// Child elements carry nothing here and are skipped whole. The loop ends at the end tag
		// whose local name equals the start element's.
		while ((skipRead && !context.isEOF()) || context.read())
		{
			skipRead = false;

			switch (context.getNodeType())
			{
				case 1:
					{
						String elementName = context.getLocalName();

						uriKey.indexOf(elementName);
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
		// The attribute is written under the literal name ds:uri, the same name that
		// parseAttributes matches, so the URI survives a read-then-write.
		context.writeAttributeString("ds:uri", uri);
		context.writeEndElement();
	}

	/**
	 * A delegate that carries only an id; SchemaRefs keeps one instance of it.
	 */
	public abstract static class SchemaRefAppender extends Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * SchemaRefs implements get so that it creates a SchemaRef and adds it to its list before
	 * returning it.
	 */
	public abstract static class SchemaRefFactory extends Delegate
	{
		public abstract String getDelegateId();
		public abstract SchemaRef get();
	}
}
