package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

/// <summary>
/// Relationship id element. ElementBase class implementation.
/// </summary>
public class RelationshipIdElement extends ElementBase
{
    /**
     * Matched against the attribute name as written, so the entry carries the r prefix; index 0 is
     * the only hit.
     */
    private static final FormatNameTable relationshipNames = new FormatNameTable("r:id");

	/// <summary>
	/// Relationship id.
	/// </summary>
	private String relationshipId;

	/// <summary>
	/// Event reader handler type.
	/// </summary>
	public static abstract class RelationshipIdHandler extends Delegate
    {
		public abstract String getDelegateId();
	}

	public static abstract class RelationshipIdFactory extends Delegate
    {
		public abstract String getDelegateId();
		public abstract RelationshipIdElement create();
	}

	/// <summary>
	/// Ctor. 
	/// </summary>
	public RelationshipIdElement()
	{
		initialize();
	}

	/// <summary>
	/// Ctor. 
	/// </summary>
	/// <param name="reader">Reade element contents.</param>
	public RelationshipIdElement(XmlReader reader)
	{
		load(reader);
	}

	/// <summary>
	/// Read attributes.
	/// </summary>
	/// <param name="reader">Reader</param>
	private void readAttributes(XmlReader reader)
	{
		// The plain name is tried first and the getQualifiedName form only when that misses, so
		// relationshipId is assigned once per attribute.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean parsed = false;

			// Name = r:id
			switch (relationshipNames.indexOf(reader.getName()))
			{
				case 0:
				{
					// Kept as the raw string. Without an r:id attribute the field keeps whatever
					// it held, since reset clears nothing.
					relationshipId = reader.getValue();
					parsed = true;
					break;
				}
				default:
					break;
			}

			if (!parsed)
			{
				switch (relationshipNames.indexOf(getQualifiedName(reader)))
				{
					case 0:
					{
						relationshipId = reader.getValue();
						break;
					}
					default:
						break;
				}

			}
		}
		// Back on the element so isEmptyElement below reports on it and not on an attribute.
		reader.moveToElement();
	}

	/// <summary>
	/// Reset object data.
	/// </summary>
	@Override
	protected void reset()
	{
	}

	/// <summary>
	/// Read element contents.
	/// </summary>
	/// <param name="reader">Reader.</param>
	@Override
	protected void readContent(XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// set after skip(), which already moves the reader to the next node
		boolean readed = false;

		// After skip() the reader already sits on the next node, so read() is bypassed for one
		// pass unless at end of file; calling it would lose that node.
		while ((readed && !reader.isEof()) || reader.read())
		{
			readed = false;

			// read next node
			if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), localName))
				break;
			if (reader.getNodeType() != 1)//XmlNodeType.Element)
				continue;

			switch (relationshipNames.indexOf(reader.getLocalName()))
			{
				default:
					reader.skip();
					readed = true;
					break;
			}
		}
	}

	/// <summary>
	/// Set relationship id.
	/// </summary>
	public final void setRelationshipId(String value)
	{
		this.relationshipId = value;
	}

	/// <summary>
	/// Write element contents.
	/// </summary>
	/// <param name="writer">Writes output XML data.</param>
	/// <param name="name">Element name.</param>
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// if don't have default namespace for this node
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		// The literal r: prefix relies on the declaration just above or on one already in scope.
		writer.writeAttribute("r:id", relationshipId);

		writer.writeEndElement();
	}

	/// <summary>
	/// Create element children. Create non-primmitive member objects.
	/// </summary>
	@Override
	protected void createChildren()
	{

	}

	/// <summary>
	/// Create children factories. 
	/// </summary>
	@Override
	protected void initDelegates()
	{

	}

	/// <summary>
	/// Get relationship id.
	/// </summary>
	public final String getRelationshipId()
	{
		return relationshipId;
	}
}
