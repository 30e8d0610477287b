/*
 * Holds a trendline's label elements: an R-squared label child, created only when that value is
 * shown, which sets this element's measured size. It also formats numbers for display.
 */
package com.aspose.slides;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

class TrendlineLabels extends ChartElement {
    private Trendline2 trendline;
    private RSquaredLabel rSquaredLabel;

    TrendlineLabels(Trendline2 trendline) {
        this.trendline = trendline;
        if (this.trendline.getTrendlineModel().getTrendline().getDisplayEquation()) ;
        if (this.trendline.getTrendlineModel().getTrendline().getDisplayRSquaredValue()) {
            rSquaredLabel = new RSquaredLabel(trendline);
            addChild(rSquaredLabel);
        }
    }

    /**
     * Drops trailing zeros after the current culture's decimal separator, and the separator too if
     * nothing follows. Examples with '.': "1.2300" gives "1.23", "5.000" gives "5", and "100" is
     * returned unchanged because it has no separator. Null or empty input gives "".
     */
    static String trimNumber(String number) {
        if (StringUtil.isNullOrEmpty(number)) return "";
        char decimal = Convert.toChar(StringUtils.getCurrentCulture().getDecimalSeparator());
        if (number.indexOf(decimal) < 0) return number;
        int lastSignificatDigit = number.length() - 1;
        while (true) {
            char c = number.charAt(lastSignificatDigit);
            if (c != '0' && c != decimal)
                break;
            lastSignificatDigit--;
            // Stops once the separator has been dropped, so zeros before the separator are kept.
            if (c == decimal || lastSignificatDigit < 0) {
                break;
            }
        }
        number = StringUtil.substring(number, 0, lastSignificatDigit + 1);
        return number;
    }

    @Override
    protected void measure(LayoutPoint layoutPoint) {
        // Grows to the child's width if wider and adds its height, so this size holds the
        // R-squared label.
        if (rSquaredLabel != null) {
            rSquaredLabel.measureLayout(layoutPoint);
            setWidth(MathUtil.max(getWidth(), rSquaredLabel.getWidth()));
            setHeight(getHeight() + rSquaredLabel.getHeight());
        }
    }

    @Override
    protected void arrange(LayoutPoint layoutPoint) {
        if (rSquaredLabel != null)
            rSquaredLabel.arrangeContent();
    }

    @Override
    protected void renderChildren(LayoutPoint layoutPoint) {

    }
}
