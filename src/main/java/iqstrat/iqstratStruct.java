package iqstrat;

/**
 * Output directory and file name (without extension) of the files written.
 */
public class iqstratStruct {
    public String sDirectory = null;
    public String sName = null;
}
