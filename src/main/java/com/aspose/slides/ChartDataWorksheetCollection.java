/*
 * Keeps the ordered list of worksheets of a chart data workbook and creates new ones. nextIndex
 * holds the next free sheet index: addWorksheet hands it out and increments it, and
 * registerWorksheet raises it past the index of a sheet that arrives with its own index. When
 * ChartDataOptions.usePackageParts is set, addWorksheet also creates a worksheet package part and
 * its relationships part and loads the new sheet from them; otherwise it makes a bare sheet.
 * Sheets can be looked up by position, by name or by instance.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.NumberExtensions;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public final class ChartDataWorksheetCollection implements IChartDataWorksheetCollection, IParentComponent
{
 ChartDataWorkbook workbook;
 /**
  * Always at least one more than the largest index of any sheet added or registered here.
  */
 int nextIndex = 0;
        private List<IChartDataWorksheet> worksheets;

        ChartDataWorksheetCollection(ChartDataWorkbook parent)
        {
            this.workbook = parent;

            worksheets = new List<IChartDataWorksheet>();
        }
        
        /**
         * Copies the sheets in list order into consecutive slots starting at arrayIndex.
         */
        public final void copyTo(com.aspose.slides.ms.System.Array array, int arrayIndex)
        {
            for (int i = 0; i < worksheets.size(); i++)
                array.setValue(worksheets.get_Item(i), arrayIndex + i);
        }

         /**
          * Raises nextIndex if needed and appends the sheet. For example, with nextIndex 2 a sheet
          * of index 5 moves it to 6, while a sheet of index 1 leaves it at 2. The returned list
          * position is not the sheet's index, and for a sheet added twice it is the first
          * position.
          */
         final int registerWorksheet(ChartDataWorksheet sheet)
        {
            if (this.nextIndex <= sheet.getIndex())
            {
                this.nextIndex = sheet.getIndex() + 1;
            }
            worksheets.addItem(sheet);
            return worksheets.indexOf(sheet);
        }

        final ChartDataWorksheet addWorksheet()
        {
            if (ChartDataOptions.usePackageParts)
            {
                // The part name is "*newSheet_" followed by the package's nextId value.
                PackagePart worksheetPackage = new PackagePart(StringExtensions.concat("*newSheet_", NumberExtensions.valueOf(this.workbook.opcPackage.nextId()), ".xml"));
                PackageReader package_ = this.workbook.opcPackage;
                worksheetPackage.xmlPart = new WorksheetPart(package_);
                worksheetPackage.xmlPart.packagePart = worksheetPackage;
                worksheetPackage.xmlPart.relationships = new RelationshipCollection();
                // The empty worksheet content is loaded into the part before the sheet is built
                // from the part's root element.
                PackageReader.loadEmptyWorkbook(worksheetPackage.xmlPart);
                package_.partsByName.addItem(worksheetPackage.name, worksheetPackage);                
                worksheetPackage.contentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml";
                // The relationships part is named by getRelsPath from the worksheet part's name
                // and holds what the worksheet part's getRelationships returns.
                PackagePart rels = new PackagePart(PackageReader.getRelsPath(worksheetPackage.name));
                rels.relationships = worksheetPackage.xmlPart.getRelationships();
                rels.contentType = "application/vnd.openxmlformats-package.relationships+xml";
                package_.partsByName.addItem(rels.name, rels);
                

                ChartDataWorksheet result = new ChartDataWorksheet(this, (SpreadsheetChildElement) worksheetPackage.xmlPart.getRootElement(), this.workbook.sharedStrings);
                // A name still equal to "*" means none was set. For example, with nextIndex 3 the
                // sheet becomes "Sheet3" with index 3, and nextIndex becomes 4.
                if ("*".equals(result.getName()))
                {
                    result.setName(StringExtensions.concat("Sheet", NumberExtensions.valueOf(this.nextIndex)));
                }
                result.setSheetIndex(this.nextIndex++);                
                worksheets.addItem(result);
                return result;
            }
            else
            {
                // This sheet has no worksheet part, because only load assigns one.
                ChartDataWorksheet result = new ChartDataWorksheet(this);
                if ("*".equals(result.getName()))
                {
                    result.setName(StringExtensions.concat("Sheet", NumberExtensions.valueOf(this.nextIndex)));
                }
                result.setSheetIndex(this.nextIndex++);
                worksheets.addItem(result);
                return result;
            }
        }

    /**
     * The default name from addWorksheet is overwritten with the given one; names are not checked
     * for duplicates.
     */
    final ChartDataWorksheet addNamedWorksheet(String name)
        {
            ChartDataWorksheet result = addWorksheet();
            result.setName(name);
            return result;
        }

    public final IParentComponent getParent_Immediate()
    {
    	return workbook;
    }
    
    
    public final Object getSyncRoot()
    {
        return this;
    }
    
    
    /**
     * Throws IndexOutOfRangeException for a negative index or one at or past size.
     */
    public final IChartDataWorksheet get_Item(int i)
    {
    	 if (i < 0 || i >= size())
         { 
         	throw new IndexOutOfRangeException("Index can't be less than zero or equal to or greater than Count");
         }
        return worksheets.get_Item(i);
    }
    
      /**
       * The position of the sheet in the collection, or -1 when it is not there.
       */
      final int indexOf(ChartDataWorksheet worksheet)
    {
        return worksheets.indexOf(worksheet);
    }

      final ChartDataWorkbook getWorkbook()
    {
        return this.workbook;
    }
    
      /**
       * Returns the first sheet whose name equals name, or null. The cast holds because the only
       * additions in this class, registerWorksheet and addWorksheet, add ChartDataWorksheet
       * instances.
       */
      final ChartDataWorksheet findWorksheet(String name)
    {
        ChartDataWorksheet result = null;

        Iterator<IChartDataWorksheet> iterator = worksheets.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ChartDataWorksheet worksheet = ((ChartDataWorksheet) iterator.next());
                if (StringExtensions.equals(worksheet.getName(), name))
                {
                    result = worksheet;
                    break;
                }
            }
        }
        finally
        {
            if (TypeChecker.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }
    
      public final boolean isSynchronized()
    {
    	return false;
    }
    
	       
    
    public final IGenericEnumerator<IChartDataWorksheet> iterator()
    {
    	
       return   worksheets.iterator();
        
    }
    
   
    public final IGenericEnumerator<IChartDataWorksheet> iteratorJava()
    {
    	
       return   worksheets.iteratorJava();
    }
    
         public final int size()
    {
    	return worksheets.size();
    }
}
