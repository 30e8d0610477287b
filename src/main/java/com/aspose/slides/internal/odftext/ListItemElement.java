package com.aspose.slides.internal.odftext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * A list item with an optional text:start-value, an optional <number> text, and an ordered list of
 * p, h, list and soft-page-break children. Any other child element is skipped on read.
 */
public class ListItemElement extends OdfElementData 
{
	private static final com.aspose.slides.internal.langsupport.StringSwitch new__2;
	
	static
	{
		// Every switch in this class relies on this order: 0 number, 1 p, 2 h, 3 list, 4
		// soft-page-break, 5 text:start-value.
		new__2 = new com.aspose.slides.internal.langsupport.StringSwitch("number", "p", "h", "list", "soft-page-break", "text:start-value");
	}
	
	// text:start-value, 0xFFFFFFFF while not set
	private long do__5;
	// child elements in document order
	private List<NamedChildElement> for__3;
	// text of the <number> child
	private String if__3;
	private NamedChildElement.AddChildDelegate int__3;
	
	public ListItemElement()
	{
		n();
	}
	
	public ListItemElement(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR) 
	{
		if__5(xmlR);
	}
	
	public abstract static class AddListItemDelegate extends com.aspose.slides.ms.System.SimpleDelegate
	{
		public abstract ListItemElement do__4();
	}

	public abstract static class SetListItemDelegate extends com.aspose.slides.ms.System.SimpleDelegate
	{

	}

	@Override
	protected void do__7()
	{
		// All ones marks start-value as absent, and do__12 then leaves the attribute out.
		do__5 = 0xFFFFFFFFL;
		for__3 = new List<NamedChildElement>();
	}

	@Override
	protected void for__4() 
	{
	}

	@Override
	protected void if__4()
	{
		// Exposed through int__4, so callers can add children by name via do__8.
		int__3 = new NamedChildElement.AddChildDelegate() {
			@Override
			public NamedChildElement do__4(String name) {
				return ListItemElement.this.do__8(name);
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListItemElementData.AddTextElementsInternal(System.String)"; }
		};
	}
	
	public final NamedChildElement.AddChildDelegate int__4()
	{
		return int__3;
	}

	public final NamedChildElement [] new__2()
	{
		return for__3.toArray(new NamedChildElement [0]);
	}

	@Override
	protected void do__6(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
	{
		String outerXml;
		boolean skipped;

		outerXml = xmlR.long__2();

		int__3(xmlR);

		if (xmlR.float__2())
		{
			return;
		}

		skipped = false;

		// after a skip the reader already stands on the next node, so it is read only at the end of input
		while ((skipped && !xmlR.while__2()) || xmlR.aI_())
		{
			skipped = false;

			// Only an end tag (node type 15) with this element's own name ends the loop. Each
			// child reader consumes its own end tag.
			if (xmlR.else__2() == (0 + 15) && com.aspose.slides.ms.System.StringOps.new__5(xmlR.long__2(), outerXml))
			{
				break;
			}

			if (xmlR.else__2() != (0 + 1))
			{
				continue;
			}

			switch  ( new__2.do__5(xmlR.long__2()) ) 
			{
				case 0:
					// Text is joined from each read up to the end tag, so text split across nodes
					// still gives one string.
					if__3 = xmlR.native__2();

					if (xmlR.float__2())
					{
						break;
					}

					while (xmlR.else__2() != (0 + 15))
					{
						xmlR.aI_();
						if__3 = com.aspose.slides.ms.System.StringOps.do__32(if__3, xmlR.native__2());
					}

					break;
				case 1:
					for__3.addItem(new NamedChildElement("p", new ParagraphElement(xmlR)));
					break;
				case 2:
					for__3.addItem(new NamedChildElement("h", new HeadingElement(xmlR)));
					break;
				case 3:
					for__3.addItem(new NamedChildElement("list", new ListElement(xmlR)));
					break;
				case 4:
					for__3.addItem(new NamedChildElement("soft-page-break", new SoftPageBreakElement(xmlR)));
					break;
				default:
					// The skip leaves the reader on the next node, so the flag stands in for the
					// read the loop would otherwise do.
					xmlR.import__2();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void do__12(String ns, com.aspose.slides.internal.ml.ElementXmlWriter xmlw, String localName) 
	{
		xmlw.do__11(ns, localName, null);

		if ((do__5 & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			xmlw.if__9("text:start-value", com.aspose.slides.ms.System.Xml.XmlConvertOps.if__15(do__5));
		}
		if (if__3 != null)
		{
			// <number> is always written ahead of the children, wherever it stood in the input.
			do__9("text", xmlw, "number", if__3, false);
		}
		
		Iterator iterator = for__3.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChildElement item = (NamedChildElement) iterator.next();
				switch (new__2.do__5(item.do__4()))
				{
					case 0:
						break;
					case 1:
						((ParagraphElement) item.for__3()).do__12("text", xmlw, item.do__4());
						break;
					case 2:
						((HeadingElement) item.for__3()).do__12("text", xmlw, item.do__4());
						break;
					case 3:
						((ListElement) item.for__3()).do__12("text", xmlw, item.do__4());
						break;
					case 4:
						((SoftPageBreakElement) item.for__3()).do__12("text", xmlw, item.do__4());
						break;
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.langsupport.CastHelper.do__19(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		xmlw.else__2();
	}

	private void int__3(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
	{
		boolean wasRead;

		while (xmlR.aG_())
		{
			if ("xmlns".equals(xmlR.void__2()))
			{
				continue;
			}

			wasRead = false;

			switch  ( new__2.do__5(xmlR.goto__2()) ) 
			{
				case 5:
					wasRead = true;
					// The mask keeps the low 32 bits, so the value lies in 0..4294967295. A value
					// whose low 32 bits are all ones reads back as absent.
					do__5 = com.aspose.slides.ms.System.Xml.XmlConvertOps.break__2(xmlR.catch__2()) & 0xFFFFFFFFL;
					break;
			}

			if (!wasRead)
			{
				// A name not matched by goto__2's name is tried again with the name from for__3.
				switch  ( new__2.do__5(for__3(xmlR)) ) 
				{
					case 5:
						do__5 = com.aspose.slides.ms.System.Xml.XmlConvertOps.break__2(xmlR.catch__2()) & 0xFFFFFFFFL;
						break;
				}
			}
		}

		xmlR.aH_();
	}

	private NamedChildElement do__8(String name)
	{
		NamedChildElement value;
		
		switch (new__2.do__5(name))
		{
			case 1:
				value = new NamedChildElement("p", new ParagraphElement());
				break;
			case 2:
				value = new NamedChildElement("h", new HeadingElement());
				break;
			case 3:
				value = new NamedChildElement("list", new ListElement());
				break;
			case 4:
				value = new NamedChildElement("soft-page-break", new SoftPageBreakElement());
				break;
			default:
				// Index 0 (number) has no child object, so it also ends up here.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringOps.do__40("Wrong element: ", name));
		}
		
		// Children added this way are appended, so they are written in call order.
		this.for__3.addItem(value);
		
		return value;
	}
}
