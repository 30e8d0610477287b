/*
 * Reads and writes an element that points to a chart through a relationship id. readAttributes
 * keeps the id attribute only when it is in the relationships namespace. readContent skips every
 * child, and writeContent writes the element as c: in the chart namespace with the id as r:id.
 * ChartReferenceAdder is a delegate type whose create method returns this element type.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Delegate;

public class ChartReferenceElement extends ElementBase
{
	public abstract static class ChartReferenceAdder extends Delegate
	{
		public abstract String getDelegateId();
		public abstract ChartReferenceElement create();
	}


	private static final FormatNameTable relIdKeys;


	static
	{
		relIdKeys = new FormatNameTable("id");
	}

	private String relId;

	public ChartReferenceElement()
	{
		initialize();
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}
			// An id attribute in any other namespace is ignored and leaves relId unchanged.
			if (relIdKeys.indexOf(xmlReader.getLocalName()) == 0)
			{
				if ("http://schemas.openxmlformats.org/officeDocument/2006/relationships".equals(
					xmlReader.getNamespaceUri()))
				{
					relId = xmlReader.getValue();
				}
			}
		}
		// Puts the reader back on the element, so the empty-element test in readContent looks at
		// the element itself.
		xmlReader.moveToElement();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader xmlReader)
	{
		String closingTag = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node, so it is not read again
		boolean skipped = false;
		// node type 15 is an end element
		while (((skipped && !xmlReader.isEof()) || xmlReader.read())
			&& (xmlReader.getNodeType() != 15
				|| !StringUtil.areEqual(xmlReader.getLocalName(), closingTag)))
		{
			skipped = false;
			// node type 1 is an element
			if (xmlReader.getNodeType() != 1)
			{
				continue;
			}
			// The key table holds no child names, so every child element is skipped.
			switch (relIdKeys.indexOf(xmlReader.getLocalName()))
			{
				default:
					xmlReader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		// The prefix argument is not used: the element is always written as c: in the chart
		// namespace.
		writer.writeStartElement("c",
			name, "http://schemas.openxmlformats.org/drawingml/2006/chart");
		String lp = writer.lookupPrefix(
			"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		// xmlns:r is declared only when no prefix is yet bound to the relationships namespace, so
		// an outer declaration is not repeated.
		if (lp == null)
		{
			writer.writeQualifiedAttribute("xmlns", "r",
				null,
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		writer.writeAttributeString("r:id", relId);
		writer.writeEndElement();
	}

	public final String getRelId()
	{
		return relId;
	}

	public final void setRelId(String value)
	{
		relId = value;
	}


	public ChartReferenceElement(XmlReader reader)
	{
		load(reader);
	}
}
