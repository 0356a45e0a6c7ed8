package brine;

/**
 * Standard values of the brine elements: grams per mole and valence
 * (charge as a positive number) by element index.
 */
public class brineStandardTools
  {
    /**Element index, grams per mole and valence of each element*/
    private static final double[][] ELEMENTS = {
        // cations
        {12,   6.941, 1}, // Li
        {13,  22.990, 1}, // Na
        {14,  39.098, 1}, // K
        {15,  85.468, 1}, // Rb
        {16, 132.905, 1}, // Cs
        {19,  24.305, 2}, // Mg
        {20,  40.078, 2}, // Ca
        {21,  87.62,  2}, // Sr
        {22, 137.327, 2}, // Ba
        {25,  55.845, 2}, // Fe(II)
        {26,  55.845, 3}, // Fe(III)
        {27,  54.938, 2}, // Mn
        {28,  18.038, 1}, // NH4
        {38,  26.982, 3}, // Al
        {42,  65.38,  2}, // Zn
        {51,   1.008, 1}, // H
        // anions
        {52,  18.998, 1}, // F
        {53,  35.453, 1}, // Cl
        {54,  79.904, 1}, // Br
        {55, 126.904, 1}, // I
        {57,  46.006, 1}, // NO2
        {58,  62.004, 1}, // NO3
        {59,  94.971, 3}, // PO4
        {70,  33.073, 1}, // HS
        {71,  32.06,  2}, // S
        {77,  61.017, 1}, // HCO3
        {78,  60.009, 2}, // CO3
        {79,  17.007, 1}, // OH
        {87,  96.06,  2}, // SO4
        {88,  80.06,  2}  // SO3
      };

    /**Look up a column of the element table
     *@param iElement        Element index
     *@param iColumn         1 for grams per mole, 2 for valence
     *@return The value, 0 for an element not in the table*/
    private static double getValue(int iElement,int iColumn)
      {
        double dValue = 0.0;
        for(int i=0;i<ELEMENTS.length;i++)
          {
            if((int) ELEMENTS[i][0]==iElement)
              dValue = ELEMENTS[i][iColumn];
          }
        return dValue;
      }

    /**Return the grams per mole of an element
     *@param iElement        Element index
     *@return Grams per mole, 0 for an unknown element*/
    public static double getGMperMole(int iElement)
      {return getValue(iElement,1);}

    /**Return the valence of an element
     *@param iElement        Element index
     *@return Valence as a positive number, 0 for an unknown element*/
    public static double getValence(int iElement)
      {return getValue(iElement,2);}
  }
