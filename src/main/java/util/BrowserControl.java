package util;

import java.io.IOException;

/**
 * Open a URL in the system's browser.
 */
public class BrowserControl
  {
    /**Hand the URL to the system's browser opener
     *@param url             Address to display*/
    public static void displayURL(String url)
      {
        String   sOS = System.getProperty("os.name").toLowerCase();
        String[] sCmd = {"xdg-open",url};
        if(sOS.startsWith("windows"))
          sCmd = new String[] {"rundll32","url.dll,FileProtocolHandler",url};
        else if(sOS.startsWith("mac"))
          sCmd = new String[] {"open",url};
        try
          {Runtime.getRuntime().exec(sCmd);}
        catch(IOException e)
          {e.printStackTrace();}
      }
  }
