package com.aspose.slides.internal.formulas;

public class EvenOddEndPathOperator {
}
