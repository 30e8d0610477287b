/*
 * Keeps an element's content as found, without a schema. Every attribute is stored as a name and
 * string value, and the children form one ordered list that mixes whole sub-elements, held as
 * AnyElement, with runs of text. writeContent replays the attributes and then that list in order,
 * so text and elements keep their original interleaving. The mixedContentFactory delegate appends
 * new entries under the names _AnyElement and _TEXT.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class OdfMixedContentElement extends ElementBase
{
	/**
	 * Index 0 marks element entries and index 1 text entries, and writeContent switches on these
	 * names.
	 */
	private static final FormatNameTable keys = new FormatNameTable("_AnyElement", "_TEXT");
	private List<NamedValue> attributes;
	private NamedValue.CreateNamedValueDelegate mixedContentFactory;
	private List<NamedValue> mixedContent;
	
	public OdfMixedContentElement()
	{
		initialize();
	}
	
	public OdfMixedContentElement(XmlReader element)
	{
		load(element);
	}
	
	/**
	 * Stores each attribute under the name the reader reports, in reader order, dropping only
	 * namespace declarations.
	 */
	private void parseAttributes(XmlReader element)
	{
		
		while (element.moveToNextAttribute())
		{
			if ("xmlns".equals(element.getPrefix()))
				continue;
			keys.getIndex(getQualifiedName(element));
			attributes.addItem(new NamedValue(element.getName(), element.getValue()));
		}
		element.moveToElement();
	}
	
	/**
	 * Backs mixedContentFactory: _AnyElement appends an empty AnyElement, _TEXT appends an entry
	 * holding an empty string, and any other name throws.
	 */
	private NamedValue addMixedContentElement(String oname)
	{
		NamedValue retValue;
		switch (keys.getIndex(oname))
		{
			case 0:
			{
				retValue = new NamedValue("_AnyElement", new AnyElement());
				break;
			}
			case 1:
			{
				retValue = new NamedValue("_TEXT", StringExtensions.EMPTY);
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", oname));
		}
		mixedContent.addItem(retValue);
		return retValue;
	}
	
	@Override
	protected void createChildren()
	{
		attributes = new List<NamedValue>();
		mixedContent = new List<NamedValue>();
	}
	
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		mixedContentFactory = new NamedValue.CreateNamedValueDelegate(){
			@Override
			public NamedValue invoke(String oname)
			{
				return OdfMixedContentElement.this.addMixedContentElement(oname);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_MathMarkupElementData.AddMixedContentElementInternal(System.String)";
			}
		};
	}
	
	@Override
	protected void readContent(XmlReader element)
	{
		String oname = element.getLocalName();
		parseAttributes(element);
		if (element.isEmptyElement())
		{
			return;
		}
		// Reads until input ends or a node of type 15 carries this element's local name. There is
		// no skip here, so each child element is passed to AnyElement with the reader on its start
		// tag.
		while ((element.read()) && !((element.getNodeType() == 15) && (StringExtensions.areEqual(element.getLocalName(), oname))))
		{
			if (element.getNodeType() == 1)
			{
				keys.getIndex(element.getLocalName());
				mixedContent.addItem(new NamedValue("_AnyElement", new AnyElement(element)));
			}
			else
			{
				switch (element.getNodeType())
				{
					case 3:
					case 13:
					case 14:
						// Node types 3, 13 and 14 each become their own _TEXT entry, and other
						// node types are dropped.
						mixedContent.addItem(new NamedValue("_TEXT", element.getValue()));
						break;
				}
			}
		}
	}
	
	@Override
	public void writeContent(String prefix, XmlWriter xml, String localName)
	{
		xml.writeStartElement(prefix, localName, null);
		{
			Iterator<NamedValue> tmpEnum = attributes.iterator();
			try
			{
				while (tmpEnum.hasNext())
				{
					NamedValue attr = tmpEnum.next();
					// Attribute values are cast to String, which matches what parseAttributes
					// stores.
					xml.writeAttribute(attr.getName(), ((String)attr.getValue()));
				}
			}
			finally
			{
				if (TypeChecker.isInstanceOf(tmpEnum, IDisposable.class))
				{
					((IDisposable)tmpEnum).dispose();
				}
			}
		}
		{
			Iterator<NamedValue> tmpEnum = mixedContent.iterator();
			try
			{
				while (tmpEnum.hasNext())
				{
					NamedValue item = tmpEnum.next();
					switch (keys.getIndex(item.getName()))
					{
						case 0:
							((AnyElement)item.getValue()).writeContent("", xml, item.getName());
							break;
						case 1:
							xml.writeString(((String)item.getValue()));
							break;
					}
				}
			}
			finally
			{
				if (TypeChecker.isInstanceOf(tmpEnum, IDisposable.class))
				{
					((IDisposable)tmpEnum).dispose();
				}
			}
		}
		xml.writeEndElement();
	}
	
}
