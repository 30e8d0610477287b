package com.aspose.slides.internal.security;

/** Encrypts the strings and streams of one PDF object. */
public interface Encryptor {
    byte[] encrypt(byte[] data);
}
