package com.aspose.slides.internal.converters;

import com.aspose.slides.exceptions.ArgumentNullException;

/** The member types of a union type, in the order they are tried. */
public class TypeDefinitions {
    private final ComplexType[] memberTypes;

    public TypeDefinitions(ComplexType... memberTypes) {
        if (memberTypes == null) {
            throw new ArgumentNullException("memberTypes");
        }
        this.memberTypes = memberTypes.clone();
    }

    public ComplexType[] getMemberTypes() {
        return memberTypes.clone();
    }
}
