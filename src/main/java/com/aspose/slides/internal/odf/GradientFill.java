/*
 * Models a gradient fill: a flip mode, a rotWithShape flag, an optional gradient stop list, one
 * shade choice (lin or path) and an optional tile rectangle. readContent fills these from an XML
 * reader, recognising the attributes flip and rotWithShape and the children gsLst, lin, path and
 * tileRect. The factories built in initDelegates let callers create each child empty, at most once
 * each. writeContent emits the attributes first and then the children in the fixed order gsLst,
 * shade, tileRect, whatever order they were read in. The value -1 marks flip and rotWithShape as
 * absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

public class GradientFill extends ElementBase {
	/**
	 * One table serves children (indexes 0 to 3) and attributes (4 and 5), and every switch below
	 * depends on this order.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable shadeElementNames = new com.aspose.slides.internal.util.FormatNameTable(
		new String[] {
			"gsLst",
			"lin",
			"path",
			"tileRect",
			"flip",
			"rotWithShape"});
	
	private GradientStopList.GradientStopListSetter gsLstSetter;
	private ColorChoice.ColorChoiceFactory shadePropertiesFactory;
	private RelativeRect.AddRelativeRectDelegate tileRectFactory;
	/**
	 * Flip mode code from FlipModeConverter.parse; -1 means absent and suppresses the flip
	 * attribute.
	 */
	private int flip;
	private RelativeRect.SetRelativeRectDelegate tileRectSetter
	;
	private GradientStopList gradientStopList;
	/**
	 * Tri-state byte: -1 is absent, 1 is written as "1", and any other value is written as "0".
	 */
	private byte rotWithShape;
	private ColorChoice shadeProperties;
	private RelativeRect tileRect;
	private GradientStopList.GradientStopListFactory gsLstFactory;
	public GradientFill()
	{
		initialize();
	}


	public GradientFill(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		load(r);
	}

	
	/**
	 * Accepts only lin and path, so any other name, even gsLst or tileRect from the same table,
	 * throws Wrong element. A second call also throws once shade properties exist.
	 */
	private ColorChoice createShadeProperties(String name)
	{
		if (shadeProperties != null)
		{
			throw new com.aspose.slides.exceptions.Exception("ShadeProperties already is initialized.");
		}
		
		ColorChoice sp;		
		switch (shadeElementNames.indexOf(name))
		{
			case 1:
			{
				sp = new ColorChoice("lin", new LinGradient());
				break;
			}
			case 2:
			{
				sp = new ColorChoice("path", new PathShade());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
			}
		}
		
		shadeProperties = sp;
		
		return this.shadeProperties;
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
			
			// Tries the attribute's plain name first, then the name from getQualifiedName;
			// FlipModeConverter.parse and parseTriState decide which values they accept.
			switch (shadeElementNames.indexOf(reader.getName()))
			{
				case 4:
				{
					this.flip = FlipModeConverter.parse(reader.getValue());
					readed = true;
					break;
				}
				case 5:
				{
					this.rotWithShape = parseTriState(reader.getValue());
					readed = true;
					break;
				}
			}
			if (!readed)
			{			
				String attributeName = getQualifiedName(reader);
							
				switch (shadeElementNames.indexOf(attributeName))
				{
					case 4:
					{
						this.flip = FlipModeConverter.parse(reader.getValue());
						break;
					}
					case 5:
					{
						this.rotWithShape = parseTriState(reader.getValue());
						break;
					}
				}
			}
		}
		
		// Puts the reader back on the element so that readContent's isEmptyElement check looks at
		// the element and not at the last attribute.
		reader.moveToElement();
	}

	/**
	 * Factory target for gsLst: creates the empty list and keeps it, throwing if one already
	 * exists so the fill holds at most one.
	 */
	private GradientStopList createGradientStopList()
	{
		if (this.gradientStopList != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <gsLst> element can be added.");
		}

		this.gradientStopList = new GradientStopList();

		return this.gradientStopList;
	}

	/**
	 * Same one-only rule as createGradientStopList, applied to the tile rectangle.
	 */
	private RelativeRect createTileRect()
	{
		if (this.tileRect != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tileRect> element can be added.");
		}

		this.tileRect = new RelativeRect();

		return this.tileRect;
	}

	public final int getFlip()
	{
		return flip;
	}

	public final byte getRotWithShape()
	{
		return rotWithShape;
	}

	public final GradientStopList getGradientStopList()
	{
		return gradientStopList;
	}

	@Override
	protected void reset()
	{
		// Both start as -1 (absent), so a fill that never sets them writes neither attribute.
		flip = -1;
		rotWithShape = -1;
	}

	public final void setRotWithShape(byte rotWithShape)
	{
		this.rotWithShape = rotWithShape;
	}

	public final void setFlip(int flip)
	{
		this.flip = flip;
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		/*
		Reading attributes
		*/
		String elementName = reader.getLocalName();
		
		readAttributes(reader);


		// An empty element carries only attributes, so every child reference stays null.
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
			
			// Ends at the node of type 15 that carries this element's local name.
			if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))
			{
				break;
			}
			
			/*
			Elements
			*/
			ColorChoice sp;
			if (!readed && reader.getNodeType() == 1)
			{
				// Children read here are assigned directly, so a repeated gsLst or tileRect, or a
				// lin after a path, replaces the earlier one instead of throwing as the create
				// methods do.
				switch (shadeElementNames.indexOf(reader.getLocalName()))
				{					
					case 3:
					{
						this.tileRect = new RelativeRect(reader);
						readed = true;
						break;
					}
					case 1:
					{
						sp = new ColorChoice("lin", new LinGradient(reader));
						this.shadeProperties = sp;
						readed = true;
						break;
					}
					case 2:
					{
						sp = new ColorChoice("path", new PathShade(reader));
						this.shadeProperties = sp;
						readed = true;
						break;
					}
					case 0:
					{
						this.gradientStopList= new GradientStopList(reader);
						readed = true;
						break;
					}
				}
				// Anything else, including elements named flip or rotWithShape, is skipped with
				// its subtree, and the loop then inspects the node the skip left current.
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
		// When the writer already maps this namespace to prefix a, the namespace is passed as
		// null; under any other prefix, or none, the URI goes to writeStartElement with the
		// caller's prefix.
		String nsOpenXmlMain = "http://schemas.openxmlformats.org/drawingml/2006/main";
		String prefOpenXmlMain = writer.lookupPrefix(nsOpenXmlMain);
		if ("a".equals(prefOpenXmlMain))
		{
			nsOpenXmlMain = null;
		}
		writer.writeStartElement(prefix, elementName, nsOpenXmlMain); 
		
		/*flip attribute*/
		if (flip != -1)
		{
			writer.writeAttributeString("flip", FlipModeConverter.format(flip));
		}
		if (rotWithShape != -1)
		{
			// Only 1 becomes "1"; any other value that is not -1, such as 0 or 2, is written as
			// "0".
			writer.writeAttributeString("rotWithShape", rotWithShape == 1 ? "1" : "0");
		}
		
		/* gradient stop list*/
		if (this.gradientStopList != null)
		{
			// Children always use prefix a and fixed element names, whatever prefix the fill
			// itself was given.
			this.gradientStopList.writeContent("a", writer, "gsLst");
		}
		if (this.shadeProperties != null)
		{
			// The casts hold because lin is always stored with a LinGradient and path with a
			// PathShade.
			switch (shadeElementNames.indexOf(this.shadeProperties.getName()))
			{					
				case 1:
				{
					((LinGradient) this.shadeProperties.getValue()).writeContent("a", writer, this.shadeProperties.getName());
					break;
				}
				case 2:
				{
					((PathShade) this.shadeProperties.getValue()).writeContent("a", writer, this.shadeProperties.getName());
					break;
				}
			}
		}
		/*tile rectangle*/
		if (tileRect != null)
		{
			this.tileRect.writeContent("a", writer, "tileRect");
		}

		writer.writeEndElement();
	}	
	public final ColorChoice getShadeProperties()
	{
		return shadeProperties;
	}
	
	@Override	 
	protected void createChildren()
	{
	}

	public final RelativeRect getTileRect()
	{
		return tileRect;
	}

	/**
	 * Builds the delegates handed out by the getters. The three factories route to the create
	 * methods, so their one-only checks apply, while the two setters only supply delegate ids.
	 */
	@Override
	protected void initDelegates()
	{
		// Gradient StopList
		gsLstFactory = new GradientStopList.GradientStopListFactory()
		{			
			@Override
			public GradientStopList create()
			{
				return createGradientStopList();
			}


			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddGsLstInternal()";
			}
		};
		gsLstSetter = new GradientStopList.GradientStopListSetter()
		{
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.SetGsLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData)";
			}
		};

		// Shade properties
		shadePropertiesFactory = new ColorChoice.ColorChoiceFactory()
		{

			@Override
			public ColorChoice invoke(String name)
			{
				return createShadeProperties(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddShadePropertiesInternal(System.String)";
			}
		};

		// Tile rectangle
		tileRectFactory = new RelativeRect.AddRelativeRectDelegate()
		{

			@Override
			public RelativeRect invoke()
			{
				return createTileRect();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.AddTileRectInternal()";
			}
		};
		tileRectSetter = new RelativeRect.SetRelativeRectDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientFillPropertiesElementData.SetTileRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
			}
		};

	}

	public final GradientStopList.GradientStopListFactory getGsLstFactory()
	{
		return gsLstFactory;
	}

	public final RelativeRect.AddRelativeRectDelegate getTileRectFactory()
	{
		return tileRectFactory;
	}

	public final ColorChoice.ColorChoiceFactory getShadePropertiesFactory()
	{
		return shadePropertiesFactory;
	}
}
