/*
 * Holds one sheet of a chart's data workbook: its name, index, sheet id and version, a cell store
 * (CellAddressFormatter) and a collection of tables, tied to a worksheet XML part. load reads that
 * part. It collects the col elements, passes the sheetData rows to the cell store, and registers a
 * ChartTable for each tablePart whose id matches a table relationship. writeSheetXml goes the
 * other way: it rebuilds the tableParts element and the whole sheetData from the in-memory state.
 * Only load assigns worksheetPart, so writeSheetXml depends on load having run for this sheet.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class ChartDataWorksheet implements IChartDataWorksheet, IParentComponent
{
 
 /**
  * "*" marks a sheet that has not been named yet; ChartDataWorksheetCollection.addWorksheet
  * replaces it with "Sheet" followed by the new index.
  */
 private String m_sName ="*";
  /**
   * Owning collection; getParent_Immediate returns it, and getWorkbook reaches the workbook
   * through it.
   */
  private final ChartDataWorksheetCollection m_parentCollection;
 private int m_sheetIndex;
 private SheetSettings m_stylesheetContext;
 private SheetContext m_sheetContext;
 /**
  * Tables registered by load and written back by writeSheetXml; inside writeSheetXml a local of
  * the same name shadows it, which is why the loop over tables there uses this.tableParts.
  */
 ChartTableCollection tableParts;
 private long m_version;
 private long m_sheetId;

  public final int getIndex()
    {        
        return this.m_sheetIndex;
    }

    
  public final String getName()
    {        
        return m_sName;
    }
    

    
  public final IParentComponent getParent_Immediate()
    {        
        return this.m_parentCollection;
    }
        /**
         * Cell store; its rows map gives one sorted list of cells per row, and writeSheetXml asks
         * it for the table count.
         */
        private CellAddressFormatter sheetDataWriter;
       
        /**
         * Worksheet XML part; it stays null until load assigns it, which leaves a sheet built by
         * the one-argument constructor without one.
         */
        WorksheetPart worksheetPart;
               
        /**
         * The col elements that load gathers and passes to loadRows together with the sheetData
         * element.
         */
        private List<ColumnXmlElement> columns = new List<ColumnXmlElement>(); 

        /**
         * Builds a sheet with no XML behind it: initialize gets null for both the element and the
         * string table, so load is skipped.
         */
        ChartDataWorksheet(ChartDataWorksheetCollection collection)
        {
            this.m_parentCollection = collection;
            this.setSheetContext(new SheetContext(this));
            this.initialize(collection, null, null);
        }

        ChartDataWorksheet(ChartDataWorksheetCollection parent, SpreadsheetChildElement ppt, SharedStringTable sharedStrings)
        {
            this.m_parentCollection = parent;
            this.setSheetContext(new SheetContext(this));
            this.initialize(parent, ppt, sharedStrings);
        }

        /**
         * Creates the cell store, the table collection and the sheet settings. load runs only when
         * both ppt and sharedStrings are non-null, so passing either as null gives an empty sheet.
         */
        private void initialize(ChartDataWorksheetCollection parent, SpreadsheetChildElement ppt, SharedStringTable sharedStrings)
        {
            
            this.sheetDataWriter = new CellAddressFormatter(this);
            this.tableParts = new ChartTableCollection(this);
            
            this.m_stylesheetContext = new SheetSettings();
            if (ppt != null && sharedStrings != null)
            {
                this.load(ppt, sharedStrings);
            }
        }

        private void setSheetContext(SheetContext value)
        {
            this.m_sheetContext = value;
        }

       
        final ChartTableCollection getTableParts()
        {
            return this.tableParts;
        }

  
         final void setSheetIndex(int value)
        {
            m_sheetIndex = value;
        }

        
    final void setVersion(long value)
        {
            m_version = value;
        }
        
        

        
          /**
           * Brings the worksheet XML up to date. The table step runs only when the cell store
           * reports at least one table; otherwise any existing tableParts element is left alone.
           * In every case sheetData is cleared and written again from the cells.
           */
          final void writeSheetXml(PackageContext context)
        {
            ChartXmlPartBase xSheetData = worksheetPart.getWorksheetElement().getChildElement("sheetData", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            ChartXmlPartBase tableParts;

            if (getSheetDataWriter().getTableCount() > 0)
            {
                // The old tableParts element is removed first so that it can be rebuilt from
                // this.tableParts rather than merged with stale entries.
                worksheetPart.getWorksheetElement().removeChild("tableParts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

                ChartXmlPartBase xsworksheet = worksheetPart.getWorksheetElement().getChildElement("extLst", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

                // Without extLst a new tableParts element is added to the worksheet; with extLst
                // it is looked up inside extLst, and one not found there is added before extLst,
                // which the schema puts last.
                if (xsworksheet == null)
                {
                    tableParts = worksheetPart.getWorksheetElement().addChild("tableParts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                }
                else
                {
                    tableParts = xsworksheet.findChild("tableParts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                    if (tableParts == null)
                    {
                        tableParts = worksheetPart.getWorksheetElement().addChild("tableParts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
                        worksheetPart.getWorksheetElement().insertBefore(tableParts, xsworksheet);
                    }
                }

                // A tableParts element that addChild has just created has no children, so this
                // cleanup only has work to do when an existing element was found inside extLst.
                if ((tableParts != null))
                {
                    Iterator<ChartXmlPartBase> iterator = tableParts.getChildren("tablePart", "http://schemas.openxmlformats.org/spreadsheetml/2006/main").iterator();
                    while (iterator.hasNext())
                    {
                        ChartXmlPartBase xpath = iterator.next();

                        String id = xpath.getAttributeValue("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

                        // drop the package part of the first table relationship with this id
                        Iterator<PackagePartEntry> iterator3 = worksheetPart.relationships.iterator();
                        try
                        {
                            while (iterator3.hasNext())
                            {
                                PackagePartEntry relationship = iterator3.next();
                                if (StringExtensions.equals(relationship.getPath(), "http://schemas.openxmlformats.org/officeDocument/2006/relationships/table"))
                                {
                                    if (StringExtensions.equals(id, relationship.getTarget()))
                                    {
                                        getWorkbook().opcPackage.partsByName.removeItemByKey(relationship.getContentType());
                                        break;
                                    }
                                }
                            }
                        }
                        finally
                        {
                            if (TypeChecker.isInstance(iterator3, IDisposable.class))
                            {
                                ((IDisposable) iterator3).dispose();
                            }
                        }
                    }
                }
                // Sets an empty prefix on the element, as is also done for each tablePart and row
                // written below.
                tableParts.setPrefix("");

                // Each registered table gets a new tablePart. Its relationship id is the target of
                // the entry that getOrAdd returns for a table relationship to the table part's
                // name, and table.save then writes the table itself.
                Iterator<ChartTable> iterator4 = this.tableParts.iterator();
                try
                {
                    while (iterator4.hasNext())
                    {
                        ChartTable table = iterator4.next();

                        ChartXmlPartBase xpath = tableParts.addChild("tablePart", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

                        xpath.setAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", worksheetPart.getRelationships().getOrAdd("http://schemas.openxmlformats.org/officeDocument/2006/relationships/table", table.tablePart.packagePart.name).getTarget());
                        xpath.setPrefix("");
                        table.save();
                    }
                }
                finally
                {
                    if (TypeChecker.isInstance(iterator4, IDisposable.class))
                    {
                        ((IDisposable) iterator4).dispose();
                    }
                }
            }

            // Every row element is discarded here, so a cell missing from the store disappears
            // from the XML.
            xSheetData.removeAll();

            // cells grouped by 1-based row number, then by column
            SortedList<Integer, SortedList<Integer, ChartDataCell>> sortedCells = new SortedList<Integer, SortedList<Integer, ChartDataCell>>();

            // Cells are regrouped under a 1-based row key because the store's getRow is 0-based.
            // For example, a cell with getRow 0 and getColumn 2 goes under row key 1 and column
            // key 2. The sorted lists make rows, and the cells within each row, come out in
            // ascending order.
            Iterator<SortedList<Integer, ChartDataCell>> iterator0 = getSheetDataWriter().rows.getValues().iterator();
            try
            {
                while (iterator0.hasNext())
                {
                    SortedList<Integer, ChartDataCell> xmlRow = iterator0.next();
                    Iterator<ChartDataCell> iterator1 = xmlRow.getValues().iterator();
                    try
                    {
                        while (iterator1.hasNext())
                        {
                            ChartDataCell cell = iterator1.next();

                            // The inner list for a row is created when the first cell of that row
                            // is met.
                            if (!sortedCells.containsKey(cell.getRow() + 1))
                            {
                                sortedCells.addItem(cell.getRow() + 1, new SortedList<Integer, ChartDataCell>());
                            }
                            sortedCells.get_Item(cell.getRow() + 1).addItem(cell.getColumn(), cell);
                        }
                    }
                    finally
                    {
                        if (TypeChecker.isInstance(iterator1, IDisposable.class))
                        {
                            ((IDisposable) iterator1).dispose();
                        }
                    }
                }
            }
            finally
            {
                if (TypeChecker.isInstance(iterator0, IDisposable.class))
                {
                    ((IDisposable) iterator0).dispose();
                }
            }

            Iterator<Integer> iterator5 = sortedCells.getKeys().iterator();
            try
            {
                while (iterator5.hasNext())
                {
                    int rowIndex = iterator5.next();

                    // One row element per key, in ascending key order, carrying the 1-based number
                    // as its row index.
                    RowXmlElement xRow = (RowXmlElement) xSheetData.addChild("row", xSheetData.getNamespaceURI());
                    xRow.setPrefix("");
                    xRow.setRowIndex(rowIndex);
                    // Only the first cell in the row, the one with the lowest column, decides
                    // whether the row is marked hidden; the flags of the other cells are not read.
                    if (sortedCells.get_Item(rowIndex).size() > 0 && sortedCells.get_Item(rowIndex).getValues().get_Item(0).isHidden())
                    {
                        xRow.setHidden(true);
                    }

                    Iterator<ChartDataCell> iterator2 = sortedCells.get_Item(rowIndex).getValues().iterator();
                    try
                    {
                        while (iterator2.hasNext())
                        {
                            ChartDataCell cell = iterator2.next();

                            // Each cell writes its own XML into the row element.
                            cell.writeXml(xRow);
                        }
                    }
                    finally
                    {
                        if (TypeChecker.isInstance(iterator2, IDisposable.class))
                        {
                            ((IDisposable) iterator2).dispose();
                        }
                    }
                }
            }
            finally
            {
                if (TypeChecker.isInstance(iterator5, IDisposable.class))
                {
                    ((IDisposable) iterator5).dispose();
                }
            }
        }

  
        /**
         * Binds this sheet to the given worksheet element: worksheetPart is taken from the
         * element's part and linked back to this sheet through packagePart.worksheet.
         */
        final void load(SpreadsheetChildElement sheet, SharedStringTable sharedStrings)
        {
            worksheetPart = (WorksheetPart) sheet.getPart();
            worksheetPart.packagePart.worksheet = this;
            
              ChartXmlPartBase xSheetData = sheet.getChildElement("sheetData", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            // The cols are read before the rows because loadRows receives the collected columns.
            ChartXmlPartBase cols = sheet.getChildElement("cols", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
            if (cols != null)
            {
                for (ChartXmlPartBase branch : cols.getChildren("col", "http://schemas.openxmlformats.org/spreadsheetml/2006/main"))
                {
                    columns.addItem((ColumnXmlElement) branch);
                }
            }

            // Without a sheetData element the cell store is left empty.
            if (xSheetData != null)
            {
                getSheetDataWriter().loadRows(xSheetData, columns);
            }
           
            {
                // The tableParts element is looked up on worksheetPart's own worksheet element
                // rather than on the sheet argument.
                ChartXmlPartBase xWorksheet = worksheetPart.getWorksheetElement();
                ChartXmlPartBase tableParts = xWorksheet.getChildElement("tableParts", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

                if ((tableParts != null))
                {
                    for (ChartXmlPartBase xPath : tableParts.getChildren("tablePart", "http://schemas.openxmlformats.org/spreadsheetml/2006/main"))
                    {
                        String id = xPath.getAttributeValue("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

                        Iterator<PackagePartEntry> iterator3 = worksheetPart.relationships.iterator();
                        try
                        {
                            // The scan stops at the first table relationship whose target equals
                            // the tablePart id. That relationship's getContentType value is the
                            // key into partsByName, and the part found there is wrapped in a
                            // ChartTable and registered. A tablePart with no matching relationship
                            // is skipped.
                            boolean foundTableRelation = false;
                            while (iterator3.hasNext() && !foundTableRelation)
                            {
                                PackagePartEntry relationship = iterator3.next();
                                if (StringExtensions.equals(relationship.getPath(), "http://schemas.openxmlformats.org/officeDocument/2006/relationships/table"))
                                {
                                    if (StringExtensions.equals(id, relationship.getTarget()))
                                    {
                                        foundTableRelation = true;

                                        PackagePart tablePart = getWorkbook().opcPackage.partsByName.get_Item(relationship.getContentType());
                                        ChartTable table = new ChartTable(this, (TablePart) tablePart.xmlPart);
                                        this.tableParts.registerTable(table);
                                    }
                                }
                            }
                        }
                        finally
                        {
                            if (TypeChecker.isInstance(iterator3, IDisposable.class))
                            {
                                ((IDisposable) iterator3).dispose();
                            }
                        }
                    }
                }
            }
        }

      /**
       * Stores the value as given, without any check;
       * ChartDataWorksheetCollection.addNamedWorksheet and the default naming in addWorksheet both
       * go through here.
       */
      final void setName(String value)
        {
            this.m_sName = value;
        }

        /**
         * The sheet's id in the workbook part, as the workbook's sheet list gives it.
         */
        final long getSheetId()
        {
            return this.m_sheetId;
        }

        final void setSheetId(long value)
        {
            this.m_sheetId = value;
        }
        
	  final long getVersion()
        {
            return m_version;
        }

        final CellAddressFormatter getSheetDataWriter()
        {
            return sheetDataWriter;
        }

       
        
         /**
          * Reached through the parent collection; load and writeSheetXml use it to look up and
          * remove parts in the workbook's opcPackage.
          */
         final ChartDataWorkbook getWorkbook()
        {
            return m_parentCollection.getWorkbook();
        }

        final SheetSettings getStylesheetContext()
        {
            return m_stylesheetContext;
        }

         final SheetContext getSheetContext()
        {
            return m_sheetContext;
        }
        
}
