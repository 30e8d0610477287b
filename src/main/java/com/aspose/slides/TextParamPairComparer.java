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
       return com.aspose.slides.ms.System.f.if__3(first, second);
    }

    private int hashOfParam(TextParam textParam) {
        // A multiply-add hash over seven fields, with multiplier 486187739. int overflow wraps
        // silently, which is fine for hashing.
        return ((((((com.aspose.slides.ms.System.throws_.do__4(textParam.this__2()) - 324743029) * 486187739
                + com.aspose.slides.ms.System.o.do__7(textParam.class__2())) * 486187739
                + com.aspose.slides.ms.System.o.do__7(textParam.import__2())) * 486187739 + textParam.const__2().hashCode())
                * 486187739 + com.aspose.slides.ms.System.implements_.do__4(textParam.break__2())) * 486187739
                + com.aspose.slides.ms.System.throws_.if__3(textParam.final__2())) * 486187739
                + com.aspose.slides.ms.System.throws_.do__5(textParam.default__2());
    }

    /**
     * This must compare the same fields that hashOfParam hashes, so that equal pairs get equal
     * hashes.
     */
    private boolean paramsEqual(TextParam left, TextParam right) {
        return left.this__2() == right.this__2()
                && com.aspose.slides.internal.ml.boolean_.do__22(left.class__2(), right.class__2())
                && com.aspose.slides.internal.ml.boolean_.do__22(left.import__2(), right.import__2())
                && com.aspose.slides.ms.System.q.new__5(left.const__2(), right.const__2())
                && left.break__2() == right.break__2() && left.final__2() == right.final__2()
                && left.default__2() == right.default__2();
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
        return (paramsEqual(left.getKey(), right.getKey()) && com.aspose.slides.ms.System.q.new__5(left.getValue(), right.getValue()));
    }
}
