/*
 * Checks a user's password against the WPM service and reports the outcome as exceptions. main
 * passes domain, username and password from the command line and prints whether the account is
 * valid. The Hashtable overload reads those three values and delegates to the string overload. The
 * string overload sends them, with the local host's IP and a fixed service host name, through
 * WPMClientUtil. A null result raises PDCNotFoundException, and every other failure in that
 * overload surfaces as SecurityException.
 */
package com.quararo.is.arch;

import com.quararo.is.wpm.WPMClientException;
import com.quararo.is.wpm.WPMClientUtil;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Hashtable;

public class Authenticate {

	public  static void main(String[] args) {

			try {
				
				// Needs three arguments; fewer raise ArrayIndexOutOfBoundsException, which the
				// last catch prints.
				NTAuthenticate(args[0],args[1],args[2]);
				System.out.println(args[0] + "\\" + args[1] + " is valid.");
			} catch(PDCNotFoundException nfe){
				System.out.println("Unable to connect to WPM through the WebService call. Need to verify the logs for specific ereor message");
				System.out.println(nfe.getMessage());
				
			}
			catch (SecurityException se) {
				System.out.println(args[0] + "\\" + args[1] + " is NOT valid.");
				System.out.println(se.getMessage());
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		

	}

	public static void NTAuthenticate(Hashtable ht_cred) throws SecurityException, PDCNotFoundException, WPMClientException, Exception{
		String sDomain = (String)ht_cred.get("domain");
		String sUsername = (String)ht_cred.get("username");
		String sPassword = (String)ht_cred.get("password");
			
		try {
			NTAuthenticate(sDomain,sUsername,sPassword);
					
		} 	catch(Exception e)
		{									
			e.printStackTrace();
			throw e;
		} 
	}
	
	public static void NTAuthenticate(String sDomain,String sUsername,String sPassword) throws SecurityException, PDCNotFoundException{
		
		try {	
			InetAddress ownIP = InetAddress.getLocalHost();
			String sIPAddress = ownIP.getHostAddress();
String sHostname="wpm.corp.example";
			
			if ((sUsername!=null) && (sPassword!=null) && (sIPAddress!=null)) {
				// all required values present
			} else {
				throw new Exception("No Username/password/IPAddress found");
			}
			
			WPMClientUtil clientUtil = new WPMClientUtil();	
			
HashMap results = clientUtil.authenticateUser(sUsername,sPassword, sIPAddress, sHostname);			
			
			// no result means the WPM service could not be reached
			if(results == null){
				throw new PDCNotFoundException();
			}
			
			// A missing status is null, so the comparison below throws NullPointerException, which
			// ends as SecurityException.
			String sStatus = (String) results.get("RESULT_STATUS");
			
			if (sStatus.equalsIgnoreCase("INVALID_USER_OR_PASSWORD")){
				
				System.out.println("Before throwing the exception-within the invalid username/password scenario");
				String message = "Invalid Username and/or password:::";
				throw new SecurityException(message);
			}
			// Any other status but a valid user, such as a locked account, is a failed sign-in too.
			if (!sStatus.equalsIgnoreCase("VALID_USER")){
				throw new SecurityException("WPM status " + sStatus + ": " + results.get("RESULT_VALUE"));
			}
		} catch (PDCNotFoundException e) {
				// Caught before the generic handler so an unreachable service is not rewrapped as
				// a credential failure.
				throw e;
		} catch (Exception e) {
				System.out.println("Authenticate Error for ISID-" +sUsername+ ": " +e.getMessage());
				// The SecurityExceptions thrown above land here too, so messages read e.g.
				// 'Authenticate Error for ISID-Invalid Username and/or password:::'.
				throw new SecurityException("Authenticate Error for ISID-" +e.getMessage());				
		}
	}	
	

	public static class PDCNotFoundException extends Exception {

	}
}
