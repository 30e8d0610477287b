package com.aspose.slides.internal.odftext;

/**
 * An image list level style holding text:level, xlink attributes, optional embedded binary data
 * and at most one list-level-properties child.
 */
public class ImageListLevelStyle extends OdfElementData
{
	private static final com.aspose.slides.internal.langsupport.StringSwitch goto__2;

	static
	{
		// Indexes 0-1 are child elements and 2-6 are attributes. The switches depend on this
		// order.
		goto__2 = new com.aspose.slides.internal.langsupport.StringSwitch(
				"binary-data",
				"list-level-properties",
				"text:level",
				"xlink:href",
				"xlink:type",
				"xlink:show",
				"xlink:actuate");
	}

	// default xlink:type, not written out
	public static final int do__5 = XlinkTypeCodec.do__4("simple");

	// text:level
	private long if__3;
	// text of the <office:binary-data> child
	private String byte__3;
	// <style:list-level-properties> child
	private ListLevelPropertiesElement case__2;
	// xlink:href
	private String for__3;
	// xlink:type
	private int int__3;
	// xlink:show
	private int new__2;
	// xlink:actuate
	private int try__3;

	private ListLevelPropertiesElement.AddLevelPropertiesDelegate char__2;
	private ListLevelPropertiesElement.SetLevelPropertiesDelegate else__2;

	public ImageListLevelStyle()
	{
		n();
	}

	public ImageListLevelStyle(com.aspose.slides.ms.System.Xml.ParserXmlReader xmlR)
	{
		if__5(xmlR);
	}

	@Override
	protected void do__7()
	{
		// xlink:type starts at "simple", and xlink:show and xlink:actuate start at 0. do__12
		// leaves out each one that still holds its default.
		int__3 = do__5;
		new__2 = 0;
		try__3 = 0;
	}

	@Override
	protected void for__4()
	{
	}

	@Override
	protected void if__4()
	{
		char__2 = new ListLevelPropertiesElement.AddLevelPropertiesDelegate()
		{
			@Override
			public ListLevelPropertiesElement do__4()
			{
				return ImageListLevelStyle.this.case__2();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleImageElementData.AddListLevelPropertiesInternal()";
			}
		};
		else__2 = new ListLevelPropertiesElement.SetLevelPropertiesDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListLevelStyleImageElementData.SetListLevelPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleListLevelPropertiesContentElementData)";
			}
		};
	}

	public final ListLevelPropertiesElement.AddLevelPropertiesDelegate int__4()
	{
		return char__2;
	}

	public final long new__2()
	{
		return if__3;
	}

	public final String try__3()
	{
		return for__3;
	}

	public final ListLevelPropertiesElement byte__3()
	{
		return case__2;
	}

	public final void do__8(int value)
	{
		int__3 = value;
	}

	public final void do__11(long value)
	{
		if__3 = value;
	}

	public final void do__13(String value)
	{
		for__3 = value;
	}

	public final void if__6(int value)
	{
		new__2 = value;
	}

	public final void for__5(int value)
	{
		try__3 = value;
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

			switch (goto__2.do__5(xmlR.long__2()))
			{
				case 0:
					// Binary data text is joined across reads up to the end tag, giving one
					// string.
					byte__3 = xmlR.native__2();

					if (xmlR.float__2())
					{
						break;
					}

					while (xmlR.else__2() != (0 + 15))
					{
						xmlR.aI_();
						byte__3 = com.aspose.slides.ms.System.StringOps.do__32(byte__3, xmlR.native__2());
					}

					break;
				case 1:
					// A repeated child replaces the earlier one here. Only case__2() enforces a
					// single one.
					case__2 = new ListLevelPropertiesElement(xmlR);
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

		xmlw.if__9("text:level", com.aspose.slides.ms.System.Xml.XmlConvertOps.if__15(if__3));

		if (for__3 != null)
		{
			xmlw.if__9("xlink:href", for__3);
		}
		// Because defaults are left out, an input that spelled out xlink:type="simple" is written
		// back without it.
		if (int__3 != do__5)
		{
			xmlw.if__9("xlink:type", XlinkTypeCodec.do__5(int__3));
		}
		if (new__2 != 0)
		{
			xmlw.if__9("xlink:show", XlinkShowCodec.do__5(new__2));
		}
		if (try__3 != 0)
		{
			xmlw.if__9("xlink:actuate", XlinkActuateCodec.do__5(try__3));
		}
		if (byte__3 != null)
		{
			// Binary data goes before list-level-properties, under the office prefix.
			do__9("office", xmlw, "binary-data", byte__3, false);
		}
		if (case__2 != null)
		{
			case__2.do__12("style", xmlw, "list-level-properties");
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

			switch (goto__2.do__5(xmlR.goto__2()))
			{
				case 2:
					wasRead = true;
					// The low 32 bits are kept, so the level lies in 0..4294967295.
					if__3 = com.aspose.slides.ms.System.Xml.XmlConvertOps.break__2(xmlR.catch__2()) & 0xFFFFFFFFL;
					break;
				case 3:
					wasRead = true;
					for__3 = xmlR.catch__2();
					break;
				case 4:
					wasRead = true;
					int__3 = XlinkTypeCodec.do__4(xmlR.catch__2());
					break;
				case 5:
					wasRead = true;
					new__2 = XlinkShowCodec.do__4(xmlR.catch__2());
					break;
				case 6:
					wasRead = true;
					try__3 = XlinkActuateCodec.do__4(xmlR.catch__2());
					break;
			}

			if (!wasRead)
			{
				switch (goto__2.do__5(for__3(xmlR)))
				{
					case 2:
						if__3 = com.aspose.slides.ms.System.Xml.XmlConvertOps.break__2(xmlR.catch__2()) & 0xFFFFFFFFL;
						break;
					case 3:
						for__3 = xmlR.catch__2();
						break;
					case 4:
						int__3 = XlinkTypeCodec.do__4(xmlR.catch__2());
						break;
					case 5:
						new__2 = XlinkShowCodec.do__4(xmlR.catch__2());
						break;
					case 6:
						try__3 = XlinkActuateCodec.do__4(xmlR.catch__2());
						break;
				}
			}
		}

		xmlR.aH_();
	}

	/**
	 * This creates list-level-properties once for callers of char__2. A second call throws.
	 */
	private ListLevelPropertiesElement case__2()
	{
		if (case__2 != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <list_level_properties> element can be added.");
		}

		case__2 = new ListLevelPropertiesElement();

		return case__2;
	}
}
