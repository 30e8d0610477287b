/*
 * Holds one control in two forms, a preferred choice and a fallback, and reads and writes them.
 * When reading, the control is sorted by the prefix of the element the reader is on. When writing,
 * a present choice is wrapped in a markup-compatibility AlternateContent block with the fallback
 * after it, while a lone fallback is written plainly. The factories built in initDelegates create
 * each form through addChoice and addFallback, which allow only one of each.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xml.NamespaceRegistry;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AlternateControl extends ElementBase
{
	public static abstract class Factory extends Delegate
	{
		public abstract String getDelegateId();
		public abstract AlternateControl create();
	}

	public static abstract class ControlSetter extends Delegate
	{
		public abstract String getDelegateId();
	}

	private ControlElement fallback;
	private ControlElement choice;
	public ControlElement.Factory fallbackFactory;
	public ControlElement.Factory choiceFactory;
	public ControlElement.Setter fallbackSetter;
	public ControlElement.Setter choiceSetter;

	/**
	 * Throws if a choice already exists, so a second create call through choiceFactory fails
	 * instead of replacing the first choice.
	 */
	private ControlElement addChoice()
	{
		if (choice != null)
			throw new Exception("Only one <control> element can be added.");

		choice = new ControlElement();
		return choice;
	}

	private ControlElement addFallback()
	{
		if (fallback != null)
			throw new Exception("Only one <control> element can be added.");

		fallback = new ControlElement();
		return fallback;
	}

	AlternateControl()
	{
		initialize();
	}

	AlternateControl(XmlReader reader)
	{
		load(reader);
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		// Without VML support every control, prefixed or not, is kept as the fallback. With it, a
		// 'v'-prefixed element becomes the choice and any other element becomes the fallback.
		if ((NamespaceRegistry.instance.isSupported("urn:schemas-microsoft-com:vml")))
		{
			if (("v".equals(reader.getPrefix())))
				choice = new ControlElement(reader);
			else
				fallback = new ControlElement(reader);
		}
		else
		{
			fallback = new ControlElement(reader);
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		// The wrapper is emitted only when a choice exists. With neither a choice nor a fallback,
		// nothing at all is written.
		if (choice != null)
		{
			writer.writeStartElement("mc", "AlternateContent",
					"http://schemas.openxmlformats.org/markup-compatibility/2006");

			if (choice != null)
			{
				writer.writeStartElement("mc", "Choice", null);

				// Declares the v prefix on the Choice element so that Requires="v" names a bound
				// prefix. The choice itself is always written with prefix p, while the fallback
				// uses the caller's prefix.
				writer.writePrefixedAttribute("xmlns", "v", null, "urn:schemas-microsoft-com:vml");

				writer.writeAttributeString("Requires", "v");

				choice.writeContent("p", writer, "control");
				writer.writeEndElement();
			}

			if (fallback != null)
			{
				writer.writeStartElement("mc", "Fallback", null);

				fallback.writeContent(prefix, writer, "control");
				writer.writeEndElement();
			}

			writer.writeEndElement();
		}
		else
		{
			if (fallback != null)
				fallback.writeContent(prefix, writer, "control");
		}
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		fallbackFactory = new ControlElement.Factory() {
			@Override
			public ControlElement create() {
				return addFallback();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.AddFallbackInternal()";
			}
		};

		fallbackSetter = new ControlElement.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData)";
			}
		};

		choiceFactory = new ControlElement.Factory() {
			@Override
			public ControlElement create() {
				return addChoice();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.AddChoice_vInternal()";
			}
		};

		choiceSetter = new ControlElement.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_ControlElementData.SetChoice_vInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData)";
			}
		};

	}

	public final ControlElement getFallback()
	{
		return fallback;
	}

	public final ControlElement getChoice()
	{
		return choice;
	}

}
