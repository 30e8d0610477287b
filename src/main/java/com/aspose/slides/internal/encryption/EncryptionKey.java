package com.aspose.slides.internal.encryption;

public class EncryptionKey {
}
