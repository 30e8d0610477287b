/*
 * Works out the effective character formatting of chart text by layering an element's own settings
 * over those inherited from its parent. createEffective picks the parent source: the chart's
 * per-element formats for extended chart types, or else the chart, legend or series data-label
 * text format. applyPortion then lays title defaults and the first run of the element's overriding
 * text frame over that. resolveFontDatas turns theme font references into concrete fonts. The
 * overridden flag is shared by applyPortion, applyFormat, copyFrom and inheritLocal, so a title's
 * font height is not scaled again while the flag stays set.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

class ChartPortionEffectiveData extends PortionFormatEffectiveBase implements IChartPortionEffectiveData
{
	/**
	 * Shared default data built by createDefault: the base defaults plus a 10pt font height, an
	 * 8pt kerning minimum and default-colour fills. initFields hands out this same instance, never
	 * a copy, so callers must not change it.
	 */
	private static final ChartPortionEffectiveData EMPTY = createDefault();

	/**
	 * Used only as the receiver of the cache lookup in ofFormat; its own values play no part in
	 * the result.
	 */
	private static final ChartPortionEffectiveData DEFAULT_INSTANCE = new ChartPortionEffectiveData((ChartPortionFormat)null);

	/**
	 * Chart and chartData are filled only by resolveFontDatas, which locates the owning Chart to
	 * read its theme fonts.
	 */
	private Chart chart;
	private IParentComponent chartData;

	/**
	 * Set once a chart title's font height has come from element formats, an explicit height or
	 * the 1.2 scaling, so applyPortion does not scale it again. inheritLocal clears it and
	 * copyFrom carries it over.
	 */
	boolean overridden;

	ChartPortionEffectiveData(ChartPortionFormat portion)
	{
		super(portion);
		resetFlags();
	}

	/**
	 * Chart titles get no cached effective data and return null. Every other portion is looked up
	 * in, or added to, the cache, with createEmpty as the factory for a blank instance.
	 */
	static ChartPortionEffectiveData ofFormat(ChartPortionFormat portion)
	{
		if (portion.getChartComponent() != null && TypeChecker.isInstanceOf(portion.getChartComponent(), ChartTitle.class))
		{
			return null;
		}

		return (ChartPortionEffectiveData)DEFAULT_INSTANCE.getOrCreate(portion, new EffectiveDataCache.CreateEmptyEffective()
		{
			public ChartPortionEffectiveData create()
			{
				return ChartPortionEffectiveData.createEmpty();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.ChartPortionFormatEffectiveData.CreateEmpty()";
			}

			@Override
			public Object invoke()
			{
				return create();
			}
		}, 1);
	}

	@Override
	boolean applyShapeEffects(BasePortionFormat portion, boolean refresh)
	{
		return applyPortion((ChartPortionFormat)portion, refresh);
	}

	@Override
	boolean matchesLocal(Object portion, boolean refresh)
	{
		return applyPortion((ChartPortionFormat)portion, refresh);
	}

	/**
	 * Returns true when anything was taken from the chart component, and only then attaches the
	 * format at the end. Title rules come first: a title that sits directly under the Chart gets
	 * 18pt while its height is still default. Otherwise, unless overridden, it gets its current
	 * height times 1.2, so 10pt becomes 12pt. After that, set values in the element's overriding
	 * text frame win. A portion with no chart component returns false and changes nothing.
	 */
	boolean applyPortion(ChartPortionFormat portion, boolean refresh)
	{
		boolean applied;
		if (portion.getChartComponent() != null)
		{
			ITextFrame frame = null;
			if (TypeChecker.isInstanceOf(portion.getChartComponent(), ChartTitle.class))
			{
				super.attachFormat(portion);
				// When the chart carries per-element formats, the title height is treated as
				// already set, so the 1.2 scaling below is skipped.
				if (TypeChecker.castTo(TypeChecker.castTo(portion.getChartComponent(), ChartTitle.class).getChart(), Chart.class)
						.getElementFormats().hasFormats())
				{
					overridden = true;
				}

				if (TypeChecker.isInstanceOf(TypeChecker.castTo(portion.getChartComponent(), IParentComponent.class).getParent_Immediate(),
						Chart.class))
				{
					if (defaultFontHeight)
					{
						fontHeight.setValue(18f);
						applied = true;
					}
					else if (overridden)
					{
						applied = false;
					}
					else
					{
						fontHeight.override((ChartTitle)portion.getChartComponent(), ((Float) fontHeight.getValue()).floatValue() * 1.2f);
						overridden = true;
						defaultFontHeight = false;
						applied = true;
					}
				}
				else
				{
					applied = false;
				}

				// Titles of extended chart types, judged by the first series' type, do not get the
				// default bold; a chart with no series keeps it.
				if (TypeChecker.castTo(portion.getChartComponent(), ChartTitle.class).getChart().getChartData().getSeries().size() > 0
						&& ChartTypeCharacterizer.isExtendedChartType(TypeChecker.castTo(portion.getChartComponent(), ChartTitle.class).getChart()
						.getChartData().getSeries().get_Item(0).getType()))
				{
					defaultFontBold = false;
				}

				if (defaultFontBold)
				{
					this.fontBold.override((ChartTitle)portion.getChartComponent(), (byte)1);
					applied = true;
				}

				frame = TypeChecker.castTo(portion.getChartComponent(), ChartTitle.class).getTextFrameForOverriding();
			}
			else
			{
				if (TypeChecker.isInstanceOf(portion.getChartComponent(), Trendline.class))
				{
					super.attachFormat(portion);
					frame = TypeChecker.castTo(portion.getChartComponent(), Trendline.class).getTextFrameForOverriding();
				}
				else if (TypeChecker.isInstanceOf(portion.getChartComponent(), DataLabelFormat.class) &&
						TypeChecker.isInstanceOf(((DataLabelFormat)portion.getChartComponent()).getParent_Immediate(), DataLabel.class))
				{
					super.attachFormat(portion);
					frame = TypeChecker.castTo(((DataLabelFormat)portion.getChartComponent()).getParent_Immediate(), DataLabel.class)
							.getTextFrameForOverriding();
				}

				// Trendlines and data labels only count as applied if their text frame supplies
				// values below.
				applied = false;
			}

			// Frame stays null unless the component is a title, a trendline, or a DataLabelFormat
			// owned by a DataLabel, so other components skip this block.
			if (frame != null && frame.getParagraphs().getCount() > 0)
			{
				super.attachFormat(portion);
				// Starts from the first paragraph's default run format. Each property is then
				// replaced by the first portion's value only where that portion sets it: NaN
				// height, null font, -1 bold and -1 fill type count as unset.
				float fontHeight = frame.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getFontHeight();
				IFontData latinFont = frame.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getLatinFont();
				byte fontBold = frame.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getFontBold();
				IFillFormat fillFormat = frame.getParagraphs().get_Item(0).getParagraphFormat().getDefaultPortionFormat().getFillFormat();
				if (frame.getParagraphs().get_Item(0).getPortions().getCount() > 0)
				{
					if (!FloatChecks.isNaN(frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontHeight()))
					{
						fontHeight = frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontHeight();
					}

					if (frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getLatinFont() != null)
					{
						latinFont = frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getLatinFont();
					}

					if (frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontBold() != -1)
					{
						fontBold = frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFontBold();
					}

					if (frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat().getFillType() != -1)
					{
						fillFormat = frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().getFillFormat();
					}
				}

				// Each set property is stored with the frame as its source, and the matching
				// default flag is cleared so title defaults do not replace it later.
				if (!FloatChecks.isNaN(fontHeight))
				{
					this.fontHeight.override((TextFrame)frame, fontHeight);
					defaultFontHeight = false;
					applied = true;
				}

				if (latinFont != null)
				{
					latinFontHolder.override((TextFrame)frame, (FontData)latinFont);
					latinFontUnset = false;
					applied = true;
				}

				if (fontBold != -1)
				{
					this.fontBold.override((TextFrame)frame, fontBold);
					defaultFontBold = false;
					applied = true;
				}

				if (fillFormat.getFillType() != -1)
				{
					// Fill is applied by value with the caller's refresh flag, not recorded
					// against the frame as the other properties are.
					this.fillFormat.apply((FillFormat)fillFormat, refresh);
					applied = true;
				}
			}
		}
		else
		{
			applied = false;
		}

		if (applied)
		{
			attachFormat(portion);
		}

		return applied;
	}

	private void resetFlags()
	{
		overridden = false;
	}

	/**
	 * Builds the shared EMPTY instance from the base defaults, then overrides the fills, the font
	 * height and the kerning minimum.
	 */
	private static ChartPortionEffectiveData createDefault()
	{
		ChartPortionEffectiveData data = new ChartPortionEffectiveData((ChartPortionFormat)null);
		PortionFormatEffectiveBase.setDefaults(data);

		data.fillFormat = AccessibleFillFormatEffectiveData.createWithDefaultColor();
		data.underlineFillFormat = AccessibleFillFormatEffectiveData.createWithDefaultColor();
		data.fontHeight.setValue(10f);
		data.kerningMinimalSize.setValue(8f);

		return data;
	}

	private static ChartPortionEffectiveData createEmpty()
	{
		return new ChartPortionEffectiveData((ChartPortionFormat)null);
	}

	@Override
	AccessibleEffectiveData resolveFromParent(Object portion)
	{
		return createEffective((ChartPortionFormat)portion);
	}

	/**
	 * Resolves the data this portion inherits from. A portion with no parent gets EMPTY, and a
	 * parent that is not a chart component throws. For an extended chart type whose chart has
	 * element formats, the component's matching element format is used. Legend entries instead go
	 * straight to the legend's text format. Unmatched components leave the labelled block and fall
	 * through to the general mapping below it.
	 */
	ChartPortionEffectiveData createEffective(ChartPortionFormat portion)
	{
		IChartPortionFormat portionFormat;
		IChartTextFormat textFormat;
		if (portion.getParent_IPresentationComponent() == null)
		{
			return initFields();
		}

		if (!TypeChecker.isInstanceOf(portion.getParent_IPresentationComponent(), IChartComponent.class))
		{
			throw new NotImplementedException();
		}

		IChartComponent chartComponent = TypeChecker.castTo(portion.getParent_IPresentationComponent(),
				IChartComponent.class);

		// Extended chart types take the portion format from the chart's per-element formats
		elementFormatSearch:
		{
			if (((Chart)chartComponent.getChart()).getChartData().getSeries().size() > 0
					&& ChartTypeCharacterizer.isExtendedChartType(((Chart)chartComponent.getChart()).getChartData().getSeries().get_Item(0).
					getType()) && ((Chart)chartComponent.getChart()).getElementFormats().hasFormats())
			{
				Chart chart = (Chart)chartComponent.getChart();
				ChartElementFormats elementFormat;
				if (TypeChecker.isInstanceOf(chartComponent, ChartTitle.class))
				{
					// The chart's own title uses the chart title format; any other title, such as
					// an axis title, uses the axis title format.
					elementFormat = (chartComponent.getChart().getChartTitle() == chartComponent) ?
							chart.getElementFormats().getChartTitleFormat() : chart.getElementFormats().getAxisTitleFormat();
				}
				else
				{
					if (TypeChecker.isInstanceOf(portion.getParent_IPresentationComponent(), LegendEntryProperties.class))
					{
						textFormat = ((Legend)chartComponent.getChart().getLegend()).getTextFormat();
						return ((ChartPortionFormat)textFormat.getPortionFormat()).getOrCreateFormat();
					}

					if (TypeChecker.isInstanceOf(chartComponent, Legend.class))
					{
						elementFormat = chart.getElementFormats().getLegendFormat();
					}
					else if (TypeChecker.isInstanceOf(chartComponent, DataTable.class))
					{
						elementFormat = chart.getElementFormats().getDataTableFormat();
					}
					else if (TypeChecker.isInstanceOf(chartComponent, Trendline.class))
					{
						elementFormat = chart.getElementFormats().getTrendlineFormat();
					}
					else if (TypeChecker.isInstanceOf(portion.getParent_IPresentationComponent(), DataLabel.class) ||
							TypeChecker.isInstanceOf(portion.getParent_IPresentationComponent(), DataLabelFormat.class))
					{
						elementFormat = chart.getElementFormats().getDataLabelFormat();
					}
					else if (!TypeChecker.isInstanceOf(chartComponent, Axis.class))
					{
						// A component that is none of these, and not an axis, leaves the block and
						// is resolved by the general mapping below.
						break elementFormatSearch;
					}
					else
					{
						// The first series' composition type decides the axis format. Cases 2, 7
						// and 8 give horizontal axes the category format and others the value
						// format, case 4 does the reverse, cases 1, 3 and 5 use one format for
						// every axis, and any other case falls through to the general mapping.
						switch (ChartTypeCharacterizer.getCompositionType(chartComponent.getChart().getChartData().getSeries().get_Item(0)
								.getType()))
						{
							case 1:
								{
									elementFormat = chart.getElementFormats().getCategoryAxisFormat();
									break;
								}
							case 2:
							case 7:
							case 8:
								{
									if (chartComponent == chartComponent.getChart().getAxes().getHorizontalAxis() ||
											chartComponent == chartComponent.getChart().getAxes().getSecondaryHorizontalAxis())
									{
										elementFormat = chart.getElementFormats().getCategoryAxisFormat();
									}
									else
									{
										elementFormat = chart.getElementFormats().getValueAxisFormat();
									}

									break;
								}
							case 3:
							case 5:
								{
									elementFormat = chart.getElementFormats().getValueAxisFormat();
									break;
								}
							case 4:
								{
									if (chartComponent == chartComponent.getChart().getAxes().getHorizontalAxis() ||
											chartComponent == chartComponent.getChart().getAxes().getSecondaryHorizontalAxis())
									{
										elementFormat = chart.getElementFormats().getValueAxisFormat();
									}
									else
									{
										elementFormat = chart.getElementFormats().getCategoryAxisFormat();
									}

									break;
								}
							default:
								{
									break elementFormatSearch;
								}
						}
					}
				}

				portionFormat = elementFormat.getTextFormat().getPortionFormat();
				return ((ChartPortionFormat)portionFormat).getOrCreateFormat();
			}
		}

		// General mapping: titles, legends, data tables, axes and trendlines inherit the chart
		// text format, and legend entries the legend's. A data label format owned by a label
		// collection inherits the chart's text format, and one owned by a single label inherits
		// its series' default label format. The Chart itself gets EMPTY, and anything else throws.
		IChart chart;
		if (TypeChecker.isInstanceOf(chartComponent, Legend.class) ||
				TypeChecker.isInstanceOf(chartComponent, DataTable.class) ||
				TypeChecker.isInstanceOf(chartComponent, Axis.class) ||
				TypeChecker.isInstanceOf(chartComponent, ChartTitle.class) ||
				TypeChecker.isInstanceOf(chartComponent, Trendline.class))
		{
			chart = chartComponent.getChart();
			textFormat = ((Chart)chart).getTextFormat();
		}
		else if (TypeChecker.isInstanceOf(portion.getParent_IPresentationComponent(), LegendEntryProperties.class))
		{
			textFormat = ((Legend)chartComponent.getChart().getLegend()).getTextFormat();
		}
		else if (TypeChecker.isInstanceOf(chartComponent, AxisLayoutable.class))
		{
			// The axis's text format is its tick labels' own (Axis.getTextFormat), the one being
			// resolved here; the labels inherit what the axis inherits: the chart's text format.
			textFormat = ((Chart)((AxisLayoutable)chartComponent).getAxis().getChart()).getTextFormat();
		}
		else if (TypeChecker.isInstanceOf(chartComponent, DataLabelFormat.class))
		{
			DataLabelFormat format = TypeChecker.castTo(chartComponent, DataLabelFormat.class);
			if (TypeChecker.isInstanceOf(format.getOwner(), DataLabelCollection.class))
			{
				chart = ((DataLabelCollection) format.getOwner()).getChart();
				textFormat = ((Chart)chart).getTextFormat();
			}
			else if (TypeChecker.isInstanceOf(format.getOwner(), DataLabel.class))
			{
				textFormat = ((DataLabelFormat)((DataLabel)format.getOwner()).getSeries().getLabels().getDefaultDataLabelFormat()).
						getTextFormat();
			}
			else
			{
				throw new NotImplementedException();
			}
		}
		else if (TypeChecker.isInstanceOf(chartComponent, Chart.class))
		{
			return initFields();
		}
		else
		{
			throw new NotImplementedException();
		}

		portionFormat = textFormat.getPortionFormat();
		return ((ChartPortionFormat)portionFormat).getOrCreateFormat();
	}

	@Override
	void applyFormat(BasePortionFormat format)
	{
		applyFormat((ChartPortionFormat)format);
	}

	@Override
	void onLocalDataSet(Object format)
	{
		applyFormat((ChartPortionFormat)format);
	}

	void applyFormat(ChartPortionFormat format)
	{
		// The shared empty chart format carries nothing to apply, so it returns early and leaves
		// overridden unchanged.
		if (format.equals(ChartFormatDefaults.EMPTY_PORTION_FORMAT))
		{
			return;
		}

		super.applyFormat(format);

		// An explicit height on a title marks it overridden, so applyPortion keeps that height
		// instead of scaling it.
		if (TypeChecker.isInstanceOf(format.getChartComponent(), ChartTitle.class) &&
				!FloatChecks.isNaN(format.getFontHeight()))
		{
			overridden = true;
		}
	}

	@Override
	void setEffective(BaseEffectiveData data)
	{
		copyFrom((ChartPortionEffectiveData)data);
	}

	@Override
	void copyValuesFrom(PortionFormatEffectiveBase data)
	{
		copyFrom((ChartPortionEffectiveData)data);
	}

	void copyFrom(ChartPortionEffectiveData portionData)
	{
		super.copyValuesFrom(portionData);

		overridden = portionData.overridden;
	}

	@Override
	boolean isEffectiveEqual(BaseEffectiveData data)
	{
		return isEqualEffective((ChartPortionEffectiveData)data);
	}

	@Override
	boolean compareWith(PortionFormatEffectiveBase other)
	{
		return isEqualEffective((ChartPortionEffectiveData)other);
	}

	/**
	 * The same instance is equal at once; otherwise only the base values are compared, and
	 * overridden takes no part.
	 */
	boolean isEqualEffective(ChartPortionEffectiveData peer)
	{
		if (ObjectComparer.referenceEquals(this, peer))
		{
			return true;
		}

		return super.compareWith(peer);
	}

	/**
	 * With a slide, finds the owning Chart and starts from the stored Latin font. If none was set
	 * locally, the chart theme's minor Latin font is used; names beginning with '+' are checked
	 * against the slide theme's font scheme. Without a slide, the system font passed on is null.
	 * resolveFonts does the final resolution in both cases.
	 */
	@Override
	void resolveFontDatas(IBaseSlide slide)
	{
		IFontData systemLatinFont;
		if (slide != null)
		{
			chartData = (IParentComponent)getParent();

			Class c = Chart.class;
			// One-element array used as an out parameter; tryFindParent writes the found Chart
			// into slot 0.
			Chart[] charts = { chart };
			ComponentResolver.tryFindParent(c, chartData, charts);
			chart = charts[0];

			IFontSchemeEffectiveData scheme = chart.createThemeEffective().getFontScheme();

			systemLatinFont = (IFontData) latinFontHolder.getValue();

			IFontsEffectiveData fonts;
			if (latinFontUnset)
			{
				fonts = scheme.getMinor();
				systemLatinFont = fonts.getLatinFont();
			}
			else
			{
				IFontSchemeEffectiveData slideScheme = slide.createThemeEffective().getFontScheme();
				String fontNameFromData = ((FontData) latinFontHolder.getValue()).getFontName();
				if (fontNameFromData.charAt(0) == '+')
				{
					if (StringUtil.matches(fontNameFromData, ""))
					{
						systemLatinFont = slideScheme.getMinor().getLatinFont();
					}

					if (StringUtil.matches(fontNameFromData, ""))
					{
						fonts = slideScheme.getMajor();
						systemLatinFont = fonts.getLatinFont();
					}
				}
			}
		}
		else
		{
			systemLatinFont = null;
		}

		resolveFonts(slide, systemLatinFont);
	}

	@Override
	void inheritLocal()
	{
		// After the base reset, the title-height flag is cleared so the next applyPortion may
		// apply the title defaults again.
		super.inheritLocal();

		overridden = false;
	}

	/**
	 * Returns the shared EMPTY instance, so every parentless portion resolves to the same object.
	 */
	ChartPortionEffectiveData initFields()
	{
		return EMPTY;
	}

	@Override
	AccessibleEffectiveData getEmptyEffective()
	{
		return initFields();
	}
}
