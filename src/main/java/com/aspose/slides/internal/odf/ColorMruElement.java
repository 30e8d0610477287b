/*
 * Keeps an ordered list of colors, each a ColorChoice pairing one of six color element names with
 * its parsed element. reset allocates the list, readContent appends one entry per recognized child
 * in document order, and addColor, reached through the colorAdder factory, appends an empty entry
 * of the requested kind. writeContent writes the entries back in list order inside the named
 * element, while unrecognized children are skipped on read and so dropped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ColorMruElement extends ElementBase
{
	/**
	 * Indices 0 to 5 decide which element class addColor, readContent and writeContent use, so the
	 * three switches must keep this order.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable colorTypes = new com.aspose.slides.internal.util.FormatNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");
	private List<ColorChoice> colors;
	private ColorChoice.ColorChoiceFactory colorAdder;

	public ColorMruElement()
	{
		initialize();
	}

	public ColorMruElement(XmlReader reader)
	{
		this.load(reader);
	}

	/**
	 * Appends rather than replaces, so repeated calls grow the list; an unknown name throws "Wrong
	 * element: " plus the name before anything is added.
	 */
	private ColorChoice addColor(String elementName)
	{
		ColorChoice item;
		switch (colorTypes.indexOf(elementName))
		{
			case 0:
				item = new ColorChoice("scrgbClr", new ScRgbColorElement());
				break;
			case 1:
				item = new ColorChoice("srgbClr", new SrgbClr());
				break;
			case 2:
				item = new ColorChoice("hslClr", new HslClr());
				break;
			case 3:
				item = new ColorChoice("sysClr", new ColorElementData2());
				break;
			case 4:
				item = new ColorChoice("schemeClr", new SchemeClr());
				break;
			case 5:
				item = new ColorChoice("prstClr", new PresetColorElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", elementName));
		}
		colors.addItem(item);
		return item;
	}

	private void readAttributes(XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{
		// addColor and readContent append to this list and writeContent iterates it, so it has to
		// exist before any of them run.
		colors = new List<ColorChoice>();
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
			ColorChoice item;
			switch (colorTypes.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// Each color constructor reads its own element from the reader; flag stays
					// false, so the loop's next step calls read().
					ScRgbColorElement value4 = new ScRgbColorElement(reader);
					item = new ColorChoice("scrgbClr", value4);
					break;
				}
				case 1:
				{
					SrgbClr value3 = new SrgbClr(reader);
					item = new ColorChoice("srgbClr", value3);
					break;
				}
				case 2:
				{
					HslClr value2 = new HslClr(reader);
					item = new ColorChoice("hslClr", value2);
					break;
				}
				case 3:
				{
					ColorElementData2 value = new ColorElementData2(reader);
					item = new ColorChoice("sysClr", value);
					break;
				}
				case 4:
				{
					SchemeClr value5 = new SchemeClr(reader);
					item = new ColorChoice("schemeClr", value5);
					break;
				}
				case 5:
				{
					PresetColorElement value6 = new PresetColorElement(reader);
					item = new ColorChoice("prstClr", value6);
					break;
				}
				default:
					reader.skip();
					flag = true;
					continue;
			}
			// Duplicates are kept: two srgbClr children give two entries in reading order.
			colors.addItem(item);
		}
	}

	@Override
	public void writeContent(String nsId, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(nsId, elementName, null);
		Iterator iterator = colors.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ColorChoice item = (ColorChoice)iterator.next();
				// An entry whose name falls outside the table is passed over and writes nothing.
				switch (colorTypes.indexOf(item.getName()))
				{
					case 0:
					{
						ScRgbColorElement value4 = (ScRgbColorElement)item.getValue();
						value4.writeContent("a", writer, item.getName());
						break;
					}
					case 1:
					{
						SrgbClr value3 = (SrgbClr)item.getValue();
						value3.writeContent("a", writer, item.getName());
						break;
					}
					case 2:
					{
						HslClr value2 = (HslClr)item.getValue();
						value2.writeContent("a", writer, item.getName());
						break;
					}
					case 3:
					{
						ColorElementData2 value = (ColorElementData2)item.getValue();
						value.writeContent("a", writer, item.getName());
						break;
					}
					case 4:
					{
						SchemeClr value5 = (SchemeClr)item.getValue();
						value5.writeContent("a", writer, item.getName());
						break;
					}
					case 5:
					{
						PresetColorElement value6 = (PresetColorElement)item.getValue();
						value6.writeContent("a", writer, item.getName());
						break;
					}
				}
			}
		}
		finally
		{
			// Runs even if a child write throws, disposing the iterator only when it implements
			// IDisposable.
			if (com.aspose.slides.internal.runtime.TypeChecker.isOfType(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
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
		// Captures this instance, so each invoke appends to this element's own list.
		colorAdder = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String elementName)
			{
				return addColor(elementName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMRUElementData.AddColorInternal(System.String)";
			}
		};
	}

	/**
	 * Abstract callback bases that expose only getDelegateId.
	 */
	public abstract static class ColorMruDelegate extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public abstract static class ColorAdder extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}
}
