/*
 * Tests the brine arithmetic in two forms: fixed per-type lists, where each element keeps its own
 * slot whether or not it has data, and species lists, where get_spec first picks the elements of a
 * type that the data holds and the later steps work only on those. Values pass from mg/L to meq/L
 * to percent of meq/L. A type number that is neither cations nor anions must give empty or null
 * results.
 */
package brine.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import brine.brineListStruct;

import org.junit.Test;

public class brineMathTest
  {
    /**A data set of one row a sample: values in mg/L of the given elements*/
    public static brineListStruct build(int[] iElements,double[]... dRows)
      {
        // Each row gets 89 slots, one per element index 0 to 88, so every index in iElements must
        // be below 89, and each row needs at least as many values as iElements has. Row i spans
        // 1000+10i to 1005+10i, so row 1 runs from 1010 to 1015.
        brineListStruct st = new brineListStruct();
        st.iCount = dRows.length;
        st.depthStart = new double[st.iCount];
        st.depthEnd = new double[st.iCount];
        st.data = new double[st.iCount][89];
        for(int i=0;i<st.iCount;i++)
          {
            st.depthStart[i] = 1000.0+10*i;
            st.depthEnd[i] = 1005.0+10*i;
            for(int j=0;j<iElements.length;j++)
              st.data[i][iElements[j]] = dRows[i][j];
          }
        return st;
      }

    // Ca, Na, Cl, SO4 at 100 mg/L each
    private final brineListStruct st = build(new int[] {20,13,53,87},
                                             new double[] {100,100,100,100});

    @Test
    public void fixedListsGoFromMgToMeqToPercent()
      {
        double[] dMgl = brineMath.get_mg_per_liter(brineMath._CATIONS,0,st);
        assertArrayEquals(new double[] {100,0,100,0,0,0,0,0},dMgl,0.0);
        // 100/20.039 = 4.990 and 100/22.99 = 4.3497, truncated, not rounded
        double[] dMeql = brineMath.mg_to_meq_per_liter(brineMath._CATIONS,dMgl);
        assertArrayEquals(new double[] {4.99,0,4.34,0,0,0,0,0},dMeql,1e-9);
        // Percent of the meq sum: 4.99 / (4.99 + 4.34) = 53.48 and 4.34 / 9.33 = 46.51, both cut
        // after two places.
        assertArrayEquals(new double[] {53.48,0,46.51,0,0,0,0,0},
                          brineMath.percent_meq_per_liter(brineMath._CATIONS,dMeql),1e-9);

        // Cl 100/35.453 = 2.82, SO4 100/48.03 = 2.08
        dMgl = brineMath.get_mg_per_liter(brineMath._ANIONS,0,st);
        assertArrayEquals(new double[] {2.82,0,0,2.08,0,0,0,0,0},
                          brineMath.mg_to_meq_per_liter(brineMath._ANIONS,dMgl),1e-9);

        // An all-zero row must come back as zeros, with no division by the zero sum.
        assertArrayEquals(new double[8],
                          brineMath.percent_meq_per_liter(brineMath._CATIONS,new double[8]),0.0);
      }

    @Test
    public void speciesChainFollowsGetSpec()
      {
        int[] iSpec = brineMath.get_spec(brineMath._CATIONS,st);
        // Only the two cations with data come back, ordered 13 then 20.
        assertArrayEquals(new int[] {13,20},iSpec);
        double[] dMgl = brineMath.get_mg_per_liter(brineMath._CATIONS,0,iSpec,st);
        double[] dMeql = brineMath.mg_to_meq_per_liter(brineMath._CATIONS,iSpec,dMgl);
        assertArrayEquals(new double[] {4.34,4.99},dMeql,1e-9);
        assertArrayEquals(new double[] {46.51,53.48},
                          brineMath.percent_meq_per_liter(brineMath._CATIONS,iSpec.length,dMeql),
                          1e-9);
      }

    @Test
    public void getTypeListsElementsThatGetSpecMasks()
      {
        // 30 has data but no meq weight
        brineListStruct st2 = build(new int[] {20,30},new double[] {100,5});
        assertArrayEquals(new int[] {20,30},brineMath.get_type(brineMath._CATIONS,st2));
        assertArrayEquals(new int[] {20},brineMath.get_spec(brineMath._CATIONS,st2));
        assertNull(brineMath.get_type(brineMath._ANIONS,st2));
        assertNull(brineMath.get_spec(brineMath._ANIONS,st2));
      }

    @Test
    public void unknownTypeGivesNothing()
      {
        assertEquals(0,brineMath.getRows(7));
        assertEquals(0,brineMath.get_mg_per_liter(7,0,st).length);
        assertNull(brineMath.get_type(7,st));
        assertNull(brineMath.get_spec(7,st));
      }
  }
