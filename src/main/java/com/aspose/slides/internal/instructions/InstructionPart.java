package com.aspose.slides.internal.instructions;

public class InstructionPart {
}
