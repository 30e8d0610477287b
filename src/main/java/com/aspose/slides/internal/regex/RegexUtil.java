package com.aspose.slides.internal.regex;

public class RegexUtil {
}
