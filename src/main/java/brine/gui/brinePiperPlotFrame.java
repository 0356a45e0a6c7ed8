package brine.gui;

import brine.brineListStruct;

import gui.guiSearchDirectoryFrame;

import iqstrat.io.iqstratIO_Files;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import kgs.io.kgsIOUser;

import util.BrowserControl;

/**
 *
 *Display a Piper plot of the brine data along with buttons to
 *save the plot and show the brine definitions.
*/

public class brinePiperPlotFrame extends JFrame
    implements ActionListener,Observer
  {
    /**Window placement control (greater than 0 places the frame at the lower right)*/
    private int         	iControl = 0;
    /**
     * Brine data from the caller; the plot panel is built from it, and close() releases it.
     */
    private brineListStruct     st = null;
    /**
     * Holds the output directory and file name used when the image and HTML are written.
     */
    private iqstratStruct       stStruct = null;
    /**
     * Carries the directory frame's messages back to update().
     */
    private Observable 		notifier = null;
    
    private brinePiperPlotPanel plot = null;
    private guiSearchDirectoryFrame   pSearch = null;
    
    private JButton              btnPDF = new JButton();
    private JButton              btnDef = new JButton();
    private JButton              btnClose = new JButton();
	
    /**Constructor
     *@param st       	      Structure for use*/
    public brinePiperPlotFrame(brineListStruct st)
      {
	super();
        // Exceptions while building are printed, not passed to the caller.
        try
          {
            this.st = st;
            stStruct = new iqstratStruct();
            
            jbInit();
            addWindowListener(new brinePiperPlotFrame_WindowListener());
          }
        catch(Exception e)
          {e.printStackTrace();}
        
      }
    
      /**Constructor
     *@param iControl          Control
     *@param st       	      Structure for use*/
    public brinePiperPlotFrame(int iControl,brineListStruct st)
      {
	super();
        try
          {
            // iControl must be set before jbInit, which reads it to place the window.
            this.iControl = iControl;
            this.st       = st;
            stStruct = new iqstratStruct();
            
            jbInit();
            addWindowListener(new brinePiperPlotFrame_WindowListener());
          }
        catch(Exception e)
          {e.printStackTrace();}
      }
	
    /**Initialize*/
    private void jbInit() throws Exception
      {
        JPanel pControl = new JPanel();
    	setTitle("Piper Plot");
	getContentPane().setLayout(new BorderLayout());
        
    	
    	//Create observable object
    	notifier = new brinePiperPlotFrameObservable();
    	// Created before any button can fire, since the PDF action hands this notifier to the
    	// directory frame.
    	notifier.addObserver(this);
    
    	//*****************P1 and controls
                pControl.setLayout(new GridLayout());
    		//Create PDF button
    		btnPDF.setFont(new Font("Dialog", Font.BOLD, 11));
    		btnPDF.setText("Create PDF Document");
    		btnPDF.addActionListener(this);
                //Create definitions button
    		btnDef.setFont(new Font("Dialog", Font.BOLD, 11));
    		btnDef.setText("Brine Definitions");
    		btnDef.addActionListener(this);
    		//Create close button
    		btnClose.setFont(new Font("Dialog", Font.BOLD, 11));
    		btnClose.setText("Close");
    		btnClose.addActionListener(this);
	
    		// The panel reads st while it is built, so the constructors set st before jbInit runs.
    		plot = new brinePiperPlotPanel(st);
                this.getContentPane().add(plot,BorderLayout.CENTER);
                this.getContentPane().add(pControl,BorderLayout.SOUTH);
                
                pControl.add(btnPDF,null);
    		pControl.add(btnDef,null);
                pControl.add(btnClose,null);
    
    	// Size is set before placement because the location math reads getSize().
    	setSize(new Dimension(650,700));
    	
    	Dimension sc = Toolkit.getDefaultToolkit().getScreenSize();
    	// On a 1920x1080 screen with this 650x700 frame, the lower-right placement puts the corner
    	// at (952,330) and centering puts it at (635,190).
    	if(iControl>0)
    	  setLocation(3*(sc.width-this.getSize().width)/4,
    		(sc.height-this.getSize().height - 50));
    	else
          setLocation((sc.width-this.getSize().width)/2,
                      (sc.height-this.getSize().height)/2);
    	setResizable(true);
    	// Shown last so the frame appears already sized and placed.
    	setVisible(true);
      }
    
    /**Close windows*/
    public void close()
      {
        // Releases the data, the plot and any open directory frame, then disposes; the
        // window-closing listener also reaches this.
        st = null;
        stStruct = null;
        
        if(plot!=null)
          plot.close();
        plot = null;
        
        if(pSearch!=null)
          pSearch.close();
        pSearch = null;
        
        btnPDF = null;
        btnDef = null;
        btnClose = null;
        
    	this.dispose();
      }

   /**
     *Window listener for close command
     */
    public class brinePiperPlotFrame_WindowListener
        extends WindowAdapter
      {
        /**Window listener for close command*/
	public void windowClosing(WindowEvent e)
	  {
	    // Closing the window runs the same cleanup as the Close button.
	    close();
	  }
      }
    
    /**
     *Create the PNG image and HTML document from the plot
     *
     */
    private void createPDF()
      {
        // Writes the image first and then the HTML, both under stStruct's directory and name; a
        // live plot is required.
        iqstratIO_Files.createImage(stStruct,plot.getImage());
        iqstratIO_Files.createHTML(stStruct);
      }
      
    /**Return the width of the plot*/
    public int getPlotWidth()
      {return plot.getPlotWidth();}
      
    /**Return the height of the plot*/
    public int getPlotHeight()
      {return plot.getPlotHeight();}  
      
    /**Return a BufferedImage*/
    public BufferedImage getImage()
      {
    	BufferedImage img = null;
    	// Returns null once close() has released the plot.
    	if(plot!=null)
    	  img = plot.getImage();
    	return img;
      }
    
    /**Set the row number to highlight
     *@param iRow     Row to highlight*/
    public void setRow(int iRow)
      {
        // Does nothing after close().
        if(plot!=null)
          plot.setRow(iRow);
      }
    
    /**
     *Handle the button actions
     *
     *@param e			Action command
     */
    public void actionPerformed(ActionEvent e)
      {
        // Creating the PDF takes two steps: this opens a directory chooser, and the files are
        // written only when it reports back through update().
        if(e.getSource()==btnPDF)
          {
            //Default to the user's home directory and file name
            String sDir = kgsIOUser.getHomeDir();
    	    // The home directory and SamplePlot are the defaults until the chooser reports a
    	    // choice.
    	    stStruct.sDirectory     = sDir;
    	    stStruct.sName          = "SamplePlot";
                                       
            //(Observable,directory,default file name,extension)
            // A chooser still open from an earlier press is closed first.
            if(pSearch!=null)
              pSearch.close();
    	    pSearch = new guiSearchDirectoryFrame(notifier,sDir,
                                                    "SamplePlot",".png");
          }
                 
        if(e.getSource()==btnDef)
          {
            // Opens the brine definitions page in the system browser.
            BrowserControl.displayURL("http://www.geodata.example/stratigraphic/PROFILE/"+
                                            "BrineDefinitions.html");
          }
        if(e.getSource()==btnClose)
          close();
      }
    /**
     * Observable method for the directory path select
     * functionality
     */
    public void update(Observable obj,Object obs_obj)
      {
    	// The message must be a String; any text other than the exact selection message is
    	// ignored.
    	String rep_string=(String) obs_obj;
    	if (rep_string.equals("Directory Path Selected"))
    	  {
            // The chosen path and file replace the defaults set in actionPerformed.
            if(pSearch!=null)
    	      {
                //Update path data
                stStruct.sDirectory  = pSearch.getPath();
                stStruct.sName       = pSearch.getFile();
              }
            //Perform the file action
            createPDF();
            // The chooser is closed and dropped after each write, so the next PDF press opens a
            // fresh one.
            if(pSearch!=null)
              pSearch.close();
            pSearch = null;
          }
      }

}
