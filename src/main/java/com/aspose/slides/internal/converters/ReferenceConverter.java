/*
 * Converts byte arrays, XML nodes written as qualified names, RefValue values and XmlValue
 * wrappers to and from text and ConvertedValue items, with the context's kind choosing how each is
 * read or written. convertTo and convertFrom first replace UNSPECIFIED_TYPE with the default type.
 * They then try destination and source pairs in a fixed order, where a switch on getKind picks the
 * parser or formatter. A kind with no case falls through to the later pairs. convertTo sends every
 * STRING_TYPE destination to convertToString. Whatever is left goes to
 * ConvertedValue.builtInConvertTo or the inherited convertDefault.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.items.ItemValue;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.RefValue;
import com.aspose.slides.ms.System.Type;
import com.aspose.slides.ms.System.XmlValue;
import com.aspose.slides.ms.System.Xml.NamespaceResolver;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlNode;

/**
 * Has no static instance; each converter is made through create with its context.
 */
public class ReferenceConverter extends TypeConverterBase {
    protected ReferenceConverter(ConversionContext context) {
        super(context);
    }

    /**
     * Declared to return the base type, so callers see it like any other TypeConverterBase.
     */
    public static TypeConverterBase create(ConversionContext context) {
        return new ReferenceConverter(context);
    }

    /**
     * Last resort for convertToString: a ConvertedValue converts itself through builtInConvertTo,
     * anything else goes to convertDefault, and both receive the resolver.
     */
    private Object convertObject(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        return ObjectComparer.typeOf(value) == CONVERTED_VALUE_TYPE
                ? ((ConvertedValue) value).builtInConvertTo(destinationType, namespaceResolver)
                : convertDefault(value, destinationType, namespaceResolver);
    }

    /**
     * Tail of convertFrom. An ITEM_TYPE destination is served by a recursive convertTo toward
     * CONVERTED_VALUE_TYPE, whose string branch wraps the text together with the resolver, and the
     * result is cast to ItemValue.
     */
    public Object convertFallback(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        if (destinationType == ITEM_TYPE)
            return (ItemValue) convertTo(value, CONVERTED_VALUE_TYPE, namespaceResolver);
        return convertDefault(value, destinationType, namespaceResolver);
    }

    /**
     * Each pair below is tried in order, and a kind switch returns only for the kinds it lists;
     * under any other kind control drops to the next pair. For example, a string sent to
     * BYTE_ARRAY_TYPE under kind 28 matches no case, skips every later pair and ends in
     * convertDefault.
     */
    @Override
    public Object convertTo(Object value, Type destinationType, NamespaceResolver namespaceResolver) {
        if (value == null)
            throw new ArgumentNullException("value");

        if (destinationType == null)
            throw new ArgumentNullException("destinationType");

        Type sourceType = ObjectComparer.typeOf(value);

        if (destinationType == UNSPECIFIED_TYPE)
            destinationType = getDefaultType();

        // A byte array requested as a byte array is returned through castTo, for the two binary
        // kinds only.
        if (destinationType == BYTE_ARRAY_TYPE && sourceType == BYTE_ARRAY_TYPE)
            switch (getKind()) {
                case 26: {
                    return TypeChecker.castTo(value, byte[].class);
                }
                case 27: {
                    return TypeChecker.castTo(value, byte[].class);
                }
            }

        // Kind 26 (hexBinary) reads the text as hex and kind 27 (base64Binary) reads it as base64.
        if (destinationType == BYTE_ARRAY_TYPE && sourceType == STRING_TYPE)
            switch (getKind()) {
                case 26: {
                    return parseHex((String) value);
                }
                case 27: {
                    return parseBase64((String) value);
                }
            }

        // Kinds 29 and 30 read a string as a qualified name through parseNode, so the resolver
        // must bind any prefix it contains.
        if (destinationType == NODE_TYPE && sourceType == STRING_TYPE)
            switch (getKind()) {
                case 29: {
                    return parseNode((String) value, namespaceResolver);
                }
                case 30: {
                    return parseNode((String) value, namespaceResolver);
                }
            }

        // Node and wrapper sources are tested with isKindOf, while the other source checks compare
        // types with ==.
        if (destinationType == NODE_TYPE && isKindOf(sourceType, NODE_TYPE))
            switch (getKind()) {
                case 29: {
                    return (XmlNode) value;
                }
                case 30: {
                    return (XmlNode) value;
                }
            }

        // Any source requested as text goes to convertToString, and this comes before the REF and
        // wrapper branches.
        if (destinationType == STRING_TYPE)
            return convertToString(value, namespaceResolver);

        // Kind 17 parses with parseInt64 and kind 54 with parseInt32. Kind 53 goes through
        // parseNodeValue, which returns the 32-bit parse as a Long.
        if (destinationType == REF_TYPE && sourceType == STRING_TYPE)
            switch (getKind()) {
                case 17: {
                    return parseInt64((String) value);
                }
                case 53: {
                    return parseNodeValue((String) value);
                }
                case 54: {
                    return parseInt32((String) value);
                }
            }

        if (destinationType == REF_TYPE && sourceType == REF_TYPE)
            switch (getKind()) {
                case 17: {
                    return TypeChecker.unbox(value, RefValue.class);
                }
                case 53: {
                    return TypeChecker.unbox(value, RefValue.class);
                }
                case 54: {
                    return TypeChecker.unbox(value, RefValue.class);
                }
            }

        // Only kind 28 parses text into a document; under other kinds both wrapper pairs fall
        // through.
        if (destinationType == WRAPPER_TYPE && sourceType == STRING_TYPE)
            if (getKind() == 28)
                return XmlConvert.parseDocument((String) value);

        if (destinationType == WRAPPER_TYPE && isKindOf(sourceType, WRAPPER_TYPE))
            if (getKind() == 28)
                return (XmlValue) value;

        if (destinationType == CONVERTED_VALUE_TYPE && sourceType == BYTE_ARRAY_TYPE)
            switch (getKind()) {
                case 26: {
                    return new ConvertedValue(getContext(), value);
                }
                case 27: {
                    return new ConvertedValue(getContext(), value);
                }
            }

        // Text becomes a ConvertedValue under every kind, and the resolver is handed over along
        // with the text.
        if (destinationType == CONVERTED_VALUE_TYPE && sourceType == STRING_TYPE)
            return new ConvertedValue(getContext(), (String) value, namespaceResolver);

        if (destinationType == CONVERTED_VALUE_TYPE && sourceType == REF_TYPE)
            switch (getKind()) {
                case 17: {
                    return new ConvertedValue(getContext(), value);
                }
                case 53: {
                    return new ConvertedValue(getContext(), value);
                }
                case 54: {
                    return new ConvertedValue(getContext(), value);
                }
            }

        if (destinationType == CONVERTED_VALUE_TYPE && isKindOf(sourceType, WRAPPER_TYPE))
            if (getKind() == 28)
                return new ConvertedValue(getContext(), value);

        if (destinationType == CONVERTED_VALUE_TYPE && sourceType == CONVERTED_VALUE_TYPE)
            return (ConvertedValue) value;

        // Node sources also pass the resolver into the ConvertedValue, as text sources do.
        if (destinationType == CONVERTED_VALUE_TYPE && isKindOf(sourceType, NODE_TYPE))
            switch (getKind()) {
                case 29: {
                    return new ConvertedValue(getContext(), value, namespaceResolver);
                }
                case 30: {
                    return new ConvertedValue(getContext(), value, namespaceResolver);
                }
            }

        if (destinationType == ITEM_TYPE && sourceType == CONVERTED_VALUE_TYPE)
            return (ConvertedValue) value;

        // Any other source is turned into a ConvertedValue by a recursive call and cast to
        // ItemValue. The recursion targets CONVERTED_VALUE_TYPE, so it does not return to this
        // branch.
        if (destinationType == ITEM_TYPE)
            return (ItemValue) convertTo(value, CONVERTED_VALUE_TYPE, namespaceResolver);

        // A ConvertedValue source that no earlier pair claimed converts itself through
        // builtInConvertTo.
        if (sourceType == CONVERTED_VALUE_TYPE)
            return ((ConvertedValue) value).builtInConvertTo(destinationType, namespaceResolver);

        return convertDefault(value, destinationType, namespaceResolver);
    }

    /**
     * Text-only counterpart of convertTo with the same kind switches. Because the source is always
     * a string, only the destination is tested, and a STRING_TYPE destination returns the text
     * itself.
     */
    @Override
    public Object convertFrom(String value, Type destinationType, NamespaceResolver namespaceResolver) {
        if (value == null)
            throw new ArgumentNullException("value");

        if (destinationType == null)
            throw new ArgumentNullException("destinationType");

        if (destinationType == UNSPECIFIED_TYPE)
            destinationType = getDefaultType();

        if (destinationType == BYTE_ARRAY_TYPE)
            switch (getKind()) {
                case 26: {
                    return parseHex(value);
                }
                case 27: {
                    return parseBase64(value);
                }
            }

        if (destinationType == NODE_TYPE)
            switch (getKind()) {
                case 29: {
                    return parseNode(value, namespaceResolver);
                }
                case 30: {
                    return parseNode(value, namespaceResolver);
                }
            }

        if (destinationType == STRING_TYPE)
            return value;

        if (destinationType == REF_TYPE)
            switch (getKind()) {
                case 17: {
                    return parseInt64(value);
                }
                case 53: {
                    return parseNodeValue(value);
                }
                case 54: {
                    return parseInt32(value);
                }
            }

        if (destinationType == WRAPPER_TYPE)
            if (getKind() == 28)
                return XmlConvert.parseDocument(value);

        if (destinationType == CONVERTED_VALUE_TYPE)
            return new ConvertedValue(getContext(), value, namespaceResolver);

        return convertFallback(value, destinationType, namespaceResolver);
    }

    /**
     * Picks the formatter by source type and kind: byte arrays as hex or base64, kind-28 wrappers
     * through formatWrapper, REF values by kind and nodes as qualified names. Kind 17 writes
     * toInt64 with formatInt64, while kinds 53 and 54 pass the same toInt64 result to formatInt32.
     */
    @Override
    public String convertToString(Object value, NamespaceResolver namespaceResolver) {
        if (value == null)
            throw new ArgumentNullException("value");

        Type sourceType = ObjectComparer.typeOf(value);

        if (sourceType == BYTE_ARRAY_TYPE)
            switch (getKind()) {
                case 26: {
                    return formatHex(TypeChecker.castTo(value, byte[].class));
                }
                case 27: {
                    return formatBase64(TypeChecker.castTo(value, byte[].class));
                }
            }

        if (sourceType == STRING_TYPE)
            return (String) value;

        if (isKindOf(sourceType, WRAPPER_TYPE) && getKind() == 28)
            return formatWrapper((XmlValue) value);

        if (sourceType == REF_TYPE)
            switch (getKind()) {
                case 17: {
                    return formatInt64(TypeChecker.unbox(value, RefValue.class).toInt64());
                }
                case 53: {
                    return formatInt32(TypeChecker.unbox(value, RefValue.class).toInt64());
                }
                case 54: {
                    return formatInt32(TypeChecker.unbox(value, RefValue.class).toInt64());
                }
            }

        if (isKindOf(sourceType, NODE_TYPE))
            switch (getKind()) {
                case 29: {
                    return formatNode((XmlNode) value, namespaceResolver);
                }
                case 30: {
                    return formatNode((XmlNode) value, namespaceResolver);
                }
            }

        // Sources that no branch claims, including byte arrays or nodes under other kinds, go to
        // convertObject.
        return (String) convertObject(value, STRING_TYPE, namespaceResolver);
    }

    /**
     * A qualified name ("prefix:local") as a node: an element of that name, its prefix resolved
     * with the resolver. An unbound prefix is an error; no prefix means no namespace unless the
     * resolver binds a default one.
     */
    protected com.aspose.slides.ms.System.Xml.XmlNode parseNode(String value, NamespaceResolver namespaceResolver) {
        // Surrounding whitespace is dropped before the checks, but the error messages quote the
        // untrimmed value.
        String text = value.trim();
        int colon = text.indexOf(':');
        // Splits at the first colon only. "x:item" gives prefix "x" and local name "item", while
        // in "a:b:c" the local name is "b:c" and isNCName judges it as a whole.
        String prefix = colon < 0 ? "" : text.substring(0, colon);
        String localName = colon < 0 ? text : text.substring(colon + 1);
        // The prefix is checked only when a colon is present, so an unprefixed name needs only a
        // valid local name.
        if (!XsdBuilder.isNCName(localName) || colon >= 0 && !XsdBuilder.isNCName(prefix)) {
            throw new com.aspose.slides.exceptions.FormatException("The string '" + value + "' is not a valid QName.");
        }
        // An unprefixed name looks up the empty prefix, which lets the resolver supply a default
        // namespace; without a resolver every lookup is treated as unbound.
        String namespaceUri = namespaceResolver == null ? null : namespaceResolver.lookupNamespace(prefix);
        if (namespaceUri == null) {
            if (prefix.length() > 0) {
                throw new com.aspose.slides.exceptions.FormatException("'" + prefix + "' is an undeclared prefix.");
            }
            namespaceUri = "";
        }
        // Each call creates its own XmlDocument to build the element, and the given prefix is kept
        // on it.
        return new com.aspose.slides.ms.System.Xml.XmlDocument().createElement(prefix, localName, namespaceUri);
    }

    /**
     * The qualified name of a node as text, with the prefix the resolver gives for its namespace
     * (the node's own prefix without a resolver).
     */
    protected String formatNode(XmlNode node, NamespaceResolver namespaceResolver) {
        String namespaceUri = node.getNamespaceURI();
        String localName = node.getLocalName();
        // A node without a namespace is written as its bare local name, and neither the resolver
        // nor the node's prefix is consulted.
        if (namespaceUri == null || namespaceUri.length() == 0) {
            return localName;
        }
        // When a resolver is given, it decides the prefix even if the node carries a different
        // one. For example, a node whose namespace the resolver maps to "x", with local name
        // "item", is written as "x:item".
        String prefix = namespaceResolver != null ? namespaceResolver.lookupPrefix(namespaceUri) : node.getPrefix();
        // A namespace for which no prefix is found raises InvalidCastException, not the
        // FormatException that parseNode uses.
        if (prefix == null) {
            throw new com.aspose.slides.exceptions.InvalidCastException("The namespace '" + namespaceUri + "' is not in scope.");
        }
        // An empty prefix stands for the default namespace, so only the local name is written.
        return prefix.length() == 0 ? localName : prefix + ":" + localName;
    }

    /** A kind-53 value: a count that fits in 32 bits, the inverse of formatInt32. */
    protected Object parseNodeValue(String value) {
        // The int from parseInt32 is widened and boxed as a Long.
        return Long.valueOf(parseInt32(value));
    }
}
