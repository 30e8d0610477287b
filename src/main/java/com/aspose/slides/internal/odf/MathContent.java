/*
 * Wraps a single math child, either oMathPara (an OMathParaElement) or oMath (a MathElement),
 * stored as a ColorChoice that keeps the tag name together with the element. It is filled either
 * by readContent from parsed XML or through the factory delegate. writeContent writes it back
 * under the m prefix inside one root element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;

public class MathContent extends ElementBase
{
	/**
	 * A name's position in this table selects the case: 0 for oMathPara, 1 for oMath.
	 */
	private static final FormatNameTable mathNames =
		new FormatNameTable("oMathPara", "oMath");

	public MathContent()
	{
		initialize();
	}

	public MathContent(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Creates the child at most once: a second call throws while one is held. An unknown name also
	 * throws, and state is left unchanged.
	 */
	private ColorChoice addMathContentInternal(String value)
	{
		if (mathContent != null)
		{
			throw new Exception("MathContent already is initialized.");
		}
		ColorChoice element;
		switch (mathNames.indexOf(value))
		{
			case 0:
				element = new ColorChoice("oMathPara", new OMathParaElement());
				break;
			case 1:
				element = new ColorChoice("oMath", new MathElement());
				break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", value));
		}
		this.mathContent = element;
		return this.mathContent;
	}

	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * Nothing is cleared here, so mathContent keeps its value.
	 */
	@Override
	protected void reset()
	{

	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String root = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		nextNode:
		while (true)
		{
			// after skip() the reader already stands on the next node, so it is not read again
			boolean skipped = false;
			while ((skipped && !reader.isEOF()) || reader.read())
			{
				if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), root))
				{
					return;
				}
				if (reader.getNodeType() != 1)
				{
					continue nextNode;
				}
				// Here the field is assigned directly, so when there are several math children the
				// last one read is kept and no exception is raised.
				switch (mathNames.indexOf(reader.getLocalName()))
				{
					case 0:
						mathContent = new ColorChoice("oMathPara", new OMathParaElement(reader));
						continue nextNode;
					case 1:
						mathContent = new ColorChoice("oMath", new MathElement(reader));
						continue nextNode;
					default:
						// Unrecognised children are skipped whole and are lost on writing.
						reader.skip();
						break;
				}
				skipped = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String rootName)
	{
		writer.writeStartElement(prefix, rootName, null);
		// With no content, the root is still written, as an empty element.
		if (mathContent != null)
		{
			// The stored name decides the cast. An oMathPara entry must hold a OMathParaElement,
			// and oMath must hold a MathElement.
			switch (mathNames.indexOf(mathContent.getName()))
			{
				case 0:
				((OMathParaElement)mathContent.getValue()).writeContent("m", writer, mathContent.getName());
				break;
				case 1:
				((MathElement)mathContent.getValue()).writeContent("m", writer, mathContent.getName());
				break;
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
		// Lets callers create the content by tag name, subject to the once-only check.
		addMathContentDelegate = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_TextMathElementData.AddMathContentInternal(System.String)";
			}

			@Override
			public ColorChoice invoke(String type)
			{
				return MathContent.this.addMathContentInternal(type);
			}
		};
	}

	private ColorChoice.ColorChoiceFactory addMathContentDelegate;
	public final ColorChoice.ColorChoiceFactory getAddMathContentDelegate()
	{
		return addMathContentDelegate;
	}

	private ColorChoice mathContent;
	public final ColorChoice getMathContent()
	{
		return mathContent;
	}
}
