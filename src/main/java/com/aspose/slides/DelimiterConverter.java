/*
 * Converts a math delimiter between two forms: the internal document form, a Delimiter holding
 * argument data and optional properties, and the public MathDelimiter. Reading converts each
 * argument through MathElementConverter and copies only the properties that are present. Writing
 * fills every property for a non-empty delimiter and then converts the arguments back. Shape codes
 * go through DelimiterShapeMapper and run formatting goes through TextPortionFormatter in both
 * directions.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.CharElement2;
import com.aspose.slides.internal.odf.Delimiter;
import com.aspose.slides.internal.odf.DelimiterProperties;
import com.aspose.slides.internal.odf.DelimiterShapeElement;
import com.aspose.slides.internal.odf.MathArgData;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.runtime.TypeChecker;

import java.util.Iterator;

class DelimiterConverter
{
	public static MathDelimiter toMathDelimiter(Delimiter source, MathReadContext context)
	{
		List<IMathElement> elements = new List<>();
		for (MathArgData i : source.getElementArray())
		{
			elements.addItem(MathElementConverter.readElement(i, context));
		}

		MathDelimiter result = new MathDelimiter(elements);
		// Without a properties block, the result keeps MathDelimiter's own defaults for
		// characters, growth, shape and format.
		if (source.getProperties() != null)
		{
			DelimiterProperties properties = source.getProperties();
			if (properties.getBeginChar()!=null)
				result.setBeginningCharacter(properties.getBeginChar().getValue());
			if (properties.getSeparatorChar()!=null)
				result.setSeparatorCharacter(properties.getSeparatorChar().getValue());
			if (properties.getEndChar()!=null)
				result.setEndingCharacter(properties.getEndChar().getValue());
			if (properties.getGrowToMatch() != null)
			{
				// Stored values 0 and 1 both turn growth on; any other value turns it off.
				result.setGrowToMatchOperandHeight(properties.getGrowToMatch().getValue() == 0 || properties.getGrowToMatch().getValue() == 1);
			}
			if (properties.getShape() != null)
			{
				int shape = properties.getShape().getValue();
				// Unknown internal codes read back as shape 0 rather than failing.
				result.setDelimiterShape(DelimiterShapeMapper.fromInternalShape(shape));
			}
			TextPortionFormatter.writePortionFormat(result.getFormat(), properties.getPortionFormat(), context);
		}

		return result;
	}

	public static Delimiter fromMathDelimiter(MathDelimiter value, PptxSerializationContext context)
	{
		Delimiter target = new Delimiter();
		DelimiterProperties properties = null;

		// A null or empty delimiter still yields a Delimiter, but with null properties. Otherwise
		// every property is written, not only those that differ from defaults.
		if (value != null && !value.isEmpty())
		{
			properties = new DelimiterProperties();

			CharElement2 charBegin = new CharElement2();
			charBegin.setValue(value.getBeginningCharacter());
			properties.getBeginCharHolder().setValue(charBegin);

			CharElement2 separatorBegin = new CharElement2();
			separatorBegin.setValue(value.getSeparatorCharacter());
			properties.getSeparatorCharHolder().setValue(separatorBegin);

			CharElement2 charEnd = new CharElement2();
			charEnd.setValue(value.getEndingCharacter());
			properties.getEndCharHolder().setValue(charEnd);

			properties.getGrowToMatchHolder().setValue(BooleanFlagConverter.toBooleanFlag(value.getGrowToMatchOperandHeight()));

			DelimiterShapeElement shapeElement = new DelimiterShapeElement();
			// Shapes other than 0 and 1 make toInternalShape throw NotSupportedException, which
			// aborts the write.
			int shape = DelimiterShapeMapper.toInternalShape(value.getDelimiterShape());
			shapeElement.setValue(shape);
			properties.getShapeHolder().setValue(shapeElement);

			TextPortionFormatter.applyPortionFormat(value.getFormat(), properties.getPortionFormatTarget(), context);
		}

		target.setProperties(properties);

		if (value != null && value.getArguments() != null)
		{
			Iterator iterator = value.getArguments().iterator();
			try
			{
				while (iterator.hasNext())
				{
					IMathElement element = (IMathElement)iterator.next();
					target.getElementList().addItem(MathElementConverter.fromMathElement(element, context));
				}
			}
			finally
			{
				// The iterator is disposed here if it is IDisposable, even when converting an
				// argument throws.
				if (TypeChecker.isInstance(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}
		}

		return target;
	}
}
