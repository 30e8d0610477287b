package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.ms.System.Decimal;

import java.math.BigDecimal;

/** Facet checks of decimal numbers: total digits and fraction digits. */
public class NumericFacetValidator extends FacetValidator {
    /**
     * Checks a number against a precision: at most totalDigits significant digits and at most
     * fractionDigits digits after the point, each only when asked for. Returns the error, or null.
     */
    public com.aspose.slides.exceptions.Exception checkPrecision(Decimal value, int totalDigits, int fractionDigits,
            boolean checkTotal, boolean checkFraction) {
        BigDecimal number = value.toBigDecimal().stripTrailingZeros();
        int scale = Math.max(number.scale(), 0);
        int digits = Math.max(number.precision() - number.scale(), 0) + scale;
        if (checkTotal && digits > totalDigits) {
            return new XmlSchemaException("The TotalDigits constraint failed.", value.toString());
        }
        if (checkFraction && scale > fractionDigits) {
            return new XmlSchemaException("The FractionDigits constraint failed.", value.toString());
        }
        return null;
    }
}
