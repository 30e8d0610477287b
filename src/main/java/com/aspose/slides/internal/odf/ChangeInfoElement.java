/*
 * Wraps a change-info child element. readContent builds a ChangeInfo from each change-info child,
 * so the last one read is kept, and it skips every other child. writeContent writes that
 * ChangeInfo back inside this element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChangeInfoElement extends ElementBase2
{
	private static final FormatNameTable changeInfoTag = new FormatNameTable(
		"change-info");
	
	private ChangeInfo changeInfo;
	
	public ChangeInfoElement()
	{
		initialize();
	}
	
	public ChangeInfoElement(XmlReader parent)
	{
		load(parent);
	}
	
	private void readAttributes(XmlReader parser)
	{
	}

	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void readContent(XmlReader parser)
	{
		String name = parser.getLocalName();
		readAttributes(parser);
		if (parser.isEmptyElement())
			return;
		
		// node types: 1 element, 15 end element
		boolean skipElement = false;
		while ((skipElement && !parser.isEof() || parser.read())
				&& (parser.getNodeType() != 15 || !Strings.areEqual(parser.getLocalName(), name)))
		{
			if (parser.getNodeType() == 1)
			{
				if (changeInfoTag.indexOf(parser.getLocalName()) == 0)
				{
					// ChangeInfo reads its own subtree from the parser, so skipElement is cleared
					// and the loop's read() moves on from there.
					changeInfo = new ChangeInfo(parser);
					skipElement = false;
					continue;
				}
				
				parser.skip();
				skipElement = true;
				continue;
			}
			
			skipElement = false;
		}
	}
	
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Always written with the "office" prefix and the local name "change-info", whatever
		// prefix this element was given; changeInfo must be non-null here.
		changeInfo.writeContent("office", writer, "change-info");
		writer.writeEndElement();
	}
	
	@Override
	protected void createChildren()
	{
		changeInfo = new ChangeInfo();
	}
	
	@Override
	protected void initDelegates()
	{
	}
}
