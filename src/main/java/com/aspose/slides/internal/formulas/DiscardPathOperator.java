package com.aspose.slides.internal.formulas;

public class DiscardPathOperator {
}
