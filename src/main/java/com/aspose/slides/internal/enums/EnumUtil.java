package com.aspose.slides.internal.enums;

public class EnumUtil {
}
