/*
 * Checks a domain, username and password against up to three domain controllers named in a
 * classpath properties file. The static initializer loads the controller names once.
 * NTAuthenticate tries each controller in order and moves on only when a call throws IOException.
 * A SecurityException from any attempt propagates at once.
 */
package com.quararo.is.arch;

import com.linar.jintegra.NTLMAuthenticate;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

public class Authenticate {

  private static final String sPropFile = "/conf/authenticate/authenticate.properties";
  private static String sPDC1;
  private static String sPDC2;
  private static String sPDC3;

  static {
    // Load failures are printed rather than rethrown, so the controller fields stay null.
    try {
              Properties p = new Properties();
          InputStream is = new com.quararo.is.arch.dummyclass().getClass().getResourceAsStream(sPropFile);
          try { p.load(is); } finally { is.close(); }
        sPDC1 = p.getProperty("auth.pdc1");
          sPDC2 = p.getProperty("auth.pdc2");
          sPDC3 = p.getProperty("auth.pdc3");
     } catch (IOException ioe) {
       System.out.println("I/O problems reading the existing properties file.");
    }
    catch(Exception pe){
        pe.printStackTrace();
        System.out.println("Properties file <" + sPropFile + "> not found.");
    }
   }


  public static class PDCNotFoundException extends Exception {}

  /**
   * Takes domain, username and password as the first three arguments. Fewer arguments throw an
   * uncaught ArrayIndexOutOfBoundsException.
   */
  public static void main(String[] args) {
    try{
      NTAuthenticate(args[0], args[1], args[2]);
      System.out.println( args[0] + "\\" + args[1]
      + " is valid.");
    } catch (PDCNotFoundException nfe) {
      System.out.println("Cannot authenticate the user. Unable to find a domain controller.");
    } catch (SecurityException se) {
      System.out.println( args[0] + "\\" + args[1]
      + " is NOT valid.");
      System.out.println(se.getMessage());
    }
  }
  /**
   * Reads the credentials under the keys domain, username and password; an absent key passes null
   * on.
   */
  public static void NTAuthenticate(Hashtable ht_cred) throws SecurityException, PDCNotFoundException {
    String sDomain = (String)ht_cred.get("domain");
    String sUsername = (String)ht_cred.get("username");
    String sPassword = (String)ht_cred.get("password");
    NTAuthenticate(sDomain, sUsername, sPassword);
  }
  public static void NTAuthenticate(String sDomain, String sUsername, String sPassword) throws SecurityException, PDCNotFoundException {
    try{
      NTLMAuthenticate.validate(sPDC1, sDomain, sUsername, sPassword);
      return;
    } catch (IOException ioe) {
      System.out.println("The First PDC (" + sPDC1 + ") failed to communicate.");
    }
    try{
      NTLMAuthenticate.validate(sPDC2, sDomain, sUsername, sPassword);
      return;
    } catch (IOException ioe) {
      System.out.println("The Second PDC (" + sPDC2 + ") failed to communicate.");
    }

    try{
      NTLMAuthenticate.validate(sPDC3, sDomain, sUsername, sPassword);
      return;
    } catch (IOException ioe) {
      System.out.println("The Third and Final PDC (" + sPDC3 + ") failed to communicate.");
    }
    // Reached only when all three validate calls threw IOException.
    throw new PDCNotFoundException();
  }

}
