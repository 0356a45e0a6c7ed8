package iqstrat.io;

import iqstrat.iqstratStruct;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Write the plot image and the HTML page that shows it.
 */
public class iqstratIO_Files
  {
    /**Write the image as sDirectory/sName.png
     *@param st              Directory and file name
     *@param image           Image to write*/
    public static void createImage(iqstratStruct st,BufferedImage image)
      {
        try
          {ImageIO.write(image,"png",new File(st.sDirectory,st.sName+".png"));}
        catch(IOException e)
          {e.printStackTrace();}
      }

    /**Write sDirectory/sName.html, a page showing sName.png
     *@param st              Directory and file name*/
    public static void createHTML(iqstratStruct st)
      {
        try(FileWriter out = new FileWriter(new File(st.sDirectory,st.sName+".html")))
          {
            out.write("<html>\n<head><title>"+st.sName+"</title></head>\n"+
                      "<body>\n<img src=\""+st.sName+".png\" alt=\""+st.sName+"\">\n"+
                      "</body>\n</html>\n");
          }
        catch(IOException e)
          {e.printStackTrace();}
      }
  }
