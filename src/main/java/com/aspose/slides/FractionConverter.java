/*
 * Converts math fractions between the OOXML element model (Fraction2) and the MathFraction object
 * model in both directions. Reading converts the numerator and denominator through
 * MathElementConverter, then applies the optional type and control-portion format. Writing does
 * the reverse, and adds a properties element only when the fraction needs one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Fraction2;
import com.aspose.slides.internal.odf.FractionProperties;
import com.aspose.slides.internal.odf.MathValueElement;
import com.aspose.slides.internal.odf.MathArgData;

class FractionConverter {
	public static MathFraction readFraction(final Fraction2 fraction, MathReadContext readContext) {
		final MathArgData numerator = fraction.getNumerator();
		final MathArgData denominator = fraction.getDenominator();
		// Both arguments are read with the same context before the fraction is built, so any
		// shared state they change is seen in numerator-then-denominator order.
		final MathFraction result = new MathFraction(MathElementConverter.readElement(numerator, readContext),
				MathElementConverter.readElement(denominator, readContext));
		// Without a properties element, the fraction keeps the type and format that MathFraction's
		// constructor gives it.
		if (fraction.getProperties() != null) {
			if (fraction.getProperties().getType() != null) {
				result.setFractionType(MathJustificationConverter.parseFractionType(fraction.getProperties().getType().getValue()));
			}
			// Control properties are applied even when the type is missing, as long as a
			// properties element exists.
			TextPortionFormatter.writePortionFormat(result.getFormat(), fraction.getProperties().getControlProperties(), readContext);
		}

		return result;
	}

	public static Fraction2 writeFraction(final MathFraction element, PptxSerializationContext writeContext) {
		final Fraction2 fraction = new Fraction2();
		// write arguments
		MathElementConverter.writeElement(fraction.getNumerator(), element.getNumerator(),
				writeContext);
		// The arguments are written into the child elements that the new Fraction2 already holds,
		// rather than being set as new objects.
		MathElementConverter.writeElement(fraction.getDenominator(), element.getDenominator(),
				writeContext);

		// Properties are written for a non-default bar or a control format. A default-bar fraction
		// without a control format therefore writes neither a type nor a ctrlPr format.
		if (!element.hasDefaultBar() || element.getFormat().getControlPortionFormat() != null) {
			final FractionProperties fractionPrData = new FractionProperties();
			MathValueElement fractionTypeProp = new MathValueElement();
			// The type is always written inside this block, even when only a control format caused
			// it to run with a default bar.
			fractionTypeProp.setValue(MathJustificationConverter.formatFractionType(element.getFractionType()));
			fractionPrData.setType(fractionTypeProp);
			TextPortionFormatter.applyPortionFormat(element.getFormat(), fractionPrData.getControlPropertiesFactory(),
					writeContext);
			fraction.setProperties(fractionPrData);
		}
		return fraction;
	}
}
