/*
 * Wraps one chart series for drawing inside a chart layout. The constructor turns the series' data
 * points into a list of DataPoint2, dropping or marking points as empty. How it does this depends
 * on the series type and on the workbook state. It also creates the marker adapter and one
 * ChartAxisHost per trend line. The draw methods pass the series' line, fill and effects, with a
 * colour taken from the series or from the chart style, to FormatApplier or Chart3DRenderer. The
 * legend-key setters store their value and draw it at once, so every call draws again.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.IntegerConversions;
import com.aspose.slides.ms.System.StringExtensions;

class ChartSeriesAdapter2
{
	/**
	 * Source series: its type, format, data points, name and parent group are read throughout, so
	 * it must not be null.
	 */
	private ChartSeries series;

	/**
	 * Layout that supplies the chart (style, palette, series colours, workbook state) and the
	 * secondary series list that getIndex searches; setVisible also toggles its enabled flag.
	 */
	private ChartLayout chart;
	/**
	 * Filled once by the constructor in data-point order, with dropped points left out, so list
	 * positions need not match data-point indices.
	 */
	private List<DataPoint2> points = new List<DataPoint2>();
	private List<ChartAxisHost> trendLines = new List<ChartAxisHost>();
	private MarkerAdapter marker;
	private double barWidth;

	// default visibility value
	private boolean visible = true;

	/**
	 * Point built without a data point, returned by getEmptyPoint.
	 */
	private DataPoint2 emptyPoint;

	ChartSeriesAdapter2(ChartSeries series, ChartLayout chart)
	{
		// Runs before the data points are counted and read below, so the loop sees whatever this
		// preparation leaves in the list.
		if (ChartTypeCharacterizer.isCylindricalShape(series.getType()))
		{
			series.prepareDataPoints();
		}

		this.series = series;
		this.chart = chart;
		marker = new MarkerAdapter(chart, series.getMarker(), this);
		
		// A null trend line collection yields no hosts; otherwise each trend line gets one host
		// tied to this adapter, in collection order.
		if (series.getTrendLines() != null)
		for (int t = 0; t < series.getTrendLines().getCount(); t++)
			trendLines.addItem((new ChartAxisHost((Trendline)series.getTrendLines().get_Item(t), this)));

		// The count is read once; the loop indexes the data points by position up to it.
		int count = series.getDataPoints().size();

		emptyPoint = new DataPoint2(null, this);

		// When the workbook state is not 2, points are kept and checked through their cached raw
		// values and marked empty; otherwise points whose value has source type 0 and no cell are
		// dropped instead.
		boolean isSharp = ((ChartData)chart.getChart().getChartData()).getWorkbookState().getState() != 2;
		for (int i = 0; i < count; i++)
		{
			ChartDataPoint dp = (ChartDataPoint)series.getDataPoints().get_Item(i);

			if (ChartTypeCharacterizer.isSeriesUsesValueCoordinate(series.getType()))
			{
				if (isSharp)
				{
					// A skipped data point gets no DataPoint2 at all, unlike a blank one, which is
					// kept but marked empty.
					if (dp.isSkipped())
						continue;
					points.addItem(new DataPoint2((ChartDataPoint)series.getDataPoints().get_Item(i), this));
					// a literal point without a number (a blank of the chart's cache) is empty too
					if ((series.getDataPoints().get_Item(i)).getValue().getDataSourceType() == 
						0 && dp.getValueData().getRawValue() == null
						|| dp.getValue().getDataSourceType() != 0 && dp.getValue().getData() == null)
					{
						// The point just added is the last in the list, so the flag lands on it.
						points.get_Item(points.size() - 1).setEmpty(true);
					}
				}
				else
				{
					// In this workbook state a missing cell drops the point instead of marking it
					// empty.
					IDoubleChartValue value = (series.getDataPoints().get_Item(i)).getValue();
					if (value.getDataSourceType() == 0 &&
						value.getAsCell() == null)
						continue;
					points.addItem(new DataPoint2((ChartDataPoint)series.getDataPoints().get_Item(i), this));
				}
			}

			if (ChartTypeCharacterizer.isSeriesUsesYValueCoordinate(series.getType()))
			{
				IDoubleChartValue yValue = series.getDataPoints().get_Item(i).getYValue();

				// The two else branches pair with the nearest open if. The first else runs for
				// source type 0 when isSharp is false; the second runs for any other source type
				// and adds the point unchecked.
				if (yValue.getDataSourceType() == 0)
				if (isSharp)
				{
					points.addItem(new DataPoint2((ChartDataPoint)series.getDataPoints().get_Item(i), this));
					// A null raw Y value or a boxed NaN double marks the point empty.
					if (dp.getYValueData().getRawValue() == null ||
						(Operators.is(dp.getYValueData().getRawValue(), Double.class) &&
						FloatingPointChecks.isNaN(Operators.unboxing(dp.getYValueData().getRawValue(), double.class))))
					{
						points.get_Item(points.size() - 1).setEmpty(true);
					}
					// A point that requires a secondary value is empty when its bubble size has no
					// raw value.
					if (dp.isSecondaryRequired() && dp.getBubbleSizeData().getRawValue() == null)
					{
						points.get_Item(points.size() - 1).setEmpty(true);
					}
					// A bubble size whose text is empty, or that is a NaN double, marks the point
					// empty as well; setting the flag more than once has the same effect as once.
					if ((dp.getBubbleSizeData().getRawValue() != null && "".equals(dp.getBubbleSizeData().getRawValue().toString())) ||
						(Operators.is(dp.getBubbleSizeData().getRawValue(), Double.class) &&
						FloatingPointChecks.isNaN(Operators.unboxing(dp.getBubbleSizeData().getRawValue(), double.class))))
					{
						points.get_Item(points.size() - 1).setEmpty(true);
					}
				}
				else
				{
					if ((yValue.getDataSourceType() == 0 &&
						yValue.getAsCell() == null))
						continue;

					points.addItem(new DataPoint2((ChartDataPoint)series.getDataPoints().get_Item(i), this));
				}
				else
				{
					points.addItem(new DataPoint2((ChartDataPoint)series.getDataPoints().get_Item(i), this));
				}
			}

			// For types 74 and 75 every data point is added here, independent of the two branches
			// above.
			if (series.getType() == 74 ||
				series.getType() == 75)
				points.addItem(new DataPoint2((ChartDataPoint)series.getDataPoints().get_Item(i), this));
		}
	}

	// Up/down bar fill color, chosen by the chart style.
	private ArgbColor computeFill(boolean isUp)
	{
		ArgbColor fc = ArgbColor.Empty.copy();
		// The style number runs from 1 in blocks of eight (1–8, 9–16, … 41–48). In each block the
		// first two styles darken the main colour, and the other six take a palette colour offset
		// by the block start. For example, a down bar at style 12 uses colour 12 − 7 = 5 lightened
		// by 0.25, and an up bar at style 12 uses colour 5 darkened by 0.25.
		int style = chart.getChart().getStyle() + 1;

		ArgbColor c0 = chart.getChart().getColorAt((byte)0).copy(); // chart main color.

		// Down bars darken the main colour by 0.85 or 0.95 for the first two styles of a block, or
		// lighten the palette colour by 0.25; each result is made fully opaque.
		if (!isUp)
		{
			if (style == 1)
			{
				fc = ChartPaletteUtil.darken(c0.copy(), 0.85).copy();
				return ArgbColor.fromArgb(255, fc.copy());
			}
			else
				if (style == 2)
				{
					fc = ChartPaletteUtil.darken(c0.copy(), 0.95).copy();
					return ArgbColor.fromArgb(255, fc.copy());
				}
				else
					if (style <= 8)
					{
						fc = chart.getChart().getColorAt((byte)style);
						fc = ChartPaletteUtil.lighten(fc.copy(), 0.25).copy();
						return ArgbColor.fromArgb(255, fc.copy());
					}
					else
						if (style == 9)
						{
							fc = ChartPaletteUtil.darken(c0.copy(), 0.85).copy();
							return ArgbColor.fromArgb(255, fc.copy());
						}
						else
							if (style == 10)
							{
								fc = ChartPaletteUtil.darken(c0.copy(), 0.95).copy();
								return ArgbColor.fromArgb(255, fc.copy());
							}
							else
								if (style <= 16)
								{
									fc = chart.getChart().getColorAt((byte)(style - 7));
									fc = ChartPaletteUtil.lighten(fc.copy(), 0.25).copy();
									return ArgbColor.fromArgb(255, fc.copy());
								}
								else
									if (style == 17)
									{
										fc = ChartPaletteUtil.darken(c0.copy(), 0.85).copy();
										return ArgbColor.fromArgb(255, fc.copy());
									}
									else
										if (style == 18)
										{
											fc = ChartPaletteUtil.darken(c0.copy(), 0.95).copy();
											return ArgbColor.fromArgb(255, fc.copy());
										}
										else
											if (style <= 24)
											{
												fc = chart.getChart().getColorAt((byte)(style - 15));
												fc = ChartPaletteUtil.lighten(fc.copy(), 0.25).copy();
												return ArgbColor.fromArgb(255, fc.copy());
											}
											else
												if (style == 25)
												{
													fc = ChartPaletteUtil.darken(c0.copy(), 0.85).copy();
													return ArgbColor.fromArgb(255, fc.copy());
												}
												else
													if (style == 26)
													{
														fc = ChartPaletteUtil.darken(c0.copy(), 0.95).copy();
														return ArgbColor.fromArgb(255, fc.copy());
													}
													else
														if (style <= 32)
														{
															fc = chart.getChart().getColorAt((byte)(style - 23));
															fc = ChartPaletteUtil.lighten(fc.copy(), 0.25).copy();
															return ArgbColor.fromArgb(255, fc.copy());
														}
														else
															if (style == 33)
															{
																fc = ChartPaletteUtil.darken(c0.copy(), 0.85).copy();
																return ArgbColor.fromArgb(255, fc.copy());
															}
															else
																if (style == 34)
																{
																	fc = ChartPaletteUtil.darken(c0.copy(), 0.95).copy();
																	return ArgbColor.fromArgb(255, fc.copy());
																}
																else
																	if (style <= 40)
																	{
																		fc = chart.getChart().getColorAt((byte)(style - 31));
																		fc = ChartPaletteUtil.lighten(fc.copy(), 0.25).copy();
																		return ArgbColor.fromArgb(255, fc.copy());
																	}
																	else
																		if (style == 41)
																		{
																			fc = ChartPaletteUtil.darken(c0.copy(), 0.85).copy();
																			return ArgbColor.fromArgb(255, fc.copy());
																		}
																		else
																			if (style == 42)
																			{
																				// Style 42 is the one down-bar case that uses the
																				// main colour unchanged.
																				fc = c0.copy();
																				return ArgbColor.fromArgb(255, c0.copy());
																			}
																			else
																				if (style <= 48)
																				{
																					fc = chart.getChart().getColorAt((byte)(style - 39));
																					fc = ChartPaletteUtil.lighten(fc.copy(), 0.25).copy();
																					return ArgbColor.fromArgb(255, fc.copy());
																				}
		}
		else
		{
			// Up bars darken the main colour by 0.25 or 0.05, or darken the palette colour by
			// 0.25, with the exceptions below.
			if (style == 1)
			{
				fc = ChartPaletteUtil.darken(c0.copy(), 0.25).copy();
				return ArgbColor.fromArgb(255, fc.copy());
			}
			else
				if (style == 2)
				{
					fc = ChartPaletteUtil.darken(c0.copy(), 0.05).copy();
					return ArgbColor.fromArgb(255, fc.copy());
				}
				else
					if (style <= 8)
					{
						fc = chart.getChart().getColorAt((byte)style);
						fc = ChartPaletteUtil.darken(fc.copy(), 0.25).copy();
						return ArgbColor.fromArgb(255, fc.copy());
					}
					else
						if (style == 9)
						{
							fc = ChartPaletteUtil.darken(c0.copy(), 0.25).copy();
							return ArgbColor.fromArgb(255, fc.copy());
						}
						else
							if (style == 10)
							{
								fc = ChartPaletteUtil.darken(c0.copy(), 0.05).copy();
								return ArgbColor.fromArgb(255, fc.copy());
							}
							else
								if (style <= 16)
								{
									fc = chart.getChart().getColorAt((byte)(style - 7));
									fc = ChartPaletteUtil.darken(fc.copy(), 0.25).copy();
									return ArgbColor.fromArgb(255, fc.copy());
								}
								else
									if (style == 17)
									{
										fc = ChartPaletteUtil.darken(c0.copy(), 0.25).copy();
										return ArgbColor.fromArgb(255, fc.copy());
									}
									else
										if (style == 18)
										{
											fc = ChartPaletteUtil.darken(c0.copy(), 0.05).copy();
											return ArgbColor.fromArgb(255, fc.copy());
										}
										else
											if (style <= 24)
											{
												fc = chart.getChart().getColorAt((byte)(style - 15));
												fc = ChartPaletteUtil.darken(fc.copy(), 0.25).copy();
												return ArgbColor.fromArgb(255, fc.copy());
											}
											else
												if (style == 25)
												{
													fc = ChartPaletteUtil.darken(c0.copy(), 0.25).copy();
													return ArgbColor.fromArgb(255, fc.copy());
												}
												else
													if (style == 26)
													{
														fc = ChartPaletteUtil.darken(c0.copy(), 0.05).copy();
														return ArgbColor.fromArgb(255, fc.copy());
													}
													else
														if (style <= 32)
														{
															fc = chart.getChart().getColorAt((byte)(style - 23));
															fc = ChartPaletteUtil.darken(fc.copy(), 0.25).copy();
															return ArgbColor.fromArgb(255, fc.copy());
														}
														else
															if (style <= 40)
															{
																// Styles 33 to 40 all use palette colour 1 unchanged
																// for up bars instead of the block pattern.
																fc = chart.getChart().getColorAt((byte)1);
																return ArgbColor.fromArgb(255, fc.copy());
															}
															else
																if (style == 41)
																{
																	fc = ChartPaletteUtil.darken(c0.copy(), 0.25).copy();
																	return ArgbColor.fromArgb(255, fc.copy());
																}
																else
																	if (style == 42)
																	{
																		fc = chart.getChart().getColorAt((byte)1);
																		return ArgbColor.fromArgb(255, fc.copy());
																	}
																	else
																		if (style <= 48)
																		{
																			fc = chart.getChart().getColorAt((byte)(style - 39));
																			fc = ChartPaletteUtil.darken(fc.copy(), 0.25).copy();
																			return ArgbColor.fromArgb(255, fc.copy());
																		}
		}

		// Reached only for styles above 48, since each "style <= 8" test also catches any style
		// below 1.
		return ArgbColor.Empty;
	}

	public final ArgbColor getPointColor()
	{
		// The series index is cast to int and used directly as the position in the chart's series
		// colour array.
		int num = (int)series.getIndex();

		return chart.getChart().getSeriesColors()[num];
	}

	public final List<DataPoint2> getPoints()
	{
		return points;
	}

	public final ChartLayout getChart()
	{
		return chart;
	}

	public final void setBarWidth(double value)
	{
		barWidth = value;
	}

	public final void drawConnector(PointF2 p0, PointF2 p1)
	{
		// Connector lines take the series point colour and the series line format.
		FormatApplier.applyLine(p0.toPoint(), p1.toPoint(), getPointColor().copy(),
			(LineFormat)series.getFormat().getLine(), getChart());
	}

	public final void drawBorder(RectangleF rect)
	{
		// An empty colour is passed instead of the series colour, so the border has only the
		// series line and effects to draw with.
		ArgbColor color = ArgbColor.Empty.copy();

		FormatApplier.applyBorder(color.copy(), chart, rect.toRectangle(), (LineFormat)series.getFormat().getLine(),
			series.getFormat().getEffect());
	}

	/**
	 * Draws in up to two passes over the same bounds. The first pass runs only when the bar's line
	 * has a fill type other than 0. The second pass always runs and uses the colour from
	 * computeFill.
	 */
	public final void drawUpDownBars(RectangleF bounds, boolean isUp)
	{
		ArgbColor fc = ArgbColor.Empty.copy();
		ArgbColor lc = ArgbColor.Empty.copy();
		IUpDownBarsManager upDownBars;
		int style = chart.getChart().getStyle() + 1;

		Format format;
		upDownBars = series.getParentSeriesGroup().getUpDownBars();

		// Up and down bars each take their own format from the parent group's up/down bars.
		format = (Format)((isUp) ? upDownBars.getUpBarsFormat() : upDownBars.getDownBarsFormat());
		if (format.getLine().getFillFormat().getFillType() != 0)
		{
			// The width shrinks by half the line width when it is wider than that, e.g. width 10
			// with line width 2 becomes 9. The height is raised to at least 1. Both changes go
			// through the bounds' setters before either draw call.
			if (bounds.getWidth() > format.getLine().getWidth() / 2.0)
				bounds.setWidth(bounds.getWidth() - (float)(format.getLine().getWidth()) / 2.0F);
			if (bounds.getHeight() < 1.0F) bounds.setHeight(1.0F);

			ArgbColor c0 = ArgbColor.Empty;
			ArgbColor c1 = ArgbColor.Empty;

			// Styles up to 16 and 33–34 use palette colour 0. Styles 35–40 use a lightened, opaque
			// palette colour. Styles 17–32 and above 40 leave the colour empty.
			if (style > 16)
			{
				if (style > 32)
				{
					if (style <= 34)
						c0 = chart.getChart().getColorAt((byte)0).copy();
					else
						if (style <= 40)
						{
							// getStyle() is one less than style, so getStyle() − 30 equals style −
							// 31; style 36 uses colour 5.
							c0 = chart.getChart().getColorAt((byte)(chart.getChart().getStyle() - 30)).copy();
							c0 = ChartPaletteUtil.lighten(c0.copy(), 0.25).copy();
							c0 = ArgbColor.fromArgb(255, c0.copy());
						}
				}
			}
			else
			{
				c0 = chart.getChart().getColorAt((byte)0).copy();
			}

			c0.copyTo(fc);

			FormatApplier.applyRectangle(fc.copy(), c1.copy(), getChart(), bounds.toRectangle(), format);
		}

		// This pass runs for every bar, whatever the fill type, and draws with the style-chosen
		// colour as the second colour.
		computeFill(isUp).copyTo(lc);
		FormatApplier.applyRectangle(ArgbColor.Empty.copy(), lc.copy(),
			getChart(), bounds.toRectangle(), format);
	}

	/**
	 * Whether the series' values count without sign: in a bubble chart whose group shows the
	 * bubbles of negative sizes, which are drawn as large as their sizes without sign.
	 */
	final boolean isAbsoluteValues()
	{
		// The cast lets a null group through, which then gives false.
		ChartSeriesGroup group = (ChartSeriesGroup)series.getParentSeriesGroup();
		return group != null && group.isNegativeBubblesShown();
	}

	/**
	 * Draws the rectangle as a bar of the series: filled in the series' fill with its effects (the
	 * series colour where the format leaves the fill to the chart), then outlined in its line.
	 */
	final void drawBar(RectangleF rect)
	{
		Format format = (Format)series.getFormat();
		FormatApplier.drawFillShape(ArgbColor.Empty.copy(), getSeries().getSeriesColor().copy(), chart, rect,
			(LineFormat)format.getLine(), (FillFormat)format.getFill(), format.getEffect());
		FormatApplier.drawRectShape(ArgbColor.Empty.copy(), getSeries().getSeriesColor().copy(), chart, rect,
			(LineFormat)format.getLine(), (FillFormat)format.getFill(), format.getEffect());
	}

	public final void drawSeriesShape(ArgbColor color, LineGeometry shape, LineFormat line, float depth)
	{
		// The caller's colour goes first and no second colour is given; depth is handed on for the
		// 3-D drawing.
		FormatApplier.applyShapeLine(color.copy(), ArgbColor.Empty.copy(), getChart(),
			shape, line, series.getFormat().getEffect(), depth);
	}

	public final void drawDataBars(LineGeometry shape)
	{
		// Both colours are left empty, so the geometry is filled from the series format alone.
		FormatApplier.applyShapeFill(ArgbColor.Empty.copy(), ArgbColor.Empty.copy(), getChart(),
			shape, (Format)series.getFormat());
	}

	public final void drawAreaFill(LineGeometry shape, float depth)
	{
		ArgbColor ncolor = ArgbColor.Empty.copy();

		// The series colour is passed as the second colour, together with the series line and
		// fill.
		Chart3DRenderer.drawOutline(ncolor.copy(),
			getSeries().getSeriesColor().copy(), chart, shape, (LineFormat)series.getFormat().getLine(),
			(FillFormat)series.getFormat().getFill(), 1, depth);
	}

	final void setVisible(boolean value)
	{
		// Acts only on a change, and then brings the layout's enabled flag to the same value, so
		// hiding one series disables the whole layout it belongs to; a null layout is tolerated.
		if (this.visible != value)
		{
			this.visible = value;
			if (chart != null && chart.isEnabled() != value) chart.setEnabled(value);
		}
	}

	final boolean isVisible()
	{
		return visible;
	}

	final boolean isSeriesType(int [] types)
	{
		// Linear scan over the given types; an empty array gives false.
		for (int type : types)
		{
			if (series.getType() == type)
				return true;

		}

		return false;
	}

	public final MarkerAdapter getMarker()
	{
		return marker;
	}

	public final String getName()
	{
		// The same workbook-state test as in the constructor picks which of two naming paths
		// applies.
		boolean isSharp = ((ChartData)chart.getChart().getChartData()).getWorkbookState().getState() != 2;

		// On this path the name must be a StringChartValue, because of the cast below. Its
		// non-empty text is returned as is. An empty name whose data is a cell collection with no
		// cells becomes "Series" plus getIndex() + 1. For example, the first adapter in the
		// secondary list becomes "Series1".
		if (series.getName().getDataSourceType() != 0 ||
			!isSharp)
		{
			ChartCellCollection cellColl = Operators.as(((StringChartValue)series.getName()).getData(), ChartCellCollection.class);
			if (!StringExtensions.isNullOrEmpty(series.getName().toString()))
				return series.getName().toString();
			else
			{
				if (cellColl != null && cellColl.getCount() == 0)
					return StringExtensions.concat("Series", IntegerConversions.convert(getIndex() + 1));
				else
					return series.getName().toString();
			}
		}

		// The else pairs with the inner if. An empty name value with an empty reference gives the
		// generated "SeriesN" name; an empty value with a reference gives an empty string; any
		// other value is returned as it is.
		if (StringExtensions.isNullOrEmpty(series.getNameValue()))
		if (StringExtensions.isNullOrEmpty(series.getNameReference()))
			return StringExtensions.concat("Series", IntegerConversions.convert(getIndex() + 1));
		else
			return "";

		return series.getNameValue();
	}

	public final void drawDropLines(PointF2 p0, PointF2 p1)
	{
		int style = chart.getChart().getStyle() + 1;

		// Styles above 40 (chart styles from 40 up) draw drop lines in palette colour 1, the rest
		// in colour 0.
		byte clrIndex = (byte)(style > 40 ? 1 : 0);
		ArgbColor color = chart.getChart().getColorAt(clrIndex).copy();

		// The parent group is read as a ChartSeriesGroup for its drop-line format.
		FormatApplier.applyLine(p0.toPoint(), p1.toPoint(), color.copy(),
			(LineFormat)Operators.as(series.getParentSeriesGroup(), ChartSeriesGroup.class).getDropLinesFormat().getLine(), getChart());
	}

	public final DataPoint2 getEmptyPoint()
	{
		return emptyPoint;
	}

	public final int getIndex()
	{
		// The position of this adapter in the layout's secondary series list, not the series' own
		// index, so it follows that list's order; getName builds default names from it.
		return chart.getSecondarySeriesList().indexOf(this);
	}

	public final void drawSeriesLines(PointF2 p0, PointF2 p1)
	{
		int style = chart.getChart().getStyle() + 1;

		// Same colour rule as the drop lines: palette colour 1 above style 40, otherwise colour 0.
		byte clrIndex = (byte)(style > 40 ? 1 : 0);
		ArgbColor color = chart.getChart().getColorAt(clrIndex).copy();

		FormatApplier.applyLine(p0.toPoint(), p1.toPoint(), color.copy(),
			(LineFormat)Operators.as(series.getParentSeriesGroup(), ChartSeriesGroup.class).getSeriesLinesFormat().getLine() , getChart());
	}

	public final void drawLabels(RectangleF rect)
	{
		// The whole series format is applied with the series colour as the second colour.
		FormatApplier.applyRectangle(ArgbColor.Empty.copy(), getSeries().getSeriesColor().copy(),
			getChart(), rect.toRectangle(), (Format)(series.getFormat()));

	}

	public final void drawFillArea(ArgbColor color, LineGeometry shape, LineFormat line, float alpha)
	{
		// alpha is scaled from 0–1 to 0–255 by truncation, e.g. 0.5 gives 127. It becomes the
		// second colour's alpha, and no fill format is passed.
		FormatApplier.drawRoundedShape(color.copy(), ArgbColor.fromArgb((int)(alpha * 255), color), getChart(), shape,
			line, null, series.getFormat().getEffect());
	}

	public final void drawShadow(LineGeometry shape)
	{
		// The shadow geometry is filled from the series format with the series colour as the
		// second colour.
		FormatApplier.applyShapeFill(ArgbColor.Empty.copy(),
			getSeries().getSeriesColor().copy(), getChart(), shape,
			(Format)(series.getFormat()));
	}

	public final void drawMarkers(LineGeometry shape, float depth)
	{
		// Both colours are left empty, so the outline comes from the series line and fill only.
		Chart3DRenderer.drawOutline(ArgbColor.Empty.copy(), ArgbColor.Empty.copy(), chart, shape,
			(LineFormat)series.getFormat().getLine(), (FillFormat)series.getFormat().getFill(), 1, depth);
	}

	public final void drawHiLowLines(PointF2 p0, PointF2 p1)
	{
		int style = chart.getChart().getStyle() + 1;

		// Same colour rule as the drop and series lines.
		byte clrIndex = (byte)(style > 40 ? 1 : 0);
		ArgbColor color = chart.getChart().getColorAt(clrIndex).copy();


		FormatApplier.applyLine(p0.toPoint(), p1.toPoint(), color.copy(),
			(LineFormat)Operators.as(series.getParentSeriesGroup(), ChartSeriesGroup.class).getHiLowLinesFormat().getLine(),
			getChart());
	}

	public final boolean isLegendEntry()
	{
		return true;
	}

	public final List<ChartAxisHost> getTrendLines()
	{
		return trendLines;
	}

	public final ChartSeries getSeries()
	{
		return series;
	}

	/**
	 * The same as getMarker, under the name the legend keys use to place it.
	 */
	public final MarkerAdapter getMarkerShape()
	{
		return marker;
	}

	/**
	 * The same as getChart, under the names the points and labels use.
	 */
	public final ChartLayout getLayout()
	{
		return chart;
	}

	/** The same as getChart. */
	public final ChartLayout getChartLayout()
	{
		return chart;
	}

	/** The same as getChart, under the name the bubble layouts use for the drawing they clip. */
	public final ChartLayout getTransform()
	{
		return chart;
	}

	/** The same as getTrendLines. */
	public final List<ChartAxisHost> getTrendlines()
	{
		return trendLines;
	}

	/** The same as isSeriesType. */
	final boolean isOfType(int [] types)
	{
		return isSeriesType(types);
	}

	/**
	 * The group of series the series belongs to.
	 */
	public final ChartSeriesGroup getSeriesGroup()
	{
		return (ChartSeriesGroup) series.getParentSeriesGroup();
	}

	/** The same as getSeriesGroup. */
	public final ChartSeriesGroup getChartGroup()
	{
		return getSeriesGroup();
	}

	/**
	 * Fills the geometry in the series' format at the depth, as drawAreaFill does.
	 */
	public final void fillPath(LineGeometry shape, float depth)
	{
		drawAreaFill(shape, depth);
	}

	/**
	 * Draws the outline of the geometry in the series' line at the depth, as drawSeriesShape
	 * does, in the colour of the series' points.
	 */
	public final void drawPath(LineGeometry shape, float depth)
	{
		drawSeriesShape(getPointColor(), shape, (LineFormat) series.getFormat().getLine(), depth);
	}

	/**
	 * Draws the outline of the geometry in the series' line and effects, in the plane of the chart
	 * (on the chart's render context, not through the 3-D renderer), in the colour of the series'
	 * points.
	 */
	public final void draw(LineGeometry shape)
	{
		FormatApplier.drawLine(getPointColor().copy(), chart, shape, (LineFormat) series.getFormat().getLine(),
			series.getFormat().getEffect());
	}

	// ---- the series' key in the legend, as the legend layout places it ----
	// Placing a part of the key draws it (the legend calls nothing else for the key): its bounds
	// as drawBorder, its label bounds as drawLabels, its shadow geometry as drawShadow.

	private RectangleF keyBounds;
	/**
	 * Last label bounds given to the legend key; null until setLabelBounds is called.
	 */
	private RectangleF keyLabelBounds;
	/**
	 * Last shadow geometry given to the legend key; null until setShadowGeometry is called.
	 */
	private LineGeometry keyShadowGeometry;

	public final RectangleF getBounds()
	{
		return keyBounds;
	}

	public final void setBounds(RectangleF value)
	{
		// The value is stored before drawing, so getBounds returns it even if drawing fails. Each
		// call draws again, so setting the bounds twice draws the border twice.
		keyBounds = value;
		drawBorder(value);
	}

	public final RectangleF getLabelBounds()
	{
		return keyLabelBounds;
	}

	public final void setLabelBounds(RectangleF value)
	{
		// Stored first, then drawn, like setBounds; each call draws once more.
		keyLabelBounds = value;
		drawLabels(value);
	}

	public final LineGeometry getShadowGeometry()
	{
		return keyShadowGeometry;
	}

	public final void setShadowGeometry(LineGeometry value)
	{
		// Stored first, then drawn; a null value is passed on to drawShadow as it is.
		keyShadowGeometry = value;
		drawShadow(value);
	}
}
