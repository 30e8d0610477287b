package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * equals and hashCode handle plain objects. equalsT and hashCodeT compare KeyValuePair<TextParam,
 * String> entries by value.
 */
class TextParamPairComparer implements IGenericEqualityComparer {

    @Override
    public boolean equals(Object first, Object second) {
       return com.aspose.slides.ms.System.ObjectEquality.sameReference(first, second);
    }

    private int hashOfParam(TextParam textParam) {
        // A multiply-add hash over the seven fields a character's width depends on, with
        // multiplier 486187739. int overflow wraps silently, which is fine for hashing.
        return ((((((textParam.getCharClass() - 324743029) * 486187739
                + Float.floatToIntBits(textParam.getFontSize())) * 486187739
                + Float.floatToIntBits(textParam.getSpacing())) * 486187739
                + (textParam.getFontName() == null ? 0 : textParam.getFontName().hashCode()))
                * 486187739 + (textParam.isBold() ? 1 : 0)) * 486187739
                + (textParam.isItalic() ? 1 : 0)) * 486187739
                + textParam.getTextCapType();
    }

    /**
     * This must compare the same fields that hashOfParam hashes, so that equal pairs get equal
     * hashes: the class of the characters, the font name, size, bold and italic, the spacing and
     * the capitals.
     */
    private boolean paramsEqual(TextParam left, TextParam right) {
        return left.getCharClass() == right.getCharClass()
                && Float.floatToIntBits(left.getFontSize()) == Float.floatToIntBits(right.getFontSize())
                && Float.floatToIntBits(left.getSpacing()) == Float.floatToIntBits(right.getSpacing())
                && java.util.Objects.equals(left.getFontName(), right.getFontName())
                && left.isBold() == right.isBold() && left.isItalic() == right.isItalic()
                && left.getTextCapType() == right.getTextCapType();
    }

    @Override
    public boolean equalsT(Object first, Object second) {
        return pairEquals((KeyValuePair<TextParam, String>) first, (KeyValuePair<TextParam, String>) second);
    }

    @Override
    public int hashCode(Object obj) {
        return obj.hashCode();
    }

    @Override
    public int hashCodeT(Object obj) {
        return pairHashCode((KeyValuePair<TextParam, String>) obj);
    }

    public final int pairHashCode(KeyValuePair<TextParam, String> obj) {
        return (hashOfParam(obj.getKey()) - 324743029) * 486187739 + obj.getValue().hashCode();
    }

    public final boolean pairEquals(KeyValuePair<TextParam, String> left, KeyValuePair<TextParam, String> right) {
        // Pairs with a null key or value are rejected rather than compared.
        if(left.getKey() == null || right.getKey() == null || left.getValue() == null || right.getValue() == null)
            throw new InvalidOperationException();
        return (paramsEqual(left.getKey(), right.getKey()) && left.getValue().equals(right.getValue()));
    }
}
