package com.aspose.slides.internal.commands;

public class ImageCommand extends Command {
}
