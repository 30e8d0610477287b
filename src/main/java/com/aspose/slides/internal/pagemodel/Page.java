package com.aspose.slides.internal.pagemodel;

public class Page {
}
