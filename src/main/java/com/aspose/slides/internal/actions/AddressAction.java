package com.aspose.slides.internal.actions;

public class AddressAction {
}
