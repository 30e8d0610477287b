package com.aspose.slides.internal.e9;

public class EncryptionHandler {
}
