/*
 * Keeps an ordered list of background fills; each entry is a ColorChoice that pairs an element
 * name with its fill object. Fills arrive by two paths. readContent parses the noFill, solidFill,
 * gradFill, blipFill, pattFill and grpFill children in document order, and addFillDelegate lets
 * callers append an empty fill chosen by name. reset supplies the list that both paths append to.
 * writeContent replays the list in order, using each stored name to choose the cast and writing
 * every entry in the a namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BackgroundFillStyleListElementData extends ElementBase
{
	/**
	 * The index order here is the switch order in every method, from 0 for noFill to 5 for
	 * grpFill.
	 */
	private static final FormatNameTable childNames = new FormatNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");
	private ColorChoice.ColorChoiceFactory addFillDelegate;
	/**
	 * Duplicates are allowed: each parsed or added fill is appended, so the order follows the
	 * source or the order of the calls.
	 */
	private List<ColorChoice> fillStyles; 
	
	public BackgroundFillStyleListElementData() {
		initialize();
	}
	
	public BackgroundFillStyleListElementData(XmlReader reader) {
		load(reader);
	}

    public final ColorChoice.ColorChoiceFactory getAddFillDelegate() {
        return addFillDelegate;
    }

    /**
     * Returns the fills as an array in list order.
     */
    public final ColorChoice[] getFillStyles() {
        return fillStyles.toArray(new ColorChoice[0]);
    }

    /**
     * Maps a fill element name to a new empty fill, appends it and returns it so the caller can
     * fill it in; for example, "pattFill" gives index 4 and a PatternFill, while any name outside
     * the table throws.
     */
    private ColorChoice addFillPropertiesInternal(String elemName)
	{
		ColorChoice result;
		switch (childNames.indexOf(elemName))
		{
			case 0:
				result = new ColorChoice("noFill", new NoFill());
				break;
			case 1:
				result = new ColorChoice("solidFill", new SolidColorFill());
				break;
			case 2:
				result = new ColorChoice("gradFill", new GradientFill());
				break;
			case 3:
				result = new ColorChoice("blipFill", new BlipFillProperties());
				break;
			case 4:
				result = new ColorChoice("pattFill", new PatternFill());
				break;
			case 5:
				result = new ColorChoice("grpFill", new ColorEmptyElement());
				break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", elemName));
		}
		fillStyles.addItem(result);
		return result;
	}

	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void reset() {
		// Creates the list that addFillPropertiesInternal and readContent append to, so the list
		// must exist before the first fill arrives.
		fillStyles = new List<ColorChoice>();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		addFillDelegate = new ColorChoice.ColorChoiceFactory()
		{		    
		    public ColorChoice invoke(String elemName) {
				return addFillPropertiesInternal(elemName);
			}
				
		    public String getDelegateId()
		    {
		        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFillStyleListElementData.AddFillPropertiesInternal(System.String)";
		    }
		};
	}

	@Override
	protected void readContent(XmlReader reader) 
	{
		boolean forceLooping = false;
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}
		while ((forceLooping && !reader.isAtEnd()) || reader.read())
		{
			forceLooping = false;
							
			// 15 = end element node
			if (reader.getNodeType() == 15
					&& StringExtensions.equals(reader.getName(), elementName))
				return;
							
			// 1 = element node
			if (reader.getNodeType() != 1)
				continue;
			
			ColorChoice result;
			// Each recognized child is parsed by its fill type's reader constructor and appended;
			// an unknown child is skipped and the loop continues from the node after it.
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					result = new ColorChoice("noFill", new NoFill(reader));
				    fillStyles.addItem(result);
					break;
				case 1:
					result = new ColorChoice("solidFill", new SolidColorFill(reader));
				    fillStyles.addItem(result);
					break;
				case 2:
					result = new ColorChoice("gradFill", new GradientFill(reader));
				    fillStyles.addItem(result);
					break;
				case 3:
					result = new ColorChoice("blipFill", new BlipFillProperties(reader));
				    fillStyles.addItem(result);
				    break;
				case 4:
					ColorChoice temp = new ColorChoice("pattFill", new PatternFill(reader));
					fillStyles.addItem(temp);
					break;
				case 5:
					ColorChoice temp2 = new ColorChoice("grpFill", new ColorEmptyElement(reader));
					fillStyles.addItem(temp2);
					break;
				default: 
					reader.skip(); forceLooping = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String nsname, XmlWriter writer, String elemName)
	{
		writer.writeStartElement(nsname, elemName, null);

		Iterator<ColorChoice> iterator = fillStyles.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ColorChoice ls = iterator.next();
				// An entry whose name is not in the table matches no case and is left out of the
				// output without an error.
				switch (childNames.indexOf(ls.getName()))
				{
					case 0:
						((NoFill)ls.getValue()).writeContent("a", writer, ls.getName());
						break;
					case 1:
						((SolidColorFill)ls.getValue()).writeContent("a", writer, ls.getName());
						break;
					case 2:
						((GradientFill)ls.getValue()).writeContent("a", writer, ls.getName());
						break;
					case 3:
						((BlipFillProperties)ls.getValue()).writeContent("a", writer, ls.getName());
						break;
					case 4:
						((PatternFill)ls.getValue()).writeContent("a", writer, ls.getName());
						break;
					case 5:
						((ColorEmptyElement)ls.getValue()).writeContent("a", writer, ls.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator if it implements IDisposable, and does so even when a write
			// throws.
			if (TypeChecker.is(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}
}
