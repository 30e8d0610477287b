/*
 * Represents an ODF list style: a style name, an optional display name, a consecutive-numbering
 * flag, and an ordered list of numbered, bullet or image level styles. readContent fills the
 * attributes and appends one NamedValue per recognised child, pairing the element's local name
 * with the parsed level object. writeContent later uses that name to choose both the cast and the
 * tag. The levelStylesFactory delegate offers the same append path for empty level objects created
 * by name, and level order is kept from read to write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class OdfListStyle extends ElementBase
{
	
	/**
	 * Groups three child element names and three attribute names. The constants feed keys, so
	 * their order fixes the switch indices used throughout the class.
	 */
	protected static class KnownAttributeNames
	{
		public static final String ListlevelstylenumberElement = "list-level-style-number";
		public static final String ListlevelstylebulletElement = "list-level-style-bullet";
		public static final String ListlevelstyleimageElement = "list-level-style-image";
		public static final String StyleNameAttribute = "style:name";
		public static final String StyleDisplayNameAttribute = "style:display-name";
		public static final String TextConsecutiveNumberingAttribute = "text:consecutive-numbering";
	}
	
	/**
	 * Indices 0 to 2 name level-style elements, and indices 3 to 5 name attributes.
	 */
	private static final FormatNameTable keys = new FormatNameTable(KnownAttributeNames.ListlevelstylenumberElement, KnownAttributeNames.ListlevelstylebulletElement, KnownAttributeNames.ListlevelstyleimageElement, KnownAttributeNames.StyleNameAttribute, KnownAttributeNames.StyleDisplayNameAttribute, KnownAttributeNames.TextConsecutiveNumberingAttribute);
	private String styleName;
	private boolean consecutiveNumbering;
	private String displayName;
	/**
	 * Each entry's name decides its concrete type: number, bullet or image level style.
	 */
	private List<NamedValue> levelStyles;
	private NamedValue.CreateNamedValueDelegate levelStylesFactory;
	
	public OdfListStyle()
	{
		initialize();
	}
	
	public final String getStyleName()
	{
		return styleName;
	}
	
	public final void setStyleName(String value)
	{
		styleName = value;
	}
	
	public final NamedValue.CreateNamedValueDelegate getLevelStylesFactory()
	{
		return levelStylesFactory;
	}
	
	/**
	 * Copies the list into a new array on every call, so changing the array neither adds nor
	 * removes levels.
	 */
	public final NamedValue[] getLevelStyles()
	{
		return levelStyles.toArray(new NamedValue[0]);
	}
	
	/**
	 * Only indices 3 to 5 count as attributes here. A name that hits an element index falls into
	 * the retry, which then ignores it as well.
	 */
	private void parseAttributes(XmlReader element)
	{
		
		while (element.moveToNextAttribute())
		{
			if ("xmlns".equals(element.getPrefix()))
				continue;
			boolean result = true;
			switch (keys.getIndex(element.getName()))
			{
				case 3:
					styleName = (element.getValue());
					break;
				case 4:
					displayName = (element.getValue());
					break;
				case 5:
					consecutiveNumbering = XmlValueConverter.parseBoolean(element.getValue());
					break;
				default:
					result = false;
					break;
			}
			if (!result)
			{
				// retry with the attribute name as resolved by the element base
				switch (keys.getIndex(getQualifiedName(element)))
				{
					case 3:
						styleName = element.getValue();
						break;
					case 4:
						displayName = element.getValue();
						break;
					case 5:
						consecutiveNumbering = XmlValueConverter.parseBoolean(element.getValue());
						break;
				}
			}
		}
		element.moveToElement();
	}
	
	/**
	 * Backs levelStylesFactory by building an empty level object for one of the three element
	 * names and appending it, so created levels are written after those already present. Any other
	 * name throws with the name in the message.
	 */
	private NamedValue addLevelStyle(String oname)
	{
		NamedValue retValue;
		switch (keys.getIndex(oname))
		{
			case 0:
			{
				retValue = new NamedValue(KnownAttributeNames.ListlevelstylenumberElement, new OdfListLevelStyleNumber());
				break;
			}
			case 1:
			{
				retValue = new NamedValue(KnownAttributeNames.ListlevelstylebulletElement, new ListLevelStyleBulletElement());
				break;
			}
			case 2:
			{
				retValue = new NamedValue(KnownAttributeNames.ListlevelstyleimageElement, new ListLevelStyleImageElement());
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", oname));
		}
		levelStyles.addItem(retValue);
		return retValue;
	}
	
	public OdfListStyle(XmlReader element)
	{
		load(element);
	}
	
	@Override
	protected void createChildren()
	{
		consecutiveNumbering = false;
		// The list is only created here, so getLevelStyles and both append paths need
		// createChildren to have run first.
		levelStyles = new List<NamedValue>();
	}
	
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		levelStylesFactory = new NamedValue.CreateNamedValueDelegate(){
			@Override
			public NamedValue invoke(String oname)
			{
				return OdfListStyle.this.addLevelStyle(oname);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListStyleElementData.AddLevelStylesInternal(System.String)";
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
		while (true)
		{
			boolean toNext = false;
			// after a skipped child the reader already stands on the next node
			while ((toNext && !element.isEof()) || element.read())
			{
				if ((element.getNodeType() == 15) && (StringExtensions.areEqual(element.getLocalName(), oname)))
					break;
				toNext = false;
				if (element.getNodeType() == 1)
				{
					// Each recognised child is parsed from the reader and appended in document
					// order. Unknown children are skipped, and toNext keeps the node that follows
					// them.
					switch (keys.getIndex(element.getLocalName()))
					{
						case 0:
						{
							levelStyles.addItem(new NamedValue(KnownAttributeNames.ListlevelstylenumberElement, new OdfListLevelStyleNumber(element)));
							break;
						}
						case 1:
						{
							levelStyles.addItem(new NamedValue(KnownAttributeNames.ListlevelstylebulletElement, new ListLevelStyleBulletElement(element)));
							break;
						}
						case 2:
						{
							levelStyles.addItem(new NamedValue(KnownAttributeNames.ListlevelstyleimageElement, new ListLevelStyleImageElement(element)));
							break;
						}
						default:
							element.skip();
							toNext = true;
							break;
					}
				}
			}
			break;
		}
	}
	
	@Override
	public void writeContent(String prefix, XmlWriter xml, String localName)
	{
		xml.writeStartElement(prefix, localName, null);
		// style:name is written whether or not a name was set.
		xml.writeAttribute(KnownAttributeNames.StyleNameAttribute, styleName);
		if (displayName != null)
		{
			xml.writeAttribute(KnownAttributeNames.StyleDisplayNameAttribute, displayName);
		}
		// Only a true flag is written, so the default false leaves the attribute out.
		if (consecutiveNumbering)
		{
			xml.writeAttribute(KnownAttributeNames.TextConsecutiveNumberingAttribute, consecutiveNumbering ? "true" : "false");
		}
		{
			Iterator<NamedValue> tmpEnum = levelStyles.iterator();
			try
			{
				while (tmpEnum.hasNext())
				{
					NamedValue item = tmpEnum.next();
					// Each level is written under the text prefix, with its stored name as the
					// tag, and that name also chooses the cast. An entry whose name matches none
					// of the three is not written.
					switch (keys.getIndex(item.getName()))
					{
						case 0:
							((OdfListLevelStyleNumber)item.getValue()).writeContent("text", xml, item.getName());
							break;
						case 1:
							((ListLevelStyleBulletElement)item.getValue()).writeContent("text", xml, item.getName());
							break;
						case 2:
							((ListLevelStyleImageElement)item.getValue()).writeContent("text", xml, item.getName());
							break;
					}
				}
			}
			finally
			{
				// Disposes the iterator when it implements IDisposable, even if writing threw.
				if (TypeChecker.isInstanceOf(tmpEnum, IDisposable.class))
				{
					((IDisposable)tmpEnum).dispose();
				}
			}
		}
		xml.writeEndElement();
	}
	
}
