package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ClrType;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.ConvertWrapper;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/**
 * Converts between one target type and its wrapper, string, ConvertedValue and xpath-int forms.
 * The kind() code picks the text format. Any other destination goes to convertValue.
 */
public class ObjectConverter extends TypeConverterBase {
	protected ObjectConverter(ConversionContext context)
	{
		super(context);
	}

	public static ValueConverter create(ConversionContext context)
	{
		return new ObjectConverter(context);
	}

	@Override
	public ConvertTarget parseWrapper(ConvertWrapper value)
	{
		return toTarget(value.getValue());
	}

	@Override
	public ConvertTarget parseString(String value)
	{
		// Null is rejected before the kind() dispatch, so no parser has to handle it.
		if (value == null)
            throw new ArgumentNullException("value");

		// the parser depends on the type code of this converter
		switch (kind())
        {
            case 19:
				return parseBoolean(value);
            case 20:
				return parseShort(value);
            case 21:
				return parseInteger(value);
            case 22:
				return parseLong(value);
            case 23:
				return parseFloat(value);
            case 24:
				return parseDouble(value);
            case 25:
				return parseDecimal(value);

            default:
                return parseDefaultTarget(value);
        }
	}

	@Override
	public Object convertTo(ConvertTarget value, ClrType destinationType)
	{
		if (destinationType == null)
            throw new ArgumentNullException("destinationType");

		// unspecifiedType is replaced by defaultType() before any comparison, so it takes
		// whichever branch the default type matches.
		if (destinationType == unspecifiedType)
            destinationType = defaultType();

		if (destinationType != targetType)
        {
            if (destinationType == wrapperType)
				return toWrapperFromValue(value.getValue());

            if (destinationType == stringType)
				return toStringValue(value.getValue());

            // Both convertedType and xpathIntType give a ConvertedValue tagged with resultType(),
            // not an instance of the requested type itself.
            if (destinationType == convertedType)
				return new ConvertedValue(resultType(), value.getValue());

            if (destinationType == xpathIntType)
				return new ConvertedValue(resultType(), value.getValue());

			return convertValue(value.getValue(), destinationType, null);
        }

		// The destination is targetType, so the same instance is returned and nothing is copied.
		return value;
	}

	@Override
	public Object convertFrom(
		Object value,
		ClrType destinationType,
		com.aspose.slides.ms.System.Xml.NamespaceResolver resolver)
	{
		if (value == null)
            throw new ArgumentNullException("value");

		if (destinationType == null)
            throw new ArgumentNullException("destinationType");

		// The source type comes from the runtime value. Each branch below casts on that basis, so
		// a value whose reported type and Java class differ would throw ClassCastException.
		ClrType sourceType = ObjectComparer.typeOf(value);
		if (destinationType == unspecifiedType)
            destinationType = defaultType();

		if (destinationType != targetType)
        {
            if (destinationType == wrapperType)
				return toWrapper(value);

            if (destinationType == stringType)
				return convertToString(value, resolver);

            // Source checks run in the order target, wrapper, string, ConvertedValue, then the
            // generic fallback. The xpathIntType branch below repeats this exactly, so keep the
            // two in step.
            if (destinationType == convertedType)
            {
                if (sourceType != targetType)
                {
                    if (sourceType != wrapperType)
                    {
                        if (sourceType != stringType)
                        {
                            // A value that is already a ConvertedValue is returned as the same
                            // instance, not rewrapped with resultType().
                            return sourceType == convertedType ? (ConvertedValue) value : convertValue(value, destinationType, resolver);
                        }

                        return new ConvertedValue(resultType(), (String) value);
                    }

                    return new ConvertedValue(resultType(), ((ConvertWrapper)value).getValue());
                }

				return new ConvertedValue(resultType(), TypeChecker.cast(value, ConvertTarget.class).getValue());
            }

            if (destinationType == xpathIntType)
            {
                if (sourceType != targetType)
                {
                    if (sourceType != wrapperType)
                    {
                        if (sourceType != stringType)
                        {
                            return sourceType == convertedType ? (ConvertedValue)value : convertValue(value, destinationType, resolver);
                        }

                        return new ConvertedValue(resultType(), (String) value);
                    }

                    return new ConvertedValue(resultType(), ((ConvertWrapper)value).getValue());
                }

                return new ConvertedValue(resultType(), TypeChecker.cast(value, ConvertTarget.class).getValue());
            }

			return convertValue(value, destinationType, resolver);
        }

		// A targetType destination goes through toTypeValue, which accepts any of the supported
		// source forms.
		return toTypeValue(value);
	}

	@Override
	public Object convertFromString(
		String value,
		ClrType destinationType,
		NamespaceResolver resolver)
	{
		if (value == null)
            throw new ArgumentNullException("value");

		if (destinationType == null)
            throw new ArgumentNullException("destinationType");

		if (destinationType == unspecifiedType)
            destinationType = defaultType();

		// Only the targetType destination parses the text. Strings for ConvertedValue destinations
		// are stored as given.
		if (destinationType == targetType)
			return parseString(value);

		if (destinationType == wrapperType)
			return parseWrapperName(value);

		if (destinationType == stringType)
			return value;

		if (destinationType == convertedType)
			return new ConvertedValue(resultType(), value);

		if (destinationType == xpathIntType)
			return new ConvertedValue(resultType(), value);

		return convertValue(value, destinationType, resolver);
	}

	@Override
	public String convertToString(Object value, NamespaceResolver resolver)
	{
		if (value == null)
            throw new ArgumentNullException("value");

		ClrType sourceType = ObjectComparer.typeOf(value);
		if (sourceType == targetType)
			return toStringValue(TypeChecker.cast(value, ConvertTarget.class).getValue());

		// Types other than the four known forms go through convertValue. Its result is cast to
		// String, so a non-string result throws ClassCastException.
		return sourceType == wrapperType ? toStringFromWrapper(TypeChecker.cast(value, ConvertWrapper.class).getValue())
			                       : (sourceType == stringType ? (String) value
			                                             : sourceType == convertedType ? ((ConvertedValue) value).getText()
			                                                                             : (String) convertValue(value, stringType, resolver));
	}

	@Override
	public ConvertWrapper toWrapper(Object value)
	{
		if (value == null)
            throw new ArgumentNullException("value");

		ClrType sourceType = ObjectComparer.typeOf(value);
		// A wrapper source is returned as the same instance. A string source is parsed with the
		// kind()-specific wrapper parser.
		return sourceType == targetType ? toWrapperFromValue(TypeChecker.cast(value, ConvertTarget.class).getValue())
			: (sourceType == wrapperType ? TypeChecker.cast(value, ConvertWrapper.class) : sourceType == stringType ? parseWrapperName((String) value)
			                                                                         : sourceType == convertedType ? ConvertWrapper.of(((ConvertedValue) value).getTarget())
			                                                                                                         : TypeChecker.cast(convertValue(value, wrapperType, null), ConvertWrapper.class));
	}

	@Override
	public ConvertTarget toTypeValue(Object value)
	{
		if (value == null)
			throw new ArgumentNullException("value");

		ClrType sourceType = ObjectComparer.typeOf(value);

		// A ConvertedValue source gives its stored target rather than a reparse of its text.
		return sourceType == targetType ? TypeChecker.cast(value, ConvertTarget.class)
			: sourceType == wrapperType ? parseWrapper(TypeChecker.cast(value, ConvertWrapper.class).getValue())
			: sourceType == stringType ? parseString((String) value)
			: sourceType == convertedType ? ((ConvertedValue) value).getTarget()
			: TypeChecker.cast(convertValue(value, targetType, null), ConvertTarget.class);
	}
	
	@Override
	public ConvertWrapper toWrapperFromValue(ConvertTarget value)
	{
		// There is no null check here, so a null value throws NullPointerException on getValue().
		return new ConvertWrapper(value.getValue());
	}

	@Override
	public ConvertWrapper parseWrapperName(String value)
	{
		if (value == null)
            throw new ArgumentNullException("value");

		// These kind() codes match those in parseString, toStringFromWrapper and toStringValue. A
		// code added to one switch but not the others falls to that method's default handler.
		switch (kind())
        {
            case 19:
				return parseByteArray(value);
            case 20:
				return parseShortWrapper(value);
            case 21:
				return parseInt(value);
            case 22:
				return parseLongWrapper(value);
            case 23:
				return parseFloatWrapper(value);
            case 24:
				return parseDoubleWrapper(value);
            case 25:
				return parseDecimalWrapper(value);

            default:
                return parseDefault(value);
        }
	}

	@Override
	public String toStringFromWrapper(ConvertWrapper value)
	{
		switch (kind())
        {
            case 19:
				return toBooleanText(value.getValue());
            case 20:
				return toShortText(value.getValue());
            case 21:
				return toIntegerText(value.getValue());
            case 22:
				return toLongText(value.getValue());
            case 23:
				return toFloatText(value.getValue());
            case 24:
				return toDoubleText(value.getValue());
            case 25:
				return toDecimalText(value.getValue());

            default:
				return toDefaultText(value.getValue());
        }
	}

	@Override
	public String toStringValue(ConvertTarget value)
	{
		switch (kind())
        {
            case 19:
				return valueToBoolean(value.getValue());
            case 20:
				return valueToShort(value.getValue());
            case 21:
				return valueToInteger(value.getValue());
            case 22:
				return valueToLong(value.getValue());
            case 23:
				return valueToFloat(value.getValue());
            case 24:
				return valueToDouble(value.getValue());
            case 25:
				return valueToDecimal(value.getValue());

            default:
				return valueToDefault(value.getValue());
        }
	}
}
