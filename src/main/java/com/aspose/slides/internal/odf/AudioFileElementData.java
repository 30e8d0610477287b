/*
 * Reads and writes an audio-file element that carries a relationship id in its r:link attribute
 * and an optional extension list. The reader constructor passes the reader to load, and
 * readContent takes the link from the attributes, then walks the child elements until the matching
 * end tag. It keeps an extLst child and skips any other child. writeContent emits the element
 * again: it declares the relationships prefix r when the writer has none bound, then writes the
 * link and any extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AudioFileElementData extends ElementBase 
{
	public AudioFileElementData() {
		initialize();
	}

	public AudioFileElementData(XmlReader reader) {
		load(reader);
	}

	
	private static final FormatNameTable childNames = new FormatNameTable("extLst", "r:link");
	
	/**
	 * Relationship id that is read from r:link and written back as r:link; it stays null until it
	 * is set or read.
	 */
	private String linkId;

	public final String getLinkId() {
		return linkId;
	}

	public final void setLinkId(String value) {
		linkId = value;
	}

	/**
	 * Factory and setter wrappers built in initDelegates; the factory refuses a second extension
	 * list.
	 */
	private ExtLstHolder.ExtLstFactory addExtLstDelegate;
	private ExtLstHolder.ExtLstSetter setExtLstDelegate;

	private ExtLst extLst;
	private void setExtLstInternal(ExtLstHolder value) {
		extLst = (ExtLst)value;
	}
	
	/**
	 * Tries the attribute's local name first and its qualified name second, so the link is found
	 * whichever form the name table matches; namespace declarations are passed over.
	 */
	private void readAttributes(XmlReader reader)
	{
		String value;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			
			boolean recognized = false;

			// index 1 is the "r:link" attribute
			if (childNames.indexOf(reader.getLocalName()) == 1)
			{
				recognized = true;
				value = reader.getValue();
				setLinkId(value);
			}
			if (!recognized)
			{
				if (childNames.indexOf(getQualifiedName(reader)) == 1)
				{
					value = reader.getValue();
					setLinkId(value);
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// and read calls in readContent act on the element itself.
		reader.moveToElement();
	}
	
	private ExtLstHolder addExtLstInternal()
	{
		// Throwing here keeps a second create call from replacing an extension list that already
		// exists.
		if (null != extLst)
			throw new Exception("Only one <extLst> element can be added.");
		extLst = new ExtLst();
		return extLst;
	}
	
	@Override
	protected void reset() {
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		addExtLstDelegate = new ExtLstHolder.ExtLstFactory()
		{
		    public ExtLstHolder create()
		    {
				return addExtLstInternal();
			}
				
		    public String getDelegateId()
		    {
		        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioFileElementData.AddExtLstInternal()";
		    }
		};
		
		setExtLstDelegate = new ExtLstHolder.ExtLstSetter()
		{
		    public void assign(ExtLstHolder value)
		    {
				setExtLstInternal(value);
		    }
				
		    public String getDelegateId()
		    {
		        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioFileElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
		    }
		};
	}

	@Override
	protected void readContent(XmlReader reader) 
	{
		boolean forceLooping = false;
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}
		// After skip the reader already sits on the next node, so forceLooping tests that node on
		// the next pass instead of calling read and losing it; the loop ends when the reader
		// reaches its end.
		while ((forceLooping && !reader.isAtEnd()) || reader.read())
		{
			forceLooping = false;

			// 15 = end element node
			if (reader.getNodeType() == 15
					&& StringExtensions.equals(reader.getName(), elementName))
				return;
							
			// 1 = element node
			if (reader.getNodeType() != 1)
				continue;
				
			// Children are matched by local name and only index 0, extLst, is kept; a second
			// extLst replaces the first.
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0: extLst = new ExtLst(reader);
					break;
				default: reader.skip(); forceLooping = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String nsname, XmlWriter writer, String elemName)
	{
		writer.writeStartElement(nsname, elemName, null);

		// Declares xmlns:r only when no prefix is bound to the relationships namespace, so the
		// declaration is not written again when an enclosing element already bound it.
		if (writer.getPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
			
		writer.writeAttribute("r:link", linkId);
		if (null != extLst)
			extLst.writeContent("a", writer, "extLst");

		writer.writeEndElement();
	}
}
