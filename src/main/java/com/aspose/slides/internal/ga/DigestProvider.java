package com.aspose.slides.internal.ga;

public class DigestProvider {
}
