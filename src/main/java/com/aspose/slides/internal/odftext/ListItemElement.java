/*
 * Holds one text:list-item element: its optional text:start-value attribute, the text of a number
 * child, and its p, h, list and soft-page-break children in document order. An empty element is
 * built through setUp; one read from a reader goes through setUpFrom, which calls readContent.
 * writeElement always writes the start value first, then the number, then the children, whatever
 * order they were read in. NAMES is shared by reading, writing and adding: indexes 0 to 4 are
 * element names, and 5 is the qualified attribute name.
 */
package com.aspose.slides.internal.odftext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ListItemElement extends OdfElementData 
{
	private static final com.aspose.slides.internal.langsupport.StringSwitch NAMES;
	
	static
	{
		// The indexes are fixed: the switches in readContent, writeElement and addChild rely on 0
		// to 4, and readAttributes relies on 5.
		NAMES = new com.aspose.slides.internal.langsupport.StringSwitch("number", "p", "h", "list", "soft-page-break", "text:start-value");
	}
	
	// text:start-value, 0xFFFFFFFF while not set
	private long startValue;
	// child elements in document order
	private List<NamedChildElement> children;
	// text of the <number> child
	private String numberText;
	/**
	 * Built in createDelegates; it routes calls to the private addChild.
	 */
	private NamedChildElement.AddChildDelegate addChildDelegate;
	
	public ListItemElement()
	{
		setUp();
	}
	
	public ListItemElement(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR) 
	{
		setUpFrom(xmlR);
	}
	
	public abstract static class AddListItemDelegate extends com.aspose.slides.ms.System.SimpleDelegate
	{
		public abstract ListItemElement addListItem();
	}

	public abstract static class SetListItemDelegate extends com.aspose.slides.ms.System.SimpleDelegate
	{

	}

	@Override
	protected void setDefaults()
	{
		// All ones marks start-value as absent, and writeElement then leaves the attribute out.
		startValue = 0xFFFFFFFFL;
		children = new List<NamedChildElement>();
	}

	@Override
	protected void finishSetUp() 
	{
	}

	@Override
	protected void createDelegates()
	{
		// Exposed through getAddChildDelegate, so callers can add children by name via addChild.
		addChildDelegate = new NamedChildElement.AddChildDelegate() {
			@Override
			public NamedChildElement addChild(String name) {
				return ListItemElement.this.addChild(name);
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListItemElementData.AddTextElementsInternal(System.String)"; }
		};
	}
	
	public final NamedChildElement.AddChildDelegate getAddChildDelegate()
	{
		return addChildDelegate;
	}

	public final NamedChildElement [] getChildren()
	{
		return children.toArray(new NamedChildElement [0]);
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
	{
		String outerXml;
		boolean skipped;

		// Kept so that the loop stops only at this element's own end tag (node type 15 with the
		// same local name).
		outerXml = xmlR.currentLocalName();

		readAttributes(xmlR);

		// A self-closing element has no children, so only its attributes are read.
		if (xmlR.isSelfClosing())
		{
			return;
		}

		skipped = false;

		// after a skip the reader already stands on the next node, so it is read only at the end of input
		while ((skipped && !xmlR.hasReachedEnd()) || xmlR.nextNode())
		{
			skipped = false;

			if (xmlR.currentNodeType() == (0 + 15) && com.aspose.slides.ms.System.StringOps.textEquals(xmlR.currentLocalName(), outerXml))
			{
				break;
			}

			if (xmlR.currentNodeType() != (0 + 1))
			{
				continue;
			}

			switch  ( NAMES.indexOf(xmlR.currentLocalName()) ) 
			{
				case 0:
					// Text pieces are joined until an end tag is reached, so number text spread
					// over several nodes ends up in one string.
					numberText = xmlR.readContentAsString();

					if (xmlR.isSelfClosing())
					{
						break;
					}

					while (xmlR.currentNodeType() != (0 + 15))
					{
						xmlR.nextNode();
						numberText = com.aspose.slides.ms.System.StringOps.concatText(numberText, xmlR.readContentAsString());
					}

					break;
				case 1:
					children.addItem(new NamedChildElement("p", new ParagraphElement(xmlR)));
					break;
				case 2:
					children.addItem(new NamedChildElement("h", new HeadingElement(xmlR)));
					break;
				case 3:
					children.addItem(new NamedChildElement("list", new ListElement(xmlR)));
					break;
				case 4:
					children.addItem(new NamedChildElement("soft-page-break", new SoftPageBreakElement(xmlR)));
					break;
				default:
					// Unknown elements are dropped with their whole subtree and are not written
					// back.
					xmlR.skipSubtree();
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.internal.ml.ElementXmlWriter xmlw, String localName) 
	{
		xmlw.openElement(ns, localName, null);

		// The default of all ones is left out, and so is a read value of 4294967295. For example,
		// start-value 3 is written as "3".
		if ((startValue & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			xmlw.attribute("text:start-value", com.aspose.slides.ms.System.Xml.XmlConvertOps.longText(startValue));
		}
		if (numberText != null)
		{
			writeTextElement("text", xmlw, "number", numberText, false);
		}
		
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedChildElement item = (NamedChildElement) iterator.next();
				// Only names 1 to 4 are ever stored as children, so case 0 and any other name
				// write nothing.
				switch (NAMES.indexOf(item.getName()))
				{
					case 0:
						break;
					case 1:
						((ParagraphElement) item.getValue()).writeElement("text", xmlw, item.getName());
						break;
					case 2:
						((HeadingElement) item.getValue()).writeElement("text", xmlw, item.getName());
						break;
					case 3:
						((ListElement) item.getValue()).writeElement("text", xmlw, item.getName());
						break;
					case 4:
						((SoftPageBreakElement) item.getValue()).writeElement("text", xmlw, item.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable.
			if (com.aspose.slides.internal.langsupport.CastHelper.isOfType(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		xmlw.closeElement();
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
	{
		boolean wasRead;

		while (xmlR.nextAttribute())
		{
			if ("xmlns".equals(xmlR.attrPrefix()))
			{
				continue;
			}

			wasRead = false;

			switch  ( NAMES.indexOf(xmlR.attrLocalName()) ) 
			{
				case 5:
					wasRead = true;
					// The mask keeps the value in the unsigned 32-bit range of 0 to 4294967295.
					startValue = com.aspose.slides.ms.System.Xml.XmlConvertOps.readUInt32Bits(xmlR.attrValue()) & 0xFFFFFFFFL;
					break;
			}

			if (!wasRead)
			{
				// A name not matched by attrLocalName's name is tried again with the name from canonicalAttributeName.
				switch  ( NAMES.indexOf(canonicalAttributeName(xmlR)) ) 
				{
					case 5:
						startValue = com.aspose.slides.ms.System.Xml.XmlConvertOps.readUInt32Bits(xmlR.attrValue()) & 0xFFFFFFFFL;
						break;
				}
			}
		}

		// Moves the reader back from the attributes to the element, so that readContent's
		// self-closing check and node loop start from the element.
		xmlR.returnToElement();
	}

	private NamedChildElement addChild(String name)
	{
		NamedChildElement value;
		
		switch (NAMES.indexOf(name))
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
				// This includes "number", which has no child object of its own. addChild("p"), for
				// example, appends an empty ParagraphElement and returns it.
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringOps.concatText("Wrong element: ", name));
		}
		
		this.children.addItem(value);
		
		return value;
	}
}
