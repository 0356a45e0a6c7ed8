package brine;

/**
 * The set of brine samples handed to the Piper plot; data[row][element]
 * holds each row's values in mg/L by element index (0 to 88).
 */
public class brineListStruct {
    public int      iCount = 0;

    public double[] depthStart = null;
    public double[] depthEnd = null;

    public double[][] data = null;

    /**Return the value of an element in a row
     *@param iElement        Element index
     *@param iRow            Row of the data
     *@return The value in mg/L, 0 where the row has none*/
    public double getData(int iElement,int iRow)
      {
        double dValue = 0.0;
        if(data!=null && iRow>=0 && iRow<iCount &&
           iElement>=0 && iElement<data[iRow].length)
          dValue = data[iRow][iElement];
        return dValue;
      }

    /**Check if any row holds a value for the element
     *@param iElement        Element index
     *@return true when at least one row holds a value above 0*/
    public boolean checkData(int iElement)
      {
        boolean bStat = false;
        for(int i=0;i<iCount;i++)
          {
            if(getData(iElement,i)>0)
              bStat = true;
          }
        return bStat;
      }
}
