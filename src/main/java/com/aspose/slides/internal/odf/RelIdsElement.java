package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The relationship ids of a diagram (dgm:relIds) in the graphic data of a frame: the ids of its
 * data (r:dm), layout (r:lo), quick style (r:qs) and colors (r:cs) parts. It has no child content.
 */
public class RelIdsElement extends ElementBase
{
	private static final String DIAGRAM_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/diagram";
	private static final String RELATIONSHIPS_NAMESPACE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";

	/** Each name's position is its case number in readAttributes; the order is the order written. */
	private static final FormatNameTable attributeNames = new FormatNameTable("dm", "lo", "qs", "cs");

	private String dataRelId;
	private String layoutRelId;
	private String quickStyleRelId;
	private String colorsRelId;

	public RelIdsElement()
	{
		initialize();
	}

	public RelIdsElement(XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// The ids are taken only from the relationships namespace.
			if (!RELATIONSHIPS_NAMESPACE.equals(reader.getNamespaceUri()))
				continue;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					dataRelId = reader.getValue();
					break;
				case 1:
					layoutRelId = reader.getValue();
					break;
				case 2:
					quickStyleRelId = reader.getValue();
					break;
				case 3:
					colorsRelId = reader.getValue();
					break;
				default:
					break;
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
		readAttributes(reader);
		// the element has no children to keep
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

	/**
	 * Written as "dgm" in the diagram namespace whatever the prefix given; the "r" prefix is
	 * declared only when the relationships namespace has none in scope yet.
	 */
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement("dgm", name, DIAGRAM_NAMESPACE);
		if (writer.lookupPrefix(RELATIONSHIPS_NAMESPACE) == null)
			writer.writeQualifiedAttribute("xmlns", "r", null, RELATIONSHIPS_NAMESPACE);
		String[] values = { dataRelId, layoutRelId, quickStyleRelId, colorsRelId };
		for (int i = 0; i < values.length; i++)
		{
			if (values[i] != null)
				writer.writeAttributeString("r:" + attributeNames.nameOf(i), values[i]);
		}
		writer.writeEndElement();
	}

	/** The data part's id (r:dm). */
	public final String getDataRelId()
	{
		return dataRelId;
	}

	public final void setDataRelId(String value)
	{
		dataRelId = value;
	}

	/** The layout definition part's id (r:lo). */
	public final String getLayoutRelId()
	{
		return layoutRelId;
	}

	public final void setLayoutRelId(String value)
	{
		layoutRelId = value;
	}

	/** The quick style part's id (r:qs). */
	public final String getQuickStyleRelId()
	{
		return quickStyleRelId;
	}

	public final void setQuickStyleRelId(String value)
	{
		quickStyleRelId = value;
	}

	/** The colors part's id (r:cs). */
	public final String getColorsRelId()
	{
		return colorsRelId;
	}

	public final void setColorsRelId(String value)
	{
		colorsRelId = value;
	}
}
