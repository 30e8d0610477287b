/*
 * Reads and writes a container element with up to three children, sdtPr, sdtEndPr and sdtContent,
 * each parsed by its own element class from the same reader. Children in any other tag are skipped
 * and lost. On write, the children present go out in the fixed order sdtPr, sdtEndPr, sdtContent,
 * whatever order they were read in. initDelegates builds six delegate objects, each overriding
 * only getDelegateId to return an identifier string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;

public class SdtElement extends ElementBase
{
	private static final FormatNameTable names = new FormatNameTable(new String[]{"sdtPr", "sdtEndPr", "sdtContent"});
	private SdtEndPrElement.Setter sdtEndPrSetter;
	private SdtContentRunData.ContentRunDelegate contentRunDelegate;
	private SdtContentRunData.ContentItemDelegate contentItemDelegate;
	/**
	 * Each child field holds the last child of that tag read, so a repeated tag replaces the
	 * earlier one; null means absent, and nothing is written for it.
	 */
	private SdtPropertiesElement sdtPr;
	private SdtContentRunData sdtContent;
	private SdtEndPrElement sdtEndPr;
	private SdtPropertiesElement.Adder sdtPrAdder;
	private SdtPropertiesElement.Setter sdtPrSetter;
	private SdtEndPrElement.Adder sdtEndPrAdder;

	public SdtElement()
	{
		initialize();
	}

	public SdtElement(com.aspose.slides.ms.System.Xml.XmlReader __reader)
	{
		load(__reader);
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader __reader)
	{
	}

	/**
	 * Nothing to clear: the three child fields start as null on a new instance.
	 */
	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader __reader)
	{
		boolean skipped;
		int index;
		String __localName = __reader.getLocalName();
		parseAttributes(__reader);
		// A self-closing container leaves all three children null.
		if (__reader.isEmptyElement())
		{
			return;
		}
		skipped = false;

		while (true)
		{
			// after a skip the reader already stands on the next node
			if ((skipped == false || __reader.isEof()) && !__reader.read())
			{
				return;
			}
			skipped = false;
			// node type 15 is an end element
			if (__reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(__reader.getLocalName(), __localName))
			{
				return;
			}
			// node type 1 is an element
			if (__reader.getNodeType() == 1)
			{
				index = names.indexOf(__reader.getLocalName());
				switch (index)
				{
				// The child's constructor is handed this reader and loads its subtree from it;
				// skipped stays false, so the next pass reads on from where the child left the
				// reader.
				case 0 : {
					sdtPr = new SdtPropertiesElement(__reader);
					break;
				}
				case 1 : {
					sdtEndPr = new SdtEndPrElement(__reader);
					break;
				}
				case 2 : {
					sdtContent = new SdtContentRunData(__reader);
					break;
				}
				// Unknown tags are skipped, and skipped is set so the loop does not read again and
				// jump over the node the skip landed on.
				default: {
					__reader.skip();
					skipped = true;
					break;
				}
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter __w, String tagName)
	{
		// The prefix and tag name given by the caller apply only to this element.
		__w.writeStartElement(prefix, tagName, null);
		if (sdtPr != null)
		{
			// Children are written with the fixed "w" prefix and their own tag names, not the
			// prefix passed in.
			sdtPr.writeContent("w", __w, "sdtPr");
		}
		if (sdtEndPr != null)
		{
			sdtEndPr.writeContent("w", __w, "sdtEndPr");
		}
		if (sdtContent != null)
		{
			sdtContent.writeContent("w", __w, "sdtContent");
		}
		__w.writeEndElement();
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	protected void initDelegates()
	{
		// Each delegate only returns an identifier string from getDelegateId; this class uses none
		// of them elsewhere.
		sdtPrAdder = new SdtPropertiesElement.Adder()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.AddSdtPrInternal()";
			}
		};
		sdtPrSetter = new SdtPropertiesElement.Setter()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.SetSdtPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtPrElementData)";
			}
		};
		sdtEndPrAdder = new SdtEndPrElement.Adder()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.AddSdtEndPrInternal()";
			}
		};
		sdtEndPrSetter = new SdtEndPrElement.Setter()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.SetSdtEndPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtEndPrElementData)";
			}
		};
		contentRunDelegate = new SdtContentRunData.ContentRunDelegate()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.AddSdtContentInternal()";
			}
		};
		contentItemDelegate = new SdtContentRunData.ContentItemDelegate()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtRunElementData.SetSdtContentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtContentRunElementData)";
			}
		};
	}
}
