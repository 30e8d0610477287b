/*
 * Parses XML text into a Decimal and checks it with the type's numeric facet validator through
 * checkPrecision. parseValue reports failure by throwing an XmlSchemaException, while
 * tryParseValue returns the failure and leaves result[0] null.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.XmlSchemaException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Decimal;

public class DecimalType extends ColorChoice {
    /**
     * Converts with XmlConvert.toDecimal, which may throw, then runs checkPrecision on a copy of
     * the value; a non-null result from checkPrecision is thrown.
     */
    @Override
    public Object parseValue(String value, com.aspose.slides.ms.System.Xml.NameTable nameTable,
            com.aspose.slides.ms.System.Xml.NamespaceResolver resolver) {
        try {
            NumericFacetValidator validator = TypeChecker.tryCast(this.getFacetValidator(), NumericFacetValidator.class);
            Decimal parsed = com.aspose.slides.ms.System.Xml.XmlConvert.toDecimal(value).copy();
            com.aspose.slides.exceptions.Exception error;
            if ((error = validator.checkPrecision(parsed.copy(), 18, 4, true, true)) != null) {
                throw error;
            }
            return parsed;
        } catch (XmlSchemaException ex) {
            throw ex;
        } catch (RuntimeException ex) {
            throw new XmlSchemaException(
                    com.aspose.slides.ms.System.Xml.MessageFormatter.format("The value '{0}' is invalid according to its data type.",
                            value),
                    ex);
        }
    }

    /**
     * Non-throwing form of parseValue: each failure is returned, and null is returned on success.
     */
    @Override
    public RuntimeException tryParseValue(String value, com.aspose.slides.ms.System.Xml.NameTable nameTable,
            com.aspose.slides.ms.System.Xml.NamespaceResolver resolver, Object[] result) {
        // Cleared first so every failure path leaves the caller with null.
        result[0] = null;
        // The one-element array serves as an out parameter that tryToDecimal fills.
        Decimal[] parsedHolder = new Decimal[] { new Decimal() };
        com.aspose.slides.exceptions.Exception error = com.aspose.slides.ms.System.Xml.XmlConvert.tryToDecimal(value, parsedHolder);
        Decimal parsed = parsedHolder[0];
        if (error != null) {
            return error;
        }
        // Same precision check as parseValue, but its error is returned instead of thrown.
        if ((error = TypeChecker.tryCast(getFacetValidator(), NumericFacetValidator.class)
                .checkPrecision(parsed.copy(), 18, 4, true, true)) != null) {
            return error;
        }
        result[0] = parsed;
        return null;
    }
}
