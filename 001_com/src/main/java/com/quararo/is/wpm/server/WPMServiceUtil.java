package com.quararo.is.wpm.server;

import com.quararo.is.wpm.WPMClientException;
import com.quararo.util.properties.PropertiesNotFoundException;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

/**
 * <p>This object wraps a Web Service into a simple utility class, encapsulating
 * communication, and providing a simple interface for accessing WPM functions.</p>
 */
public class WPMServiceUtil {

   /**
    * Sent as the first argument of every call and compared with element 0 of each reply. Changing
    * it without a matching server makes every call throw.
    */
   private static final String WPMWebServiceVersion = "1.0.3";
   private static final String WPMPropertySet = "WPMWebService";
   private static final String WPMPropertyFile = "wpmwebservice.properties";

   private String WebServiceEndpoint = null;
   /**
    * Stays 0 if the property file cannot be loaded.
    */
   private int    Timeout = 0;
   private String ServiceName = null;

   /**
    * Create a new instance of the class.
    */
   public WPMServiceUtil() {
      // If the property file is missing, the exception is swallowed: the endpoint and service name
      // stay null and the timeout stays 0. Every later call then fails with the missing-address
      // message.
      try
      {
         // With PHYSICAL_LOCATION set to "/opt/app", the file read is
         // "/opt/app/wpmwebservice.properties". When it is unset or empty, the bare file name is
         // used.
         String p_PhysicalLocation = System.getProperty("PHYSICAL_LOCATION") != null ? System.getProperty("PHYSICAL_LOCATION") : "";
         p_PhysicalLocation = p_PhysicalLocation.length() > 0 ? p_PhysicalLocation + "/" : p_PhysicalLocation;

         com.quararo.util.properties.AppProperties.loadProperties(WPMPropertySet, p_PhysicalLocation + WPMPropertyFile);
         WebServiceEndpoint = com.quararo.util.properties.AppProperties.getProperty(WPMPropertySet, "wpmwebservice.endpoint");
         // Defaults to 60000 ms when the property is absent. A non-numeric value throws
         // NumberFormatException out of the constructor, since only PropertiesNotFoundException is
         // caught.
         Timeout            = Integer.parseInt(com.quararo.util.properties.AppProperties.getProperty(WPMPropertySet, "wpmwebservice.timeout", "60000"));
         ServiceName        = com.quararo.util.properties.AppProperties.getProperty(WPMPropertySet, "wpmwebservice.service");
      }
      catch (PropertiesNotFoundException ex)
      {
         // ignore
      }
   }


   /**
    * Authenticate the user.
    *
    * @param userId The user's ID.
    * @param password The user's password.
    * @param ipAddress The user's IP address.
    * @param hostName The host name of the application.
    * @return The results from the Web Service, starting with its version.
    */
   public Object[] authenticateUser(String userId, String password, String ipAddress, String hostName) throws WPMClientException
   {
      WPMServerUtilServiceLocator locator = null;
      WPMServerUtilSoapBindingStub binding = null;

      try
      {
         // Checked first, so a missing endpoint fails with a configuration message instead of a
         // URL parse error.
         if (this.WebServiceEndpoint == null)
         {
            throw new WPMClientException("A valid web address was not provided.  The client was unable to find a server.  Please check your webserverutil.endpoint property  set in the wpmwebservice.properties file in your classpath.");
         }
         else
         {
            // Instantiate the locator and create the binding.
            locator = new WPMServerUtilServiceLocator();
            // A new locator per call keeps the service name and address from carrying over between
            // calls. ServiceName may be null here.
            locator.setWPMServerUtilWSDDServiceName(this.ServiceName);
            // A malformed endpoint string becomes a ServiceException in getEndpoint and is
            // reported below as a bind error.
            binding = (WPMServerUtilSoapBindingStub) locator.getWPMServerUtil(this.getEndpoint(this.WebServiceEndpoint));
         }
      }
      catch (ServiceException jre)
      {
         if (jre.getLinkedCause() != null)
         {
            jre.getLinkedCause().printStackTrace();
         }

         throw new WPMClientException("An error occurred while attempting to bind to the Web Service. ", jre);
      }


      // getWPMServerUtil(URL) returns null instead of throwing when the stub cannot be created, so
      // this check is the only guard before use.
      if (binding == null)
      {
         throw new WPMClientException("Unable to bind to Web Service");
      }
      else
      {
         // Set timeout for each call
         binding.setTimeout(this.Timeout);
      }


      Object[] results = null;

      try
      {
         // invoke results from the web service
         results = binding.authenticateUser(WPMWebServiceVersion, userId, password, ipAddress, hostName);

         // ensure versions match
         if (results[0].equals(WPMWebServiceVersion))
         {
         }
         else
         {
            // Only element 0 is compared. A reply whose first element differs from the client
            // version is rejected, whatever the remaining elements hold.
            throw new WPMClientException("Server version " + results[0] +
                                          " does not match client version " + WPMWebServiceVersion + ".  " +
                                          "Please update your client and try again.");
         }

      }
      catch (RemoteException e)
      {
         // error in retrieving any data.
         throw new WPMClientException("Unable to retrieve results from WPM Web Service. " +
                                       "Unexpect exception caught: " + e);
      }

      // The array still begins with the version string, so the caller's data starts at index 1.
      return results;
   }


   /**
    * Authorize...
    *
    * WPM： 远程授权请求. 已知tokenValue ，目的是查询用户是否有权力visit pathnames.
    *
    * @param tokenValue The user's token.
    * @param ipAddress The user's IP address.
    * @param appName The WPM application being accessed.
    * @param hostName The host name of the application.
    * @param pathnames The pathnames to authorize against.
    * @return The results from the Web Service, starting with its version.
    */
   public Object[] authorize(String tokenValue, String ipAddress, String appName, String hostName, String[] pathnames) throws WPMClientException
   {
      WPMServerUtilServiceLocator locator = null;
      WPMServerUtilSoapBindingStub binding = null;

      try
      {
         if (this.WebServiceEndpoint == null)
         {
            throw new WPMClientException("A valid web address was not provided.  The client was unable to find a server.  Please check your webserverutil.endpoint property  set in the wpmwebservice.properties file in your classpath.");
         }
         else
         {
            // Instantiate the locator and create the binding.
            locator = new WPMServerUtilServiceLocator();
            locator.setWPMServerUtilWSDDServiceName(this.ServiceName);
            // Same binding steps and failure handling as in authenticateUser.
            binding = (WPMServerUtilSoapBindingStub) locator.getWPMServerUtil(this.getEndpoint(this.WebServiceEndpoint));
         }
      }
      catch (ServiceException jre)
      {
         if (jre.getLinkedCause() != null)
         {
            jre.getLinkedCause().printStackTrace();
         }

         throw new WPMClientException("An error occurred while attempting to bind to the Web Service. ", jre);
      }


      if (binding == null)
      {
         // Same null guard as in authenticateUser, with a different message.
         throw new WPMClientException("Web Service binding was null. Unable to connect successfully, aborting.");
      }
      else
      {
         // Set timeout for each call
         binding.setTimeout(this.Timeout);
      }


      Object[] results = null;

      try
      {
         // invoke results from the web service
         results = binding.authorize(WPMWebServiceVersion, tokenValue, ipAddress, appName, hostName, pathnames);

         // ensure versions match
         if (results[0].equals(WPMWebServiceVersion))
         {
         }
         else
         {
            // Same version rule as authenticateUser: element 0 must equal the client version.
            throw new WPMClientException("Server version " + results[0] +
                                          " does not match client version " + WPMWebServiceVersion + ".  " +
                                          "Please update your client and try again.");
         }
      }
      catch (RemoteException e)
      {
         // error in retrieving any data
         throw new WPMClientException("Unable to retrieve results from WPM Web Service. " +
                                       "Unexpect exception caught: " + e);
      }

      // Element 0 is the version; the authorization data follows it.
      return results;
   }


   /**
    * Validate a user's token.
    *
    * 已知tokenValue, valid ipAddress
    *
    * @param tokenValue The token to validate.
    * @param ipAddress The user's IP address.
    * @param hostName The host name of the application.
    * @return The results from the Web Service, starting with its version.  An exception is thrown if the versions do not match.
    */
   public Object[] validateToken(String tokenValue, String ipAddress, String hostName) throws WPMClientException
   {
      WPMServerUtilServiceLocator locator = null;
      WPMServerUtilSoapBindingStub binding = null;

      try
      {
         if (this.WebServiceEndpoint == null)
         {
            throw new WPMClientException("A valid web address was not provided.  The client was unable to find a server.  Please check your webserverutil.endpoint property  set in the wpmwebservice.properties file in your classpath.");
         }
         else
         {
            // Instantiate the locator and create the binding.
            locator = new WPMServerUtilServiceLocator();
            locator.setWPMServerUtilWSDDServiceName(this.ServiceName);
            // Same binding steps and failure handling as in authenticateUser.
            binding = (WPMServerUtilSoapBindingStub) locator.getWPMServerUtil(this.getEndpoint(this.WebServiceEndpoint));
         }
      }
      catch (ServiceException jre)
      {
         if (jre.getLinkedCause() != null)
         {
            jre.getLinkedCause().printStackTrace();
         }

         throw new WPMClientException("An error occurred while attempting to bind to the Web Service. ", jre);
      }


      if (binding == null)
      {
         throw new WPMClientException("Web Service binding was null. Unable to connect successfully, aborting.");
      }
      else
      {
         // Set timeout for each call
         binding.setTimeout(this.Timeout);
      }


      Object[] results = null;

      try
      {
         // invoke results from the web service
         results = binding.validateToken(WPMWebServiceVersion, tokenValue, ipAddress, hostName);

         // ensure versions match
         if (results[0].equals(WPMWebServiceVersion))
         {
         }
         else
         {
            // Same version rule as authenticateUser: element 0 must equal the client version.
            throw new WPMClientException("Server version " + results[0] +
                                          " does not match client version " + WPMWebServiceVersion + ".  " +
                                          "Please update your client and try again.");
         }

      }
      catch (RemoteException e)
      {
         // error in retrieving any data
         throw new WPMClientException("Unable to retrieve results from WPM Web Service. " +
                                       "Unexpect exception caught: " + e);
      }

      // Element 0 is the version; the validation data follows it.
      return results;
   }


   /**
    * Retrieve the end point for the service to be used on the client side.
    */
   protected java.net.URL getEndpoint(String address) throws ServiceException
   {
      // Parse failures are rethrown as ServiceException, so bad addresses take the same path as
      // binding failures.
      java.net.URL endPoint = null;

      try
      {
         endPoint = new URL(address);
      }
      catch (MalformedURLException mue)
      {
         throw new ServiceException(mue);
      }

      return endPoint;
   }
}
