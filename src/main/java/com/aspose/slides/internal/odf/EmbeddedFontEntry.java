/*
 * Models one embedded font entry: a required font child plus up to four optional style ids for
 * regular, bold, italic and boldItalic. readContent dispatches each child by its position in
 * FONT_NAMES and skips unknown children. writeContent emits the font first and then each present
 * style id in a fixed order. initDelegates builds adder callbacks that create style ids through
 * private add methods, and those methods refuse a second id of the same style.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmbeddedFontEntry extends ElementBase
{
	/** 
	 The Delegate to create an embedded font entry.
	*/
	public abstract static class DataCreator extends DelegateBase
	{
		/**
		 * Implementations return a fixed string that identifies the operation, as the anonymous
		 * creator in EmbeddedFontList does.
		 */
		public abstract String getDelegateId();
		/** 
		 Create an embedded font entry.
		 
		 @return EmbeddedFontEntry 
		*/
		public abstract EmbeddedFontEntry create();
	}

	public abstract static class DataSetter extends DelegateBase {
		public abstract String getDelegateId();
	}

	/**
	 * readContent switches on the index in this table: 0 font, 1 regular, 2 bold, 3 italic, 4
	 * boldItalic. Any other name falls to the default branch.
	 */
	private static final FormatNameTable FONT_NAMES = new FormatNameTable("font", "regular", "bold", "italic", "boldItalic");
	/**
	 * writeContent uses this without a null check, unlike the four style ids below.
	 */
	private BulletFont fontData;
	/**
	 * The style ids are optional. Null means the child was neither read nor added, and
	 * writeContent then omits it.
	 */
	private EmbeddedFontDataId regular;
	private EmbeddedFontDataId bold;
	private EmbeddedFontDataId italic;
	private EmbeddedFontDataId boldItalic;

	public final BulletFont getFontData()
	{
		return fontData;
	}
	public final EmbeddedFontDataId getRegular()
	{
		return regular;
	}
	public final EmbeddedFontDataId getBold()
	{
		return bold;
	}
	public final EmbeddedFontDataId getItalic()
	{
		return italic;
	}
	public final EmbeddedFontDataId getBoldItalic()
	{
		return boldItalic;
	}
	public EmbeddedFontEntry()
	{
		initialize();
	}
	public EmbeddedFontEntry(XmlReader xmlReader)
	{
		load(xmlReader);
	}


	/**
	 * Does nothing, so attributes on this element are not kept.
	 */
	private void readHeader(XmlReader xmlReader)
	{
	}

	/**
	 * Opens the element with the caller's prefix and name and no namespace URI. Children follow
	 * under prefix p in the order font, regular, bold, italic, boldItalic, whatever order they
	 * were read in.
	 */
	@Override
	public void writeContent(String str, XmlWriter xmlWriter, String str2)
	{
		xmlWriter.startElement(str, str2, null);

		fontData.writeContent("p", xmlWriter, "font");
		if (regular != null)
			regular.writeContent("p", xmlWriter, "regular");
		if (bold != null)
			bold.writeContent("p", xmlWriter, "bold");
		if (italic != null)
			italic.writeContent("p", xmlWriter, "italic");
		if (boldItalic != null)
			boldItalic.writeContent("p", xmlWriter, "boldItalic");

		xmlWriter.endElement();
	}

	/** 
	 Add <c>regular</c> to current element.
	 
	 @return EmbeddedFontDataId 
	*/
	private EmbeddedFontDataId addRegular()
	{
		// A second add for the same style throws instead of replacing the first. Reading through
		// readContent assigns the field directly and bypasses this check.
		if (regular != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <regular> element can be added.");
		}

		regular = new EmbeddedFontDataId();

		return regular;
	}
	/**
	 * Built in initDelegates. Its create calls addRegular, so a second call on the same entry
	 * throws.
	 */
	private EmbeddedFontDataId.IdCreator regularAdder;

	/** 
	 Gets a callback to create <c>regular</c> child element.
	*/
	public final EmbeddedFontDataId.IdCreator getRegularAdder()
	{
		return regularAdder;
	}

	private EmbeddedFontDataId.IdSetter regularSetter;

	/** 
	 Add <c>bold</c> to current element.
	 
	 @return EmbeddedFontDataId 
	*/
	private EmbeddedFontDataId addBold()
	{
		// Same one-only rule as addRegular, applied to the bold id.
		if (bold != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <bold> element can be added.");
		}

		bold = new EmbeddedFontDataId();
		return bold;
	}
	private EmbeddedFontDataId.IdCreator boldAdder;

	/** 
	 Gets a callback to create <c>bold</c> child element.
	*/
	public final EmbeddedFontDataId.IdCreator getBoldAdder()
	{
		return boldAdder;
	}

	private EmbeddedFontDataId.IdSetter boldSetter;

	/** 
	 Add <c>italic</c> to current element.
	 
	 @return EmbeddedFontDataId 
	*/
	private EmbeddedFontDataId addItalic()
	{
		if (italic != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <italic> element can be added.");
		}

		italic = new EmbeddedFontDataId();
		return italic;
	}
	private EmbeddedFontDataId.IdCreator italicAdder;

	/** 
	 Gets a callback to create <c>italic</c> child element.
	*/
	public final EmbeddedFontDataId.IdCreator getItalicAdder()
	{
		return italicAdder;
	}

	private EmbeddedFontDataId.IdSetter italicSetter;

	/** 
	 Add <c>boldItalic</c> to current element.
	 
	 @return EmbeddedFontDataId 
	*/
	private EmbeddedFontDataId addBoldItalic()
	{
		if (boldItalic != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <boldItalic> element can be added.");
		}
		boldItalic = new EmbeddedFontDataId();
		return boldItalic;
	}
	private EmbeddedFontDataId.IdCreator boldItalicAdder;

	/** 
	 Gets a callback to create <c>boldItalic</c> child element.
	*/
	public final EmbeddedFontDataId.IdCreator getBoldItalicAdder()
	{
		return boldItalicAdder;
	}

	private EmbeddedFontDataId.IdSetter boldItalicSetter;

	@Override
	protected void reset()
	{
	}

	@Override
	protected void createChildren()
	{
		// Supplies a default BulletFont so fontData is not null when writeContent runs.
		fontData = new BulletFont();
	}

	@Override
	protected void initDelegates()
	{
		// Each adder's create forwards to the matching private add method. Each getDelegateId
		// returns a fixed string naming that operation.
		regularAdder = new EmbeddedFontDataId.IdCreator()
		{
			@Override
			public EmbeddedFontDataId create()
			{
				return addRegular();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddRegularInternal()";
			}
		};
		regularSetter = new EmbeddedFontDataId.IdSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetRegularInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
			}
		};
		boldAdder = new EmbeddedFontDataId.IdCreator()
		{
			@Override
			public EmbeddedFontDataId create()
			{
				return addBold();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddBoldInternal()";
			}
		};
		boldSetter = new EmbeddedFontDataId.IdSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetBoldInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
			}
		};
		italicAdder = new EmbeddedFontDataId.IdCreator()
		{
			@Override
			public EmbeddedFontDataId create()
			{
				return addItalic();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddItalicInternal()";
			}
		};
		italicSetter = new EmbeddedFontDataId.IdSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetItalicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
			}
		};
		boldItalicAdder = new EmbeddedFontDataId.IdCreator()
		{
			@Override
			public EmbeddedFontDataId create()
			{
				return addBoldItalic();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.AddBoldItalicInternal()";
			}
		};
		boldItalicSetter = new EmbeddedFontDataId.IdSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontListEntryElementData.SetBoldItalicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_EmbeddedFontDataIdElementData)";
			}
		};
	}

	@Override
	protected void readContent(XmlReader xmlReader)
	{
		String name = xmlReader.getLocalName();

		readHeader(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}
		boolean flag = false;
		// Node type 15 is an end element and 1 an element, as in XmlNodeType. The loop ends at the
		// end tag carrying this element's local name.
		while (flag && !xmlReader.isEOF() || xmlReader.read())
		{
			if (xmlReader.getNodeType() == 15)
			{
				if (StringExtensions.isEqual(xmlReader.getLocalName(), name))
				{
					break;
				}
			}

			// only a skipped element leaves the reader already on the next node
			flag = false;

			if (xmlReader.getNodeType() != 1)
			{
				continue;
			}

			// A repeated child of one kind replaces the earlier one here, unlike the add methods,
			// which throw.
			switch (FONT_NAMES.indexOf(xmlReader.getLocalName()))
			{
				case 0:
				{
					fontData = new BulletFont(xmlReader);
					break;
				}
				case 1:
				{
					regular = new EmbeddedFontDataId(xmlReader);
					break;
				}
				case 2:
				{
					bold = new EmbeddedFontDataId(xmlReader);
					break;
				}
				case 3:
				{
					italic = new EmbeddedFontDataId(xmlReader);
					break;
				}
				case 4:
				{
					boldItalic = new EmbeddedFontDataId(xmlReader);
					break;
				}
				// Unknown children are discarded with their whole subtree and are never written
				// back.
				default:
				{
					flag = true;
					xmlReader.skip();
					break;
				}
			}
		}
	}
}
