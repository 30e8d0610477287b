package com.aspose.slides.internal.properties;

public class StackLevelParser {
}
