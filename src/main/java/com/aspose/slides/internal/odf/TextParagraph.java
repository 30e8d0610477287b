/*
 * Models a text paragraph made of optional paragraph properties, an ordered list of run-like
 * children and optional end-of-paragraph character properties. readContent walks the child
 * elements: it parses pPr and endParaRPr into their fields and wraps each r, br, fld or m element
 * in a ColorChoice tagged with its element name, appended to runs in document order. writeContent
 * always emits pPr first, then the runs, then endParaRPr, whatever the input order was. Delegates
 * built in initDelegates expose the private adders and setter to outside code. The runs list is
 * created only in reset, so adding or reading runs needs reset to have run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeUtils;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public  class TextParagraph extends ElementBase
{
	public abstract static class TextParagraphSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}
	public abstract static class TextParagraphFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
		public abstract TextParagraph invoke();
	}

	/**
	 * Positions 0 and 5 are the single pPr and endParaRPr children, and positions 1 to 4 are the
	 * run kinds kept in runs. Both addTextRun and writeContent switch on these positions.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable("pPr", "r", "br", "fld", "m", "endParaRPr");

	private TextCharacterProperties.Creator endParaRunFactory;
	private TextCharacterProperties.Setter endParaRunSetter;
	private TextParagraphProperties pPr;

	private TextCharacterProperties endParaRPr;

	/**
	 * Holds r, br, fld and m children in document order; each entry's name selects the concrete
	 * type when it is written.
	 */
	private List<ColorChoice> runs;

	private TextParagraphProperties.Factory pPrFactory;
	private TextParagraphProperties.Setter pPrSetter;
	private ColorChoice.ColorChoiceFactory textRunFactory;

	public TextParagraph()
	{
		initialize();
	}

	public TextParagraph(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private void setEndParaRPr(TextCharacterProperties value)
	{
		endParaRPr = value;
	}

	/**
	 * Throws when pPr already exists, so the factory hands out at most one properties object.
	 * readContent skips this check and overwrites pPr.
	 */
	private TextParagraphProperties addPPr()
	{
		if (pPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <pPr> element can be added.");
		pPr = new TextParagraphProperties();
		return pPr;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	private TextCharacterProperties addEndParaRPr()
	{
		if (endParaRPr != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <endParaRPr> element can be added.");
		endParaRPr = new TextCharacterProperties();
		return endParaRPr;
	}

	/**
	 * Accepts only names at positions 1 to 4; pPr, endParaRPr or any other name throws before runs
	 * is touched. For example, addTextRun("br") appends a ColorChoice named br that wraps an empty
	 * line-break element, and returns it.
	 */
	private ColorChoice addTextRun(String elementName)
	{
		ColorChoice res;
		switch (elementNames.indexOf(elementName))
		{
			case 1:
				res = new ColorChoice("r", new TextRun());
				break;
			case 2:
				res = new ColorChoice("br", new LineBreakElement2());
				break;
			case 3:
				res = new ColorChoice("fld", new FieldElement());
				break;
			case 4:
				res = new ColorChoice("m", new MathContent());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Wrong element: ", elementName));
		}
		runs.addItem(res);
		return res;
	}

	public final ColorChoice.ColorChoiceFactory getTextRunFactory()
	{
		return textRunFactory;
	}

	/** Adds runs after the others, as getTextRunFactory (the name the comment writer uses). */
	public final ColorChoice.ColorChoiceFactory getRunItemAdder()
	{
		return getTextRunFactory();
	}

	public final TextParagraphProperties getPPr()
	{
		return pPr;
	}

	/**
	 * Returns the runs in document order; a paragraph with no runs gives a zero-length array.
	 */
	public final ColorChoice[] getRuns()
	{
		return runs.toArray(new ColorChoice[0]);
	}

	@Override
	protected void reset()
	{
		runs = new List<ColorChoice>();
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elemNm = reader.getLocalName();
		// readAttributes is empty, so attributes on the paragraph element are dropped and the
		// reader stays on the element for isEmptyElement.
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean metUnknown = false;
		// after a skip the reader already stands on the next node, so it is not read again
		while (((metUnknown && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elemNm)))
		{
			metUnknown = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			// A repeated pPr or endParaRPr replaces the earlier one here, without the errors that
			// addPPr and addEndParaRPr raise. Unknown elements are skipped whole.
			switch (elementNames.indexOf(reader.getLocalName()))
			{
				case 0:
					pPr = new TextParagraphProperties(reader);
					break;
				case 1:
					TextRun textRun0 = new TextRun(reader);
					runs.addItem(new ColorChoice("r", textRun0));
					break;
				case 2:
					LineBreakElement2 lineBreak = new LineBreakElement2(reader);
					runs.addItem(new ColorChoice("br", lineBreak));
					break;
				case 3:
					FieldElement field = new FieldElement(reader);
					runs.addItem(new ColorChoice("fld", field));
					break;
				case 4:
					MathContent math = new MathContent(reader);
					runs.addItem(new ColorChoice("m", math));
					break;
				case 5:
					endParaRPr = new TextCharacterProperties(reader);
					break;
				default:
					reader.skip();
					metUnknown = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String localName)
	{

		// As in ColorReference, the namespace is passed only when prefix a is not already bound to
		// it.
		writer.writeStartElement(prefix, localName, ("a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main"))) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (pPr != null)
		{
			pPr.writeContent("a", writer, "pPr");
		}

		Iterator iterator = runs.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ColorChoice runName = (ColorChoice) iterator.next();
				// A run whose name is outside positions 1 to 4 writes nothing. Math content is the
				// only kind written under prefix a14.
				switch (elementNames.indexOf(runName.getName()))
				{
					case 1:
						((TextRun)runName.getValue()).writeContent("a", writer, runName.getName());
						break;
					case 2:
						((LineBreakElement2)runName.getValue()).writeContent("a", writer, runName.getName());
						break;
					case 3:
						((FieldElement)runName.getValue()).writeContent("a", writer, runName.getName());
						break;
					case 4:
						((MathContent)runName.getValue()).writeContent("a14", writer, runName.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and this happens whether
			// or not writing throws.
			if (TypeUtils.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}


		if (endParaRPr != null)
		{
			endParaRPr.writeContent("a", writer, "endParaRPr");
		}
		writer.writeEndElement();

	}

	public final TextCharacterProperties getEndParaRPr()
	{
		return endParaRPr;
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	protected void initDelegates()
	{
		// Each delegate forwards to a private adder or setter, so outside parsing code can build
		// children that land in this paragraph's fields or list.
		pPrFactory = new TextParagraphProperties.Factory() {
			@Override
			public TextParagraphProperties create() {
				return addPPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddPPrInternal()";
			}
		};
		pPrSetter = new TextParagraphProperties.Setter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.SetPPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
			}

		};
		textRunFactory = new ColorChoice.ColorChoiceFactory() {
			@Override
			public ColorChoice invoke(String elementName) {
				return addTextRun(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddTextRunInternal(System.String)";
			}
		};
		endParaRunFactory = new TextCharacterProperties.Creator() {
			@Override
			public TextCharacterProperties create() {
				return addEndParaRPr();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.AddEndParaRPrInternal()";
			}
		};
		// Unlike the creator above, this setter replaces endParaRPr without checking for an
		// existing one.
		endParaRunSetter = new TextCharacterProperties.Setter() {
			@Override
			public void assign(TextCharacterProperties value) {
				setEndParaRPr(value);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphElementData.SetEndParaRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
			}
		};
	}

	public final TextParagraphProperties.Factory getPPrFactory()
	{
		return pPrFactory;
	}

	/**
	 * Returns the creator that calls addEndParaRPr, not a run factory.
	 */
	public final TextCharacterProperties.Creator getTextRunFactoryEndPara()
	{
		return endParaRunFactory;
	}

	public final TextCharacterProperties.Setter getEndParaRPrSetter()
	{
		return endParaRunSetter;
	}

    public abstract static class TextParagraphAdder extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract TextParagraph create();
        public abstract String getDelegateId();

        /** As create (the name callers use). */
        public final TextParagraph add()
        {
            return create();
        }
    }

	/** The runs in order, as getRuns (the name callers use). */
	public final ColorChoice[] getRunItems() {
		return getRuns();
	}
}
