/*
 * Lays out a vertical value axis. layoutPlot builds the labels through createLabels (scale, ticks,
 * then computeRange), sizes the axis from its widest label and the given height, and lets
 * layoutItems work out how far the end labels reach past the axis. computeRange widens the major
 * unit until the labels fit the vertical room. It then resets the scale to the first and last
 * label values, which valueToPosition and positionItems use to place each label.
 */
package com.aspose.slides;

/**
 * Vertical value axis on a linear scale (by what it does, the layout that
 * PlotAreaLayout.createValueAxis names CategoryAxisLayout): the tick labels stand beside the axis,
 * which takes the plot height.
 * Its calls are written with the names the tree gives the members of its base, ValueAxisScaling,
 * as AxisLayout2, its horizontal sibling, has them.
 */
class VerticalValueAxisLayout extends ValueAxisScaling {
  VerticalValueAxisLayout(AxisLayout axis) {
    super(axis);
  }


  @Override
  public com.aspose.slides.internal.graphics.SizeF measureLabelSize() {
    // The size comes from getAdjustedLabelLocation, not from measuring the labels here.
    return getAdjustedLabelLocation();
  }
  
  
  @Override
  protected void computeRange(LayoutPoint location) {
    CenteredPoint innerBounds = com.aspose.slides.internal.langsupport.CastHelper.asType(getChartLayout(), ChartLayoutManager2.class).computeInnerBounds(new LayoutPoint(getAxis().getChartContext().getWidth(), getAxis().getChartContext().getHeight()));
    boolean isSquere = com.aspose.slides.internal.langsupport.CastHelper.asType(getAxis().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
    // maxWidth is compared with the stacked label heights below, so it holds a vertical budget.
    // That budget is the inner plot height plus 2, or the chart height when the plot area is
    // placed manually with layout target type 1.
    double maxWidth = innerBounds.getHeight() + 2.0F;
    if (!isSquere) {
      if (getAxis().getChartContext().getChart().getPlotArea().getLayoutTargetType() == 1) {
        maxWidth = getAxis().getChartContext().getChart().getHeight();
      }
    }
    // Radar charts take half the smaller side of the plot area bounds when the plot area is placed
    // manually, or 0.6 of the smaller inner side otherwise. This reads the first series, so at
    // least one series must be plotted.
    if (ChartTypeCharacterizer.isChartTypeRadar(seriesList.get_Item(0).getSeries().getType())) {
      if (!isSquere) {
        CenteredPoint centere = com.aspose.slides.internal.langsupport.CastHelper.asType(getChartLayout(), ChartLayoutManager2.class).computePlotAreaBounds(location);
        maxWidth = com.aspose.slides.ms.System.MathUtil.min(centere.getWidth(), centere.getHeight()) * 0.5F;
      } else {
        maxWidth = com.aspose.slides.ms.System.MathUtil.min(innerBounds.getWidth(), innerBounds.getHeight()) * 0.6F;
      }
    }
    int srcItemsCount = getAxis().getLabelText().getFontFamily().getEmHeight(0);
    // new__2 is one of the family's design metrics (cell ascent, cell descent or line spacing,
    // all read with style 0); the tree does not show which.
    int seriesCount = getAxis().getLabelText().getFontFamily().new__2(0);
    // This is the line height of one label: the font size scaled by the family metric over its em
    // height. For example, a 10 pt font whose metric is 1.2 times the em height gives 12, so 11
    // labels need (11 + 1) × 12 = 144.
    float maxLabels = getAxis().getLabelText().getSize() * seriesCount / srcItemsCount;
    double minWidth = (labels.size() + 1) * maxLabels;
    if (getAxis().getAxis().isAutomaticMaxValue() && getAxis().getAxis().isAutomaticMinValue() && scaleMax < 0 && scaleMin > 0) {
      if (labels.size() == 11) {
        minWidth = labels.size() * maxLabels;
      }
    }
    int labelCount = 11;
    if (scaleMax < 0 && scaleMin > 0) {
      labelCount = 12;
    }
    // skipSubtree is a flag of the axis element that the tree names nowhere.
    if (import__2()) {
      // Under this flag labels count as 0.55 of a line, and up to 21 are allowed instead of 11.
      minWidth *= 0.550000011920929;
      labelCount = 21;
    }
    // When the labels overflow the budget or the count limit and the major unit is automatic, the
    // unit is rounded by computeNiceUnit and multiplied by 10. The ticks are then rebuilt and the
    // check runs again recursively. Two or fewer labels, or three running from positive to
    // negative, end the loop.
    if ((minWidth > maxWidth || labels.size() > labelCount) && getAxis().isAutoMajorUnit() && labels.size() > 2 && !(labels.size() == 3 && com.aspose.slides.internal.langsupport.CastHelper.unbox(labels.get_Item(0).getValue(), double.class) > 0 && com.aspose.slides.internal.langsupport.CastHelper.unbox(labels.get_Item(2).getValue(), double.class) < 0)) {
      double[] initRange = new double[1];
      initRange[0] = majorUnit;
      double niceScale = 0;
      double new_range_min[] = { 0 };
      new_range_min[0] = 0;
      AxisScaleCalculator.computeNiceUnit(initRange[0], initRange, new_range_min, getAxis());
      majorUnit = initRange[0];
      niceScale = new_range_min[0];
      majorUnit *= 10;
      computeTicks();
      computeRange(location);
    }
    if (labels.size() >= 2) {
      // With two or more labels, the scale becomes the span of the first and last label values, so
      // positions follow the tick range rather than the data range. When the text is rotated, the
      // minor unit becomes a fifth of the major unit in use.
      scaleMax = com.aspose.slides.ms.System.MathUtil.max(((double) com.aspose.slides.internal.langsupport.CastHelper.unbox(labels.get_Item(0).getValue(), double.class)), ((double) com.aspose.slides.internal.langsupport.CastHelper.unbox(labels.get_Item(labels.size() - 1).getValue(), double.class)));
      scaleMin = com.aspose.slides.ms.System.MathUtil.min(((double) com.aspose.slides.internal.langsupport.CastHelper.unbox(labels.get_Item(0).getValue(), double.class)), ((double) com.aspose.slides.internal.langsupport.CastHelper.unbox(labels.get_Item(labels.size() - 1).getValue(), double.class)));
      if (getAxis().isTextRotated()) {
        getAxis().setMinorUnit(((getAxis().isAutoMajorUnit() ? majorUnit : getAxis().getMajorUnit()) / 5.0));
      }
    }
  }
  
  
  @Override
  protected void layoutLabels() {
    updateAlignmentForCross();
  }
  
  
  /**
   * Maps a value linearly onto the axis height, with the scale minimum at 0 and the maximum at the
   * full height; reversed plot order swaps the ends. For example, min 0, max 100, height 200 and
   * value 25 give (0 − 25) / (0 − 100) = 0.25, so 50.
   */
  @Override
  float valueToPosition(double value) {
    double min = this.scaleMin;
    double max = this.scaleMax;

    double relative;
    if (!getAxis().getAxis().isPlotOrderReversed()) {
      relative = (min - value) / (min - max);
    } else {
      relative = (value - max) / (min - max);
    }

    return (float) (relative * getHeight());
  }
  
  
  @Override
  protected void layoutPlot(LayoutPoint location) {
    initializeLabels();
    createLabels(location);

    // layoutItems picks the end labels by plot order, matching this reversed list.
    if (getAxis().getAxis().isPlotOrderReversed()) {
      labels.reverse();
    }

    resetExtentsState();

    com.aspose.slides.internal.graphics.SizeF valueSize = measureLabel(location).getSize();

    // The axis is as wide as its widest label plus the gap to the axis line, and its layout extent
    // is the tallest label height.
    setWidth(valueSize.getWidth() + getLabelOffsetSize());

    this.setHeight(location.getHeight());
    this.setLayoutExtent(valueSize.getHeight());
    this.layoutItems(location);
  }
  
  
  @Override
  protected void positionItems(LayoutPoint location) {
    for (int i = 0; i < labels.size(); i++) {
      AxisLabel label = labels.get_Item(i);
      // Subtracting half the label thickness centres each label on its tick. With alignment 1 the
      // label sits flush against the far side, less the offset; otherwise it sits at the offset.
      float position = valueToPosition(com.aspose.slides.internal.langsupport.CastHelper.unbox(label.getValue(), double.class).doubleValue())
              - label.getThickness() / 2.0F;
      label.setAxisPosition(getTickLabelAlignment() == 1 ? getWidth() - getLabelOffsetSize() - label.getAxisExtent() : getLabelOffsetSize());
      label.setOffset(position);
    }
    for (ChartElement labeltext : getChartElements()) {
      labeltext.arrangeContent();
    }
  }
  
  
  /**
   * Sets labelExtent and tickSpacing to half the thickness of the top and bottom labels: how far
   * they reach past the ends of the axis. Both stay unchanged when labels are hidden.
   */
  @Override
  protected void layoutItems(LayoutPoint location) {
    if (!areLabelsVisible()) {
      return;
    }
    // For a slanted rotation, the end labels are measured once at 90° and the rotation is then
    // restored. The measurements at the real rotation are capped at the 90° values, so a slanted
    // label never claims more room than an upright one.
    if (getAxis().getRotation() != 0 && getAxis().getRotation() % 90 != 0) {
      int rotation = getAxis().getRotation();
      getAxis().setRotation(90);

      AxisLabel topLabel;
      AxisLabel bottomLabel;

      if (!getAxis().getAxis().isPlotOrderReversed()) {
        topLabel = labels.get_Item(labels.size() - 1);
        bottomLabel = labels.get_Item(0);
      } else {
        topLabel = labels.get_Item(0);
        bottomLabel = labels.get_Item(labels.size() - 1);
      }
      float maxSpaceTop = topLabel.getThickness() / 2.0F;
      float maxSpaceBottom = bottomLabel.getThickness() / 2.0F;

      getAxis().setRotation(rotation);

      if (!getAxis().getAxis().isPlotOrderReversed()) {
        topLabel = labels.get_Item(labels.size() - 1);
        bottomLabel = labels.get_Item(0);
      } else {
        topLabel = labels.get_Item(0);
        bottomLabel = labels.get_Item(labels.size() - 1);
      }

      this.labelExtent = topLabel.getThickness() / 2.0F;
      this.tickSpacing = bottomLabel.getThickness() / 2.0F;

      if (this.labelExtent > maxSpaceTop) {
        this.labelExtent = maxSpaceTop;
      }

      if (this.tickSpacing > maxSpaceBottom) {
        this.tickSpacing = maxSpaceBottom;
      }
    } else {
      if (!getAxis().getAxis().isPlotOrderReversed()) {
        AxisLabel topLabel = labels.get_Item(labels.size() - 1);
        AxisLabel bottomLabel = labels.get_Item(0);

        this.labelExtent = topLabel.getThickness() / 2.0F;
        this.tickSpacing = bottomLabel.getThickness() / 2.0F;
      } else {
        AxisLabel topLabel = labels.get_Item(0);
        AxisLabel bottomLabel = labels.get_Item(labels.size() - 1);

        this.labelExtent = topLabel.getThickness() / 2.0F;
        this.tickSpacing = bottomLabel.getThickness() / 2.0F;
      }
    }

    ChartPlotArea plotArea = com.aspose.slides.internal.langsupport.CastHelper.asType(getAxis().getChartContext().getChart().getPlotArea(), ChartPlotArea.class);
    // With an automatic plot area, 8 is taken off each extent, so 12 becomes 4 and 6 becomes 0.
    if (plotArea.isLocationAutocalculated()) {
      // Offsets smaller than 8 collapse to zero
      this.tickSpacing = this.tickSpacing >= 8.0F ? this.tickSpacing - 8.0F : 0.0F;

      this.labelExtent = this.labelExtent >= 8.0F ? this.labelExtent - 8.0F : 0.0F;
    }
  }
}
