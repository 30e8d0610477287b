package com.aspose.slides.internal.ff;

public class SignatureSettings {
}
