/*
 * Models background properties: a shadeToTitle flag, one fill choice among six kinds, one effect
 * choice between effectLst and effectDag, and an optional extLst. Reading goes through readContent
 * and readAttributes. Building in code goes through the factories set up in initDelegates, whose
 * add methods let each slot be created once. writeContent emits the flag, then the fill, effect
 * and extLst in that order. One childNames table serves every slot: positions 0 to 5 are fills, 6
 * and 7 effects, 8 extLst and 9 the attribute, so each add method accepts only its own range.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BackgroundProperties extends ElementBase
{
	/**
	 * Positions in this table are the case numbers in every switch below, so inserting a name
	 * would shift fills, effects, extLst and the attribute alike.
	 */
	private static final FormatNameTable childNames = new com.aspose.slides.internal.util.FormatNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag", "extLst", "shadeToTitle");

	private boolean shadeToTitle;

	public final boolean isShadeToTitle()
	{
		return shadeToTitle;
	}

	public final void setShadeToTitle(boolean value)
	{
		shadeToTitle = value;
	}

	private ColorChoice fillProps;

	public final ColorChoice getFillProps()
	{
		return fillProps;
	}

	private ColorChoice.ColorChoiceFactory fillPropsAdder;

	/**
	 * Returns the effect factory; the fill factory comes from getFillPropsAdder further down.
	 */
	public final ColorChoice.ColorChoiceFactory getEffectPropsAdder()
	{
		return effectPropsAdder;
	}

	private ColorChoice effectProps;

	public final ColorChoice getEffectProps()
	{
		return effectProps;
	}

	private ColorChoice.ColorChoiceFactory effectPropsAdder;

	public final ColorChoice.ColorChoiceFactory getFillPropsAdder()
	{
		return fillPropsAdder;
	}

	private ExtLstHolder.ExtLstSetter extLstSetter;

	public final ExtLstHolder.ExtLstSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	private ExtLstHolder.ExtLstFactory extLstAdder;

	private ExtLst extLst;

	public final ExtLstHolder getExtLst()
	{
		return extLst;
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each factory forwards to its private add method, so code that holds only the factory
		// still meets the once-only checks.
		fillPropsAdder = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return addFillProps(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddFillPropertiesInternal(System.String)";
			}
		};
		effectPropsAdder = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public ColorChoice invoke(String name)
			{
				return addEffectProps(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddEffectPropertiesInternal(System.String)";
			}
		};
		extLstAdder = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public ExtLstHolder create()
			{
				return addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddExtLstInternal()";
			}
		};
		// Replaces the list through setExtLst, with no once-only check.
		extLstSetter = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public void assign(ExtLstHolder value)
			{
				setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	/**
	 * Accepts only fill names, positions 0 to 5; for example, "pattFill" is 4 and yields a
	 * PatternFill, while "grpFill" at 5 is held by a ColorEmptyElement. Effect names and anything
	 * else throw, as does a second call once fillProps is set.
	 */
	private ColorChoice addFillProps(String name)
	{
		if (fillProps != null)
		{
			throw new com.aspose.slides.exceptions.Exception("FillProperties already is initialized.");
		}

		ColorChoice colChoice;
		switch (childNames.indexOf(name))
		{
			case 0:
			{
				colChoice = new ColorChoice("noFill", new NoFill());
				break;
			}

			case 1:
			{
				colChoice = new ColorChoice("solidFill", new SolidColorFill());
				break;
			}

			case 2:
			{
				colChoice = new ColorChoice("gradFill", new GradientFill());
				break;
			}

			case 3:
			{
				colChoice = new ColorChoice("blipFill", new BlipFillProperties());
				break;
			}

			case 4:
			{
				colChoice = new ColorChoice("pattFill", new PatternFill());
				break;
			}

			case 5:
			{
				colChoice = new ColorChoice("grpFill", new ColorEmptyElement());
				break;
			}

			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}

		fillProps = colChoice;
		return fillProps;
	}

	/**
	 * Accepts only "effectLst" (6, an EffectListParser) or "effectDag" (7, an EffectContainer); a
	 * fill name such as "noFill" at 0 falls to default and throws, which keeps the two slots
	 * apart.
	 */
	private ColorChoice addEffectProps(String name)
	{
		if (effectProps != null)
		{
			throw new com.aspose.slides.exceptions.Exception("EffectProperties already is initialized.");
		}

		ColorChoice colChoice;
		switch (childNames.indexOf(name))
		{
			case 6:
			{
				colChoice = new ColorChoice("effectLst", new EffectListParser());
				break;
			}

			case 7:
			{
				colChoice = new ColorChoice("effectDag", new EffectContainer());
				break;
			}

			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}

		effectProps = colChoice;
		return effectProps;
	}

	/**
	 * Once-only like the other add methods; setExtLst replaces the list without this check.
	 */
	private ExtLstHolder addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		extLst = new ExtLst();
		return extLst;
	}

	private void setExtLst(ExtLstHolder val)
	{
		// A holder that is not an ExtLst fails the cast with ClassCastException; null
		// clears the list.
		extLst = (ExtLst)val;
	}

	public BackgroundProperties()
	{
		initialize();
	}

	public BackgroundProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void createChildren()
	{
		// shadeToTitle starts false, the value writeContent leaves unwritten.
		shadeToTitle = false;
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String rootName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// after skip() the reader already stands on the next node, so it is read again only at the end of input
		boolean end = false;
		while (((end && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), rootName)))
		{
			end = false;
			if (reader.getNodeType() == 1)
			{
				ColorChoice colChoice;
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						colChoice = new ColorChoice("noFill", new NoFill(reader));
						break;
					}

					case 1:
					{
						colChoice = new ColorChoice("solidFill", new SolidColorFill(reader));
						break;
					}

					case 2:
					{
						colChoice = new ColorChoice("gradFill", new GradientFill(reader));
						break;
					}

					case 3:
					{
						colChoice = new ColorChoice("blipFill", new BlipFillProperties(reader));
						break;
					}

					case 4:
					{
						colChoice = new ColorChoice("pattFill", new PatternFill(reader));
						break;
					}

					case 5:
					{
						colChoice = new ColorChoice("grpFill", new ColorEmptyElement(reader));
						break;
					}

					// Effect children set effectProps themselves and use continue, so they skip
					// the fillProps assignment after the switch, which the fill cases 0 to 5 reach
					// by break.
					case 6:
					{
						colChoice = new ColorChoice("effectLst", new EffectListParser(reader));
						effectProps = colChoice;
						continue;
					}

					case 7:
					{
						colChoice = new ColorChoice("effectDag", new EffectContainer(reader));
						effectProps = colChoice;
						continue;
					}

					case 8:
					{
						extLst = new ExtLst(reader);
						continue;
					}

					// Unknown children, including shadeToTitle met as an element, are skipped
					// together with their content.
					default:
					{
						reader.skip();
						end = true;
						continue;
					}
				}

				// Read children bypass the add methods' checks, so a repeated fill child replaces
				// the earlier one, just as a repeated effect child does above.
				fillProps = colChoice;
			}
		}
	}

	/**
	 * Only shadeToTitle is taken; namespace declarations are passed over, and names at child
	 * positions 0 to 8 match no case and are ignored.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean found = true;
			switch (childNames.indexOf(reader.getName()))
			{
				case 9:
				{
					shadeToTitle = XmlConvert.toBoolean(reader.getValue());
					break;
				}

				default:
					found = false;
					break;
			}

			// not matched by its name: look the attribute up once more by its local name
			if (!found)
			{
				switch (childNames.indexOf(getQualifiedName(reader)))
				{
					case 9:
					{
						shadeToTitle = XmlConvert.toBoolean(reader.getValue());
						break;
					}

					default:
						break;
				}
			}
		}

		// Puts the reader back on the element, so readContent's isEmptyElement check and child
		// loop start from it.
		reader.moveToElement();
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		// Written only when true, so the value is always "1".
		if (shadeToTitle)
		{
			writer.writeAttribute("shadeToTitle", shadeToTitle ? "1" : "0");
		}

		if (fillProps != null)
		{
			// Fill and effect children are written with prefix a under their stored name, extLst
			// with prefix p; a name outside the slot's range matches no case and is not written.
			switch (childNames.indexOf(fillProps.getName()))
			{
				case 0:
				{
					((NoFill)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
					break;
				}

				case 1:
				{
					((SolidColorFill)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
					break;
				}

				case 2:
				{
					((GradientFill)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
					break;
				}

				case 3:
				{
					((BlipFillProperties)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
					break;
				}

				case 4:
				{
					((PatternFill)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
					break;
				}

				case 5:
				{
					((ColorEmptyElement)fillProps.getValue()).writeContent("a", writer, fillProps.getName());
					break;
				}
			}
		}

		// The effect follows the fill; for example, a choice named "effectDag" is position 7, is
		// cast to EffectContainer and is written as a:effectDag.
		if (effectProps != null)
		{
			switch (childNames.indexOf(effectProps.getName()))
			{
				case 6:
				{
					((EffectListParser)effectProps.getValue()).writeContent("a", writer, effectProps.getName());
					break;
				}

				case 7:
				{
					((EffectContainer)effectProps.getValue()).writeContent("a", writer, effectProps.getName());
					break;
				}
			}
		}

		if (extLst != null)
		{
			extLst.writeContent("p", writer, "extLst");
		}

		writer.writeEndElement();
	}
}
