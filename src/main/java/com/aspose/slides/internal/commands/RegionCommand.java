package com.aspose.slides.internal.commands;

public class RegionCommand extends Command {
}
