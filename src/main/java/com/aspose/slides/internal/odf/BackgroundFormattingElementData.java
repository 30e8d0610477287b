/*
 * Holds a background formatting element with at most one fill and at most one effect, each stored
 * as a ColorChoice of element name and value. One name table serves both: indexes 0 to 5 are
 * fills, and 6 and 7 are effects. Callers can create an empty fill or effect by name through the
 * factory delegates, which refuse a second one. readContent instead assigns each child it parses,
 * so a later fill or effect replaces an earlier one. writeContent writes the fill first and then
 * the effect, each only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BackgroundFormattingElementData extends ElementBase
{	
	/**
	 * The position in this table decides the case in every switch; for example, effectDag is 7 and
	 * takes the EffectContainer branch.
	 */
	private static final FormatNameTable childNames = new FormatNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", "effectLst", "effectDag");
	
	private ColorChoice.ColorChoiceFactory addFillDelegate;
	private ColorChoice.ColorChoiceFactory addEffectDelegate;	
	/**
	 * Null until a fill is parsed or created; once it is set, the fill factory throws.
	 */
	private ColorChoice fillProperties;
	private ColorChoice effectProperties;
	
	public BackgroundFormattingElementData() {
		initialize();
	}

	public BackgroundFormattingElementData(XmlReader reader) {
		load(reader);
	}
	
	/**
	 * Abstract delegate type whose invoke supplies a background formatting element.
	 */
	public static abstract class GetterDelegate extends Delegate
	{
		public abstract String getDelegateId();
		public abstract BackgroundFormattingElementData invoke();

		/** Gives the element, as invoke does (the name callers use). */
		public final BackgroundFormattingElementData create()
		{
			return invoke();
		}
	}

	public static abstract class SetterDelegate extends Delegate
	{
		public abstract String getDelegateId();
	}
	
	public final ColorChoice.ColorChoiceFactory getAddFillDelegate() {
		return addFillDelegate;
	}

	public final ColorChoice.ColorChoiceFactory getAddEffectDelegate() {
		return addEffectDelegate;
	}
	
	/** The fill factory as the fill writers take it (the name callers use); it adds the fill by name, as getAddFillDelegate does. */
	public final NamedValue.CreateNamedValueDelegate getOrCreateFill() {
		return addFillDelegate.toNamedValueFactory();
	}

	/** The effect factory as the effect writers take it (the name callers use); it adds the effect by name, as getAddEffectDelegate does. */
	public final NamedValue.CreateNamedValueDelegate getOrCreateEffect() {
		return addEffectDelegate.toNamedValueFactory();
	}

	public final ColorChoice getFill() {
		return fillProperties;
	}

	public final ColorChoice getEffect() {
		return effectProperties;
	}

	/**
	 * Builds an empty fill for a fill element name and stores it as the single fill; for example,
	 * "gradFill" is index 2 and gives a GradientFill. Effect names reach the default case and
	 * throw, as unknown names do.
	 */
	private ColorChoice addFillPropertiesInternal(String elemName)
	{
		if (null != fillProperties)
			throw new Exception("FillProperties already is initialized.");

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
		fillProperties = result;
		return fillProperties;
	}

	/**
	 * Only indexes 6 and 7 are accepted, so a fill name such as "solidFill" throws here even
	 * though it is in the table.
	 */
	private ColorChoice addEffectPropertiesInternal(String elemName)
	{
		if (null != effectProperties)
			throw new Exception("EffectProperties already is initialized.");

		ColorChoice result;
		switch (childNames.indexOf(elemName))
		{
			case 6:
				result = new ColorChoice("effectLst", new EffectListParser());
				break;
			case 7:
				result = new ColorChoice("effectDag", new EffectContainer());
				break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", elemName));
		}
		effectProperties = result;
		return effectProperties;
	}
	
	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void createChildren()
	{
		
	}

	@Override
	protected void initDelegates()
	{
		// Both factories call methods of this instance, so an element created through them lands
		// in fillProperties or effectProperties.
		addFillDelegate = new ColorChoice.ColorChoiceFactory()
		{
		    public ColorChoice invoke(String elemName) {
				return addFillPropertiesInternal(elemName);
			}
				
		    public String getDelegateId()
		    {
		        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData.AddFillPropertiesInternal(System.String)";
		    }
		};
		
		addEffectDelegate = new ColorChoice.ColorChoiceFactory()
		{		    
			public ColorChoice invoke(String elemName) {
				return addEffectPropertiesInternal(elemName);
			}
				
		    public String getDelegateId()
		    {
		        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFormattingElementData.AddEffectPropertiesInternal(System.String)";
		    }
		};
	}

	@Override
	protected void readContent(XmlReader reader) 
	{
		boolean forceLooping =	false;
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
				
			// Parsed children do not go through the factories' one-only checks, so a second fill
			// or effect child overwrites the first.
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0: fillProperties = new ColorChoice("noFill", new NoFill(reader));
					break;
				case 1: fillProperties = new ColorChoice("solidFill", new SolidColorFill(reader));
					break;
				case 2: fillProperties = new ColorChoice("gradFill", new GradientFill(reader));
					break;
				case 3: fillProperties = new ColorChoice("blipFill", new BlipFillProperties(reader));
					break;
				case 4: fillProperties = new ColorChoice("pattFill", new PatternFill(reader));
					break;
				case 5: fillProperties = new ColorChoice("grpFill", new ColorEmptyElement(reader));
					break;
				case 6: effectProperties = new ColorChoice("effectLst", new EffectListParser(reader));
					break;
				case 7: effectProperties = new ColorChoice("effectDag", new EffectContainer(reader));
					break;
				// An unknown child is skipped and the next pass starts from the node that skip
				// moved to.
				default: reader.skip(); forceLooping = true;
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String nsname, XmlWriter writer, String elemName)
	{
		writer.writeStartElement(nsname, elemName, null);
		
		// Writing dispatches on the stored name, so a fill whose name falls outside 0 to 5 writes
		// nothing.
		if (null != fillProperties)
		{
			switch (childNames.indexOf(fillProperties.getName()))
			{
				case 0:
					((NoFill)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
				case 1:
					((SolidColorFill)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
				case 2:
					((GradientFill)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
				case 3:
					((BlipFillProperties)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
				case 4:
					((PatternFill)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
				case 5:
					((ColorEmptyElement)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
			}
		}
		// The effect is written after the fill, and only names 6 and 7 produce output.
		if (null != effectProperties)
		{
			switch (childNames.indexOf(effectProperties.getName()))
			{
				case 6:
					((EffectListParser)effectProperties.getValue()).writeContent("a", writer, effectProperties.getName());
					break;
				case 7:
					((EffectContainer)effectProperties.getValue()).writeContent("a", writer, effectProperties.getName());
					break;
			}
		}
		
		writer.writeEndElement();
	}
}
