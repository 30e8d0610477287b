/*
 * Reads and writes one bullet level of a list style: text:level, the bullet character, prefix,
 * suffix, relative size and style name, plus at most one list-level-properties and one
 * text-properties child. Building from a reader goes through setUpFrom to readContent, which reads
 * the attributes first and then walks the child nodes up to the matching end tag. writeElement
 * writes everything back in a fixed order, attributes before children. Children made by callers go
 * through the add delegates, which refuse a second one, while reading simply overwrites.
 */
package com.aspose.slides.internal.odftext;

public class BulletListLevelStyle extends OdfElementData 
{
	/**
	 * Positions 0 and 1 are child element names, matched in readContent; positions 2 to 7 are
	 * prefixed attribute names, matched in readAttributes. The case numbers in both switches
	 * follow this order, so inserting a name shifts every later case.
	 */
	private static final com.aspose.slides.internal.langsupport.StringSwitch NAMES;
	
	static 
	{
		NAMES = new com.aspose.slides.internal.langsupport.StringSwitch("list-level-properties", "text-properties", "text:level", "text:style-name", "text:bullet-char", "style:num-prefix", "style:num-suffix", "text:bullet-relative-size");
	}
	
	// <style:list-level-properties> child
	private ListLevelPropertiesElement levelProperties;
	// <style:text-properties> child
	private TextPropertiesElement textProperties;
	// text:level
	private long level;
	// text:style-name
	private String styleName;
	// text:bullet-char
	private char bulletChar;
	// style:num-prefix
	private String numPrefix;
	// style:num-suffix
	private String numSuffix;
	// text:bullet-relative-size
	private String bulletRelativeSize;

	private ListLevelPropertiesElement.AddLevelPropertiesDelegate addLevelPropertiesDelegate;
	private ListLevelPropertiesElement.SetLevelPropertiesDelegate setLevelPropertiesDelegate;
	private TextPropertiesElement.AddTextPropertiesDelegate addTextPropertiesDelegate;
	private TextPropertiesElement.SetTextPropertiesDelegate setTextPropertiesDelegate;

	public BulletListLevelStyle()
	{
		setUp();
	}
	
	public BulletListLevelStyle(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR) 
	{
		setUpFrom(xmlR);
	}
	
	@Override
	protected void setDefaults()
	{
		// Only the bullet character gets an explicit start value here; level starts at 0 and the
		// strings at null as Java field defaults, and writeElement writes text:level and
		// text:bullet-char even while they hold these.
		bulletChar = '\0';
	}

	@Override
	protected void finishSetUp() 
	{
	}

	@Override
	protected void createDelegates()
	{
		// Only these two delegates are handed out, through getAddLevelPropertiesDelegate and getAddTextPropertiesDelegate. They let callers add
		// each child through the single-child guard.
		addLevelPropertiesDelegate = new ListLevelPropertiesElement.AddLevelPropertiesDelegate() {
			@Override
			public ListLevelPropertiesElement addLevelProperties() {
				return BulletListLevelStyle.this.addLevelProperties();
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.AddListLevelPropertiesInternal()"; }
		};
		setLevelPropertiesDelegate = new ListLevelPropertiesElement.SetLevelPropertiesDelegate() {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)"; }
		};
		addTextPropertiesDelegate = new TextPropertiesElement.AddTextPropertiesDelegate() {
			@Override
			public TextPropertiesElement addTextProperties() {
				return BulletListLevelStyle.this.addTextProperties();
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.AddTextPropertiesInternal()"; }
		};
		setTextPropertiesDelegate = new TextPropertiesElement.SetTextPropertiesDelegate() {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)"; }
		};
	}

	public final ListLevelPropertiesElement.AddLevelPropertiesDelegate getAddLevelPropertiesDelegate() 
	{
		return addLevelPropertiesDelegate;
	}
	
	public final TextPropertiesElement.AddTextPropertiesDelegate getAddTextPropertiesDelegate() 
	{
		return addTextPropertiesDelegate;
	}
	
	public final char getBulletChar() 
	{
		return bulletChar;
	}
	
	public final long getLevel()
	{
		return level;
	}
	
	public final ListLevelPropertiesElement getLevelProperties() 
	{
		return levelProperties;
	}
	
	public final TextPropertiesElement getTextProperties() 
	{
		return textProperties;
	}
	
	public final void setBulletChar(char value) 
	{
		bulletChar = value;
	}
	
	public final void setLevel(long value)
	{
		level = value;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
	{
		String outerXml;
		boolean skipped;

		// The element's own local name, kept so the loop stops at the end tag that carries this
		// name.
		outerXml = xmlR.currentLocalName();

		readAttributes(xmlR);

		// An empty element has no children and no end tag of its own, so the loop is not entered.
		if (xmlR.isSelfClosing())
		{
			return;
		}

		skipped = false;

		// after a skip the reader already stands on the next node, so it is read only at the end of input
		while ((skipped && !xmlR.hasReachedEnd()) || xmlR.nextNode())
		{
			skipped = false;

			// Node type 15 is an end tag, as in the System.Xml node type numbering.
			if (xmlR.currentNodeType() == (0 + 15) && com.aspose.slides.ms.System.StringOps.textEquals(xmlR.currentLocalName(), outerXml))
			{
				break;
			}

			// Type 1 is an element start; text, whitespace and comment nodes are passed over here.
			if (xmlR.currentNodeType() != (0 + 1))
			{
				continue;
			}

			// Only positions 0 and 1 are child names, so a name at positions 2 to 7 or outside the
			// list goes to default and is skipped with its subtree.
			switch  ( NAMES.indexOf(xmlR.currentLocalName()) ) 
			{
				case 0:
					// Reading assigns directly, so a repeated child replaces the earlier one. It
					// does not raise the error that currentNodeType and attrLocalName throw.
					levelProperties = new ListLevelPropertiesElement(xmlR);
					break;
				case 1:
					textProperties = new TextPropertiesElement(xmlR);
					break;
				default:
					xmlR.skipSubtree();
					// skipSubtree leaves the reader on the node after the skipped one, so the flag
					// keeps the loop condition from calling nextNode and passing over that node.
					skipped = true;
					break;
			}
		}
	}

	@Override
	public void writeElement(String ns, com.aspose.slides.internal.ml.ElementXmlWriter xmlw, String localName) 
	{
		// All attributes must be written before any child element is opened, so levelProperties
		// and textProperties come last.
		xmlw.openElement(ns, localName, null);

		// text:level and text:bullet-char are written unconditionally; the other attributes only
		// when they are not null.
		xmlw.attribute("text:level", com.aspose.slides.ms.System.Xml.XmlConvertOps.longText(level));

		if (styleName != null)
		{
			xmlw.attribute("text:style-name", styleName);
		}
		xmlw.attribute("text:bullet-char", com.aspose.slides.ms.System.Xml.XmlConvertOps.charText(bulletChar));
		if (numPrefix != null)
		{
			xmlw.attribute("style:num-prefix", numPrefix);
		}
		if (numSuffix != null)
		{
			xmlw.attribute("style:num-suffix", numSuffix);
		}
		if (bulletRelativeSize != null)
		{
			xmlw.attribute("text:bullet-relative-size", bulletRelativeSize);
		}
		if (levelProperties != null)
		{
			levelProperties.writeElement("style", xmlw, "list-level-properties");
		}
		if (textProperties != null)
		{
			textProperties.writeElement("style", xmlw, "text-properties");
		}
		xmlw.closeElement();
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
	{
		boolean wasRead;

		while (xmlR.nextAttribute())
		{
			// Namespace declarations are not attributes of the style and are passed over before
			// matching.
			if ("xmlns".equals(xmlR.attrPrefix()))
			{
				continue;
			}

			wasRead = false;

			switch  ( NAMES.indexOf(xmlR.attrLocalName()) ) 
			{
				case 2:
					wasRead = true;
					// The mask turns the 32 bits that are returned into a non-negative long, so a
					// bit pattern of -1 becomes 4294967295 and not a negative level.
					level = com.aspose.slides.ms.System.Xml.XmlConvertOps.readUInt32Bits(xmlR.attrValue()) & 0xFFFFFFFFL;
					break;
				case 3:
					wasRead = true;
					styleName = xmlR.attrValue();
					break;
				case 4:
					wasRead = true;
					bulletChar = com.aspose.slides.ms.System.Xml.XmlConvertOps.readChar(xmlR.attrValue());
					break;
				case 5:
					wasRead = true;
					numPrefix = xmlR.attrValue();
					break;
				case 6:
					wasRead = true;
					numSuffix = xmlR.attrValue();
					break;
				case 7:
					wasRead = true;
					bulletRelativeSize = xmlR.attrValue();
					break;
			}

			if (!wasRead)
			{
				// An attribute not matched by attrLocalName's name is tried again with the name from
				// canonicalAttributeName.
				switch  ( NAMES.indexOf(canonicalAttributeName(xmlR)) ) 
				{
					case 2:
						level = com.aspose.slides.ms.System.Xml.XmlConvertOps.readUInt32Bits(xmlR.attrValue()) & 0xFFFFFFFFL;
						break;
					case 3:
						styleName = xmlR.attrValue();
						break;
					case 4:
						bulletChar = com.aspose.slides.ms.System.Xml.XmlConvertOps.readChar(xmlR.attrValue());
						break;
					case 5:
						numPrefix = xmlR.attrValue();
						break;
					case 6:
						numSuffix = xmlR.attrValue();
						break;
					case 7:
						bulletRelativeSize = xmlR.attrValue();
						break;
				}
			}
		}

		// Moves the reader from the last attribute back to the element node, which readContent
		// needs before it checks isSelfClosing and calls nextNode.
		xmlR.returnToElement();
	}

	private ListLevelPropertiesElement addLevelProperties()
	{
		// Throws when the child already exists, whether it was added here or read from input;
		// readContent assigns the field directly and never passes through this check.
		if (levelProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");
		}
		
		levelProperties = new ListLevelPropertiesElement();
		
		return levelProperties;
	}
	
	private TextPropertiesElement addTextProperties()
	{
		// The same single-child rule as addLevelProperties, applied to the text-properties child.
		if (textProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
		}
		
		textProperties = new TextPropertiesElement();
		
		return textProperties;
	}
}
