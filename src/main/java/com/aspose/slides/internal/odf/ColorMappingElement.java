/*
 * Holds a color mapping of twelve byte-valued slots (bg1 through folHlink) plus an optional
 * extension list, loaded from and saved to XML. readAttributes fills the slots from attributes,
 * readContent parses only an extLst child and skips everything else, and writeContent emits all
 * twelve attributes followed by the extension list when present. The extension list can also be
 * created or replaced through the factory and setter objects built in initDelegates, which call
 * back into createExtLst and setExtLst on the same instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorMappingElement extends ElementBase
{
	/**
	 * Index 0 names the extLst child element and indices 1 to 12 name the attributes; the switches
	 * in readAttributes depend on this order, so inserting a name shifts every case.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable extLstNames = new com.aspose.slides.internal.util.FormatNameTable("extLst", "bg1", "tx1", "bg2", "tx2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink");
	private ExtLstHolder.ExtLstFactory extLstFactory;
	private ExtLstHolder.ExtLstSetter extLstSetter;
	/**
	 * Each slot keeps the byte produced by ByteAttributeConverter.parse; a slot absent from the
	 * input stays 0 and is still written by writeContent.
	 */
	private byte bg1;
	private byte tx1;
	private byte bg2;
	private byte tx2;
	private byte accent1;
	private byte accent2;
	private byte accent3;
	private byte accent4;
	private byte accent5;
	private byte accent6;
	private byte hlink;
	private byte folHlink;
	private ExtLst extLst;

	public ColorMappingElement()
	{
		initialize();
	}

	public ColorMappingElement(XmlReader reader)
	{
		this.load(reader);
	}

	/**
	 * Calls neither initialize() nor load(), so every field keeps its Java default and no
	 * delegates are built here.
	 */
	protected ColorMappingElement(boolean setDefaults)
	{
	}

	/**
	 * Reached through extLstFactory and refuses a second list: calling it twice throws on the
	 * second call while the first ExtLst stays in place.
	 */
	private ExtLstHolder createExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		ExtLst result = new ExtLst();
		extLst = result;
		return result;
	}

	/**
	 * The cast means any ExtLstHolder that is not an ExtLst fails with ClassCastException, while a
	 * null argument clears the list.
	 */
	private void setExtLst(ExtLstHolder extLst)
	{
		this.extLst = (ExtLst)extLst;
	}

	private void readAttributes(XmlReader reader)
	{
		// Each attribute is matched first by its reader name and, when that misses, by the
		// qualified name from getQualifiedName, so either spelling reaches the same slot.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no mapping data.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean flag = false;
			int index = extLstNames.indexOf(reader.getName());
			switch (index)
			{
				// Index 0 (extLst) and unknown names land here, and the second switch has no case
				// 0 either, so an attribute named extLst is ignored.
				default:
					flag = false;
					break;
				case 1:
					bg1 = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
				case 2:
					tx1 = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
				case 3:
					bg2 = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
				case 4:
					tx2 = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
				case 5:
					accent1 = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
				case 6:
					accent2 = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
				case 7:
					accent3 = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
				case 8:
					accent4 = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
				case 9:
					accent5 = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
				case 10:
					accent6 = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
				case 11:
					hlink = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
				case 12:
					folHlink = ByteAttributeConverter.parse(reader.getValue());
					flag = true;
					break;
			}
			if (flag)
			{
				continue;
			}
			String attrName = getQualifiedName(reader);
			index = extLstNames.indexOf(attrName);
			switch (index)
			{
				case 1:
					bg1 = ByteAttributeConverter.parse(reader.getValue());
					break;
				case 2:
					tx1 = ByteAttributeConverter.parse(reader.getValue());
					break;
				case 3:
					bg2 = ByteAttributeConverter.parse(reader.getValue());
					break;
				case 4:
					tx2 = ByteAttributeConverter.parse(reader.getValue());
					break;
				case 5:
					accent1 = ByteAttributeConverter.parse(reader.getValue());
					break;
				case 6:
					accent2 = ByteAttributeConverter.parse(reader.getValue());
					break;
				case 7:
					accent3 = ByteAttributeConverter.parse(reader.getValue());
					break;
				case 8:
					accent4 = ByteAttributeConverter.parse(reader.getValue());
					break;
				case 9:
					accent5 = ByteAttributeConverter.parse(reader.getValue());
					break;
				case 10:
					accent6 = ByteAttributeConverter.parse(reader.getValue());
					break;
				case 11:
					hlink = ByteAttributeConverter.parse(reader.getValue());
					break;
				case 12:
					folHlink = ByteAttributeConverter.parse(reader.getValue());
					break;
			}
		}
		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check and read loop in readContent start from the element itself.
		reader.moveToElement();
	}

	public final byte getHlink()
	{
		return hlink;
	}

	public final void setHlink(byte value)
	{
		hlink = value;
	}

	public final byte getFolHlink()
	{
		return folHlink;
	}

	public final void setFolHlink(byte value)
	{
		folHlink = value;
	}

	public final ExtLstHolder getExtLst()
	{
		return extLst;
	}

	public final byte getBg1()
	{
		return bg1;
	}

	public final void setBg1(byte value)
	{
		bg1 = value;
	}

	public final byte getTx1()
	{
		return tx1;
	}

	public final void setTx1(byte value)
	{
		tx1 = value;
	}

	public final byte getBg2()
	{
		return bg2;
	}

	public final void setBg2(byte value)
	{
		bg2 = value;
	}

	public final byte getTx2()
	{
		return tx2;
	}

	public final void setTx2(byte value)
	{
		tx2 = value;
	}

	public final byte getAccent1()
	{
		return accent1;
	}

	public final void setAccent1(byte value)
	{
		accent1 = value;
	}

	public final byte getAccent2()
	{
		return accent2;
	}

	public final void setAccent2(byte value)
	{
		accent2 = value;
	}

	public final byte getAccent3()
	{
		return accent3;
	}

	public final void setAccent3(byte value)
	{
		accent3 = value;
	}

	public final byte getAccent4()
	{
		return accent4;
	}

	public final void setAccent4(byte value)
	{
		accent4 = value;
	}

	public final byte getAccent5()
	{
		return accent5;
	}

	public final void setAccent5(byte value)
	{
		accent5 = value;
	}

	public final byte getAccent6()
	{
		return accent6;
	}

	public final void setAccent6(byte value)
	{
		accent6 = value;
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip, read only at the end of input; node type 15 closes this element, 1 opens a child
		boolean flag = false;
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), name)))
		{
			flag = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			// Only extLst is parsed; color names appearing as child elements go to default and are
			// skipped, since they are taken from attributes only.
			switch (extLstNames.indexOf(reader.getLocalName()))
			{
				case 0:
					// Replaces any earlier list without the duplicate check in createExtLst; flag
					// stays false, so the next pass calls read().
					extLst = new ExtLst(reader);
					break;
				default:
					reader.skip();
					flag = true;
					continue;
			}
		}
	}

	@Override
	public void writeContent(String nsId, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(nsId, elementName, null);
		// Every slot is written on each save in this fixed order, even ones never read, so a
		// default 0 is serialized too.
		writer.writeAttribute("bg1", ByteAttributeConverter.format(bg1));
		writer.writeAttribute("tx1", ByteAttributeConverter.format(tx1));
		writer.writeAttribute("bg2", ByteAttributeConverter.format(bg2));
		writer.writeAttribute("tx2", ByteAttributeConverter.format(tx2));
		writer.writeAttribute("accent1", ByteAttributeConverter.format(accent1));
		writer.writeAttribute("accent2", ByteAttributeConverter.format(accent2));
		writer.writeAttribute("accent3", ByteAttributeConverter.format(accent3));
		writer.writeAttribute("accent4", ByteAttributeConverter.format(accent4));
		writer.writeAttribute("accent5", ByteAttributeConverter.format(accent5));
		writer.writeAttribute("accent6", ByteAttributeConverter.format(accent6));
		writer.writeAttribute("hlink", ByteAttributeConverter.format(hlink));
		writer.writeAttribute("folHlink", ByteAttributeConverter.format(folHlink));
		if (extLst != null)
		{
			// The list is written under the nsId "a" regardless of the nsId passed in.
			extLst.writeContent("a", writer, "extLst");
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Both anonymous objects capture this instance, so the factory and setter act on the
		// element that built them; each getDelegateId returns a fixed identifier string.
		extLstFactory = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public ExtLstHolder create()
			{
				return ColorMappingElement.this.createExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public void assign(ExtLstHolder extLst)
			{
				ColorMappingElement.this.setExtLst(extLst);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final ExtLstHolder.ExtLstSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	/**
	 * Abstract callback bases; ColorMappingFactory additionally produces a ColorMappingElement.
	 */
	public abstract static class ColorMappingDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public abstract static class ColorMappingFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
		public abstract ColorMappingElement create();
	}
}
