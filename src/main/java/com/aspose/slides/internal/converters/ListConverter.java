/*
 * Converts whole lists of values to and from their XML list forms, handing each element to an
 * inner converter. convertFrom rejects null arguments and passes the work to convertValue.
 * convertValue wraps raw Java arrays, resolves an unspecified destination to defaultType(), and
 * then does one of four things: it joins items into a space-separated string, splits a source
 * string into items, fills a typed array through convertArray, or builds an ArrayList through
 * convertToList. wrap is the factory: it reuses a few shared converter instances and otherwise
 * builds a new ListConverter around the given one.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidCastException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.items.ItemValue;
import com.aspose.slides.internal.navigation.XPathNode;
import com.aspose.slides.ms.System.ArrayUtils;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.ConvertWrapper;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;
import com.aspose.slides.ms.System.Xml.XmlConvertUtils;
import com.aspose.slides.ms.System.Xml.XmlQualifiedName;
import com.aspose.slides.ms.System.Xml.XmlResources;

import java.util.Iterator;

public class ListConverter extends TypeConverterBase {
	/**
	 * Converts each single element. Only the two constructors that take a converter assign it; the
	 * context constructor leaves it unset.
	 */
	protected ValueConverter innerConverter;

	protected ListConverter(TypeConverterBase innerConverter)
	{
		super(innerConverter);
		this.innerConverter = innerConverter;
	}

	protected ListConverter(TypeConverterBase innerConverter, Type targetType)
	{
		super(innerConverter, targetType);
		this.innerConverter = innerConverter;
	}

	protected ListConverter(ConversionContext context)
	{
		super(context);
	}

	public static ValueConverter wrap(ValueConverter innerConverter)
	{
        ValueConverter value;
        // Three shared inner instances are matched by identity and map to fixed shared instances,
        // so no new wrapper is built for them.
        if (innerConverter == PrimitiveConverter.primaryInstance) {
			value = PrimitiveConverter.secondaryInstance;
        }
        else if (innerConverter == NonNullableConverter.primaryInstance) {
			value = NullableConverter.primaryInstance;
        }
        else if (innerConverter == NonNullableConverter.secondaryInstance) {
			value =	NullableConverter.secondaryInstance;
        }
        else {
			// Any other converter must be a TypeConverterBase, or this cast throws
			// ClassCastException.
			value = new ListConverter((TypeConverterBase)innerConverter);
        }
		return value;
	}

	private String joinItems(IEnumerable items, NamespaceResolver resolver){
		TextBuilder b = new TextBuilder();
		Iterator<Object> enumerator = items.iterator();
		
		while(enumerator.hasNext())
		{
			Object item = enumerator.next();
			// Null items are skipped, and the space is written only between items that are
			// written. So items a, null, b give "a b", and an empty source gives an empty string.
			if (item != null)
			{
				if (b.length() != 0)
					b.appendChar(' ');

                b.append(this.innerConverter.convertToString(item, resolver));
			}
		}
		return b.toString();
	}

	private boolean isSimpleType(Type t1){
		// Lists the destinations a list may be converted to: the list, collection and enumerable
		// types, string, or any array type. convertValue rejects every other destination with a
		// conversion error.
		return t1 == listType || t1 == collectionType || t1 == enumerableType || t1 == stringType || t1.isArray();
	}

	private <T> T[] convertArray(Class<T> arrayType, Object t1, NamespaceResolver t2){
		IList list1 = TypeChecker.tryCast(t1, IList.class);
		// An IList is sized up front and filled by index. Each element is converted with the
		// array's class passed as its destination.
		if (list1 != null)
		{
            Object[] val2 = (Object[]) TypeChecker.newArray(arrayType, list1.size());
			for (int idx1 = 0; idx1 < list1.size(); ++idx1)
				val2[idx1] = this.innerConverter.convertFrom(list1.get_Item(idx1), arrayType, t2);

			return (T[]) val2;
		}

		// Any other enumerable has no known size, so converted items are buffered in a List and
		// then copied into a new array of that length.
		IEnumerable e = TypeChecker.tryCast(t1, IEnumerable.class);
		List<Object> list = new List<Object>();
		Iterator<Object> enumerator = e.iterator();
		
		while(enumerator.hasNext())
		{
			Object item = enumerator.next();
			list.addItem(this.innerConverter.convertFrom(item, arrayType, t2));
		}

		T[] result = (T[]) TypeChecker.newArray(arrayType, list.size());
		for (int idx1 = 0; idx1 < result.length; ++idx1)
			result[idx1] = (T) list.get_Item(idx1);
		return result;
		
	}

	private RuntimeException conversionError(Type t1, Type t2){
		// The shorter message is used when the source and destination types are the same.
		return t1 == t2
			       ? new InvalidCastException(XmlResources.format("Xml type 'List of {0}' does not support Clr type '{1}'.", listTypeName(), t1.getName()))
			       : new InvalidCastException(XmlResources.format("Xml type 'List of {0}' does not support a conversion from Clr type '{1}' to Clr type '{2}'.", listTypeName(), t1.getName(), t2.getName()));
	}

	/**
	 * Each element of an IList or other enumerable source is converted by innerConverter and
	 * collected into an ArrayList.
	 */
	private IList convertToList(Object t1, NamespaceResolver t2){
        IList list1 = TypeChecker.tryCast(t1, IList.class);
        if (list1 != null) {
            Object[] val2 = new Object[list1.size()];
            for (int idx1 = 0; idx1 < list1.size(); ++idx1) {
                ValueConverter converter = this.innerConverter;
                Object item = list1.get_Item(idx1);
                // Elements are converted with unspecifiedType, so the inner converter picks its
                // own default type for each one.
                val2[idx1] = converter.convertFrom(item, unspecifiedType, t2);
            }

            ArrayList wrapped = new ArrayList(val2.length);
            for (Object v : val2) {
                wrapped.addItem(v);
            }
            return wrapped;
        }

        IEnumerable e = TypeChecker.tryCast(t1, IEnumerable.class);
        ArrayList list2 = new ArrayList();

        Iterator<Object> enumerator = e.iterator();
		
		while(enumerator.hasNext())
		{
			Object item = enumerator.next();
			Object boxed = this.innerConverter.convertFrom(item, unspecifiedType, t2);
			list2.addItem(boxed);
		}

        return list2;
	}

	private List<String > splitToList(String t1){
		// The text is broken into items by XmlConvertUtils.splitList and wrapped in a List, so it
		// can be converted like any other enumerable source.
		return new List<String >(ArrayUtils.toEnumerable(XmlConvertUtils.splitList(t1)));
	}

	@Override
	public Object  convertFrom(
		Object value,
		Type destinationType,
		NamespaceResolver namespaceResolver)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		else if (destinationType == null)
			throw new ArgumentNullException("destinationType");

		return convertValue(value, destinationType, namespaceResolver);
	}

	@Override
	protected Object  convertValue(
		Object value,
		Type destinationType,
		NamespaceResolver namespaceResolver)
	{
		// plain Java arrays are wrapped before conversion
		if (value.getClass().getName().startsWith("["))
			value = ArrayUtils.wrap(value);

		Type type2 = ObjectComparer.typeOf(value);
		// An unspecified destination falls back to defaultType() before any check is made.
		Type type =
			destinationType == unspecifiedType ? defaultType() : destinationType;
		// The source must be enumerable and the destination must pass isSimpleType; otherwise an
		// InvalidCastException naming both types is thrown.
		if (!TypeChecker.isInstance(value, IEnumerable.class) || !isSimpleType(type))
			throw conversionError(type2, type);

		// A string destination returns a string source as it is and joins any other source with
		// single spaces.
		if (type == stringType)
			return type2 == stringType ? value	: this.joinItems((IEnumerable)value, namespaceResolver);	

		// A string source is split into items first, so text such as "1 2 3" reaches the array or
		// list step as three separate items.
		Object value2 = type2 == stringType ? splitToList((String) value) : value;

		if (type.isArray())
		{
			// The element type picks the Java class of the array that convertArray creates. An
			// unspecified element type gives Object[], a source already of the exact array type is
			// returned as the same object, and an element type with no branch raises the
			// conversion error.
			Type elementType = type.elementType();

			if (elementType == unspecifiedType)
				return convertArray(Object .class, value2, namespaceResolver);
			else if (type2 == type)
				return value2;
			else if (elementType == booleanType)
				return convertArray(Boolean .class, value2, namespaceResolver);
			else if (elementType == byteType)
				return convertArray(Byte.class, value2, namespaceResolver);
			else if (elementType == byteArrayType)
				return convertArray(byte[].class, value2, namespaceResolver);
			else if (elementType == targetType)
				return convertArray(ConvertTarget.class, value2, namespaceResolver);
			else if (elementType == wrapperType)
				return convertArray(ConvertWrapper.class, value2, namespaceResolver);
			else if (elementType == decimalType)
				return convertArray(Decimal.class, value2, namespaceResolver);
			else if (elementType == doubleType)
				return convertArray(Double.class, value2, namespaceResolver);
			else if (elementType == shortType)
				return convertArray(Short.class, value2, namespaceResolver);
			else if (elementType == integerType)
				return convertArray(Integer.class, value2, namespaceResolver);
			else if (elementType == longType)
				return convertArray(Long.class, value2, namespaceResolver);
			else if (elementType == sbyteType)
				return convertArray(Byte.class, value2, namespaceResolver);
			else if (elementType == floatType)
				return convertArray(Float.class, value2, namespaceResolver);
			else if (elementType == stringType)
				return convertArray(String.class, value2, namespaceResolver);
			else if (elementType == timeSpanType)
				return convertArray(TimeSpan.class, value2, namespaceResolver);
			else if (elementType == intType)
				return convertArray(Integer.class, value2, namespaceResolver);
			else if (elementType == longValueType)
				return convertArray(Long.class, value2, namespaceResolver);
			else if (elementType == longBoxType)
				return convertArray(Long.class, value2, namespaceResolver);
			else if (elementType == uriType)
				return convertArray(Uri.class, value2, namespaceResolver);
			else if (elementType == convertedType)
				return convertArray(ConvertedValue.class, value2, namespaceResolver);
			else if (elementType == qualifiedNameType)
				return convertArray(XmlQualifiedName.class, value2, namespaceResolver);
			else if (elementType == xpathIntType)
				return convertArray(ItemValue.class, value2, namespaceResolver);
			else if (elementType == xpathNodeType)
				return convertArray(XPathNode.class, value2, namespaceResolver);
			else
				throw conversionError(type2, type);
		}
		else if (type2 == defaultType() && type2 != nativeType)
			return value2;

		// Every non-array destination that did not return above gets a new ArrayList holding each
		// element after conversion.
		return convertToList(value2, namespaceResolver);

	}

	/** The name of the item type, for messages. */
	protected String listTypeName()
	{
		// Uses the inner converter's typeName() when it is a TypeConverterBase, and this
		// converter's own typeName() otherwise.
		return innerConverter instanceof TypeConverterBase ? ((TypeConverterBase) innerConverter).typeName() : typeName();
	}
}
