/*
 * Wraps a CommonMediaNode, read from and written as the cMediaNode child, together with an
 * isNarration flag. readContent reads the flag, then builds the common node from its child element
 * and skips any other child. writeContent emits the flag only when it is true and always writes
 * the child. That child must therefore come from createChildren or from the input before writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class MediaNode extends ElementBase 
{
	/**
	 * Index 0 is the child element name and index 1 the only attribute handled; an attribute named
	 * cMediaNode falls to the ignoring default.
	 */
	private static final FormatNameTable attributeNames = new FormatNameTable("cMediaNode", "isNarration");
	private boolean narration;
	private CommonMediaNode mediaNode;
	public MediaNode()
	{
		initialize();
	}
	public MediaNode(XmlReader reader)
	{
		this.load(reader);
	}
	@Override
	protected void reset()
	{
		// false is the default that writeContent leaves out.
		narration = false;
	}
	@Override
	protected void readContent(XmlReader reader)
	{
		String parentName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so it is not read again
		boolean skipDataRead = false;
		while (((skipDataRead && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != 15 || !StringExtensions.areEqual(reader.getLocalName(), parentName)))
		{
			skipDataRead = false;
			if (reader.getNodeType() == 1)
			{
				switch(attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// The CommonMediaNode constructor reads the whole cMediaNode subtree
						// itself; a repeated child replaces the earlier one.
						mediaNode = new CommonMediaNode(reader);
						break;
					default:
						reader.skip();
						skipDataRead = true;
						break;
				}
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean recognized = true;
			switch(attributeNames.indexOf(reader.getName()))
			{
				case 1:
					narration = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					recognized = false;
					break;
			}
			if (!recognized)
			{
				switch(attributeNames.indexOf(getQualifiedName(reader)))
				{
					case 1:
						narration = XmlConvert.toBoolean(reader.getValue());
						break;
					default:
						break;
				}
			}
		}
		reader.moveToElement();
	}
	@Override
	public void writeContent(String namespace, XmlWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		if (narration)
		{
			writer.writeAttribute("isNarration", narration ? "1" : "0");
		}
		// mediaNode must be non-null here; it comes from createChildren or from a cMediaNode child
		// in the input.
		mediaNode.writeContent("p", writer, "cMediaNode");
		writer.writeEndElement();
	}
	public final boolean getNarration()
	{
		return narration;
	}
	public final void setNarration(boolean value)
	{
		narration = value;
	}
	public final CommonMediaNode getMediaNode()
	{
		return mediaNode;
	}
	@Override
	protected void createChildren()
	{
		mediaNode = new CommonMediaNode();
	}
	@Override
	protected void initDelegates()
	{
	}
}
