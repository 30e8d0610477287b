/*
 * Holds the txPr text-properties element of a diagram style label, whose content is a single
 * choice between an sp3d child and a flatTx child, kept in text3d as a ColorChoice tagged with
 * that child name. readContent builds the choice from the reader, and addText3d builds an empty
 * one through the delegate from initDelegates. writeContent uses the stored tag to cast the value
 * back and writes it under the prefix a.
 */
package com.aspose.slides.internal.odf;

public class TextProps extends ElementBase
{

	/**
	 * Either null, a ColorChoice named sp3d holding a Shape3DEffect, or one named flatTx holding a
	 * LengthElement; writeContent relies on this pairing when it casts.
	 */
	private ColorChoice text3d;

	public static abstract class TextPropsFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public static abstract class TextPropsSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * Index 0 is sp3d and index 1 is flatTx; addText3d, readContent and writeContent all switch on
	 * these positions.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable childNames =
		new com.aspose.slides.internal.util.FormatNameTable(new String[]{
			"sp3d",
			"flatTx",
		});

	public TextProps()
	{
		initialize();
	}

	public TextProps(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private ColorChoice.ColorChoiceFactory text3dFactory;

	/**
	 * Maps a child name to a new empty value: addText3d("flatTx") finds index 1 and stores a
	 * LengthElement choice, while any unknown name throws "Wrong element: " followed by that name.
	 * A second call throws because text3d is already set.
	 */
	private ColorChoice addText3d(String ns)
	{
		if (this.text3d != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Text3D already is initialized.");
		}

		int index = childNames.indexOf(ns);
		if (index == 0)
		{
			this.text3d = new ColorChoice("sp3d", new Shape3DEffect());
		}
		else if (index == 1)
		{
			this.text3d = new ColorChoice("flatTx", new LengthElement());
		}
		else
		{
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ",ns));
		}

		return this.text3d;
	}

	/**
	 * This element keeps no attributes, so nothing is read here.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	@Override
	protected void initDelegates()
	{
		text3dFactory = new ColorChoice.ColorChoiceFactory(){@Override public ColorChoice invoke(String ns){return addText3d(ns);}
@Override public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_TextPropsElementData.AddText3DInternal(System.String)";}
};
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String endElement = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After a skip the reader already stands on the next node.
		boolean skipped = false;
		// The skipped flag lets the node left behind by skip() be handled without another read().
		while ((skipped && !reader.isEof()) || reader.read())
		{
			// 15: end element
			if ((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), endElement))
			{
				break;
			}

			skipped = false;

			// 1: element
			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// If both sp3d and flatTx appear, the later one replaces the earlier, so only one
			// choice survives.
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case (1 - 1):
					this.text3d = new ColorChoice("sp3d", new Shape3DEffect(reader));
					break;

				case (2 - 1):
					this.text3d =new ColorChoice("flatTx", new LengthElement(reader));
					break;

				default:
					reader.skip();
					skipped = true;
					break;
			}

		}
	}

	/**
	 * Writes the start tag from prefix and tag, then the single choice if present; a tag outside
	 * the table writes an empty element.
	 */
	@Override
	public void writeContent(String prefix,com.aspose.slides.internal.xml.XmlWriter writer,String tag)
	{
		writer.writeStartElement(prefix, tag, null);

		if (this.text3d != null)
		{
			switch (childNames.indexOf(text3d.getName()))
			{
				case 0:
					{
						((Shape3DEffect)text3d.getValue()).writeContent("a", writer, text3d.getName());
						break;
					}
				case 1:
					{
						((LengthElement)text3d.getValue()).writeContent("a", writer, text3d.getName());
						break;
					}
			}
		}

		writer.writeEndElement();
	}
}
