/*
 * Reads and writes one area-chart series. readContent walks the series' child elements from an
 * XmlReader and stores each one by name, either in a single field or in the data point, trendline
 * and error bar lists. writeContent writes the same children back in one fixed order under the "c"
 * prefix. The add methods, reached through the factory delegates built in initDelegates, create a
 * missing child on demand; those for single-valued children throw when called a second time. The
 * lists are created in reset and idx and order in createChildren, and writeContent needs all of
 * them set. Several accessors return null for data an area series does not carry.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class AreaSerElementParser extends ChartSerElementData
{
	public RadarChartElementReader getPictureOptions()
	{
		return this.pictureOptions;
	}
	
	public NumDataSource getVal()
	{
		return this.val;
	}
	
	public ShapeProperties.Factory getSpPrFactory()
	{
		return spPrFactory;
	}
	
	@Override
	public ExtLstHolder getExtLst()
	{
		return extLst;
	}
	
	public NumDataSource.NumDataSourceGetter getValFactory()
	{
		return valFactory;
	}
	
	public ExtLstHolder.ExtLstFactory getExtLstFactory()
	{
		return extLstFactory;
	}
	
	public ExtLstHolder.ExtLstSetter getExtLstSetter()
	{
		return extLstSetter;
	}
	
	public Trendline.TrendlineFactory getTrendlineFactory()
	{
		return trendlineFactory;
	}
	
	@Override
	public IdxElement getIdx()
	{
		return this.idx;
	}
	
	public SeriesText.SeriesTextFactory getTxFactory()
	{
		return txFactory;
	}
	
	@Override
	public ShapeProperties getSpPr()
	{
		return this.spPr;
	}
	
	public ChartDataLabels getDLbls()
	{
		return this.dLbls;
	}
	
	@Override
	public IdxElement getOrder()
	{
		return this.order;
	}
	
	public ErrorBars.ErrorBarsFactory getErrBarsFactory()
	{
		return errBarsFactory;
	}
	
	public ChartDataLabels.Creator getDLblsFactory()
	{
		return dLblsFactory;
	}
	
	public DataPoint.DataPointFactory getDPtFactory()
	{
		return dPtFactory;
	}
	
	public CategoryDataSourceParser getCat()
	{
		return this.cat;
	}
	
	public CategoryDataSourceParser.AxisDataSourceFactory getCatFactory()
	{
		return catFactory;
	}
	
	@Override
	public SeriesText getTx()
	{
		return this.tx;
	}
	
	public XmlDocumentElementData.SetXmlDocumentDelegate getPictureOptionsSetter()
	{
		return pictureOptionsSetter;
	}
	
	/**
	 * Abstract delegate base whose subclasses only have to report a string id through
	 * getDelegateId.
	 */
	public static abstract class ElementFactory extends com.aspose.slides.ms.System.Delegate {
		public abstract String getDelegateId();
	}
	
	/**
	 * idx and order start as empty IdxElement objects from createChildren and are replaced when
	 * the matching child is read; writeContent writes both without a null check.
	 */
	private IdxElement idx;

	private IdxElement order;

	private SeriesText tx;

	private ShapeProperties spPr;

	private ChartDataLabels dLbls;

	/**
	 * The three repeatable children are kept in the order they were read or added, and
	 * writeContent writes them in that order.
	 */
	private List<DataPoint> dPts;

	private List<Trendline> trendlines;

	private List<ErrorBars> errBars;

	private CategoryDataSourceParser cat;

	private NumDataSource val;

	/**
	 * Stored as the concrete ExtLst, while getExtLst and the setter delegate use ExtLstHolder, so
	 * setExtLst has to cast down.
	 */
	private ExtLst extLst;

	/**
	 * The array is built from the list on each call, so this needs reset to have created dPts
	 * first.
	 */
	public DataPoint[] getDPts()
	{
		return dPts.toArray(new DataPoint[0]);
	}

	public Trendline[] getTrendlines()
	{
		return trendlines.toArray(new Trendline[0]);
	}

	public ErrorBars[] getErrBars()
	{
		return errBars.toArray(new ErrorBars[0]);
	}

	@Override
	public CategoryDataSourceParser getCategoryData()
	{
		return this.cat;
	}

	/** An area series has no x values. */
	@Override
	public CategoryDataSourceParser getXValueData()
	{
		return null;
	}

	@Override
	public NumDataSource getValueData()
	{
		return this.val;
	}

	/** An area series has no y values. */
	@Override
	public NumDataSource getYValueData()
	{
		return null;
	}

	/** An area series has no bubble sizes. */
	@Override
	public NumDataSource getBubbleSizeData()
	{
		return null;
	}

	/** An area series has no bubbles. */
	@Override
	public BooleanElementData getBubble3D()
	{
		return null;
	}

	/**
	 * Returns null instead of an empty array when no dPt was read or added; for example, two dPt
	 * children give a two-element array taken from getDPts.
	 */
	@Override
	public DataPoint[] getDataPoints()
	{
		return dPts.size() == 0 ? null : getDPts();
	}

	/**
	 * Follows the same null-when-empty rule as getDataPoints, but for the errBars list.
	 */
	@Override
	public ErrorBars[] getErrorBarsList()
	{
		return errBars.size() == 0 ? null : getErrBars();
	}

	/**
	 * Creates an empty list for each repeatable child; the list getters, the list add methods and
	 * writeContent all meet a null list until this has run.
	 */
	@Override
	protected void reset()
	{
		dPts = new List<DataPoint>();
		trendlines = new List<Trendline>();
		errBars = new List<ErrorBars>();
	}

	/**
	 * Gives idx and order default values so that writeContent can write them even when the XML had
	 * neither child.
	 */
	@Override
	protected void createChildren()
	{
		idx = new IdxElement();
		order = new IdxElement();
	}

	private NumDataSource.NumDataSourceGetter valFactory;

	private NumDataSource.NumDataSourceHandler valSetter;

	private DataPoint.DataPointFactory dPtFactory;

	private DataPoint.DataPointSetter dPtSetter;

	private ChartDataLabels.Creator dLblsFactory;

	private ChartDataLabels.Setter dLblsSetter;

	private Trendline.TrendlineFactory trendlineFactory;

	private Trendline.TrendlineSetter trendlineSetter;

	private ErrorBars.ErrorBarsFactory errBarsFactory;

	private ErrorBars.ErrorBarsSetter errBarsSetter;

	private CategoryDataSourceParser.AxisDataSourceFactory catFactory;

	private CategoryDataSourceParser.AxisDataSourceSetter catSetter;

	private ExtLstHolder.ExtLstFactory extLstFactory;

	private ExtLstHolder.ExtLstSetter extLstSetter;

	/**
	 * Wraps each add and set method in a delegate object that carries a fixed string id. Each
	 * factory calls its matching add method. Only the spPr, pictureOptions and extLst setters
	 * forward to a private setter; the rest override only getDelegateId here.
	 */
	@Override
	protected void initDelegates()
	{
		txFactory = new SeriesText.SeriesTextFactory() 
		{ @Override public SeriesText create() { return addTx(); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddTxInternal()"; } };
		txSetter = new SeriesText.TextSetter() 
		{ @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)"; } };
		spPrFactory = new ShapeProperties.Factory() 
		{ @Override public ShapeProperties create() { return addSpPr(); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddSpPrInternal()"; } };
		spPrSetter = new ShapeProperties.Setter() 
		{ @Override public void set(ShapeProperties spPr) { setSpPr(spPr); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)"; } };
		pictureOptionsFactory = new XmlDocumentElementData.CreateXmlDocumentDelegate() 
		{ @Override public XmlDocumentElementData invoke() { return addPictureOptions(); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddPictureOptionsInternal()"; } };
		pictureOptionsSetter = new XmlDocumentElementData.SetXmlDocumentDelegate() 
		{ @Override public void invoke(XmlDocumentElementData param) { setPictureOptions(param); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetPictureOptionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedXmlDocumentElementDataParser)"; } };
		dPtFactory = new DataPoint.DataPointFactory() 
		{ @Override public DataPoint create() { return addDPt(); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddDPtInternal()"; } };
		dPtSetter = new DataPoint.DataPointSetter() 
		{ @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AppendDPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DPtElementData)"; } };
		dLblsFactory = new ChartDataLabels.Creator() 
		{ @Override public ChartDataLabels create() { return addDLbls(); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddDLblsInternal()"; } };
		dLblsSetter = new ChartDataLabels.Setter() 
		{ @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)"; } };
		trendlineFactory = new Trendline.TrendlineFactory() 
		{ @Override public Trendline create() { return addTrendline(); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddTrendlineInternal()"; } };
		trendlineSetter = new Trendline.TrendlineSetter() 
		{ @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AppendTrendlineInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData)"; } };
		errBarsFactory = new ErrorBars.ErrorBarsFactory() 
		{ @Override public ErrorBars create() { return addErrBars(); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddErrBarsInternal()"; } };
		errBarsSetter = new ErrorBars.ErrorBarsSetter() 
		{ @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AppendErrBarsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ErrBarsElementData)"; } };
		catFactory = new CategoryDataSourceParser.AxisDataSourceFactory() 
		{ @Override public CategoryDataSourceParser create() { return addCat(); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddCatInternal()"; } };
		catSetter = new CategoryDataSourceParser.AxisDataSourceSetter() 
		{ @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)"; } };
		valFactory = new NumDataSource.NumDataSourceGetter() 
		{ @Override public NumDataSource get() { return addVal(); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddValInternal()"; } };
		valSetter = new NumDataSource.NumDataSourceHandler() 
		{ @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)"; } };
		extLstFactory = new ExtLstHolder.ExtLstFactory() 
		{ @Override public ExtLstHolder create() { return addExtLst(); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.AddExtLstInternal()"; } };
		extLstSetter = new ExtLstHolder.ExtLstSetter() 
		{ @Override public void assign(ExtLstHolder extLst) { setExtLst(extLst); } @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AreaSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; } };
	}

	/**
	 * List-valued children can be added any number of times: each call appends a new empty item
	 * and returns it so that the caller can fill it in.
	 */
	private DataPoint addDPt()
	{
		DataPoint pt = new DataPoint();
		dPts.addItem(pt);
		return pt;
	}

	/**
	 * Creates the data labels on the first call and throws on any later call, so one series holds
	 * at most one dLbls through this path; readContent does not check and overwrites instead.
	 */
	private ChartDataLabels addDLbls()
	{
		if ( dLbls != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		}
		dLbls = new ChartDataLabels();
		return dLbls;
	}

	private Trendline addTrendline()
	{
		Trendline item = new Trendline();
		trendlines.addItem(item);
		return item;
	}

	private ErrorBars addErrBars()
	{
		ErrorBars item = new ErrorBars();
		errBars.addItem(item);
		return item;
	}

	/**
	 * Same single-instance rule as addDLbls. The new category source has no axis data source yet;
	 * one is chosen later through that object's own factory.
	 */
	private CategoryDataSourceParser addCat()
	{
		if ( cat != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <cat> element can be added.");
		}
		cat = new CategoryDataSourceParser();
		return cat;
	}

	/**
	 * Throws on a second call, so a series built through the factories has at most one value
	 * source.
	 */
	private NumDataSource addVal()
	{
		if ( val != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <val> element can be added.");
		}
		val = new NumDataSource();
		return val;
	}

	private ExtLstHolder addExtLst()
	{
		if ( extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtLst();
		return extLst;
	}



	private SeriesText.SeriesTextFactory txFactory;

	/**
	 * Like the other single-child add methods, the first call creates the series text and any
	 * later call throws instead of replacing it.
	 */
	private SeriesText addTx()
	{
		if ( tx != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <tx> element can be added.");
		}
		tx = new SeriesText();
		return tx;
	}

	private SeriesText.TextSetter txSetter;

	private ShapeProperties.Factory spPrFactory;

	private ShapeProperties addSpPr()
	{
		if ( spPr != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties();
		return spPr;
	}

	private ShapeProperties.Setter spPrSetter;

	/**
	 * Replaces spPr without the duplicate check in addSpPr, so the setter delegate can overwrite
	 * an existing value or clear it with null.
	 */
	private void setSpPr(ShapeProperties param)
	{
		this.spPr = param;
	}

	private RadarChartElementReader pictureOptions;

	private XmlDocumentElementData.CreateXmlDocumentDelegate pictureOptionsFactory;

	/**
	 * Creates a RadarChartElementReader as the pictureOptions holder and returns it as the wider
	 * XmlDocumentElementData type that the factory delegate expects.
	 */
	private XmlDocumentElementData addPictureOptions()
	{
		if ( pictureOptions != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <pictureOptions> element can be added.");
		}
		pictureOptions = new RadarChartElementReader();
		return pictureOptions;
	}

	private XmlDocumentElementData.SetXmlDocumentDelegate pictureOptionsSetter;

	/**
	 * Accepts only a RadarChartElementReader or null; any other XmlDocumentElementData makes the
	 * cast throw ClassCastException.
	 */
	private void setPictureOptions(XmlDocumentElementData param)
	{
		pictureOptions = (RadarChartElementReader) param;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
	}



	private void setExtLst(ExtLstHolder param)
	{
		// The argument must be an ExtLst or null, otherwise the cast throws
		// ClassCastException.
		extLst = (ExtLst) param;
	}

	/**
	 * Reads children until the series' own end tag and picks each child by its index in
	 * ElementNames; node type 1 is an element start and 15 an end element, as in XmlNodeType.
	 */
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		// The series' own name is kept so that the loop stops at its matching end tag and not at
		// an end tag with another name.
		String name = r.getLocalName();
		readAttributes(r);
		// A self-closing series has no children and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if ( r.isEmptyElement() == true)
		{
			return;
		}
		// set when the reader already stands on the next node and must not read again
		boolean b = false;
		// When b is set, the reader already stands on an unread node, so the loop handles that
		// node instead of calling read; otherwise read advances, and the loop ends at end of
		// input.
		while( (b && !r.isEof()) || r.read())
		{
			b = false;
			switch(r.getNodeType())
			{
				case 1:
				{
					// A repeated single-valued child overwrites the earlier value here, unlike the
					// add methods, which throw; dPt, trendline and errBars children append, so
					// three dPt elements give a three-item dPts list.
					switch(ElementNames.indexOf(r.getLocalName()))
					{
						case 0:
						{
							idx = new IdxElement(r);
							break;
						}
						case 1:
						{
							order = new IdxElement(r);
							break;
						}
						case 2:
						{
							tx = new SeriesText(r);
							break;
						}
						case 3:
						{
							spPr = new ShapeProperties(r);
							break;
						}
						case 4:
						{
							// The RadarChartElementReader constructor leaves the reader on the
							// node after pictureOptions, so b is set to stop another read from
							// passing over that node.
							pictureOptions = new RadarChartElementReader(r);
							b = true;
							break;
						}
						case 5:
						{
							DataPoint item = new DataPoint(r);
							dPts.addItem(item);
							break;
						}
						case 6:
						{
							dLbls = new ChartDataLabels(r);
							break;
						}
						case 7:
						{
							Trendline item = new Trendline(r);
							trendlines.addItem(item);
							break;
						}
						case 8:
						{
							ErrorBars item = new ErrorBars(r);
							errBars.addItem(item);
							break;
						}
						case 9:
						{
							cat = new CategoryDataSourceParser(r);
							break;
						}
						case 10:
						{
							val = new NumDataSource(r);
							break;
						}
						case 11:
						{
							extLst = new ExtLst(r);
							break;
						}
						// Unknown children are skipped whole; skip already moves the reader to the
						// next node, which is why b is set.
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
					// Only the series' own end tag stops reading; any other end tag falls through
					// and the loop reads on.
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
	 * Writes the children in the same order as ElementNames, each under the "c" prefix. Optional
	 * single children are left out when null, and list items are written one by one in insertion
	 * order.
	 */
	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter w, String name)
	{
		w.writeStartElement(ns, name, null);
		{
			// idx and order are written unconditionally and rely on createChildren or readContent
			// having set them.
			idx.writeContent("c", w, "idx");
			order.writeContent("c", w, "order");
			if (this.tx != null)
			{
				this.tx.writeContent("c", w, "tx");
			}
			if (this.spPr != null)
			{
				this.spPr.writeContent("c", w, "spPr");
			}
			if (this.pictureOptions != null)
			{
				this.pictureOptions.writeContent("c", w, "pictureOptions");
			}
			// Each list iterator is disposed in a finally block when it implements IDisposable, so
			// disposal happens even if writing an item throws.
			Iterator<DataPoint> dPtIterator = dPts.iterator();
			try
			{
				while(dPtIterator.hasNext())
				{
					dPtIterator.next().writeContent("c", w, "dPt");
				} 
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(dPtIterator, IDisposable.class))
				{
					((IDisposable) dPtIterator).dispose();
				}
			}
			if (this.dLbls != null)
			{
				this.dLbls.writeContent("c", w, "dLbls");
			}
			Iterator<Trendline> trendlineIterator = trendlines.iterator();
			try
			{
				while(trendlineIterator.hasNext())
				{
					trendlineIterator.next().writeContent("c", w, "trendline");
				} 
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(trendlineIterator, IDisposable.class))
				{
					((IDisposable) trendlineIterator).dispose();
				}
			}
			Iterator<ErrorBars> errBarsIterator = errBars.iterator();
			try
			{
				while(errBarsIterator.hasNext())
				{
					errBarsIterator.next().writeContent("c", w, "errBars");
				} 
			}
			finally
			{
				if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(errBarsIterator, IDisposable.class))
				{
					((IDisposable) errBarsIterator).dispose();
				}
			}
			if (this.cat != null)
			{
				this.cat.writeContent("c", w, "cat");
			}
			if (this.val != null)
			{
				this.val.writeContent("c", w, "val");
			}
			if (this.extLst != null)
			{
				this.extLst.writeContent("c", w, "extLst");
			}
		}
		w.writeEndElement();
	}

	/**
	 * A name's position in this table is the case number used in readContent, so reordering the
	 * names changes which field each child is stored in.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable ElementNames = new com.aspose.slides.internal.util.FormatNameTable("idx", "order", "tx", "spPr", "pictureOptions", "dPt", "dLbls", "trendline", "errBars", "cat", "val", "extLst");
	/**
	 * The empty constructor builds a blank series through initialize, while the reader constructor
	 * fills the series from XML through load.
	 */
	public AreaSerElementParser(){
		initialize();
	}
	public AreaSerElementParser(com.aspose.slides.ms.System.Xml.XmlReader r){
		load(r);
	}

	/** An area series has no marker: marker is not among its children (see ElementNames). */
	@Override
	public final MarkerElement getMarker()
	{
		return null;
	}
}
