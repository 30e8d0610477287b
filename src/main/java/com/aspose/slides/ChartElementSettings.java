/*
 * Holds one chart element's settings as plain fields, each with a getter and a setter; nothing
 * here parses, validates or derives a value. Readers fill an instance through the setters and
 * writers read it back through the getters, so any defaulting must happen in the callers. Setters
 * store the reference they are given and getters return that same reference. Two callers holding
 * one instance therefore share any ExtLstHolder, FormatOverrides or other object placed in it.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtLst2;
import com.aspose.slides.internal.odf.ExtLstHolder;
import com.aspose.slides.internal.odf.ExternalDataElementData;
import com.aspose.slides.internal.odf.FormatOverrides;
import com.aspose.slides.internal.odf.POIChartAxis;
import com.aspose.slides.internal.odf.SimpleElementData;
import com.aspose.slides.internal.odf.SimpleElementDataAlt;
import com.aspose.slides.internal.odf.UnsupportedOuterXmlElementData;

// The chart-space settings read from and written back to the chart part; it takes nothing from a
// base class (the chart element base it named has no member that it uses).
class ChartElementSettings
{

	/**
	 * Starts false and changes only through setVisible; it is kept apart from enabled, and nothing
	 * here ties the two together.
	 */
	private boolean visible;
	/**
	 * The marker, line format and data labels all use the ExtLstHolder type but are separate
	 * slots, so setting one never changes the others.
	 */
	private ExtLstHolder marker;
	private SimpleElementDataAlt dataSource;
	/**
	 * The title, description and name strings start null and stay null unless their setters are
	 * called, so callers must handle a missing value.
	 */
	private String title;
	private POIChartAxis axis;
	private ExternalDataElementData valueFormat;
	private FormatOverrides formatting;
	/**
	 * A byte that stays 0 until setPosition is called; no range is enforced, so any byte value is
	 * stored as given.
	 */
	private byte position;
	private SimpleElementData layout;
	private String description;
	private ExtLst2 fill;
	private String name;
	private ExtLstHolder lineFormat;
	/**
	 * Starts false, like visible, and is read back through isEnabled.
	 */
	private boolean enabled;
	private ExtLstHolder dataLabels;
	// The chart space's pivot source, protection and print settings, each kept as read and written
	// back unchanged.
	private UnsupportedOuterXmlElementData pivotSource;
	private UnsupportedOuterXmlElementData protection;
	private UnsupportedOuterXmlElementData printSettings;

	/**
	 * Returns whatever setPivotSource last stored, or null if it was never set.
	 */
	public final UnsupportedOuterXmlElementData getPivotSource()
	{
		return pivotSource;
	}

	public final void setPivotSource(UnsupportedOuterXmlElementData value)
	{
		this.pivotSource = value;
	}

	public final UnsupportedOuterXmlElementData getProtection()
	{
		return protection;
	}

	public final void setProtection(UnsupportedOuterXmlElementData value)
	{
		this.protection = value;
	}

	public final UnsupportedOuterXmlElementData getPrintSettings()
	{
		return printSettings;
	}

	public final void setPrintSettings(UnsupportedOuterXmlElementData value)
	{
		this.printSettings = value;
	}

	public final boolean isVisible()
	{
		return visible;
	}

	public final ExtLstHolder getMarker()
	{
		return marker;
	}

	public final void setPosition(byte position)
	{
		this.position = position;
	}

	public final void setDataLabels(ExtLstHolder dataLabels)
	{
		this.dataLabels = dataLabels;
	}

	public final ExtLstHolder getDataLabels()
	{
		return dataLabels;
	}

	public final void setValueFormat(ExternalDataElementData valueFormat)
	{
		this.valueFormat = valueFormat;
	}

	public final void setAxis(POIChartAxis axis)
	{
		this.axis = axis;
	}

	public final void setFormatting(FormatOverrides formatting)
	{
		this.formatting = formatting;
	}

	public final void setLayout(SimpleElementData layout)
	{
		this.layout = layout;
	}

	public final void setDataSource(SimpleElementDataAlt dataSource)
	{
		this.dataSource = dataSource;
	}

	public final ExtLst2 getFill()
	{
		return fill;
	}

	public final void setFill(ExtLst2 fill)
	{
		this.fill = fill;
	}

	public final void setMarker(ExtLstHolder marker)
	{
		this.marker = marker;
	}

	public final void setName(String name)
	{
		this.name = name;
	}

	public final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final ExtLstHolder getLineFormat()
	{
		return lineFormat;
	}

	public final void setLineFormat(ExtLstHolder lineFormat)
	{
		this.lineFormat = lineFormat;
	}

	public final FormatOverrides getFormatting()
	{
		return formatting;
	}

	public final void setTitle(String title)
	{
		this.title = title;
	}

	public final ExternalDataElementData getValueFormat()
	{
		return valueFormat;
	}

	public final String getName()
	{
		return name;
	}

	public final void setDescription(String description)
	{
		this.description = description;
	}

	public final void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public final SimpleElementDataAlt getDataSource()
	{
		return dataSource;
	}

	public final byte getPosition()
	{
		return position;
	}

	public final SimpleElementData getLayout()
	{
		return layout;
	}

	public final String getDescription()
	{
		return description;
	}

	public final POIChartAxis getAxis()
	{
		return axis;
	}

	public final String getTitle()
	{
		return title;
	}
}
