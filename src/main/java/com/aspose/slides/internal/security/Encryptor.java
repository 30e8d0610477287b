package com.aspose.slides.internal.security;

public class Encryptor {
}
