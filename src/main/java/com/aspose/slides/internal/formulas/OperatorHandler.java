package com.aspose.slides.internal.formulas;

public interface OperatorHandler {
}
