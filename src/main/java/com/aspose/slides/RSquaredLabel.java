package com.aspose.slides;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.FloatingPointChecks;

/**
 * The R squared label of a trendline: "R² = " and the coefficient of determination of the
 * trendline's fit, with four decimals in the current culture and trailing zeros trimmed.
 */
class RSquaredLabel extends LabelBase {

    RSquaredLabel(Trendline2 owner) {
        super(owner, "R\u00B2");
    }

    /**
     * The label text. The fit is made after the label, so the text is built when it is asked for.
     * The trendline keeps the coefficient of determination (row 2 of the regression result) as its
     * slope.
     */
    final String getText() {
        String value = FloatingPointChecks.format(owner.getSlope(), "F4", StringUtils.getCurrentCulture());
        return getName() + " = " + TrendlineLabels.trimNumber(value);
    }

    /**
     * The size the text takes in the trendline's font, broken only at its line feeds, as the data
     * labels are measured.
     */
    @Override
    protected SizeF getLabelSize() {
        return TitleLayoutBase.measureLines(getText(), Float.MAX_VALUE, owner.getTrendlineModel().getFont());
    }
}
