package com.aspose.slides.internal.odftext;

/**
 * A bullet list level style holding text:level, the bullet char, a prefix, a suffix and a relative
 * size. It has at most one list-level-properties and at most one text-properties child.
 */
public class BulletListLevelStyle extends OdfElementData 
{
	private static final com.aspose.slides.internal.langsupport.StringSwitch this__2;
	
	static 
	{
		// Indexes 0-1 are child elements and 2-7 are attributes. The switches below depend on this
		// order.
		this__2 = new com.aspose.slides.internal.langsupport.StringSwitch("list-level-properties", "text-properties", "text:level", "text:style-name", "text:bullet-char", "style:num-prefix", "style:num-suffix", "text:bullet-relative-size");
	}
	
	// <style:list-level-properties> child
	private ListLevelPropertiesElement byte__3;
	// <style:text-properties> child
	private TextPropertiesElement case__2;
	// text:level
	private long do__5;
	// text:style-name
	private String if__3;
	// text:bullet-char
	private char for__3;
	// style:num-prefix
	private String int__3;
	// style:num-suffix
	private String new__2;
	// text:bullet-relative-size
	private String try__3;

	private ListLevelPropertiesElement.AddLevelPropertiesDelegate char__2;
	private ListLevelPropertiesElement.SetLevelPropertiesDelegate else__2;
	private TextPropertiesElement.AddTextPropertiesDelegate goto__2;
	private TextPropertiesElement.SetTextPropertiesDelegate long__2;

	public BulletListLevelStyle()
	{
		n();
	}
	
	public BulletListLevelStyle(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR) 
	{
		if__5(xmlR);
	}
	
	@Override
	protected void do__7()
	{
		// '\0' stands for no bullet char read, yet it is still written out.
		for__3 = '\0';
	}

	@Override
	protected void for__4() 
	{
	}

	@Override
	protected void if__4()
	{
		// Only these two delegates are handed out, through int__4 and new__2. They let callers add
		// each child through the single-child guard.
		char__2 = new ListLevelPropertiesElement.AddLevelPropertiesDelegate() {
			@Override
			public ListLevelPropertiesElement do__4() {
				return BulletListLevelStyle.this.else__2();
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.AddListLevelPropertiesInternal()"; }
		};
		else__2 = new ListLevelPropertiesElement.SetLevelPropertiesDelegate() {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)"; }
		};
		goto__2 = new TextPropertiesElement.AddTextPropertiesDelegate() {
			@Override
			public TextPropertiesElement do__4() {
				return BulletListLevelStyle.this.goto__2();
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.AddTextPropertiesInternal()"; }
		};
		long__2 = new TextPropertiesElement.SetTextPropertiesDelegate() {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleBulletElementData.SetTextPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleTextPropertiesContentElementData)"; }
		};
	}

	public final ListLevelPropertiesElement.AddLevelPropertiesDelegate int__4() 
	{
		return char__2;
	}
	
	public final TextPropertiesElement.AddTextPropertiesDelegate new__2() 
	{
		return goto__2;
	}
	
	public final char byte__3() 
	{
		return for__3;
	}
	
	public final long try__3()
	{
		return do__5;
	}
	
	public final ListLevelPropertiesElement case__2() 
	{
		return byte__3;
	}
	
	public final TextPropertiesElement char__2() 
	{
		return case__2;
	}
	
	public final void do__8(char value) 
	{
		for__3 = value;
	}
	
	public final void do__11(long value)
	{
		do__5 = value;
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

			if (xmlR.else__2() == (0 + 15) && com.aspose.slides.ms.System.StringOps.new__5(xmlR.long__2(), outerXml))
			{
				break;
			}

			if (xmlR.else__2() != (0 + 1))
			{
				continue;
			}

			switch  ( this__2.do__5(xmlR.long__2()) ) 
			{
				case 0:
					// Reading assigns directly, so a repeated child replaces the earlier one. It
					// does not raise the error that else__2 and goto__2 throw.
					byte__3 = new ListLevelPropertiesElement(xmlR);
					break;
				case 1:
					case__2 = new TextPropertiesElement(xmlR);
					break;
				default:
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

		// text:level and text:bullet-char are always written, even when never set (level 0, char
		// '\0').
		xmlw.if__9("text:level", com.aspose.slides.ms.System.Xml.XmlConvertOps.if__15(do__5));

		if (if__3 != null)
		{
			xmlw.if__9("text:style-name", if__3);
		}
		xmlw.if__9("text:bullet-char", com.aspose.slides.ms.System.Xml.XmlConvertOps.do__28(for__3));
		if (int__3 != null)
		{
			xmlw.if__9("style:num-prefix", int__3);
		}
		if (new__2 != null)
		{
			xmlw.if__9("style:num-suffix", new__2);
		}
		if (try__3 != null)
		{
			xmlw.if__9("text:bullet-relative-size", try__3);
		}
		// Children come after all attributes, list-level-properties before text-properties, both
		// under the style prefix.
		if (byte__3 != null)
		{
			byte__3.do__12("style", xmlw, "list-level-properties");
		}
		if (case__2 != null)
		{
			case__2.do__12("style", xmlw, "text-properties");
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

			switch  ( this__2.do__5(xmlR.goto__2()) ) 
			{
				case 2:
					wasRead = true;
					// The low 32 bits are kept, so the level lies in 0..4294967295.
					do__5 = com.aspose.slides.ms.System.Xml.XmlConvertOps.break__2(xmlR.catch__2()) & 0xFFFFFFFFL;
					break;
				case 3:
					wasRead = true;
					if__3 = xmlR.catch__2();
					break;
				case 4:
					wasRead = true;
					for__3 = com.aspose.slides.ms.System.Xml.XmlConvertOps.else__2(xmlR.catch__2());
					break;
				case 5:
					wasRead = true;
					int__3 = xmlR.catch__2();
					break;
				case 6:
					wasRead = true;
					new__2 = xmlR.catch__2();
					break;
				case 7:
					wasRead = true;
					try__3 = xmlR.catch__2();
					break;
			}

			if (!wasRead)
			{
				// An attribute not matched by goto__2's name is tried again with the name from
				// for__3.
				switch  ( this__2.do__5(for__3(xmlR)) ) 
				{
					case 2:
						do__5 = com.aspose.slides.ms.System.Xml.XmlConvertOps.break__2(xmlR.catch__2()) & 0xFFFFFFFFL;
						break;
					case 3:
						if__3 = xmlR.catch__2();
						break;
					case 4:
						for__3 = com.aspose.slides.ms.System.Xml.XmlConvertOps.else__2(xmlR.catch__2());
						break;
					case 5:
						int__3 = xmlR.catch__2();
						break;
					case 6:
						new__2 = xmlR.catch__2();
						break;
					case 7:
						try__3 = xmlR.catch__2();
						break;
				}
			}
		}

		xmlR.aH_();
	}

	/**
	 * This creates list-level-properties once. A second call throws and leaves the first in place.
	 */
	private ListLevelPropertiesElement else__2()
	{
		if (byte__3 != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");
		}
		
		byte__3 = new ListLevelPropertiesElement();
		
		return byte__3;
	}
	
	/**
	 * The same rule holds for text-properties.
	 */
	private TextPropertiesElement goto__2()
	{
		if (case__2 != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <text_properties> element can be added.");
		}
		
		case__2 = new TextPropertiesElement();
		
		return case__2;
	}
}
