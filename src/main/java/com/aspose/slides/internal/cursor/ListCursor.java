package com.aspose.slides.internal.cursor;

public class ListCursor {
}
