/*
 * Copies ink data between a TraceGroup XML tree and an InkGroup model, in both directions and
 * recursively. Import walks the five XML arrays (child groups, traces, trace views, annotations,
 * annotation XMLs), makes a fresh model item for each element and hands it to a per-kind
 * serializer. Export walks the matching model collections and appends one new XML element per
 * item. The model argument is passed to every import helper, so nested groups share the same Ink.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.odf.Annotation;
import com.aspose.slides.internal.odf.AnnotationXml;
import com.aspose.slides.internal.odf.Trace;
import com.aspose.slides.internal.odf.TraceGroup;
import com.aspose.slides.internal.odf.TraceView;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class InkConverter {
    public static void importInk(Ink model, InkGroup group, TraceGroup xml) {
        // A null group XML leaves the target group untouched, which also ends the recursion for
        // absent children.
        if (xml == null) {
            return;
        }

        // Name, title and description are copied first, before any children are imported.
        group.setName(xml.getName());
        group.setTitle(xml.getTitle());
        group.setDescription(xml.getDescription());
        // Each array is checked for null and emptiness separately, so a group may carry any subset
        // of the five kinds.
        if (xml.getTraceGroupArray() != null && xml.getTraceGroupArray().length > 0) {
            for (TraceGroup i : xml.getTraceGroupArray()) {
                InkGroup item = new InkGroup();
                // Recursion: the child is filled completely before it is attached to this group's
                // children.
                importInk(model, item, i);
                group.getChildren().addItem(item);
            }
        }

        if (xml.getTraceArray() != null && xml.getTraceArray().length > 0) {
            for (Trace i : xml.getTraceArray()) {
                // Each XML trace becomes an InkPathConverter in getInkItems; trace views go to
                // getShapes, annotations to getPens and annotation XMLs to getBrushes.
                InkPathConverter item = new InkPathConverter(model);
                InkStrokeConverter.importData(model, item, i);
                group.getInkItems().addItem(item);
            }
        }

        if (xml.getTraceViewArray() != null && xml.getTraceViewArray().length > 0) {
            for (TraceView i : xml.getTraceViewArray()) {
                InkTrace item = new InkTrace();
                InkTraceConverter.importData(model, item, i);
                group.getShapes().addItem(item);
            }
        }

        if (xml.getAnnotationArray() != null && xml.getAnnotationArray().length > 0) {
            for (Annotation i : xml.getAnnotationArray()) {
                InkStroke item = new InkStroke();
                InkAnnotationSerializer.readAnnotationData(model, item, i);
                group.getPens().addItem(item);
            }
        }

        if (xml.getAnnotationXmlArray() != null && xml.getAnnotationXmlArray().length > 0) {
            for (AnnotationXml i : xml.getAnnotationXmlArray()) {
                InkMetadata item = new InkMetadata();
                InkMetadataSerializer.readMetadata(model, item, i);
                group.getBrushes().addItem(item);
            }
        }
    }

    /**
     * Mirror of importInk, but without the null check on xml. Both arguments must be non-null.
     * Items are written in the order pens, brushes, ink items, child groups, shapes. Each kind
     * goes into its own XML list, so only the order within a kind is preserved.
     */
    public static void exportInk(InkGroup group, TraceGroup xml) {
        xml.setName(group.getName());
        xml.setTitle(group.getTitle());
        xml.setDescription(group.getDescription());
        // Null or empty collections are skipped, so an empty group exports only its three text
        // attributes.
        if (group.getPens() != null && group.getPens().size() > 0) {
            Iterator iterator = group.getPens().iterator();
            try {
                while (iterator.hasNext()) {
                    InkStroke i = (InkStroke) iterator.next();
                    Annotation a = new Annotation();
                    InkAnnotationSerializer.writeAnnotationData(i, a);
                    xml.getAnnotations().add(a);
                }
            } finally {
                // Runs in finally, so an iterator that is IDisposable is released even when a
                // serializer or cast throws midway.
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (group.getBrushes() != null && group.getBrushes().size() > 0) {
            Iterator iterator = group.getBrushes().iterator();
            try {
                while (iterator.hasNext()) {
                    InkMetadata i = (InkMetadata) iterator.next();
                    AnnotationXml a = new AnnotationXml();
                    InkMetadataSerializer.writeMetadata(i, a);
                    xml.getAnnotationXmls().add(a);
                }
            } finally {
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (group.getInkItems() != null && group.getInkItems().size() > 0) {
            Iterator iterator = group.getInkItems().iterator();
            try {
                while (iterator.hasNext()) {
                    InkPathConverter i = (InkPathConverter) iterator.next();
                    Trace t = new Trace();
                    InkStrokeConverter.exportData(i, t);
                    xml.getTraces().add(t);
                }
            } finally {
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (group.getChildren() != null && group.getChildren().size() > 0) {
            Iterator iterator = group.getChildren().iterator();
            try {
                while (iterator.hasNext()) {
                    InkGroup i = (InkGroup) iterator.next();
                    TraceGroup t = new TraceGroup();
                    // Depth-first recursion: a child TraceGroup is fully populated before it is
                    // added to this group's list.
                    exportInk(i, t);
                    xml.getTraceGroups().add(t);
                }
            } finally {
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        if (group.getShapes() != null && group.getShapes().size() > 0) {
            Iterator iterator = group.getShapes().iterator();
            try {
                while (iterator.hasNext()) {
                    InkTrace i = (InkTrace) iterator.next();
                    TraceView t = new TraceView();
                    InkTraceConverter.exportData(i, t);
                    xml.getTraceViews().add(t);
                }
            } finally {
                if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }
}
