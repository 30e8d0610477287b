/*
 * Holds the children of a 3D line chart element. It parses them from an XmlReader, lets callers
 * build them through adapter objects, and writes them back with an XmlWriter. readContent sends
 * each child element, by local name, either to its own field or to one of two lists: series and
 * axis ids. The add methods, and the adapters built in initDelegates, fill the same fields and
 * refuse a second instance of a single-valued child. writeContent emits the children in one fixed
 * order and reads the first three axis ids, so grouping and those three ids must exist before it
 * runs.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.StringSwitchMap;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlElementWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class Line3DChartData extends ChartElementBase
{
	/**
	 * The position of each name is its switch case in readContent, so reordering this list changes
	 * which field an element is read into. Names not listed fall to the default branch and are
	 * skipped.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("grouping", "varyColors", "ser", "dLbls", "dropLines", "gapDepth", "axId", "extLst");
    private ChartLinesElement.ChartLinesFactory dropLinesAdder;
    /**
     * Read by position: getFirstAxId, getSecondAxId and getThirdAxId take items 0, 1 and 2, and
     * writeContent writes just those three.
     */
    private List<IntValueElement3> axIds;
    /**
     * Series in document order; readContent appends each ser element and addSer appends a new
     * empty one.
     */
    private List<LineSer> sers;

    private BooleanElementData varyColors;
    private BooleanElementData.Factory varyColorsAdder;
    private BooleanElementData.Setter varyColorsSetter;

    private ChartSerElementData.Factory serAdder;
    private LineSer.LineSerAppender serAppender;
    private ChartDataLabels dLbls;
    private ChartLinesElement dropLines;
    private ChartDataLabels.Creator dLblsAdder;
    private GapDepth gapDepth;
    private Grouping2 grouping;
    private ChartDataLabels.Setter dLblsSetter;
	private GapDepth.GapAmountAdder gapDepthAdder;
	private GapDepth.GapAmountSetter gapDepthSetter;
	private ExtLstHolder.ExtLstFactory extLstAdder;
	private ExtensionListElementData extLst;
	private ExtLstHolder.ExtLstSetter extLstSetter;
	private ChartLinesElement.DropLinesSetter dropLinesSetter;


	public Line3DChartData() {

        super();
    initialize();
    }

    public Line3DChartData(XmlReader r) { 
		super();
		load(r);

    }

	@Override
	protected void readContent(XmlReader r) {
		// Remembered so the loop can break at a type-15 node bearing this same local name.
		String stopEl = r.getLocalName();
        readStart(r);

        // An empty element has no children, so every field keeps whatever value it held before
        // this call.
        if (r.isEmptyElement())
            return;

        // set when skip() has already moved the reader to the next node
        boolean alreadyMoved = false;

		// Short-circuit: after skip() has moved the reader, read() is not called, so the node
		// skip() landed on is examined in this pass; once at EOF, read() is tried instead. E.g.
		// for an unknown <c:foo/> followed by <c:axId/>, the default branch skips foo and the next
		// pass handles axId without reading past it.
		while (alreadyMoved && !r.isEof() || r.read())
        {
            if (r.getNodeType() == 15 && StringUtil.areEqual(r.getLocalName(), stopEl))
                break;
            // Any node not of type 1 is passed over; alreadyMoved is cleared so the next pass
            // calls read().
            if (r.getNodeType() != 1)
            {
                alreadyMoved = false;
                continue;
            }

            ElementBase2 el = null;
            List target = null;
            boolean addValue = false;
            // Single-valued children overwrite their field, so a repeated grouping or dLbls keeps
            // only the last one, unlike the add methods, which throw. ser and axId are appended in
            // document order.
            switch (elementNames.indexOf(r.getLocalName())) {
	            case 0:
	                grouping = new Grouping2(r);
	                break;
	            case 1:
	                varyColors = new BooleanElementData(r);
	                break;
	            case 2:
	                el = new LineSer(r);
	                addValue = true;
	                target = sers;
                    break;
	            case 3:
	                dLbls = new ChartDataLabels(r);
	                break;
	            case 4:
	                dropLines = new ChartLinesElement(r);
	                break;
	            case 5:
	            	gapDepth= new GapDepth(r);
	                break;
	            case 6:
	                el = new IntValueElement3(r);
	                addValue = true;
	                target = axIds;
	                break;
	            case 7:
	            	extLst = new ExtensionListElementData(r);
	                break;
	
	            // Unknown element: skip() already advances the reader, so the flag stops the loop
	            // head from reading again and dropping the next node.
	            default:
	                r.skip();
	                alreadyMoved = true;
	                continue;
            }
            // target is non-null only when addValue is set, which happens just for the ser and
            // axId cases.
            if (addValue)
                target.addItem(el);
            alreadyMoved = false;
        }
	}

    private void readStart(XmlReader r)
    {
    }

    @Override
	protected void createChildren() {
		// Both lists start empty; readContent and the add methods fill them.
		sers = new List<LineSer>();
		axIds = new List<IntValueElement3>();
	}

	@Override
	protected void reset() {
        // Three placeholder ids let the three axis getters and writeContent work on a fresh
        // object. Items are appended without clearing the list, so only the first three count.
        grouping = new Grouping2();
        axIds.addItem(new IntValueElement3());
        axIds.addItem(new IntValueElement3());
        axIds.addItem(new IntValueElement3());
	}

    @Override
	protected void initDelegates() {
        // Each adapter forwards to one of the private add or set methods below, and its
        // getDelegateId returns a fixed identifier string naming that method.
        varyColorsAdder =
        		new BooleanElementData.Factory() {					
        			@Override
        			public BooleanElementData create() {
        				// Goes through addVaryColors, so it throws if varyColors already exists.
        				return addVaryColors();
        			}

					@Override
					public String getDelegateId() {
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddVaryColorsInternal()";
					}
				};
                
        		varyColorsSetter =
        				new BooleanElementData.Setter() {
				
        			@Override
        			public void apply(BooleanElementData value) {
        				setVaryColors(value);
        				
        			}
        			
        			@Override
					public String getDelegateId() {
						return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetVaryColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
					}
		};
        serAdder = new ChartSerElementData.Factory() {
			
			@Override
			public ChartSerElementData create() {
				// Unlike the other adders, this one never throws; each call appends another
				// series.
				return addSer();				
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddSerInternal()";
			}
		};
        serAppender = new LineSer.LineSerAppender() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AppendSerInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LineSerElementData)";
			}
        };
        dLblsAdder = new ChartDataLabels.Creator() {
        		@Override
				public ChartDataLabels create() {
					return addDLbls();
				}

				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddDLblsInternal()";
				}
				
        };
        dLblsSetter = new ChartDataLabels.Setter() {			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetDLblsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblsElementData)";
			}
        };
        dropLinesAdder = new ChartLinesElement.ChartLinesFactory() {
			
			@Override
			public ChartLinesElement create() {
				return addDropLines();		
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddDropLinesInternal()";
			}
			
		};
     dropLinesSetter = new ChartLinesElement.DropLinesSetter() {
    	
		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetDropLinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
		}
	};

        		gapDepthAdder = new GapDepth.GapAmountAdder() {				
			@Override
			public GapDepth create() {
				return addGapDepth();				
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddGapDepthInternal()";
			}
		};
		
		gapDepthSetter = new GapDepth.GapAmountSetter() {		
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetGapDepthInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_GapAmountElementData)";
			}
		};

			// Goes through addExtLst, so a second call throws while an extension list is present.
			extLstAdder = new ExtLstHolder.ExtLstFactory() {				
				@Override
				public ExtLstHolder create() {
					return addExtLst();					
				}

				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.AddExtLstInternal()";
				}
			};
			
			extLstSetter = new ExtLstHolder.ExtLstSetter() {		
				@Override
				public void assign(ExtLstHolder value) {
					setExtLst(value);
				}

				@Override
				public String getDelegateId() {
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_Line3DChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
				}
			};

    }

    public final Grouping2 getGrouping()
    {
        return grouping;
    }

    @Override
    public BooleanElementData getVaryColors()
    {
        return varyColors;
    }

    public ChartSerElementData[] getSerArray() {
		// toArray fills a LineSer[] that is returned as ChartSerElementData[]; by Java array
		// covariance, storing a non-LineSer element into the result throws ArrayStoreException.
		return sers.toArray(new LineSer[0]);
	}

    public ChartSerElementData.Factory getSerAdder() {
		return serAdder;
	}

    /**
     * Positional, like the next two getters: index 0, 1 or 2 of axIds, which must hold that many
     * items.
     */
    public IntValueElement3 getFirstAxId()
    {
        return axIds.get_Item(0);
    }

    public IntValueElement3 getSecondAxId()
    {
        return axIds.get_Item(1);
    }

	public IntValueElement3 getThirdAxId() {
        return axIds.get_Item(2);
    }

    @Override
    public ChartDataLabels getDLbls() {
		return dLbls;
	}

    public ChartLinesElement getDropLines()
    {
        return dropLines;
    }

	public   GapDepth getGapDepth() {
		return gapDepth;
	}

    public ChartDataLabels.Creator getDLblsAdder(){return dLblsAdder;}

    public ChartLinesElement.ChartLinesFactory getDropLinesAdder() {
		return dropLinesAdder;
	}

    public BooleanElementData.Factory getVaryColorsAdder(){return varyColorsAdder;}

	public  GapDepth.GapAmountAdder getGapDepthAdder() {
		return gapDepthAdder;
	}

	public ExtLstHolder.ExtLstSetter getExtLstSetter() {
		return extLstSetter;
	}

	@Override
	public ExtLstHolder getExtLst() {
		return extLst;
	}
	
    @Override
    public void writeContent(String prefix, XmlWriter w, String name)
    {
        // Children go out in the order elementNames lists them. grouping and the three axis ids
        // are written unconditionally, the rest only when non-null; with no series, no ser element
        // appears.
        w.writeStartElement(prefix, name, null);
        grouping.writeContent("c", w, "grouping");
        if (varyColors != null)
        	varyColors.writeContent("c", w, "varyColors");

        Iterator<LineSer> iterator = sers.iterator();
        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // a series throws.
        try {
            while (iterator.hasNext())
                iterator.next().writeContent("c", w, "ser");
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        if (dLbls != null)
            dLbls.writeContent("c", w, "dLbls");
        if (dropLines != null)
        	dropLines.writeContent("c", w, "dropLines");
        if (gapDepth != null)
        	gapDepth.writeContent("c", w, "gapDepth");
        // Any axis ids past the third are never written.
        getFirstAxId().writeContent("c", w, "axId");
        getSecondAxId().writeContent("c", w, "axId");
        getThirdAxId().writeContent("c", w, "axId");
        if (extLst != null)
        	extLst.writeContent("c", w, "extLst");
        w.writeEndElement();
    }

    private void setExtLst(ExtLstHolder value) {
    	// The cast means a holder that is not an ExtensionListElementData fails with
    	// ClassCastException.
    	this.extLst = (ExtensionListElementData)value;
	}
    
    private void setVaryColors(BooleanElementData value)
    {
        varyColors = value;
    }

    private BooleanElementData addVaryColors()
    {
        // Refuses a second varyColors; setVaryColors, by contrast, replaces it without a check.
        if (varyColors != null) {throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added."); }
        varyColors = new BooleanElementData();
        return varyColors;
    }

    private ChartSerElementData addSer()
	{
        LineSer ser = new LineSer();
        // Appended last, so a new series is written after all existing ones.
        sers.addItem(ser);
        return ser;
     }

    private ChartDataLabels addDLbls()
    {
        // As with addVaryColors, a second call throws rather than replacing the existing labels.
        if (dLbls != null) { throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added."); }
        dLbls = new ChartDataLabels();
        return dLbls;
    }

    private ChartLinesElement addDropLines()
    {
        // A second call throws while drop lines exist; readContent, by contrast, simply overwrites
        // the field.
        if (dropLines != null) { throw new com.aspose.slides.exceptions.Exception("Only one <dropLines> element can be added."); }
        dropLines = new ChartLinesElement();
        return dropLines;
    }

	private  GapDepth addGapDepth() {
		// Same once-only rule as the other single-valued adders.
		if (gapDepth != null) { throw new com.aspose.slides.exceptions.Exception("Only one <gapDepth> element can be added."); }
		gapDepth = new GapDepth();
		return gapDepth;
	}

	private ExtLstHolder addExtLst() {
		// Throws while an extension list exists; setExtLst is the path that replaces one.
		if (extLst != null) { throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added."); }
		extLst = new ExtensionListElementData();
		return extLst;
	}

    /** The series, as getSerArray returns them (see ChartTypeElement). */
    public final ChartSerElementData[] getSeriesElements()
    {
        return getSerArray();
    }
}
