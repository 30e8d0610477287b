/*
 * Converts values for a union schema type by handing work to its member types. The constructor
 * climbs base types while the derivation method is 4. It takes the union's member types from that
 * context's content and records each member's value converter. It also notes whether any member
 * has variety 1 (hasListMember) or variety 0 (hasAtomicMember). convertToTyped then picks a route
 * from the value's runtime type and these flags.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;

/**
 * Converter for union types; string values are parsed to find the member type that converts them.
 */
public class UnionConverter extends TypeConverterBase {
    private ValueConverter[] itemConverters;
    private boolean hasListMember;
    private boolean hasAtomicMember;

    protected UnionConverter(ConversionContext context) {
        super(context);

        // The context reached after the climb must be a ComplexType whose content is a
        // TypeDefinitions, or the casts below throw ClassCastException.
        while (context.getDerivationMethod() == 4) {
            context = context.getBaseType();
        }

        TypeDefinitions unionType = (TypeDefinitions) ((ComplexType) context).getContent();
        ComplexType[] unionMemberTypes = unionType.getMemberTypes();

        this.itemConverters = new ValueConverter[unionMemberTypes.length];

        for (int j = 0; j < unionMemberTypes.length; j++) {
            this.itemConverters[j] = unionMemberTypes[j].getValueConverter();
            // A member of any other variety sets neither flag, but its converter is still stored.
            if (unionMemberTypes[j].getDatatype().getVariety() == 1) {
                this.hasListMember = true;
            } else if (unionMemberTypes[j].getDatatype().getVariety() == 0) {
                this.hasAtomicMember = true;
            }
        }
    }

    public static ValueConverter create(ConversionContext context) {
        return new UnionConverter(context);
    }

    @Override
    public Object convertToTyped(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (destinationType == null) {
            throw new ArgumentNullException("destinationType");
        }

        Type sourceType = ObjectComparer.getType(value);

        // A ConvertedValue is handled only when some member has variety 0; otherwise it falls
        // through to the invalid-cast branch.
        if (sourceType == convertedValueType && this.hasAtomicMember) {
            ConvertedValue convertedValue = (ConvertedValue) value;
            return convertedValue.getValueAs(destinationType, namespaceResolver);
        } else if (sourceType == listType && this.hasListMember) {
            return NullableConverter.instance.convertToTyped(value, destinationType, namespaceResolver);
        } else if (sourceType == stringType) {
            // special case for text

            if (destinationType == stringType) {
                return value;
            } else {
                // The string is parsed against the union's datatype to find the member type it
                // resolves to, and that member's converter does the conversion.
                SchemaDatatype typeconv = this.getContext().getDatatype();

                TypeResolution tres = ((TypeResolution) typeconv.parseValue((String) value, new NameTable(),
                        namespaceResolver, true));
                ValueConverter xsdb = tres.getResolvedType().getValueConverter();
                return xsdb.convertString((String) value, destinationType, namespaceResolver);
            }
        } else {
            // Any other source throws here, including a list when no member has variety 1.
            throw createInvalidCast(sourceType, destinationType);
        }
    }
}
