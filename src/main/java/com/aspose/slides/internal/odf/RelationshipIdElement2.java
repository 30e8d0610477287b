/*
 * Keeps the relationship id found in an element's r:id attribute and writes it back with the r
 * prefix. Reading records that attribute and skips any children. Writing adds the attribute only
 * when an id was read.
 */
package com.aspose.slides.internal.odf;

public class RelationshipIdElement2 extends ElementBase2
{
	public RelationshipIdElement2()
	{
		initialize();
	}

	public RelationshipIdElement2(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		load(xr);
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		while (xr.moveToNextAttribute())
		{
			if ("xmlns".equals(xr.getPrefix())) {
				continue;
			}
			boolean isAttributesProcessed = true;
			// The table holds the prefixed name r:id, so a plain-name match needs the reader's
			// name to carry exactly that prefix. If that misses, getQualifiedName is tried against
			// the same entry.
			switch (relIdAttr.indexOf(xr.getName()))
			{
				case 0:
					{
						relId = xr.getValue();
						break;
					}
				default:
					isAttributesProcessed = false;
					break;
			}
			if (isAttributesProcessed) {
				continue;
			}
			switch (relIdAttr.indexOf(getQualifiedName(xr)))
			{
				case 0:
					{
						relId = xr.getValue();
						break;
					}
			}
		}
		xr.moveToElement();
	}

	@Override
	protected void reset()
	{
	}

	private String relId;

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader xr)
	{
		String localName = xr.getLocalName();
		parseAttributes(xr);
		if (xr.isEmptyElement())
		{
			return;
		}
		// skip() already moves to the next node, so read only when nothing was skipped
		boolean isSkipped = false;
		while ((isSkipped && !xr.isEof()) || xr.read())
		{
			switch (xr.getNodeType())
			{
				case 15: // end element
					if (com.aspose.slides.ms.System.StringUtil.areEqual(xr.getLocalName(), localName))
					{
						return;
					}
					break;
				case 1: // element
					switch (relIdAttr.indexOf(xr.getLocalName()))
					{
					}
					xr.skip();
					isSkipped = true;
					continue;
			}
			isSkipped = false;
		}
	}

	@Override
	protected void initDelegates()
	{
	}

	private static final com.aspose.slides.internal.util.FormatNameTable relIdAttr = new com.aspose.slides.internal.util.FormatNameTable(
		"r:id"
	);

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter xw, String localName)
	{
		xw.writeStartElement(ns, localName, null);
		if (relId != null)
		{
			// Before the prefixed attribute is written, the code checks whether the relationships
			// namespace already has a prefix in scope. It declares xmlns:r on this element only if
			// none is found, which avoids a duplicate declaration when an ancestor already bound
			// it.
			if (xw.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			{
				xw.writeAttributeString(
					"xmlns",
					"r",
					null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships"
				);
			}
			xw.writeAttribute("r:id", relId);
		}
		xw.writeEndElement();
	}


}
