/*
 * Read-only view of a validation step: position, nil and declared flags, and type information.
 */
package com.aspose.slides.internal.converters;

public interface ValidationContext
{
    int getLineNumber();

    CompModifier getCompModifier();

    boolean isDeclared();

    boolean isNil();

    ComplexType getComplexType();

    ConversionContext getConversionContext();

    ElementInfo getElementInfo();
}
