package com.aspose.slides.internal.support;

public class ListEnumerator {
}
