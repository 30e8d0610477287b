/*
 * Holds one numbered list level of an ODF list style. It reads the level's attributes and its
 * optional list-level-properties and text-properties children from an XmlReader, keeps them in
 * fields, and writes them back as one element through writeContent. The no-argument constructor
 * calls initialize and the reader constructor calls load, both inherited from ElementBase, which
 * this class customises through createChildren, initDelegates and readContent. Children can also
 * be created empty through the two factory delegates, which allow one instance of each. Attributes
 * left at their defaults are not written, so an element saved again keeps a compact form.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class OdfListLevelStyleNumber extends ElementBase
{
	/**
	 * Indices follow the argument order. 0 and 1 are the child element names matched in
	 * readContent, and 2 to 9 are the attribute names matched in parseAttributes, so reordering
	 * the list breaks both switches.
	 */
	private static final FormatNameTable levelAttributes = new FormatNameTable("list-level-properties", "text-properties", "text:level", "text:style-name", "style:num-format", "style:num-letter-sync", "style:num-prefix", "style:num-suffix", "text:display-levels", "text:start-value");
	private long displayLevels;
	private long startValue;
	private OdfListLevelProperties listLevelProperties;
	private long level;
	private TextProperties textProperties;
	private String numFormat;
	private OdfListLevelProperties.ListLevelPropertiesFactory listLevelPropertiesFactory;
	private String styleName;
	private byte letterSync;
	private OdfListLevelProperties.ListLevelPropertiesSetter listLevelPropertiesSetter;
	private String numPrefix;
	private TextProperties.TextPropertiesFactory textPropertiesFactory;
	private String numSuffix;
	private TextProperties.TextPropertiesSetter textPropertiesSetter;
	
	
	public OdfListLevelStyleNumber()
	{
		initialize();
	}
	

	/**
	 * Walks every attribute of the current element, skips namespace declarations with the xmlns
	 * prefix, and maps each known name onto its field. Unknown attributes are dropped and never
	 * written back.
	 */
	private void parseAttributes(XmlReader reader)
	{
		
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean result = true;
			switch (levelAttributes.getIndex(reader.getName()))
			{
				case 2:
					// The mask keeps the low 32 bits as a non-negative long. If the parser hands
					// back an unsigned value such as 4294967295 as the signed int -1, it is stored
					// as 4294967295 rather than -1.
					level = XmlValueConverter.parseUInt32(reader.getValue()) & 0xFF_FF_FF_FFL;
					break;
				case 3:
					styleName = (reader.getValue());
					break;
				case 4:
					numFormat = (reader.getValue());
					break;
				case 5:
					// letterSync stays a byte, with -1 meaning the attribute was absent, and
					// writeContent relies on that marker.
					letterSync = parseTriState(reader.getValue());
					break;
				case 6:
					numPrefix = (reader.getValue());
					break;
				case 7:
					numSuffix = (reader.getValue());
					break;
				case 8:
					displayLevels = XmlValueConverter.parseUInt32(reader.getValue()) & 0xFF_FF_FF_FFL;
					break;
				case 9:
					startValue = XmlValueConverter.parseUInt32(reader.getValue()) & 0xFF_FF_FF_FFL;
					break;
				default:
					result = false;
					break;
			}
			// The first lookup uses the name exactly as written. An attribute such as text:level
			// written under another prefix misses it, and only this second lookup can match it.
			if (!result)
			{
				// retry with the attribute name as resolved by the element base
				switch (levelAttributes.getIndex(getQualifiedName(reader)))
				{
					case 2:
						level = XmlValueConverter.parseUInt32(reader.getValue()) & 0xFF_FF_FF_FFL;
						break;
					case 3:
						styleName = reader.getValue();
						break;
					case 4:
						numFormat = (reader.getValue());
						break;
					case 5:
						letterSync = parseTriState(reader.getValue());
						break;
					case 6:
						numPrefix = reader.getValue();
						break;
					case 7:
						numSuffix = reader.getValue();
						break;
					case 8:
						displayLevels = XmlValueConverter.parseUInt32(reader.getValue()) & 0xFF_FF_FF_FFL;
						break;
					case 9:
						startValue = XmlValueConverter.parseUInt32(reader.getValue()) & 0xFF_FF_FF_FFL;
						break;
				}
			}
		}
		// Moves the reader from the attribute list back to the element node, so readContent can
		// test isEmptyElement and read the children.
		reader.moveToElement();
	}
	
	public final OdfListLevelProperties getListLevelProperties()
	{
		return listLevelProperties;
	}
	
	/**
	 * Backs listLevelPropertiesFactory by creating an empty properties child and refusing a second
	 * one. readContent assigns the field directly, so there a repeated child replaces the earlier
	 * one instead of throwing.
	 */
	private OdfListLevelProperties addListLevelProperties()
	{
		if (listLevelProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");
		listLevelProperties = new OdfListLevelProperties();
		return listLevelProperties;
	}
	
	public final long getLevel()
	{
		return level;
	}
	
	public final void setLevel(long value)
	{
		level = value;
	}
	
	public final TextProperties getTextProperties()
	{
		return textProperties;
	}
	
	/**
	 * Same one-child rule as addListLevelProperties, applied to the text-properties child behind
	 * textPropertiesFactory.
	 */
	private TextProperties addTextProperties()
	{
		if (textProperties != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
		textProperties = new TextProperties();
		return textProperties;
	}
	
	public final String getNumFormat()
	{
		return numFormat;
	}
	
	public final void setNumFormat(String value)
	{
		numFormat = value;
	}
	
	public final OdfListLevelProperties.ListLevelPropertiesFactory getListLevelPropertiesFactory()
	{
		return listLevelPropertiesFactory;
	}
	
	public final String getNumPrefix()
	{
		return numPrefix;
	}
	
	public final void setNumPrefix(String value)
	{
		numPrefix = value;
	}
	
	public final TextProperties.TextPropertiesFactory getTextPropertiesFactory()
	{
		return textPropertiesFactory;
	}
	
	public final String getNumSuffix()
	{
		return numSuffix;
	}
	
	public final void setNumSuffix(String value)
	{
		numSuffix = value;
	}
	
	public final long getStartValue()
	{
		return startValue;
	}
	
	public final void setStartValue(long value)
	{
		startValue = value;
	}
	
	public OdfListLevelStyleNumber(XmlReader element)
	{
		load(element);
	}
	
	/**
	 * Sets the values writeContent treats as defaults: letterSync -1 for absent, and displayLevels
	 * and startValue 1, which are then left out on write.
	 */
	@Override
	protected void createChildren()
	{
		letterSync = (byte)- 1;
		displayLevels = 1L;
		startValue = 1L;
	}
	
	@Override
	protected void reset()
	{
	}
	
	/**
	 * Wires both factory delegates to the add methods of this instance, and each getDelegateId
	 * returns a fixed identifier string. The two setter delegates supply only an identifier.
	 */
	@Override
	protected void initDelegates()
	{
		listLevelPropertiesFactory = new OdfListLevelProperties.ListLevelPropertiesFactory(){
			@Override
			public OdfListLevelProperties create()
			{
				return OdfListLevelStyleNumber.this.addListLevelProperties();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleNumberElementData.AddListLevelPropertiesInternal()";
			}
		};
		listLevelPropertiesSetter = new OdfListLevelProperties.ListLevelPropertiesSetter(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleNumberElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)";
			}
		};
		textPropertiesFactory = new TextProperties.TextPropertiesFactory(){
			@Override
			public TextProperties create()
			{
				return OdfListLevelStyleNumber.this.addTextProperties();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleNumberElementData.AddTextPropertiesInternal()";
			}
		};
		textPropertiesSetter = new TextProperties.TextPropertiesSetter(){
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleNumberElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)";
			}
		};
	}
	
	/**
	 * Attributes are parsed first because the reader must still stand on the start tag. An empty
	 * element then has nothing more to read.
	 */
	@Override
	protected void readContent(XmlReader element)
	{
		String oname = element.getLocalName();
		parseAttributes(element);
		if (element.isEmptyElement())
		{
			return;
		}
		// The outer loop runs once and exists only to be left by the break after the inner loop.
		while (true)
		{
			boolean toNext = false;
			// after a skipped child the reader already stands on the next node
			while ((toNext && !element.isEof()) || element.read())
			{
				// Reading stops at a node of type 15 whose local name equals this element's, or
				// when read finds no more input.
				if ((element.getNodeType() == 15) && (StringExtensions.areEqual(element.getLocalName(), oname)))
					break;
				toNext = false;
				if (element.getNodeType() == 1)
				{
					// list-level-properties and text-properties are built straight from the
					// reader, and any other child element is skipped whole.
					switch (levelAttributes.getIndex(element.getLocalName()))
					{
						case 0:
							listLevelProperties = new OdfListLevelProperties(element);
							break;
						case 1:
							textProperties = new TextProperties(element);
							break;
						default:
							element.skip();
							// skip leaves the reader on the node after the child, so toNext makes
							// the loop test that node instead of calling read and passing over it.
							toNext = true;
							break;
					}
				}
			}
			break;
		}
	}
	
	/**
	 * Writes the start tag, then the attributes in a fixed order, then the two optional children
	 * under the style prefix, then the end tag.
	 */
	@Override
	public void writeContent(String prefix, XmlWriter xml, String localName)
	{
		xml.writeStartElement(prefix, localName, null);
		// text:level is written every time, including 0 when nothing set it.
		xml.writeAttribute("text:level", XmlValueConverter.formatUInt32(level));
		if (styleName != null)
		{
			xml.writeAttribute("text:style-name", styleName);
		}
		if (numFormat != null)
		{
			xml.writeAttribute("style:num-format", numFormat);
		}
		if (letterSync != (byte)- 1)
		{
			// A letterSync of 1 is written as true, and any other set value as false.
			xml.writeAttribute("style:num-letter-sync", (letterSync == 1) ? "true" : "false");
		}
		if (numPrefix != null)
		{
			xml.writeAttribute("style:num-prefix", numPrefix);
		}
		if (numSuffix != null)
		{
			xml.writeAttribute("style:num-suffix", numSuffix);
		}
		// Example: startValue 1 from createChildren writes no text:start-value, while a parsed
		// value of 3 writes text:start-value="3". displayLevels follows the same rule.
		if ((displayLevels & 0xFF_FF_FF_FFL) != 1L)
		{
			xml.writeAttribute("text:display-levels", XmlValueConverter.formatUInt32(displayLevels));
		}
		if ((startValue & 0xFF_FF_FF_FFL) != 1L)
		{
			xml.writeAttribute("text:start-value", XmlValueConverter.formatUInt32(startValue));
		}
		if (listLevelProperties != null)
		{
			listLevelProperties.writeContent("style", xml, "list-level-properties");
		}
		if (textProperties != null)
		{
			textProperties.writeContent("style", xml, "text-properties");
		}
		xml.writeEndElement();
	}
	
}
