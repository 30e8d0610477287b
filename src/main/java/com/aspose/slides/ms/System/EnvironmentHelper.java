package com.aspose.slides.ms.System;

/** The name under which some callers reach {@link Environment}. */
public final class EnvironmentHelper extends Environment {
    private EnvironmentHelper() {
    }
}
