package com.aspose.slides.internal.commands;

public abstract class Command {
}
