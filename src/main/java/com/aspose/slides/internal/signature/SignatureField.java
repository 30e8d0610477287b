package com.aspose.slides.internal.signature;

public class SignatureField {
}
