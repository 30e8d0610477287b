/*
 * Holds a glow effect's radius and at most one color choice. They are filled either from an XML
 * reader through readContent or by callers using setRadius and the color factory, and writeContent
 * writes them back out. readContent takes the radius from the rad attribute and the color from a
 * recognised color child. createColor, reached through the factory built in initDelegates, builds
 * an empty color of a named kind. One name table serves both the color element names (indexes 0 to
 * 5) and the rad attribute (index 6).
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

public class GlowEffect extends ElementBase {
	/**
	 * Only the switch case numbers tie each name to its handling, so reordering these entries
	 * changes what every switch in this class does.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable colorTypes = new com.aspose.slides.internal.util.FormatNameTable(
		new String[] {
			"scrgbClr",
			"srgbClr",
			"hslClr",
			"sysClr",
			"schemeClr",
			"prstClr",
			"rad"
	});
	
	private double radius;
	private ColorChoice.ColorChoiceFactory colorFactory;
	/**
	 * Stays null until a color child is read or createColor runs, and while null writeContent
	 * emits no color child.
	 */
	private ColorChoice color;
	public GlowEffect()
	{
		initialize();
	}


	public GlowEffect(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		load(r);
	}

	
	/**
	 * Builds an empty color of the kind named and stores it as the single color; for example
	 * "srgbClr" wraps a new SrgbClr under that name. A second call throws because color is already
	 * set, and any name outside the six color names, "rad" included, throws Wrong element.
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
			
			// Matches the attribute's plain name first and only tries the name from
			// getQualifiedName when that fails, so either spelling sets the radius.
			switch (colorTypes.indexOf(reader.getName()))
			{
				case 6:
				{
					// The stored radius is the attribute value divided by 12700, so rad="127000"
					// gives 10.0; writeContent multiplies by the same factor.
					this.radius = com.aspose.slides.ms.System.Xml.XmlConvert.toInt64(reader.getValue())/12700.0;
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
						this.radius = com.aspose.slides.ms.System.Xml.XmlConvert.toInt64(reader.getValue())/12700.0;
						break;
					}
				}
			}
		}
		
		// Returns the reader from the last attribute to the element node, which readContent's
		// isEmptyElement check needs.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// Zero doubles as unset, because writeContent writes no rad attribute for it.
		radius = 0;
	}

	public final void setRadius(double radius)
	{
		this.radius = radius;
	}

	
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		/*
		Reading attributes
		*/
		String elementName = reader.getLocalName();
		
		// Attributes are read while the reader still stands on the start element, and elementName,
		// taken just before, is what ends the child loop.
		readAttributes(reader);


		// A self-closing element has no children, so reading on would run into content outside
		// this element.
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
			
			// Stops at the node of type 15 whose local name equals this element's own name.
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
				
				// Each recognised color child is read by its own constructor and replaces any
				// color set before, without the one-color check that createColor makes.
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
				if (!readed)
				{
					// Unrecognised children, an element named rad included, are skipped with their
					// subtree, and skipNode makes the next pass inspect the current node instead
					// of reading past it.
					reader.skip();
					skipNode = true;
				}
			}
		}
	}	
	
	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		
		/* radius attribute*/
		if (this.radius != 0)
		{
			// Rounds radius times 12700 to a whole number, so 10.0 is written as 127000 and 0.5 as
			// 6350.
			writer.writeAttributeString("rad", com.aspose.slides.ms.System.Xml.XmlConvert.int64ToString(com.aspose.slides.internal.runtime.TypeChecker.castToInt64(com.aspose.slides.ms.System.MathUtil.round(this.radius*12700), 14)));
		}
		
		/*color*/
		
		if (this.color != null)
		{
			/*name space*/
			String colorPrefix = "a";
			
			// The color is always written with prefix a, whatever prefix this element uses, under
			// its stored kind name; each cast holds because both createColor and readContent pair
			// each name with its matching class.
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
	 * Builds the factory that getColorFactory hands out; invoke goes through createColor, so the
	 * one-color rule and the name check apply to it too.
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GlowEffectElementData.AddColorInternal(System.String)";
			}
		};

	}

	public final ColorChoice.ColorChoiceFactory getColorFactory()
	{
		return colorFactory;
	}

	public final double getRadius()
	{
		return radius;
	}

	public final ColorChoice getColor()
	{
		return color;
	}

	/**
	 * Abstract delegate whose implementations supply only a delegate id.
	 */
	public static abstract class GlowEffectSetter
		extends
			com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * Abstract delegate whose implementations return a GlowEffect from create.
	 */
	public static abstract class GlowEffectFactory
		extends
			com.aspose.slides.ms.System.Delegate
	{
		
		public abstract GlowEffect create();
	}
}
