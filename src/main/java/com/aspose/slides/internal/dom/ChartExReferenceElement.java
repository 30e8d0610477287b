package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Refers to an extended chart (a chartEx part) by relationship id (cx:chart r:id in a graphic
 * frame's graphicData), as the chart reference element does for a classic chart. It has no child
 * content; children read in are skipped.
 */
public class ChartExReferenceElement extends ElementBase
{
	private static final String CHARTEX_NAMESPACE = "http://schemas.microsoft.com/office/drawing/2014/chartex";
	private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

	private String relId;

	public ChartExReferenceElement()
	{
		initialize();
	}

	public ChartExReferenceElement(XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// id is taken only from the relationships namespace.
			if ("id".equals(reader.getLocalName()) && RELATIONSHIPS_NAMESPACE.equals(reader.getNamespaceURI()))
				relId = reader.getValue();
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
		readAttributes(reader);
		skipContent(reader);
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
		// Always written as cx in the chartEx namespace; the prefix argument is not used.
		writer.writeStartElement("cx", name, CHARTEX_NAMESPACE);
		// The r prefix is declared only when the relationships namespace has none in scope yet.
		if (writer.lookupPrefix(RELATIONSHIPS_NAMESPACE) == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, RELATIONSHIPS_NAMESPACE);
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
}
