package com.aspose.slides.internal.cursor;

public class Cursor {
}
