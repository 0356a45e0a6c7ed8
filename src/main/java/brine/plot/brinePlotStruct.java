/*
 * Holds a depth range plus cation and anion arrays, each with matching mgl, meql and per_meql
 * value arrays, as public fields that start at zero or null.
 */
package brine.plot;

public class brinePlotStruct {
    public double depthStart = 0.0;
    public double depthEnd = 0.0;

    public int[]   cations = null;
    public int[]   anions = null;

    public double[] mgl_cations = null;
    public double[] mgl_anions = null;

    public double[] meql_cations = null;
    public double[] meql_anions = null;

    public double[] per_meql_cations = null;
    public double[] per_meql_anions = null;

    /**
     * Sets all eight array fields back to null but leaves depthStart and depthEnd unchanged.
     */
    public  void delete(){
        this.cations = null;
        this.anions = null;

        this.mgl_cations = null;
        this.mgl_anions = null;

        this.meql_cations = null;
        this.meql_anions = null;

        this.per_meql_cations = null;
        this.per_meql_anions = null;
    }
}
