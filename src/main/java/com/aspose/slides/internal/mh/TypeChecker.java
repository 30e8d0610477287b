package com.aspose.slides.internal.mh;

public class TypeChecker {
}
