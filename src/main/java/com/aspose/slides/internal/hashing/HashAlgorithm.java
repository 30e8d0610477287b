package com.aspose.slides.internal.hashing;

public class HashAlgorithm {
}
