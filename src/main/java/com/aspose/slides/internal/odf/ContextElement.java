package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringUtil;

public class ContextElement extends ElementBase {
  /**
   * One table serves two lookups: indexes 0–5 are the child element names matched in readContent,
   * and 6–13 are the attribute names matched in readAttributes. Inserting or reordering entries
   * shifts every case number in both switches.
   */
  private static final FormatNameTable attributeNames = new FormatNameTable("canvas", "canvasTransform",
                                                                            "traceFormat", "inkSource", "brush",
                                                                            "timestamp", "xml:id", "contextRef",
                                                                            "canvasRef", "canvasTransformRef",
                                                                            "traceFormatRef", "inkSourceRef", "brushRef",
                                                                            "timestampRef");
  private CanvasElement.CanvasAdder canvasAdder;
  private String brushRef;
  private String timestampRef;
  private CanvasElement.CanvasSetter canvasSetter;
  private CanvasElement canvas;
  private CanvasTransformElement.CanvasTransformAdder canvasTransformAdder;
  private CanvasTransformElement.CanvasTransformSetter canvasTransformSetter;
  private String xmlId;
  private TimestampElement.TimestampAdder timestampAdder;
  private CanvasTransformElement canvasTransform;
  private TraceFormatElement.TraceFormatAdder traceFormatAdder;
  private TraceFormatElement.TraceFormatSetter traceFormatSetter;
  private String canvasRef;
  private TraceFormatElement traceFormat;
  private String contextRef;
  private TimestampElement.TimestampSetter timestampSetter;
  private String canvasTransformRef;
  private InkSourceElement inkSource;
  private String traceFormatRef;
  private InkSourceElement.InkSourceAdder inkSourceAdder;
  private InkSourceElement.InkSourceSetter inkSourceSetter;
  private BrushElement brush;
  private BrushElement.BrushAdder brushAdder;
  private String inkSourceRef;
  private TimestampElement timestamp;
  private BrushElement.BrushSetter brushSetter;

  public ContextElement() {
    initialize();
  }

  public ContextElement(XmlReader iElement) {
    load(iElement);
  }

  private void setBrush(BrushElement value) {
    brush = value;
  }

  private void setCanvas(CanvasElement value) {
    canvas = value;
  }

  private void setCanvasTransform(CanvasTransformElement value) {
    canvasTransform = value;
  }

  private void setInkSource(InkSourceElement value) {
    inkSource = value;
  }

  private void setTimestamp(TimestampElement value) {
    timestamp = value;
  }

  private void setTraceFormat(TraceFormatElement value) {
    traceFormat = value;
  }

  /**
   * Copies the recognised reference attributes into their fields. Unrecognised attributes are
   * ignored, and a field whose attribute is absent keeps its current value.
   */
  private void readAttributes(XmlReader iElement) {
    while (iElement.moveToNextAttribute()) {
      // Namespace declarations are skipped so they are never matched against the name table.
      if ("xmlns".equals(iElement.getPrefix())) {
        continue;
      }
      
      boolean handled = true;
      
      // The first lookup uses the attribute's full name, which is how the prefixed "xml:id"
      // matches.
      switch (attributeNames.indexOf(iElement.getName())) {
      case 6:
        xmlId = iElement.getValue();
        break;
      case 7:
        contextRef = iElement.getValue();
        break;
      case 8:
        canvasRef = iElement.getValue();
        break;
      case 9:
        canvasTransformRef = iElement.getValue();
        break;
      case 10:
        traceFormatRef = iElement.getValue();
        break;
      case 11:
        inkSourceRef = iElement.getValue();
        break;
      case 12:
        brushRef = iElement.getValue();
        break;
      case 13:
        timestampRef = iElement.getValue();
        break;
      default:
        handled = false;
        break;
      }
      
      // fall back to the alternative attribute name
      if (!handled) {
        // The same mapping as above, repeated so an attribute missed by its full name can still be
        // stored.
        switch (attributeNames.indexOf(getQualifiedName(iElement))) {
        case 6:
          xmlId = iElement.getValue();
          break;
        case 7:
          contextRef = iElement.getValue();
          break;
        case 8:
          canvasRef = iElement.getValue();
          break;
        case 9:
          canvasTransformRef = iElement.getValue();
          break;
        case 10:
          traceFormatRef = iElement.getValue();
          break;
        case 11:
          inkSourceRef = iElement.getValue();
          break;
        case 12:
          brushRef = iElement.getValue();
          break;
        case 13:
          timestampRef = iElement.getValue();
          break;
        default:
          break;
        }
      }
    }
    // Returns the reader from the last attribute to the element itself. isEmptyElement() and
    // read() in readContent depend on that position.
    iElement.moveToElement();
  }

  public final String getInkSourceRef() {
    return inkSourceRef;
  }

  public final InkSourceElement.InkSourceSetter getInkSourceSetter() {
    return this.inkSourceSetter;
  }

  public final void setBrushRef(String value) {
    brushRef = value;
  }

  public final BrushElement.BrushSetter getBrushSetter() {
    return this.brushSetter;
  }

  public final void setTimestampRef(String value) {
    timestampRef = value;
  }

  public final String getBrushRef() {
    return brushRef;
  }

  public final TimestampElement.TimestampSetter getTimestampSetter() {
    return this.timestampSetter;
  }

  public final String getTimestampRef() {
    return timestampRef;
  }

  public final CanvasElement getCanvas() {
    return canvas;
  }

  /**
   * Fields are not cleared here, so values read or set earlier stay in place.
   */
  @Override
  protected void reset() {
  }

  /**
   * Reads the attributes, then the children up to the end tag whose local name matches this
   * element. Each known child fills its own field, so a repeated child replaces the earlier one.
   */
  @Override
  protected void readContent(XmlReader iElement) {
    boolean isConsume = false;
    // Captured before reading attributes or children, because the closing tag is found by
    // comparing against this name.
    String name = iElement.getLocalName();
    
    readAttributes(iElement);
    
    // A self-closing element has no children and no end tag to wait for.
    if (iElement.isEmptyElement()) {
      return;
    }
    
    // after skip() the reader already stands on the next node, so no read() is needed
    while ((isConsume && !iElement.isEof()) || iElement.read()) {
      isConsume = false;
      switch (iElement.getNodeType()) {
      
      case 15: // end element
        // An end tag with another local name belongs to a nested element and does not end this
        // loop.
        if (StringUtil.areEqual(iElement.getLocalName(), name)) {
          return;
        }
        break;
     
      case 1: // start element
        String localName = iElement.getLocalName();
        
        switch (attributeNames.indexOf(localName)) {
        case 0:
          canvas = new CanvasElement(iElement);
         
          break;
        case 1:
          canvasTransform = new CanvasTransformElement(iElement);
         
          break;
        case 2:
          traceFormat = new TraceFormatElement(iElement);
          
          break;
        case 3:
          inkSource = new InkSourceElement(iElement);
        
          break;
        case 4:
          brush = new BrushElement(iElement);
        
          break;
        case 5:
          timestamp = new TimestampElement(iElement);
         
          break;
        // Unknown children are skipped together with their content and are not kept, so writeTo
        // never writes them back.
        default:
          isConsume = true;
          iElement.skip();
          
          break;
        }
        break;
     
      } 
    } 
  }

  public final void setXmlId(String value) {
    xmlId = value;
  }

  /**
   * Attributes must be written before any child element, so all reference attributes come first. A
   * null field is left out entirely. Children are written in a fixed order, always with the
   * "inkml" prefix whatever prefix the caller passed.
   */
  @Override
  public void writeContent(String prefix, XmlWriter xmlWriter, String name) {
    xmlWriter.writeStartElement(prefix, name, null);
    
    if (this.xmlId != null) {
      xmlWriter.writeAttribute("xml:id", this.xmlId);
    }
    
    if (this.contextRef != null) {
      xmlWriter.writeAttribute("contextRef", this.contextRef);
    }
    
    if (this.canvasRef != null) {
      xmlWriter.writeAttribute("canvasRef", this.canvasRef);
    }
    
    if (this.canvasTransformRef != null) {
      xmlWriter.writeAttribute("canvasTransformRef", this.canvasTransformRef);
    }
    
    if (this.traceFormatRef != null) {
      xmlWriter.writeAttribute("traceFormatRef", this.traceFormatRef);
    }
    
    if (this.inkSourceRef != null) {
      xmlWriter.writeAttribute("inkSourceRef", this.inkSourceRef);
    }
    
    if (this.brushRef != null) {
      xmlWriter.writeAttribute("brushRef", this.brushRef);
    }
    
    if (this.timestampRef != null) {
      xmlWriter.writeAttribute("timestampRef", this.timestampRef);
    }
    
    // Child names are literals here, not taken from attributeNames, so a rename has to be made in
    // both places.
    if (canvas != null) {
      canvas.writeContent("inkml", xmlWriter, "canvas");
    }
    
    if (canvasTransform != null) {
      canvasTransform.writeContent("inkml", xmlWriter, "canvasTransform");
    }
    
    if (traceFormat != null) {
      traceFormat.writeContent("inkml", xmlWriter, "traceFormat");
    }
    
    if (inkSource != null) {
      inkSource.writeContent("inkml", xmlWriter, "inkSource");
    }
    
    if (brush != null) {
      brush.writeContent("inkml", xmlWriter, "brush");
    }
    
    if (timestamp != null) {
      timestamp.writeContent("inkml", xmlWriter, "timestamp");
    }
    
    xmlWriter.writeEndElement();
  }

  public final String getXmlId() {
    return xmlId;
  }

  public final CanvasTransformElement getCanvasTransform() {
    return canvasTransform;
  }

  public final TraceFormatElement getTraceFormat() {
    return traceFormat;
  }

  @Override
  protected void createChildren() {
  }

  public final void setCanvasRef(String value) {
    canvasRef = value;
  }

  public final String getContextRef() {
    return contextRef;
  }

  /**
   * Builds the delegates handed out by the get...Setter methods. Setter delegates forward to the
   * private setters, which are otherwise unreachable from outside. Adder delegates implement only
   * getDelegateId. Every id is a fixed string.
   */
  @Override
  protected void initDelegates() {
    this.canvasAdder = new CanvasElement.CanvasAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddCanvasInternal()";
      }
    };
    this.canvasSetter = new CanvasElement.CanvasSetter() {
      @Override
      public void set(CanvasElement value) {
        setCanvas(value);
      }

      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetCanvasInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_CanvasElementData)";
      }
    };
    this.canvasTransformAdder = new CanvasTransformElement.CanvasTransformAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddCanvasTransformInternal()";
      }
    };
    this.canvasTransformSetter = new CanvasTransformElement.CanvasTransformSetter() {
      @Override
      public void set(CanvasTransformElement value) {
        setCanvasTransform(value);
      }

      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetCanvasTransformInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_CanvasTransformElementData)";
      }
    };
    this.traceFormatAdder = new TraceFormatElement.TraceFormatAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddTraceFormatInternal()";
      }
    };
    this.traceFormatSetter = new TraceFormatElement.TraceFormatSetter() {
      @Override
      public void set(TraceFormatElement value) {
        setTraceFormat(value);
      }

      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetTraceFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TraceFormatElementData)";
      }
    };
    this.inkSourceAdder = new InkSourceElement.InkSourceAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddInkSourceInternal()";
      }
    };
    this.inkSourceSetter = new InkSourceElement.InkSourceSetter() {
      @Override
      public void set(InkSourceElement value) {
        setInkSource(value);
      }

      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetInkSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_InkSourceElementData)";
      }
    };
    this.brushAdder = new BrushElement.BrushAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddBrushInternal()";
      }
    };
    this.brushSetter = new BrushElement.BrushSetter() {
      @Override
      public void set(BrushElement value) {
        setBrush(value);
      }

      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetBrushInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_BrushElementData)";
      }
    };
    this.timestampAdder = new TimestampElement.TimestampAdder() {
      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.AddTimestampInternal()";
      }
    };
    this.timestampSetter = new TimestampElement.TimestampSetter() {
      @Override
      public void set(TimestampElement value) {
        setTimestamp(value);
      }

      @Override
      public String getDelegateId() {
        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_ContextElementData.SetTimestampInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_TimestampElementData)";
      }
    };
  }

  public final void setContextRef(String value) {
    contextRef = value;
  }

  public final CanvasElement.CanvasSetter getCanvasSetter() {
    return this.canvasSetter;
  }

  public final void setCanvasTransformRef(String value) {
    canvasTransformRef = value;
  }

  public final String getCanvasRef() {
    return canvasRef;
  }

  public final CanvasTransformElement.CanvasTransformSetter getCanvasTransformSetter() {
    return this.canvasTransformSetter;
  }

  public final void setTraceFormatRef(String value) {
    traceFormatRef = value;
  }

  public final InkSourceElement getInkSource() {
    return inkSource;
  }

  public final BrushElement getBrush() {
    return brush;
  }

  public final String getCanvasTransformRef() {
    return canvasTransformRef;
  }

  public final TimestampElement getTimestamp() {
    return timestamp;
  }

  public final TraceFormatElement.TraceFormatSetter getTraceFormatSetter() {
    return this.traceFormatSetter;
  }

  public final void setInkSourceRef(String value) {
    inkSourceRef = value;
  }

  public final String getTraceFormatRef() {
    return traceFormatRef;
  }
}
