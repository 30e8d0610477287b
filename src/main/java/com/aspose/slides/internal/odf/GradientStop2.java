/*
 * Represents one gradient stop: a position and at most one color choice. readContent takes the
 * position from the pos attribute and the color from a recognised color child. The position is
 * read as a percent when it ends in %, otherwise as an integer divided by 1000. writeContent
 * writes pos back in whichever of those two forms the writer's usePercentage flag selects.
 * createColor, reached through the factory from initDelegates, builds an empty color for callers
 * that fill the stop themselves.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

public class GradientStop2 extends ElementBase {
	/**
	 * Indexes 0 to 5 are color element names and 6 is the pos attribute; the switches below depend
	 * on that order.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable colorTypes = new com.aspose.slides.internal.util.FormatNameTable(
		new String[] {
			"scrgbClr",
			"srgbClr",
			"hslClr",
			"sysClr",
			"schemeClr",
			"prstClr",
			"pos",
	});
	
	/**
	 * Held as a percentage, so "50%" and "50000" both give 50.
	 */
	private float position;
	private ColorChoice.ColorChoiceFactory colorFactory;
	private ColorChoice color;
	public GradientStop2()
	{
		initialize();
	}


	public GradientStop2(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		load(r);
	}

	
	/**
	 * Builds an empty color of the named kind as the stop's only color; a second call throws, and
	 * so does any name outside the six color names, "pos" included.
	 */
	private ColorChoice createColor(String name)
	{
		if (color != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		}
		
		ColorChoice c;		
		switch (colorTypes.indexOf(name))
		{
			case 0:
			{
				c = new ColorChoice("scrgbClr", new ScrgbClr());
				break;
			}
			case 1:
			{
				c = new ColorChoice("srgbClr", new SrgbClr());
				break;
			}
			case 2:
			{
				c = new ColorChoice("hslClr", new HslClr());
				break;
			}
			case 3:
			{
				c = new ColorChoice("sysClr", new SysClr());
				break;
			}
			case 4:
			{
				c = new ColorChoice("schemeClr", new SchemeClr());
				break;
			}
			case 5:
			{
				c = new ColorChoice("prstClr", new PrstClr());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
			}
		}
		
		color = c;
		
		return this.color;
	}

	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		/*
		Read attributes.
		skip unknown attributes.
		*/
		
		boolean readed;		
		
		while (reader.moveToNextAttribute())
		{
			/*
			skip namespace declarations.
			*/
			
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			
			readed = false;
			
			// The plain attribute name is tried first, then the name from getQualifiedName.
			switch (colorTypes.indexOf(reader.getName()))
			{
				case 6:
				{
					// the position is given either as a percentage or in thousandths of a percent
					if (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
					{
						// A trailing % means percent, so "50%" gives 50 and "12.5%" gives 12.5.
						this.position = com.aspose.slides.ms.System.Xml.XmlConvert.toSingle(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1));
					}
					else
					{
						// Without % the value is taken as thousandths, so "50000" becomes 50.0 and
						// "12500" becomes 12.5.
						this.position = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue())/1000F;
					}
					readed = true;
					break;
				}
			}
			if (!readed)
			{			
				String attributeName = getQualifiedName(reader);
							
				switch (colorTypes.indexOf(attributeName))
				{
					case 6:
					{
						if (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
						{
							this.position = com.aspose.slides.ms.System.Xml.XmlConvert.toSingle(com.aspose.slides.ms.System.StringUtil.substring(reader.getValue(), 0, reader.getValue().length() - 1));
						}
						else
						{
							this.position = com.aspose.slides.ms.System.Xml.XmlConvert.toInt32(reader.getValue())/1000F;
						}
						break;
					}
				}
			}
		}
		
		// Puts the reader back on the element for readContent's isEmptyElement check.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// NaN stands for a position that has not been read or set.
		this.position = Float.NaN;
	}

	public final void setPosition(float position)
	{
		this.position = position;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		/*
		Reading attributes
		*/
		String elementName = reader.getLocalName();
		
		readAttributes(reader);
		
		
		// An empty element gives a stop without a color.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		/*
		Read sub elements
		*/
		boolean skipNode= false;
		boolean readed;
		
		// after a skip the reader already stands on the next node
		while ((skipNode && !reader.isEof()) || reader.read())
		{
			skipNode = false;
			readed = false;
			
			// Ends at the node of type 15 whose local name matches this element's.
			if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))
			{
				break;
			}
			
			/*
			Elements
			*/
			if (!readed && reader.getNodeType() == 1)
			{
				ColorChoice c;
				
				// Each recognised color child replaces any earlier color, without the check that
				// createColor makes.
				switch (colorTypes.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						c = new ColorChoice("scrgbClr", new ScrgbClr(reader));
						color = c;
						readed = true;
						break;
					}
					case 1:
					{
						c = new ColorChoice("srgbClr", new SrgbClr(reader));
						color = c;
						readed = true;
						break;
					}
					case 2:
					{
						c = new ColorChoice("hslClr", new HslClr(reader));
						color = c;
						readed = true;
						break;
					}
					case 3:
					{
						c = new ColorChoice("sysClr", new SysClr(reader));
						color = c;
						readed = true;
						break;
					}
					case 4:
					{
						c = new ColorChoice("schemeClr", new SchemeClr(reader));
						color = c;
						readed = true;
						break;
					}
					case 5:
					{
						c = new ColorChoice("prstClr", new PrstClr(reader));
						color = c;
						readed = true;
						break;
					}
				}
				// Other children, an element named pos included, are skipped with their subtree.
				if (!readed)
				{
					reader.skip();
					skipNode = true;
				}
			}
		}
	}	
	
	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		// pos is always written, before the color. With usePercentage set, 12.5 becomes "12.5%";
		// otherwise the value is rounded from thousandths, so 12.5 becomes "12500" and 33.3334
		// becomes "33333".
		writer.writeStartElement(prefix, elementName, null);
		
		/* position attribute*/
		writer.writeAttributeString(
			"pos",
			writer.usePercentage
				?	com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.XmlConvert.singleToString(this.position), "%")
				:	com.aspose.slides.ms.System.Xml.XmlConvert.int32ToString(com.aspose.slides.internal.runtime.TypeChecker.castToInt32(com.aspose.slides.ms.System.MathUtil.round(this.position*1000), 14)));
		
		/*color*/
		
		if (this.color != null)
		{
			/*name space*/
			String colorPrefix = "a";
			
			// The color is written with prefix a under its stored kind name; each cast holds
			// because every creation path pairs the name with its matching class.
			switch (colorTypes.indexOf(this.color.getName()))
			{
				
				case 0:
				{
					((ScrgbClr) this.color.getValue()).writeContent(colorPrefix, writer, this.color.getName());
					break;
				}
				case 1:
				{
					((SrgbClr) this.color.getValue()).writeContent(colorPrefix, writer, this.color.getName());
					break;
				}
				case 2:
				{
					((HslClr) this.color.getValue()).writeContent(colorPrefix, writer, this.color.getName());
					break;
				}
				case 3:
				{
					((SysClr) this.color.getValue()).writeContent(colorPrefix, writer, this.color.getName());
					break;
				}
				case 4:
				{
					((SchemeClr) this.color.getValue()).writeContent(colorPrefix, writer, this.color.getName());
					break;
				}
				case 5:
				{
					((PrstClr) this.color.getValue()).writeContent(colorPrefix, writer, this.color.getName());
					break;
				}
			}
		}
		
		writer.writeEndElement();
	}

	 
	
	@Override	 
	protected void createChildren()
	{
	}

	/**
	 * The factory's invoke goes through createColor, so callers get the same one-color and name
	 * checks.
	 */
	@Override
	protected void initDelegates()
	{

		// Color
		colorFactory = new ColorChoice.ColorChoiceFactory()
		{

			@Override
			public ColorChoice invoke(String name)
			{
				return createColor(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopElementData.AddColorInternal(System.String)";
			}
		};

	}

	public final ColorChoice.ColorChoiceFactory getColorFactory()
	{
		return colorFactory;
	}

	public final float getPosition()
	{
		return position;
	}

	public final ColorChoice getColor()
	{
		return color;
	}

	/**
	 * Abstract delegate whose implementations supply only a delegate id.
	 */
	public static abstract class GradientStopSetter
		extends
			com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * Abstract delegate whose implementations create a GradientStop2 and supply a delegate id.
	 */
	public static abstract class GradientStopFactory
		extends
			com.aspose.slides.ms.System.Delegate
	{

		public abstract GradientStop2 create();

		public abstract String getDelegateId();
	}
}
