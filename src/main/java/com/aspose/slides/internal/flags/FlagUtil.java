package com.aspose.slides.internal.flags;

public class FlagUtil {
}
