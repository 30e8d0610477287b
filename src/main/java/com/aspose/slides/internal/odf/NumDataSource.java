/*
 * Holds a numeric data source that is one ColorChoice tagged "numRef" (wrapping a NumRef) or
 * "numLit" (wrapping a NumberLiteral). readContent fills it from XML children. The factory built
 * in initDelegates creates an empty choice through addDataSource. writeContent emits the choice
 * inside an element named by the caller. Every accessor switches on the tag's position in
 * elementKeys, so the tag string, not the wrapped object's type, decides which cast is used.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

public class NumDataSource extends SeriesElementBase
{
	/**
	 * Factory whose invoke forwards to addDataSource; it stays null until initDelegates has run.
	 */
	public ColorChoice.ColorChoiceFactory dataSourceDelegate;

	private static final com.aspose.slides.internal.util.FormatNameTable elementKeys = new com.aspose.slides.internal.util.FormatNameTable
			(
					"numRef", "numLit"
			);

	/**
	 * The single chosen source, null until read or added; getFormula, getSourceType and
	 * getSourceExtLst dereference it directly, so callers need it set first.
	 */
	private ColorChoice dataSource;

	NumDataSource()
	{
		initialize();
	}

	NumDataSource(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private ColorChoice addDataSource(String name)
	{
		// Only one source may be added, so a second add throws instead of replacing the first.
		if (dataSource != null)
		{
			throw new com.aspose.slides.exceptions.Exception("DataSource already is initialized.");
		}

		ColorChoice dataSource;

		ColorChoice colorChoice;
		switch (elementKeys.indexOf(name))
		{
			case 0:
				colorChoice = new ColorChoice("numRef", new NumRef());
				break;

			case 1:
				colorChoice = new ColorChoice("numLit", new NumberLiteral());
				break;

			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}

		this.dataSource = colorChoice;
		dataSource = this.dataSource;
		return dataSource;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{

	}

	public String getFormula()
	{
		// A numRef takes the format code from its numCache and yields "" when there is no cache,
		// while a numLit returns its own format code.
		switch (elementKeys.indexOf(getDataSource().getName()))
		{
			case 0:
			{
				NumRef numRef = (NumRef) getDataSource().getValue();
				return (numRef.getNumCache() != null) ? numRef.getNumCache().getFormatCode() : "";
			}

			case 1:
				return ((NumberLiteral) getDataSource().getValue()).getFormatCode();

			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"",
						getDataSource().getName(), "\""));
		}
	}

	public final ColorChoice getDataSource()
	{
		return dataSource;
	}

	@Override
	protected void reset()
	{

	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The opening name lets the loop stop only at this element's own end tag, not at a nested
		// end tag with another name.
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
				// Each recognized child replaces dataSource without the one-source check of
				// addDataSource, so if both numRef and numLit appear, the later one wins.
				switch (elementKeys.indexOf(reader.getLocalName()))
				{
					case 0:
					dataSource = (new ColorChoice("numRef", new NumRef(reader)));
					break;

				case 1:
					dataSource = (new ColorChoice("numLit", new NumberLiteral(reader)));
					break;

				default:
					reader.skip();
					isUnknownChild = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		// The wrapper uses the caller's prefix and name, but the inner child always uses prefix c
		// and the choice's own tag; with dataSource null an empty wrapper is written.
		writer.writeStartElement(prefix, name, null);

		if (dataSource != null)
		{
			switch (elementKeys.indexOf(dataSource.getName()))
			{
				case 0:
					((NumRef) dataSource.getValue()).writeContent("c", writer, dataSource.getName());
					break;

				case 1:
					((NumberLiteral) dataSource.getValue()).writeContent("c", writer, dataSource.getName());
					break;

				default:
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

		dataSourceDelegate = new ColorChoice.ColorChoiceFactory()
		{
			/** {@inheritDoc} */
			@Override
			public ColorChoice invoke(String name)
			{
				return addDataSource(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData.AddDataSourceInternal(System.String)";
			}
		};
	}

	@Override
	public int getSourceType()
	{
		// Maps numRef to source type 0 and numLit to 2; value 1 is not produced here.
		switch (elementKeys.indexOf(getDataSource().getName()))
		{
			case 0:
				return 0;

			case 1:
				return 2;

			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"",
						getDataSource().getName(), "\""));
		}
	}

	@Override
	public String getSourceFormula()
	{
		// Unlike the other accessors, this one tolerates a missing source by returning ""; a
		// numLit source throws.
		if (getDataSource() == null)
		{
			return "";
		}

		switch (elementKeys.indexOf(getDataSource().getName()))
		{
			case 0:
				return ((NumRef) getDataSource().getValue()).getFormula();

			case 1:
				throw new com.aspose.slides.exceptions.Exception();

			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"",
						getDataSource().getName(), "\""));
		}
	}

	@Override
	public ExtLstHolder getSourceExtLst()
	{
		// The result comes from whichever object the choice wraps; for numRef it is null when no
		// extLst child was read or created.
		switch (elementKeys.indexOf(getDataSource().getName()))
		{
			case 0:
				return ((NumRef) getDataSource().getValue()).getExtLst();

			case 1:
				return ((NumberLiteral) getDataSource().getValue()).getExtLst();

			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"",
						getDataSource().getName(), "\""));
		}
	}

	public static abstract class NumDataSourceHandler extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}

	public static abstract class NumDataSourceGetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract NumDataSource get();
	}
}
