package brine.math;

import brine.brineListStruct;
import brine.brineStandardTools;

/**
 *
 *store and maintain methods related to brine mathematics such as
 *generating percent in meq/weight/liter, etc.
*/
public class brineMath
  {
    /**
     * Selects the calculation; any other value gives zero-length arrays from getRows and the
     * fixed-list methods, and null from get_type and get_spec.
     */
    public static final int           _CATIONS = 0;
    public static final int            _ANIONS = 1;

    /**Brine element indexes of the cations used in the calculations*/
    public static final int[]  CATIONS= {20,
                                          19,
                                          13,
                                          14,
                                          28,
                                          27,
                                          26,
                                          25};

    /**Brine element indexes of the anions used in the calculations*/
    public static final int[]   ANIONS= {53,
                                          54,
                                          55,
                                          87,
                                          59,
                                          58,
                                          77,
                                          78,
                                          79};

    
    /**Calculate the number of rows
     *@param iType            Type of calculation
     *@return Number of rows      */
    public static int getRows(int iType)
      {
    	int iRows = 0;
        switch(iType)
          {
            case _CATIONS   :
              {
                // The fixed-list methods size their results from these arrays and keep values in
                // the same order.
                iRows = CATIONS.length;
                break;
              }
            case _ANIONS    :
              {
                iRows = ANIONS.length;
                break;
              }
          }
        return iRows;
      }

    /**Gets mg/l value given the type (i.e cation/anion) and the data row
     *@param iType            Type of calculation
     *@param iRow             Row to query for data
     *@param st               Brine data structure to query for data
     *@return Values for mg/L per type*/
    public static double[] get_mg_per_liter(int iType,int iRow,brineListStruct st)
      {
        double[] dVal = null;
        int iRows = getRows(iType);
        // The result always has getRows(iType) entries in CATIONS or ANIONS order; with no data
        // structure, every entry stays 0.
        dVal = new double[iRows];
        for(int i=0;i<iRows;i++)
          dVal[i] = 0.0f;
        if(st!=null)
          {
            switch(iType)
              {
                case _CATIONS   :
                  {
                    for(int i=0;i<iRows;i++)
                      dVal[i] = st.getData(CATIONS[i],iRow);
                    break;
                  }
                case _ANIONS    :
                  {
                    for(int i=0;i<iRows;i++)
                      dVal[i] = st.getData(ANIONS[i],iRow);
                    break;
                  }
              }
          }
        return dVal;
      }

    /**Calculate the value for mg/liter to meq/liter of given array
     *@param iType            Type of calculation
     *@param dVal             Values in mg/l to convert to meq/l
     *@return Values for eq's/L per type            */
    public static double[] mg_to_meq_per_liter(int iType,double[] dVal)
      {
    	double dMVal = 0.0f;
    	double[] dArr = null;
        int iRows = getRows(iType);
        dArr = new double[iRows];
        for(int i=0;i<iRows;i++)
          dArr[i] = 0.0f;
        for(int i=0;i<iRows;i++)
          {
            switch(iType)
              {
                case _CATIONS   :
                  {
                    // Equivalent weight is grams per mole divided by valence. For example, 50
                    // g/mol with valence 2 gives 25, so 100 mg/L becomes 4 meq/L.
                    dMVal = brineStandardTools.getGMperMole(CATIONS[i])/
                            brineStandardTools.getValence(CATIONS[i]);
                    break;
                  }
                case _ANIONS    :
                  {
                    dMVal = brineStandardTools.getGMperMole(ANIONS[i])/
                            brineStandardTools.getValence(ANIONS[i]);
                    break;
                  }
              }
            //calculate the values of each
            if(dVal[i]>0)
              {
            	// Reached only for positive readings; zero or negative ones stay 0 meq/L.
            	dArr[i] = (dVal[i]/dMVal);
                // Truncates toward zero to two decimals rather than rounding, so 12.3456 becomes
                // 12.34.
                dArr[i] = (int)(dArr[i]*100.0f)/100.0;
              }
          }
        return dArr;
      }

    /**Calculate the value for mg/liter to meq/liter of given array
     *as a percentage
     *@param iType            Type of calculation
     *@param dV             Values in eq/l to convert to %
     *@return Values % per type            */
    public static double[] percent_meq_per_liter(int iType,double[] dV)
      {
    	double dTVal = 0.0f;
    	double[] dArr = null;
        int iRows = getRows(iType);
        dArr = new double[iRows];
        for(int i=0;i<iRows;i++)
          dArr[i] = 0.0f;
        // dV must hold at least getRows(iType) values; null gives all zeros.
        if(dV!=null)
          {
            //assess total value
            for(int i=0;i<iRows;i++)
              dTVal += dV[i];
            //calculate the values of each as percent
            for(int i=0;i<iRows;i++)
              {
                // Each value becomes its share of the sum with the sign dropped; for example, 3
                // and 1 give 75.0 and 25.0. When all inputs are zero, 0/0 gives NaN, and the int
                // cast below turns it into 0.
                dArr[i] = 100.0f*Math.abs(dV[i]/dTVal);
                dArr[i] = (int)(dArr[i]*100.0f)/100.0;
              }
          }
        return dArr;
      }
		    	
    /**Acquire the named types given the start/end indeces
     *@param iType            Type of calculation
     *@param st               Brine data structure to query for data
     *@return int array of element indexes */
    public static int[] get_type(int iType,brineListStruct st)
      {
        int[] iVal   = null;
        int iStart    = 0;
        int iEnd      = 0;
        int iStore    = 0;
        int iRows     = 0;
        
        switch(iType)
          {	
            case _CATIONS   :
              {
                // Cations are scanned from index 12 up to but not including 52, and anions from 52
                // up to but not including 89.
                iStart = 12;
                iEnd   = 52;
                break;
              }
            case _ANIONS    :
              {
                iStart = 52;
                iEnd   = 89;
                break;
              }
          }
        
        if(st!=null)
          {
            //assess how many elements to store
            for(int i=iStart;i<iEnd;i++)
              {
                // The first pass counts the elements that have data so the result array is sized
                // exactly.
                if(st.checkData(i))
                  iStore++;
              }
            //store correct elements
            if(iStore>0)
              {
                iRows = iStore; iVal = new int[iRows];
                iStore = 0;
                for(int i=iStart;i<iEnd;i++)
                  {
                    // The iStore<iRows guard keeps the second pass inside the array even if the
                    // count came out different.
                    if(iStore<iRows&&st.checkData(i))
                      {
                        iVal[iStore] = i;
                        iStore++;
                      }
                  }
              }
          }
        // Null, not an empty array, when st is null, the type is unknown, or no element in range
        // has data.
        return iVal;
      }
    
    /**Acquire the named types given the start/end indeces
     *@param iType            Type of calculation
     *@param st               Brine data structure to query for data
     *@return int array of element indexes */
    public static int[] get_spec(int iType,brineListStruct st)
      {
        int[] iVal   = null;
        int iStart    = 0;
        int iEnd      = 0;
        int iStore    = 0;
        int iRows     = 0;
        
        switch(iType)
          {	
            case _CATIONS   :
              {
                iStart = 12;
                iEnd   = 52;
                break;
              }
            case _ANIONS    :
              {
                iStart = 52;
                iEnd   = 89;
                break;
              }
          }
        
        if(st!=null)
          {
            //assess how many elements to store
            for(int i=iStart;i<iEnd;i++)
              {
                // Works like get_type, but an element must also appear in checkData's accepted
                // list.
                if(st.checkData(i)&&checkData(i))
                  iStore++;
              }
            //store correct elements
            if(iStore>0)
              {
                iRows = iStore; iVal = new int[iRows];
                iStore = 0;
                for(int i=iStart;i<iEnd;i++)
                  {
                    if(iStore<iRows&&st.checkData(i)&&checkData(i))
                      {
                        iVal[iStore] = i;
                        iStore++;
                      }
                  }
              }
          }
        return iVal;
      }

    /**Mask out invalid brine elements (i.e. element values without meq weights
     *and related values, etc.)
     *@param iElement Element to check
     *@return true if element is valid for the calculations. */
    private static boolean checkData(int iElement)
      {
        // Only the listed indexes pass; every other index, including anything outside 12 to 88, is
        // rejected.
        boolean bStat = false;
        switch(iElement)
          {
            case 12 :
            case 13 :
            case 14 :
            case 15 :
            case 16 :
            case 19 :
            case 20 :
            case 21 :
            case 22 :
            case 25 :
            case 26 :
            case 27 :
            case 28 :
            case 38 :
            case 42 :
            case 51 :
            case 52 :
            case 53 :
            case 54 :
            case 55 :
            case 57 :
            case 58 :
            case 59 :
            case 70 :
            case 71 :
            case 77 :
            case 78 :
            case 79 :
            case 87 :
            case 88 :
              {
                bStat = true;
                break;
              }
          }
        return bStat;
      }

    /**Gets mg/l value given the type (i.e cation/anion) and the data row
     *@param iType            Type of calculation
     *@param iRow             Row to query for data
     *@param iSpec            Species indexes
     *@param st               Brine data structure to query for data
     *@return Values for mg/L per species*/
    public static double[] get_mg_per_liter(int iType,int iRow,int[] iSpec,
                                            brineListStruct st)
      {
        double[] dVal = null;
        // iSpec must be non-null because its length sizes the result; iType is not used here.
        int iRows = iSpec.length;
        dVal = new double[iRows];
        for(int i=0;i<iRows;i++)
          dVal[i] = 0.0f;
        if(st!=null)
          {
            for(int i=0;i<iRows;i++)
              dVal[i] = st.getData(iSpec[i],iRow);
          }
        return dVal;
      }

    /**Calculate the value for mg/liter to meq/liter of given array
     *@param iType            Type of calculation
     *@param iSpec            Species indexes
     *@param dVal             Values in mg/l to convert to meq/l
     *@return Values for eq's/L per species            */
    public static double[] mg_to_meq_per_liter(int iType,int[] iSpec,double[] dVal)
      {
    	double dMVal = 0.0f;
    	double[] dArr = null;
        // Sized by dVal, so iSpec needs at least as many entries, matched index for index.
        int iRows = dVal.length;
        dArr = new double[iRows];
        for(int i=0;i<iRows;i++)
          dArr[i] = 0.0f;
        for(int i=0;i<iRows;i++)
          {
            // Uses the same equivalent-weight conversion and two-decimal truncation as the
            // fixed-list version.
            dMVal = brineStandardTools.getGMperMole(iSpec[i])/
                    brineStandardTools.getValence(iSpec[i]);
            if(dVal[i]>0)
              {
            	dArr[i] = (dVal[i]/dMVal);
                dArr[i] = (int)(dArr[i]*100.0f)/100.0;
              }
          }
        return dArr;
      }

    /**Calculate the value for mg/liter to meq/liter of given array
     *as a percentage
     *@param iType            Type of calculation
     *@param iRows            Number of values
     *@param dV               Values in eq/l to convert to %
     *@return Values % per type            */
    public static double[] percent_meq_per_liter(int iType,int iRows,double[] dV)
      {
    	double dTVal = 0.0f;
    	double[] dArr = null;
        // The caller supplies the count, and dV must hold at least iRows values.
        dArr = new double[iRows];
        for(int i=0;i<iRows;i++)
          dArr[i] = 0.0f;
        if(dV!=null)
          {
            //assess total value
            for(int i=0;i<iRows;i++)
              dTVal += dV[i];
            //calculate the values of each as percent
            for(int i=0;i<iRows;i++)
              {
                // Follows the same percentage rule as the fixed-list version: share of the sum,
                // sign dropped, truncated to two decimals.
                dArr[i] = 100.0f*Math.abs(dV[i]/dTVal);
                dArr[i] = (int)(dArr[i]*100.0f)/100.0;
              }
          }
        return dArr;
      }
  }
