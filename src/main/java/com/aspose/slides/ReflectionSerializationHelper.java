package com.aspose.slides;

import com.aspose.slides.internal.elements.ElementInfo;

/**
 * Reflection output is not written. A non-null effect only logs a level 3 warning to the
 * save's export log, and null logs nothing.
 */
class ReflectionSerializationHelper {
    static void writeReflection(IReflection data, SerializationContext context) {
        if (data == null) {
            return;
        }
        context.getExportState().getLog().warn("Serialization of the Reflection effect is not imlemented yet.", 3);
    }

    static void writeReflectionDetails(IReflection data, ElementInfo state, SerializationOptions options) {

    }

    static void writeEffectiveData(IReflectionEffectiveData data, SerializationContext context) {
        if (data == null) {
            return;
        }
        context.getExportState().getLog().warn("Serialization of the Reflection effect is not imlemented yet.", 3);
    }
}
