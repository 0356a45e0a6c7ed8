package brine.gui;

import brine.brineListStruct;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 *
 *Example caller of the Piper plot window: reads a CSV file of brine
 *samples (header top,base,element index,...; values in mg/L) and opens
 *the window on it.
*/

public class brinePiperPlotExample
  {
    /**Start the example
     *@param args     CSV file, [row to highlight, [window placement control]]*/
    public static void main(String[] args)
      {
        brineListStruct st = new brineListStruct();
        try
          {
            List<String> lines = Files.readAllLines(Paths.get(args[0]));
            String[] sHeader = lines.get(0).split(",");
            st.iCount = lines.size()-1;
            st.depthStart = new double[st.iCount];
            st.depthEnd = new double[st.iCount];
            st.data = new double[st.iCount][89];
            for(int i=0;i<st.iCount;i++)
              {
                String[] sValue = lines.get(i+1).split(",");
                st.depthStart[i] = Double.parseDouble(sValue[0].trim());
                st.depthEnd[i] = Double.parseDouble(sValue[1].trim());
                for(int j=2;j<sValue.length;j++)
                  {
                    if(sValue[j].trim().length()>0)
                      st.data[i][Integer.parseInt(sHeader[j].trim())] =
                          Double.parseDouble(sValue[j].trim());
                  }
              }
          }
        catch(Exception e)
          {
            System.out.println("usage: brinePiperPlotExample file.csv [row [iControl]]");
            return;
          }

        brinePiperPlotFrame frame = null;
        if(args.length>2)
          frame = new brinePiperPlotFrame(Integer.parseInt(args[2]),st);
        else
          frame = new brinePiperPlotFrame(st);
        if(args.length>1)
          frame.setRow(Integer.parseInt(args[1]));
      }
  }
