/*
 * Holds the children of a 3D pie chart group element and moves them between XML and objects: an
 * optional varyColors flag, any number of pie series, optional group-level data labels and an
 * optional extension list. readContent walks the element's child nodes and dispatches each by
 * local name through elementNames. writeContent writes the children back under the same element in
 * a fixed order. The private add methods allow at most one varyColors, dLbls and extLst, and other
 * code reaches them through delegate objects built in initDelegates. The series list exists only
 * after createChildren has run, so reading or adding series depends on that call coming first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Pie3DChartElement extends ChartElementBase
{
	/**
	 * Delegate fields are assigned in initDelegates and stay null until it has run; each wraps one
	 * of the private add or set methods below.
	 */
	private BooleanElementData.Setter setVaryColorsDelegate;
	/**
	 * Pie series in the order they were read or added; null until createChildren assigns it.
	 */
	private List<PieSerElement> sers;
	private ChartSerElementData.Factory addSerDelegate;
	private PieSerElement.Appender appendSerDelegate;
	private ChartDataLabels.Creator addDLblsDelegate;
	private BooleanElementData.Factory addVaryColorsDelegate;
	/**
	 * Null means the element is absent and writeContent omits it; the same holds for dLbls and
	 * extLst.
	 */
	private BooleanElementData varyColors;
	private ChartDataLabels dLbls;
	private ChartDataLabels.Setter setDLblsDelegate;

	private ExtLstHolder.ExtLstFactory addExtLstDelegate;

	private ExtensionListElementData extLst;

	private ExtLstHolder.ExtLstSetter setExtLstDelegate;
	/**
	 * The position of a name here is the case number readContent switches on, e.g. "ser" is 1, so
	 * reordering the table changes the dispatch.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable(
		"varyColors", "ser", "dLbls", "extLst");

    public Pie3DChartElement()
	{
		initialize();
	}
	
	/**
	 * Content comes from the reader through load rather than from initialize.
	 */
	public Pie3DChartElement(XmlReader reader)
	{
		load(reader);
	}

	/// <summary>
	///		Sets the extension list.
	/// </summary>
	private void setExtLst(ExtLstHolder newValue)
	{
		// The cast means only an ExtensionListElementData may be passed; any other ExtLstHolder
		// throws ClassCastException.
		extLst = (ExtensionListElementData)newValue;
	}
	
	/// <summary>
	///		Sets the vary colors (whether series have unique colors).
	/// </summary>
	private void setVaryColors(BooleanElementData newValue)
	{
		// Replaces any existing value without the one-only check that addVaryColors makes; null
		// clears it, so writeContent omits the element.
		varyColors = newValue;
	}
	
	/// <summary>
	///		Skips the header of element directly after its root was read. Does nothing.
	/// </summary>
	/// <param name="reader">XmlReader.</param>
	private void skipHeader(XmlReader reader)
	{
	}

	/// <summary>
	///		Add vary colors (whether series have unique colors).
	/// </summary>
	private BooleanElementData addVaryColors()
	{
		// A second call throws instead of replacing, so code that needs to replace the value must
		// go through setVaryColors.
		if (varyColors != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
		}
		varyColors = new BooleanElementData();
		return varyColors;
	}

	private ChartSerElementData addSer()
	{
		PieSerElement ser = new PieSerElement();
		// Unlike the single-valued children there is no limit; each call appends another empty
		// series, which writeContent emits after varyColors.
		sers.addItem(ser);
		return ser;
	}
	
	/// <summary>
	///		Adds data labels for the whole chart group.
	/// </summary>
	/// <returns>Added labels</returns>
	private ChartDataLabels addDLbls()
	{
		// Same one-only rule as addVaryColors: a second call throws.
		if (dLbls != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		}
		dLbls = new ChartDataLabels();
		return dLbls;
	}
	/// <summary>
	///		Adds the extension list.
	/// </summary>
	private ExtLstHolder addExtLst()
	{
		// Same one-only rule: a second call throws.
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElementData();
		return extLst;
	}

	/// <summary>
    ///     Gets the delegate that adds chart level data labels.
    /// </summary>
	public ChartDataLabels.Creator getAddDLblsDelegate()
	{
		return addDLblsDelegate;
	}

	@Override
	protected void createChildren()
	{
		// Without this, sers stays null and addSer, readContent and writeContent would throw
		// NullPointerException.
		sers = new List<PieSerElement>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		boolean skip = false;
		// Remembered so the loop stops at this element's own end tag and not at the end tag of a
		// nested child with another name.
		String parentName = reader.getLocalName();
		skipHeader(reader);
		// A self-closing element has no children and no end tag, so the loop would have nothing to
		// stop on.
		if (reader.isEmptyElement())
		{
			return;
		}
		// node type 15 is an end element, 1 is an element
		while ((skip && !reader.isText() || reader.hasMore()) &&
			(reader.getNodeType() != 15 || !StringUtil.equals(reader.getLocalName(), parentName)))
		{
			// skip is set only after skipElement, which already leaves the reader on the next
			// node. In the loop test, the || then short-circuits past hasMore when that node is
			// not text, so the node is examined instead of being stepped over.
			skip = false;
			if (reader.getNodeType() == 1)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// Reading bypasses addVaryColors, so a repeated varyColors element
						// replaces the earlier one instead of throwing; the same holds for dLbls
						// and extLst.
						this.varyColors = new BooleanElementData(reader);
						break;
					case 1:
						// Every ser element is appended, which keeps document order.
						PieSerElement newChild = new PieSerElement(reader);
						sers.addItem(newChild);
						break;
					case 2:
						this.dLbls = new ChartDataLabels(reader);
						break;
					case 3:
						this.extLst = new ExtensionListElementData(reader);
						break;
					default:
						// Children whose names are not in elementNames are skipped whole and not
						// kept, so they are absent on write.
						reader.skipElement();
						skip = true;
						break;
				}
			}
		}
	}
	
    @Override public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String nameOverride)
	{
		// The outer element uses the caller's prefix and name, but every child below is written
		// with prefix "c".
		writer.writeStartElement(prefix, nameOverride, null);
		
		// Writing order follows elementNames: varyColors, each series, dLbls, extLst; absent
		// optional children produce nothing.
		if (varyColors != null)
		{
			varyColors.writeContent("c", writer, "varyColors");
		}
		
		Iterator iterator = sers.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((PieSerElement)iterator.next()).writeContent("c", writer, "ser");
			}
		}
		finally
		{
			// Runs in finally, so an exception while writing a series still disposes an iterator
			// that implements IDisposable.
			if (TypeCheck.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		if (dLbls != null)
		{
			dLbls.writeContent("c", writer, "dLbls");
		}
		if (extLst != null)
		{
			extLst.writeContent("c", writer, "extLst");
		}
		// Pairs with writeStartElement above even when every child is absent, which yields an
		// empty element.
		writer.writeEndElement();
	}

	@Override
	public BooleanElementData getVaryColors()
	{
		return varyColors;
	}

	/**
	 * No defaults are needed here: every child field is optional and may stay null.
	 */
	@Override
	protected void reset()
	{
		// nothing to initialize
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate forwards to one private method, so callers add or set children under the
		// same one-only checks; getDelegateId returns a fixed identifier string for it.
		addVaryColorsDelegate = new BooleanElementData.Factory()
		{
			@Override
			public BooleanElementData create()
			{
				return addVaryColors();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddVaryColorsInternal()";
			}
		};

		setVaryColorsDelegate = new BooleanElementData.Setter()
		{
			@Override
			public void apply(BooleanElementData value)
			{
				setVaryColors(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}
		};

		addSerDelegate = new ChartSerElementData.Factory()
		{
			@Override
			public ChartSerElementData create()
			{
				return addSer();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddSerInternal()";
			}
		};

		appendSerDelegate = new PieSerElement.Appender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PieSerElementData)";
			}
		};

		addDLblsDelegate = new ChartDataLabels.Creator()
		{
			@Override
			public ChartDataLabels create()
			{
				return addDLbls();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddDLblsInternal()";
			}
		};

		setDLblsDelegate = new ChartDataLabels.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
		};

		addExtLstDelegate = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public ExtLstHolder create()
			{
				return addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.AddExtLstInternal()";
			}
		};

		setExtLstDelegate = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public void assign(ExtLstHolder value)
			{
				setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Pie3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}
	
	@Override
	public ExtLstHolder getExtLst()
	{
		return extLst;
	}

	public ChartSerElementData[] getSerArray()
	{
		// The array's runtime type is PieSerElement[], so storing another kind of series into it
		// through the ChartSerElementData[] type would throw ArrayStoreException.
		return sers.toArray(new PieSerElement[0]);
	}

	public BooleanElementData.Factory getAddVaryColorsDelegate() {
		return addVaryColorsDelegate;
	}

	public ExtLstHolder.ExtLstSetter getSetExtLstDelegate() {
		return setExtLstDelegate;
	}

	public ChartSerElementData.Factory getAddSerDelegate() {
		return addSerDelegate;
	}
	
	@Override
	public ChartDataLabels getDLbls()
	{
		return dLbls;
	}

    /** The series, as getSerArray returns them (see ChartTypeElement). */
    public final ChartSerElementData[] getSeriesElements()
    {
        return getSerArray();
    }

    /** The series, as getSerArray returns them (the name the chart serializers use). */
    public final ChartSerElementData[] getSers()
    {
        return getSerArray();
    }
}
