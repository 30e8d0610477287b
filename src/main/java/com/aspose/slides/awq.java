package com.aspose.slides;

class awq extends awa {
  awq(al axis) {
    super(axis);
  }


  @Override
  public com.aspose.slides.internal.ft.throw_ break__2() {
    return class__2();
  }
  
  
  @Override
  protected void byte__4(y location) {
    ann innerBounds = com.aspose.slides.internal.mh.for_.do__15(return__2().return__2(), h1.class).new__5(new y(do__8().switch__2().native__2(), do__8().switch__2().public__2()));
    boolean isSquere = com.aspose.slides.internal.mh.for_.do__15(do__8().switch__2().long__2().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
    double maxWidth = innerBounds.if__3() + 2.0F;
    if (!isSquere) {
      if (do__8().switch__2().long__2().getPlotArea().getLayoutTargetType() == 1) {
        maxWidth = do__8().switch__2().long__2().getHeight();
      }
    }
    if (ChartTypeCharacterizer.isChartTypeRadar(if__4.get_Item(0).try__3().getType())) {
      if (!isSquere) {
        ann centere = com.aspose.slides.internal.mh.for_.do__15(return__2().return__2(), h1.class).for__7(location);
        maxWidth = com.aspose.slides.ms.System.af.if__6(centere.do__4(), centere.if__3()) * 0.5F;
      } else {
        maxWidth = com.aspose.slides.ms.System.af.if__6(innerBounds.do__4(), innerBounds.if__3()) * 0.6F;
      }
    }
    int srcItemsCount = do__8().if__4().if__3().int__4(0);
    int seriesCount = do__8().if__4().if__3().new__2(0);
    float maxLabels = do__8().if__4().case__2() * seriesCount / srcItemsCount;
    double minWidth = (do__5.size() + 1) * maxLabels;
    if (do__8().case__2().isAutomaticMaxValue() && do__8().case__2().isAutomaticMinValue() && char__4 < 0 && else__4 > 0) {
      if (do__5.size() == 11) {
        minWidth = do__5.size() * maxLabels;
      }
    }
    int labelCount = 11;
    if (char__4 < 0 && else__4 > 0) {
      labelCount = 12;
    }
    if (import__2()) {
      minWidth *= 0.550000011920929;
      labelCount = 21;
    }
    if ((minWidth > maxWidth || do__5.size() > labelCount) && do__8().super__2() && do__5.size() > 2 && !(do__5.size() == 3 && com.aspose.slides.internal.mh.for_.int__5(do__5.get_Item(0).byte__3(), double.class) > 0 && com.aspose.slides.internal.mh.for_.int__5(do__5.get_Item(2).byte__3(), double.class) < 0)) {
      double[] initRange = new double[1];
      initRange[0] = goto__2;
      double niceScale = 0;
      double new_range_min[] = { 0 };
      new_range_min[0] = 0;
      ec.do__15(initRange[0], initRange, new_range_min, do__8());
      goto__2 = initRange[0];
      niceScale = new_range_min[0];
      goto__2 *= 10;
      super__2();
      byte__4(location);
    }
    if (do__5.size() >= 2) {
      char__4 = com.aspose.slides.ms.System.af.for__4(((double) com.aspose.slides.internal.mh.for_.int__5(do__5.get_Item(0).byte__3(), double.class)), ((double) com.aspose.slides.internal.mh.for_.int__5(do__5.get_Item(do__5.size() - 1).byte__3(), double.class)));
      else__4 = com.aspose.slides.ms.System.af.if__4(((double) com.aspose.slides.internal.mh.for_.int__5(do__5.get_Item(0).byte__3(), double.class)), ((double) com.aspose.slides.internal.mh.for_.int__5(do__5.get_Item(do__5.size() - 1).byte__3(), double.class)));
      if (do__8().throw__2()) {
        do__8().try__4(((do__8().super__2() ? goto__2 : do__8().double__2()) / 5.0));
      }
    }
  }
  
  
  @Override
  protected void case__4() {
    char__2();
  }
  
  
  @Override
  float do__13(double value) {
    double min = this.else__4;
    double max = this.char__4;

    double relative;
    if (!do__8().case__2().isPlotOrderReversed()) {
      relative = (min - value) / (min - max);
    } else {
      relative = (value - max) / (min - max);
    }

    return (float) (relative * throws__2());
  }
  
  
  @Override
  protected void do__14(y location) {
    strictfp__2();
    case__3(location);

    if (do__8().case__2().isPlotOrderReversed()) {
      do__5.reverse();
    }

    while__2();

    com.aspose.slides.internal.ft.throw_ valueSize = try__5(location).new__2();

    for__6(valueSize.if__4() + const__2());

    this.int__4(location.if__3());
    this.do__15(valueSize.new__2());
    this.new__5(location);
  }
  
  
  @Override
  protected void if__5(y location) {
    for (int i = 0; i < do__5.size(); i++) {
      al8 label = do__5.get_Item(i);
      float position = do__13(com.aspose.slides.internal.mh.for_.int__5(label.byte__3(), double.class).doubleValue())
              - label.throws__2() / 2.0F;
      label.new__3(final__2() == 1 ? switch__2() - const__2() - label.switch__2() : const__2());
      label.try__4(position);
    }
    for (l8 labeltext : static__2()) {
      labeltext.volatile__2();
    }
  }
  
  
  @Override
  protected void new__5(y location) {
    if (!ai_()) {
      return;
    }
    if (do__8().try__3() != 0 && do__8().try__3() % 90 != 0) {
      int rotation = do__8().try__3();
      do__8().do__8(90);

      al8 topLabel;
      al8 bottomLabel;

      if (!do__8().case__2().isPlotOrderReversed()) {
        topLabel = do__5.get_Item(do__5.size() - 1);
        bottomLabel = do__5.get_Item(0);
      } else {
        topLabel = do__5.get_Item(0);
        bottomLabel = do__5.get_Item(do__5.size() - 1);
      }
      float maxSpaceTop = topLabel.throws__2() / 2.0F;
      float maxSpaceBottom = bottomLabel.throws__2() / 2.0F;

      do__8().do__8(rotation);

      if (!do__8().case__2().isPlotOrderReversed()) {
        topLabel = do__5.get_Item(do__5.size() - 1);
        bottomLabel = do__5.get_Item(0);
      } else {
        topLabel = do__5.get_Item(0);
        bottomLabel = do__5.get_Item(do__5.size() - 1);
      }

      this.int__4 = topLabel.throws__2() / 2.0F;
      this.new__3 = bottomLabel.throws__2() / 2.0F;

      if (this.int__4 > maxSpaceTop) {
        this.int__4 = maxSpaceTop;
      }

      if (this.new__3 > maxSpaceBottom) {
        this.new__3 = maxSpaceBottom;
      }
    } else {
      if (!do__8().case__2().isPlotOrderReversed()) {
        al8 topLabel = do__5.get_Item(do__5.size() - 1);
        al8 bottomLabel = do__5.get_Item(0);

        this.int__4 = topLabel.throws__2() / 2.0F;
        this.new__3 = bottomLabel.throws__2() / 2.0F;
      } else {
        al8 topLabel = do__5.get_Item(0);
        al8 bottomLabel = do__5.get_Item(do__5.size() - 1);

        this.int__4 = topLabel.throws__2() / 2.0F;
        this.new__3 = bottomLabel.throws__2() / 2.0F;
      }
    }

    ChartPlotArea plotArea = com.aspose.slides.internal.mh.for_.do__15(do__8().switch__2().long__2().getPlotArea(), ChartPlotArea.class);
    if (plotArea.isLocationAutocalculated()) {
      // Offsets smaller than 8 collapse to zero
      this.new__3 = this.new__3 >= 8.0F ? this.new__3 - 8.0F : 0.0F;

      this.int__4 = this.int__4 >= 8.0F ? this.int__4 - 8.0F : 0.0F;
    }
  }
}
