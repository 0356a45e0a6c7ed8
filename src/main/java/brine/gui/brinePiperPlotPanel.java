package brine.gui;

import brine.brineListStruct;
import brine.plot.brinePiperPlot;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 *
 *Panel holding the Piper plot of the brine data.
*/

public class brinePiperPlotPanel
    extends JPanel
  {
    private brineListStruct        st = null;
    private int                iWidth = 0;
    private int               iHeight = 0;
    
    private brinePiperPlot     plot = null;
    private ScrollPane       scroll = new ScrollPane();
    private Panel             panel = new Panel();
	
    /**Constructor
     *@param st       	      Structure for use*/
    public brinePiperPlotPanel(brineListStruct st)
      {
	super();
        try
          {
            // st must be set before jbInit builds the plot from it.
            this.st = st;
            jbInit();
          }
        catch(Exception e)
          {e.printStackTrace();}      
      }
	
    /**Initialize*/
    private void jbInit() throws Exception
      {
        Panel pScroll = new Panel();
    	this.setLayout(new BorderLayout());
        pScroll.setLayout(new BorderLayout());
    	
    	plot = new brinePiperPlot(st);
        // The reported width is the plot's width plus a 50-pixel margin; for example, 500 becomes
        // 550.
        iWidth  = 50 + plot.getPlotWidth();
        iHeight = plot.getPlotHeight();
        
        panel.setLayout(new BorderLayout());
        // The inner panel asks for the padded width and the plot's full height.
        panel.setPreferredSize(new Dimension(iWidth,iHeight));
        
        this.add(pScroll,BorderLayout.CENTER);
        pScroll.add(panel,BorderLayout.CENTER);
        panel.add(plot,BorderLayout.CENTER);
      }

    /**
     *Destructor for attached objects
     */
    public void close()
      {
        // Afterwards getImage returns null and setRow does nothing, while the reported width and
        // height stay as built.
        st = null;
        if(plot!=null)
          plot.close();
        plot = null;
      }
    
    /**Return the width of the plot*/
    public int getPlotWidth()
      {return iWidth;}
      
    /**Return the height of the plot*/
    public int getPlotHeight()
      {return iHeight;}  
      
    /**Return a BufferedImage*/
    public BufferedImage getImage()
      {
    	BufferedImage img = null;
    	if(plot!=null)
    	  img = plot.getImage();
    	return img;
      }
    
    /**Set the row number to highlight
     *@param iRow     Row to highlight*/
    public void setRow(int iRow)
      {
        if(plot!=null)
          plot.setRow(iRow);
      }
    
}
