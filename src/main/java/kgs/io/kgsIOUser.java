package kgs.io;

/**
 * Information about the user running the program.
 */
public class kgsIOUser
  {
    /**Return the user's home directory*/
    public static String getHomeDir()
      {return System.getProperty("user.home");}
  }
