/*
 * Label of a trendline, sized from the trendline model's font: font size wide and 0.7 times font
 * height tall.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.SizeF;

class TrendlineLabel extends LabelBase {

    TrendlineLabel(Trendline2 owner, String name) {
        super(owner, name);
    }

    @Override
    protected SizeF getLabelSize() {
        return new SizeF(owner.getTrendlineModel().getFont().getSize(),
                owner.getTrendlineModel().getFont().getHeight() * 0.7f);
    }
}
