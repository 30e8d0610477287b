package com.aspose.slides;

import com.aspose.slides.internal.ooxml.Fraction;
import com.aspose.slides.internal.ooxml.FractionPrData;
import com.aspose.slides.internal.ooxml.FractionTypeProp;
import com.aspose.slides.internal.odf.MathArgData;

class FractionConverter {
	/**
	 * The two arguments are always read. The type and format are read only when fractionPr is
	 * present. Without a type property, the fraction keeps its default type.
	 */
	public static MathFraction readFraction(final Fraction fraction, MathReadContext readContext) {
		final MathArgData numerator = fraction.getNumerator();
		final MathArgData denominator = fraction.getDenominator();
		final MathFraction result = new MathFraction(MathElementConverter.readElement(numerator, readContext),
				MathElementConverter.readElement(denominator, readContext));
		if (fraction.getFractionPr() != null) {
			if (fraction.getFractionPr().getTypeProp() != null) {
				result.setFractionType(MathJustificationConverter.parseFractionType(fraction.getFractionPr().getTypeProp().getValue()));
			}
			TextPortionFormatter.writePortionFormat(result.getFormat(), fraction.getFractionPr().getCtrlPr(), readContext);
		}

		return result;
	}

	public static Fraction writeFraction(final MathFraction element, PptxSerializationContext writeContext) {
		final Fraction fraction = new Fraction();
		// write arguments
		MathElementConverter.writeElement(fraction.getNumerator(), element.getNumerator(),
				writeContext);
		MathElementConverter.writeElement(fraction.getDenominator(), element.getDenominator(),
				writeContext);

		// Properties are written only for a non-default bar. A default-bar fraction therefore
		// writes neither a type nor a ctrlPr format.
		if (!element.hasDefaultBar()) {
			final FractionPrData fractionPrData = new FractionPrData();
			FractionTypeProp fractionTypeProp = new FractionTypeProp();
			fractionTypeProp.setValue(MathJustificationConverter.formatFractionType(element.getFractionType()));
			fractionPrData.getTypePropContainer().add(fractionTypeProp);
			TextPortionFormatter.applyPortionFormat(element.getFormat(), fractionPrData.buildCtrlPrNode(),
					writeContext);
			fraction.getPrContainer().add(fractionPrData);
		}
		return fraction;
	}
}
