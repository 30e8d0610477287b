package com.aspose.slides.internal.model;

/**
 * A reading context that holds extension lists and the warnings met while reading them; readers
 * pass it through and report to it by its concrete kind.
 */
public interface IExtLstHolder {
}
