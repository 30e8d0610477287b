/*
 * Holds a series' category data as one of five alternative sources, each a reference or a literal,
 * stored together with its element name in a NamedValue. readContent, or addAxisDataSource reached
 * through the factory delegate, fills that single slot, and writeContent writes it back under its
 * stored name. The query methods switch on the position of the stored name in axisDataSourceNames
 * and cast the value to its concrete type. getFormula, getSourceType and getSourceExtLst expect a
 * source to be set, while getSourceFormula returns an empty string when none is.
 */
package com.aspose.slides.internal.odf;

public class CategoryDataSourceParser extends SeriesElementBase
{
	private NamedValue axisDataSource;

	public final NamedValue getAxisDataSource()
	{
		return axisDataSource;
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Public delegate through which a caller picks the source kind by element name; it forwards to
	 * addAxisDataSource.
	 */
	public NamedValue.CreateNamedValueDelegate factory;

	@Override
	protected void initDelegates()
	{
		factory = new NamedValue.CreateNamedValueDelegate() 
			{ 
				@Override
				public NamedValue invoke(String param) 
				{
					return addAxisDataSource(param); 
				} 
				@Override
				public String getDelegateId() 
				{ 
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData.AddAxisDataSourceInternal(System.String)"; 
				} 
			};
	}

	/**
	 * Creates an empty source of the named kind; for example, "numRef" yields a new NumRef wrapped
	 * under the name "numRef". It throws when a source already exists or when the name is not one
	 * of the five in axisDataSourceNames.
	 */
	private NamedValue addAxisDataSource(String name)
	{
		if ( axisDataSource != null)
		{
			throw new com.aspose.slides.exceptions.Exception("AxisDataSource already is initialized.");
		}
		NamedValue item;
		switch(axisDataSourceNames.indexOf(name))
		{
			case 0:
			{
				item = new NamedValue("multiLvlStrRef", new MultiLevelStringReference());
				break;
			}
			case 1:
			{
				item = new NamedValue("numRef", new NumRef());
				break;
			}
			case 2:
			{
				item = new NamedValue("numLit", new NumberLiteral());
				break;
			}
			case 3:
			{
				item = new NamedValue("strRef", new StrRefElement());
				break;
			}
			case 4:
			{
				item = new NamedValue("strLit", new StringLiteral());
				break;
			}
		default:
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}
		axisDataSource = item;
		return axisDataSource;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
	}

	public String getFormula()
	{
		String namedValue = "";
		// For numRef, this returns the format code of its number cache, or "" when numRef has no
		// cache (as NumDataSource.getFormula does). For numLit, it returns the literal's format code.
		// The other three kinds return "".
		switch (axisDataSourceNames.indexOf(getAxisDataSource().getName()))
		{
			case 0:
			{
				break;
			}
			case 1:
			{
				NumRef numRef = (NumRef) getAxisDataSource().getValue();
				if (numRef.getNumCache() != null)
				{
					namedValue = numRef.getNumCache().getFormatCode();
				}
				break;
			}
			case 2:
			{
				return ((NumberLiteral) getAxisDataSource().getValue()).getFormatCode();
			}
			case 3:
			case 4:
			{
				break;
			}
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"", getAxisDataSource().getName(), "\""));
		}
		return namedValue;
	}

	/**
	 * Each recognised child replaces axisDataSource, so when several source children are present
	 * the last one read is kept. Unknown children are skipped, and b records that skip has already
	 * advanced the reader.
	 */
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String name = r.getLocalName();
		readAttributes(r);
		if ( r.isEmptyElement() == true)
		{
			return;
		}
		// set when the reader already stands on the next node and must not read again
		boolean b = false;
		while( (b && !r.isEof()) || r.read())
		{
			b = false;
			switch(r.getNodeType())
			{
				case 1:
				{
					switch(axisDataSourceNames.indexOf(r.getLocalName()))
					{
						case 0:
						{
							NamedValue item = new NamedValue("multiLvlStrRef", new MultiLevelStringReference(r));
							axisDataSource = item;
							break;
						}
						case 1:
						{
							NamedValue item = new NamedValue("numRef", new NumRef(r));
							axisDataSource = item;
							break;
						}
						case 2:
						{
							NamedValue item = new NamedValue("numLit", new NumberLiteral(r));
							axisDataSource = item;
							break;
						}
						case 3:
						{
							NamedValue item = new NamedValue("strRef", new StrRefElement(r));
							axisDataSource = item;
							break;
						}
						case 4:
						{
							NamedValue item = new NamedValue("strLit", new StringLiteral(r));
							axisDataSource = item;
							break;
						}
						default:
						{
							r.skip();
							b = true;
							break;
						}
					}
					break;
				}
				case 15:
				{
					if ( com.aspose.slides.ms.System.StringUtil.areEqual(r.getLocalName(), name) == true)
					{
						return;
					}
					break;
				}
			}
		}
	}

	/**
	 * With no source set, only an empty wrapper element is written; otherwise the value is written
	 * under the "c" prefix with its stored name, after casting it to the type chosen by that name.
	 */
	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter w, String name)
	{
		w.writeStartElement(ns, name, null);
		{
			NamedValue item = axisDataSource;
			if (item != null)
			{
				switch (axisDataSourceNames.indexOf(item.getName()))
				{
					case 0:
					{
						((MultiLevelStringReference) item.getValue()).writeContent("c", w, item.getName());
						break;
					}
					case 1:
					{
						((NumRef) item.getValue()).writeContent("c", w, item.getName());
						break;
					}
					case 2:
					{
						((NumberLiteral) item.getValue()).writeContent("c", w, item.getName());
						break;
					}
					case 3:
					{
						((StrRefElement) item.getValue()).writeContent("c", w, item.getName());
						break;
					}
					case 4:
					{
						((StringLiteral) item.getValue()).writeContent("c", w, item.getName());
						break;
					}
				}
			}
		}
		w.writeEndElement();
	}

	/**
	 * Maps the source kind to a number: multiLvlStrRef, numRef and strRef give 0, strLit gives 1
	 * and numLit gives 2.
	 */
	@Override
	public int getSourceType()
	{
		switch (axisDataSourceNames.indexOf(getAxisDataSource().getName()))
		{
			case 0:
			case 1:
				return 0;
			case 2:
				return 2;
			case 3:
				return 0;
			case 4:
				return 1;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"", getAxisDataSource().getName(), "\""));
		}
	}

	/**
	 * Only the three reference kinds have a formula: numLit and strLit throw, and an unset source
	 * yields an empty string.
	 */
	@Override
	public String getSourceFormula()
	{
		if (getAxisDataSource() == null)
		{
			return "";
		}
		switch (axisDataSourceNames.indexOf(getAxisDataSource().getName()))
		{
			case 0:
				return ((MultiLevelStringReference) getAxisDataSource().getValue()).getFormula();
			case 1:
				return ((NumRef) getAxisDataSource().getValue()).getFormula();
			case 2:
			case 4:
				throw new com.aspose.slides.exceptions.Exception();
			case 3:
				return ((StrRefElement) getAxisDataSource().getValue()).getFormula();
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"", getAxisDataSource().getName(), "\""));
		}
	}

	/**
	 * Each of the five kinds carries its own extension list, so every case only casts the value to
	 * its concrete type and asks it for that list.
	 */
	@Override
	public ExtLstHolder getSourceExtLst()
	{
		switch (axisDataSourceNames.indexOf(getAxisDataSource().getName()))
		{
			case 0:
				return ((MultiLevelStringReference) getAxisDataSource().getValue()).getExtLst();
			case 1:
				return ((NumRef) getAxisDataSource().getValue()).getExtLst();
			case 2:
				return ((NumberLiteral) getAxisDataSource().getValue()).getExtLst();
			case 3:
				return ((StrRefElement) getAxisDataSource().getValue()).getExtLst();
			case 4:
				return ((StringLiteral) getAxisDataSource().getValue()).getExtLst();
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Unknown element \"", getAxisDataSource().getName(), "\""));
		}
	}

	/**
	 * The indices in this table are the case numbers of every switch in this class, so the order
	 * of the names must stay fixed.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable axisDataSourceNames = new com.aspose.slides.internal.util.FormatNameTable("multiLvlStrRef", "numRef", "numLit", "strRef", "strLit");
	/**
	 * Package-private constructors: the empty one initializes with no source set, and the reader
	 * one loads the source from XML.
	 */
	CategoryDataSourceParser(){
		initialize();
	}
	CategoryDataSourceParser(com.aspose.slides.ms.System.Xml.XmlReader r){
		load(r);
	}

	/**
	 * Delegate types for creating and setting a category source; the area series builds them as
	 * catFactory and catSetter.
	 */
	public abstract static class AxisDataSourceFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
		public abstract CategoryDataSourceParser create();
	}

	public abstract static class AxisDataSourceSetter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract String getDelegateId();
	}
}
