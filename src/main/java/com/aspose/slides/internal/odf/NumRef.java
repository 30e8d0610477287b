/*
 * Models a numeric reference made of formula text (the f child), an optional cached copy of its
 * values (numCache, a NumberLiteral) and an optional extension list. readContent fills these parts
 * from XML children. writeContent emits them in the order f, numCache, extLst. The factories built
 * in initDelegates let a caller create the cache and the extension list once each: a second
 * creation throws, while readContent and setExtLst overwrite without that check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

public class NumRef extends ElementBase implements NumericReference
{
	/**
	 * These delegates are null until initDelegates runs; only the numCache factory is handed out,
	 * through getNumCacheDelegate.
	 */
	private NumberLiteral.NumberLiteralFactory numCacheGetter;

	private NumberLiteral.NumberLiteralSetter numCacheSetter;

	private ExtLstHolder.ExtLstFactory extLstGetter;

	private ExtLstHolder.ExtLstSetter extLstSetter;

	private static final com.aspose.slides.internal.util.FormatNameTable elementKeys = new com.aspose.slides.internal.util.FormatNameTable
			(
					"f", "numCache", "extLst"
			);

	private String formula;
	private NumberLiteral numCache;
	private ExtensionListElementData extLst;

	public NumRef()
	{
		initialize();
	}

	public NumRef(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private NumberLiteral createNumCache()
	{
		// Enforces a single numCache; the new empty cache is stored before it is returned, so the
		// caller fills the same instance that writeContent later emits.
		if (this.numCache != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <numCache> element can be added.");
		}

		return this.numCache = new NumberLiteral();
	}

	private ExtLstHolder createExtLst()
	{
		if (this.extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}

		return this.extLst = new ExtensionListElementData();
	}

	private void setExtLst(ExtLstHolder extLst)
	{
		// The cast requires the holder to be an ExtensionListElementData; any other ExtLstHolder
		// fails with ClassCastException.
		this.extLst = (ExtensionListElementData)extLst;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{

	}

	public final ExtLstHolder getExtLst()
	{
		return extLst;
	}

	@Override
	protected void reset()
	{

	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String startName = reader.getLocalName();
		boolean isUnknownChild = false;

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After skipping an unknown child the reader already stands on the next node.
		while ((isUnknownChild && !reader.isEof()) || reader.read())
		{
			isUnknownChild = false;

			// Node type 15 is an end element, 1 is an element.
			if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), startName))
			{
				break;
			}

			if (reader.getNodeType() == 1)
			{
				switch (elementKeys.indexOf(reader.getLocalName()))
				{
					case 0:
						// The f text may arrive as several nodes: after the first readString,
						// non-empty content is appended piece by piece until an end element node
						// is reached, so "Sheet1!" followed by "$B$2" becomes "Sheet1!$B$2".
						this.formula = reader.readString();
						if (reader.isEmptyElement())
						{
							break; // continue reading
						}

						while (reader.getNodeType() != 15)
						{
							reader.read();
							this.formula = com.aspose.slides.ms.System.StringUtil.append(this.formula, reader.readString());
						}
						break;

					case 1:
						// A repeated numCache or extLst child replaces the earlier one.
						this.numCache = new NumberLiteral(reader);
						break;

					case 2:
						this.extLst = new ExtensionListElementData(reader);
						break;

					default:
						reader.skip();
						isUnknownChild = true;
						break;
				}
			}
		}
	}

	public final void setFormula(String formula)
	{
		this.formula = formula;
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// The f element is always written first, whatever formula holds.
		writeTextElement("c", writer, "f", formula, false);

		if (numCache != null)
		{
			// Children keep prefix c regardless of the prefix argument, and each optional part is
			// left out when null.
			numCache.writeContent("c", writer, "numCache");
		}

		if (extLst != null)
		{
			extLst.writeContent("c", writer, "extLst");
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

		numCacheGetter = new NumberLiteral.NumberLiteralFactory()
		{
			/** {@inheritDoc} */
			@Override
			public NumberLiteral create()
			{
				return createNumCache();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.AddNumCacheInternal()";
			}
		};

		numCacheSetter = new NumberLiteral.NumberLiteralSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.SetNumCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData)";
			}

		};

		extLstGetter = new ExtLstHolder.ExtLstFactory()
		{
			/** {@inheritDoc} */
			@Override
			public ExtLstHolder create()
			{
				return createExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.AddExtLstInternal()";
			}
		};

		// Assignment goes through setExtLst and so through its cast.
		extLstSetter = new ExtLstHolder.ExtLstSetter()
		{
			/** {@inheritDoc} */

			@Override
			public void assign(ExtLstHolder value)
			{
				setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	/**
	 * Returns the factory that calls createNumCache; it is null before initDelegates has run.
	 */
	public final NumberLiteral.NumberLiteralFactory getNumCacheDelegate()
	{
		return numCacheGetter;
	}

	public final String getFormula()
	{
		return formula;
	}

	/**
	 * Cached numeric data (the numCache element).
	 */
	public final NumberLiteral getNumCache()
	{
		return numCache;
	}
}
