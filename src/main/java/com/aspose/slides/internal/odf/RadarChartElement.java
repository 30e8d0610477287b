/*
 * Holds the children of a radar chart group element: a radar style, an optional varyColors flag,
 * any number of radar series, optional group-level data labels, a list of axis IDs and an optional
 * extension list. readContent dispatches each child node by local name through elementNames.
 * writeContent writes the children back in the same order under the element. reset supplies a
 * default style and two default axis IDs. writeContent relies on radarStyle being set and on at
 * least two axis IDs, so it fails unless reset or the read XML supplied them. The private add
 * methods allow at most one varyColors, dLbls and extLst, and are reached through delegates built
 * in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RadarChartElement extends ChartElementBase
{
	/**
	 * writeContent writes this without a null check, so it must be set before writing.
	 */
	private RadarStyleElement radarStyle;
	private RadarSerElement.Appender appendSerDelegate;
	/**
	 * Radar series in the order read or added; null until createChildren runs.
	 */
	private List<RadarSerElement> sers;
	private ChartDataLabels.Creator addDLblsDelegate;
	private ChartDataLabels.Setter setDLblsDelegate;

	private BooleanElementData.Factory addVaryColorsDelegate;
	private BooleanElementData varyColors;
	/**
	 * Only indexes 0 and 1 are read by the getters and written out.
	 */
	private List<IntValueElement3> axIds;
	private ChartDataLabels dLbls;
	private ChartSerElementData.Factory addSerDelegate;
	private ExtLstHolder.ExtLstFactory addExtLstDelegate;

	private ExtensionListElementData extLst;

	private ExtLstHolder.ExtLstSetter setExtLstDelegate;
	private BooleanElementData.Setter setVaryColorsDelegate;
	/**
	 * A name's position is its case number in readContent, e.g. "radarStyle" is 0 and "axId" is 4.
	 */
	private static final FormatNameTable elementNames = new FormatNameTable(
		"radarStyle", "varyColors", "ser", "dLbls", "axId", "extLst");

    public RadarChartElement()
	{
		initialize();
	}
	
	public RadarChartElement(XmlReader reader)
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
		// Replaces any current value without addVaryColors' one-only check; null makes
		// writeContent omit it.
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
		// A second call throws instead of replacing; setVaryColors is the way to replace.
		if (varyColors != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
		}
		varyColors = new BooleanElementData();
		return varyColors;
	}

	private ChartSerElementData addSer()
	{
		RadarSerElement ser = new RadarSerElement();
		// No limit on series; each call appends an empty one.
		sers.addItem(ser);
		return ser;
	}

	/// <summary>
	///		Adds data labels for the whole chart group.
	/// </summary>
	/// <returns>Added labels</returns>
	private ChartDataLabels addDLbls()
	{
		// Same one-only rule: a second call throws.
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
	
	public IntValueElement3 getFirstAxId()
	{
		// Needs at least one entry in axIds, from reset or from an axId element read.
		return axIds.get_Item(0);
	}

	@Override
	protected void createChildren()
	{
		// Both lists must exist before reset adds default axis IDs or readContent appends to them.
		sers = new List<RadarSerElement>();
		axIds = new List<IntValueElement3>();
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		boolean skip = false;
		// Remembered so the loop ends at this element's own end tag, not at that of a nested
		// child.
		String parentName = reader.getLocalName();
		skipHeader(reader);
		// A self-closing element has no children and no end tag for the loop to stop on.
		if (reader.isEmptyElement())
		{
			return;
		}
		// node type 15 is an end element, 1 is an element
		while ((skip && !reader.isText() || reader.hasMore()) &&
			(reader.getNodeType() != 15 || !StringUtil.equals(reader.getLocalName(), parentName)))
		{
			// skip is set after skipElement, which already moves to the next node. While skip is
			// set and the node is not text, the || short-circuits past hasMore, so that node is
			// examined rather than stepped over.
			skip = false;
			if (reader.getNodeType() == 1)
			{
				// Shared by the two list cases; the raw List lets either child type be appended
				// through one variable.
				ElementBase newChild;
				List listToAdd;
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// A repeated radarStyle, varyColors, dLbls or extLst element replaces the
						// earlier value instead of throwing as the add methods do.
						this.radarStyle = new RadarStyleElement(reader);
						break;
					case 1:
						this.varyColors = new BooleanElementData(reader);
						break;
					case 2:
						newChild = new RadarSerElement(reader);
						listToAdd = this.sers;
						listToAdd.addItem(newChild);
						break;
					case 3:
						this.dLbls = new ChartDataLabels(reader);
						break;
					case 4:
						// Each axId is appended after any entries already in the list, so
						// getFirstAxId returns the earliest entry, not necessarily the first one
						// read.
						newChild = new IntValueElement3(reader);
						listToAdd = this.axIds;
						listToAdd.addItem(newChild);
						break;
					case 5:
						this.extLst = new ExtensionListElementData(reader);
						break;
					default:
						{
							// Unknown children are skipped whole and are not kept for writing.
							reader.skipElement();
							skip = true;
						}
						break;
				}
			}
		}
	}
	
    @Override public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String nameOverride)
	{
		// The outer element takes the caller's prefix and name; children are always written with
		// prefix "c".
		writer.writeStartElement(prefix, nameOverride, null);
		
		// No null check, unlike the optional children that follow.
		radarStyle.writeContent("c", writer, "radarStyle");
		if (varyColors != null)
		{
			varyColors.writeContent("c", writer, "varyColors");
		}
		
		Iterator iterator = sers.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((RadarSerElement)iterator.next()).writeContent("c", writer, "ser");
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
		// Exactly two axId elements are written, from indexes 0 and 1; further entries are not
		// written, and the list needs at least two.
		getFirstAxId().writeContent("c", writer, "axId");
		getSecondAxId().writeContent("c", writer, "axId");
		// Written last, after the axis IDs, following the order in elementNames.
		if (extLst != null)
		{
			extLst.writeContent("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/// <summary>
	///     Gets the second axis ID.
	/// </summary>
	public IntValueElement3 getSecondAxId()
	{
		// Needs at least two entries in axIds.
		return axIds.get_Item(1);
	}
	
	public RadarStyleElement getRadarStyle()
	{
		return radarStyle;
	}

	@Override
	public BooleanElementData getVaryColors()
	{
		return varyColors;
	}

	@Override
	protected void reset()
	{
		// Supplies the style and the two axis IDs that writeContent relies on. Because it appends,
		// calling it on a list that already holds IDs makes the list longer, and indexes 0 and 1
		// still refer to the earliest entries.
		radarStyle = new RadarStyleElement();
		axIds.addItem(new IntValueElement3());
		axIds.addItem(new IntValueElement3());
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddVaryColorsInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddSerInternal()";
			}
		};

		appendSerDelegate = new RadarSerElement.Appender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarSerElementData)";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddDLblsInternal()";
			}
		};

		setDLblsDelegate = new ChartDataLabels.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.AddExtLstInternal()";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_RadarChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
		// The array's runtime type is RadarSerElement[], so storing another kind of series into it
		// through the ChartSerElementData[] type would throw ArrayStoreException.
		return sers.toArray(new RadarSerElement[0]);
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
}
