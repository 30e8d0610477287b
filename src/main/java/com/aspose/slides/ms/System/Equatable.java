package com.aspose.slides.ms.System;

/** A type whose instances compare by value through equals (the .NET IEquatable). */
public interface Equatable<T> {
}
