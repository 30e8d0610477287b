package com.aspose.slides.ms.System;

/**
 * What a runtime {@link Type} is seen as where callers only compare types by identity (there is
 * one Type instance per class).
 */
public interface TypeInfo {
}
