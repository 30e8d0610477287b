/*
 * Holds a digest: a DigestMethod child, carried by an Algorithm2, and a DigestValue text. Reading
 * dispatches on the child's name, gathers the value text, and skips anything else. Writing always
 * emits both children, DigestMethod first and then DigestValue, each with an empty prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Digest extends ElementBase
{
	private static final FormatNameTable digestKeys = new FormatNameTable("DigestMethod", "DigestValue");

	private Algorithm2 digestMethod;
	public final Algorithm2 getDigestMethod()
	{
		return digestMethod;
	}

	private String digestValue;
	public final void setDigestValue(String value)
	{
		digestValue = value;
	}

	public Digest()
	{
		initialize();
	}

	public Digest(XmlReader context)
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
		// Gives digestMethod an object, so writeContent has one to write even when no DigestMethod
		// child was read.
		digestMethod = new Algorithm2();
	}

	@Override
	protected void initDelegates()
	{
	}

	private void parseAttributes(XmlReader context)
	{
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
		while ((skipRead && !context.isEOF()) || context.read())
		{
			skipRead = false;

			switch (context.getNodeType())
			{
				case 1:
					{
						String elementName = context.getLocalName();

						switch (digestKeys.indexOf(elementName))
						{
							case 0:
								{
									digestMethod = new Algorithm2(context);
								}
								break;
							case 1:
								{
									// readString collects the text. If the element is not empty,
									// further reads append more text until the reader stands on an
									// end node, so text split across nodes ends up joined in one
									// string.
									digestValue = context.readString();
									if (context.isEmptyElement())
									{
										// This continue resumes the outer while loop, and because
										// skipRead is false, that loop reads the next node.
										continue;
									}

									while (context.getNodeType() != 15)
									{
										context.read();
										digestValue = StringUtil.append(digestValue, context.readString());
									}
								}
								break;
							default:
								{
									context.skip();
									skipRead = true;
								}
								break;
						}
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

		// Children get an empty prefix whatever prefix was passed; the prefix parameter applies
		// only to the outer element.
		digestMethod.writeContent("", context, "DigestMethod");
		writeTextElement("", context, "DigestValue", digestValue, false);

		context.writeEndElement();
	}
}
