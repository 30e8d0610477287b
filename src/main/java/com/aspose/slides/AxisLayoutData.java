/*
 * Holds a chart axis label's layout, inherited from ChartLayoutable, plus two pieces of element
 * data: text properties and an extension list. AxisTextSerializer fills both from a read element
 * and writes them back out unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtLst2;
import com.aspose.slides.internal.odf.ChartText;

class AxisLayoutData extends ChartLayoutable {
    private ChartText textProperties;
    private ExtLst2 layoutInfo;

    public final ExtLst2 getLayoutInfo() {
        return this.layoutInfo;
    }

    public final void setLayoutInfo(final ExtLst2 value) {
        this.layoutInfo = value;
    }

    public final void setTextProperties(ChartText value) {
        this.textProperties = value;
    }

    public final ChartText getTextProperties() {
        return this.textProperties;
    }

    public AxisLayoutData(final IChart chart) {
        super(chart);
    }
}
