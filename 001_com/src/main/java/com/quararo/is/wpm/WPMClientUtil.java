package com.quararo.is.wpm;

import com.quararo.is.wpm.server.WPMServiceUtil;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class wraps WPMServiceUtil and provides easy to use
 * methods for WPM functionality.
 */
public class WPMClientUtil
{
  private WPMServiceUtil m_util = null;

  /**
   * Default Constructor
   */
  public WPMClientUtil()
  {
    m_util = new WPMServiceUtil();
  }

  /**
   * This method accepts a user id and password as well as an ip address and host name and
   * validates them using the WPM service. A map will be returned which contains the result status
   * and the result value. The HashMap that is returned will always contain a RESULT_STATUS key. For
   * example, if the RESULT_STATUS is VALID_USER, then the RESULT_VALUE in the HashMap will contain a
   * Token object. Otherwise the RESULT_VALUE in the HashMap will contain the value returned by the
   * service. As an example, code that handles the valid user case would look something like the following:
   * <P/>
   * <pre>
   * HashMap map = authenticateUser(userId, password, ipAddress, hostName);
   * Object resultStatus = map.get(MerckWPMConstants.RESULT_STATUS);
   * Object resultValue = map.get(MerckWPMConstants.RESULT_VALUE);
   * if (resultStatus.equals(MerckWPMConstants.VALID_USER))
   * {
   * Token token = (Token) resultValue;
   * ...
   * }
   * </pre>
   *
   * @param userId    The users id.
   * @param password  The users password.
   * @param ipAddress User's IP address.
   * @param hostName  Host name of the application.
   * @return Map containing a key called RESULT_STATUS and a key called RESULT_VALUE.
   * @throws com.quararo.is.wpm.WPMClientException If the service reports an error.
   */
  public HashMap authenticateUser(String userId, String password, String ipAddress, String hostName) throws WPMClientException
  {
    // Layout read here: o[1] is the status, o[2] the token value or, for other statuses, the value
    // to report; for a valid result o[3] to o[5] hold user id, IP address and last touch time.
    // o[0] is not read.
    Object[] o = m_util.authenticateUser(userId, password, ipAddress, hostName);
    // ERROR is checked before any map is built, so callers never receive it as a status; a null
    // status throws NullPointerException.
    if (o[1].equals(MerckWPMConstants.ERROR))
    {
      throw new WPMClientException((String) o[2]);
    }

    HashMap m = new HashMap();
    // The status is stored exactly as returned, and RESULT_VALUE is set in one branch or the
    // other, so both keys are always present.
    m.put(MerckWPMConstants.RESULT_STATUS, o[1]);
    if (o[1].equals(MerckWPMConstants.VALID_USER))
    {
      Token token = new Token();
      token.setTokenValue((String) o[2]);
      token.setUserId((String) o[3]);
      token.setIpAddress((String) o[4]);
      token.setLastTouchTime((String) o[5]);
      m.put(MerckWPMConstants.RESULT_VALUE, token);
    }
    else
    {
      // Any other status keeps o[2] unconverted, so its type is whatever the service returned.
      m.put(MerckWPMConstants.RESULT_VALUE, o[2]);
    }

    return m;
  }

  /**
   * This method allows the client to determine if the user that is associated with the provided
   * token has access to the provided resouces in the named application (WPM app name).
   * Consumers of this method should use the RESULT_STATUS of the method (contained in the HashMap returned)
   * to determine whether or not they should continue. The following is a sample of how to use this method
   * to determine whether a user has acccess to a specific restricted resouce.
   * <pre>
   * HashMap m = authorize(token.getTokenValue(), token.getIpAddress(), "WPM APP NAME", hostName, resources);
   * String validateStatus = (String)m.get(MerckWPMConstants.RESULT_STATUS);
   * if (validateStatus.equals(MerckWPMConstants.VALID_TOKEN))
   * {
   * Object result = m.get(resources[0]);
   * ...
   * }
   * </pre>
   *
   * @param tokenValue String representing the token of the user.
   * @param ipAddress  User's IP Address.
   * @param appName    WPM application being accessed.
   * @param hostName   Server hosting the application.
   * @param resources  String array of resource names that are being accessed.
   * @return HashMap containing RESULT_STATUS, RESULT_VALUE and, for a valid token, one entry per
   *         resource holding the value returned by the service for that resource.
   * @throws com.quararo.is.wpm.WPMClientException If the service reports an error.
   */
  public HashMap authorize(String tokenValue, String ipAddress, String appName, String hostName, String[] resources) throws WPMClientException
  {
    // Same result layout as authenticateUser, with resource results from o[6] on, in the order of
    // resources.
    Object[] o = m_util.authorize(tokenValue, ipAddress, appName, hostName, resources);
    if (o[1].equals(MerckWPMConstants.ERROR))
    {
      throw new WPMClientException((String) o[2]);
    }

    HashMap m = new HashMap();
    m.put(MerckWPMConstants.RESULT_STATUS, o[1]);
    // Only VALID_TOKEN gets a Token and per-resource entries; other statuses carry just the two
    // fixed keys.
    if (o[1].equals(MerckWPMConstants.VALID_TOKEN))
    {
      Token token = new Token();
      token.setTokenValue((String) o[2]);
      token.setUserId((String) o[3]);
      token.setIpAddress((String) o[4]);
      token.setLastTouchTime((String) o[5]);

      // Results for the requested resources follow the token fields
      for (int i = 6; i < o.length; i++)
      {
        // Result o[6 + i] belongs to resources[i]; for resources {"a", "b"}, o[6] is stored under
        // "a" and o[7] under "b". The service must return no more results than names given, or
        // this index runs past the array.
        m.put(resources[i - 6], o[i]);
      }

      // Put after the resource loop, so a resource named RESULT_VALUE cannot replace the token.
      m.put(MerckWPMConstants.RESULT_VALUE, token);
    }
    else
    {
      m.put(MerckWPMConstants.RESULT_VALUE, o[2]);
    }

    return m;
  }

  private String buildString(String[] strings, String separator)
  {
    String result = "";
    for (int i = 0; i < strings.length; i++)
    {
      if (result.length() > 0)
      {
        result = result + separator;
      }
      result = result + strings[i];
    }

    return result;
  }

  /**
   * This method takes a token value, IP address and host name and validates the token
   * using the WPM service. The return value of this method will be a HashMap containing
   * a RESULT_STATUS key and a RESULT_VALUE key. If the RESULT_STATUS is VALID_TOKEN, the
   * RESULT_VALUE will contain a Token object; otherwise it contains the value returned by
   * the service.
   *
   * @param tokenValue String representing the token to validate.
   * @param ipAddress  User's IP address.
   * @param hostName   The host name of the server being protected.
   * @return HashMap containing a key called RESULT_STATUS and a key called RESULT_VALUE.
   * @throws com.quararo.is.wpm.WPMClientException If the service reports an error.
   */
  public HashMap validateToken(String tokenValue, String ipAddress, String hostName) throws WPMClientException
  {
    // Same result layout as authenticateUser; only VALID_TOKEN yields a Token.
    Object[] o = m_util.validateToken(tokenValue, ipAddress, hostName);
    if (o[1].equals(MerckWPMConstants.ERROR))
    {
      throw new WPMClientException((String) o[2]);
    }

    HashMap m = new HashMap();
    m.put(MerckWPMConstants.RESULT_STATUS, o[1]);
    if (o[1].equals(MerckWPMConstants.VALID_TOKEN))
    {
      Token token = new Token();
      token.setTokenValue((String) o[2]);
      token.setUserId((String) o[3]);
      token.setIpAddress((String) o[4]);
      token.setLastTouchTime((String) o[5]);
      m.put(MerckWPMConstants.RESULT_VALUE, token);
    }
    else
    {
      m.put(MerckWPMConstants.RESULT_VALUE, o[2]);
    }
    return m;
  }

  /**
   * Simple console client to test the functionality of this util.
   *
   * @param args The command line arguments.
   */
  public static void main(String[] args)
  {
    // The end of input is read as a read failure, so the session ends below rather than on a null line.
    BufferedReader br = new BufferedReader(new InputStreamReader(System.in))
    {
      public String readLine() throws IOException
      {
        String line = super.readLine();
        if (line == null)
        {
          throw new EOFException("End of input");
        }
        return line;
      }
    };
    String userName = "";
    String password = "";
    // Remembered across menu choices so options 2 and 3 can reuse it; cleared when a call returns
    // a non-valid status, left unchanged when a call throws.
    String lastToken = "";
    WPMClientUtil client = new WPMClientUtil();
    try
    {
      System.out.println("Welcome");
      System.out.print("Please enter your hostname: ");
      String hostName = br.readLine().trim();
      System.out.println();
      while (true)
      {
        System.out.println("Please select one of the following options: ");
        System.out.println("1 - Authentication of User Credentials");
        System.out.println("2 - Token Validation");
        System.out.println("3 - Authorization");
        System.out.println("X - Exit");
        String choice = br.readLine().trim();
        // Separate ifs rather than else-if; input matching no option just shows the menu again.
        if (choice.equals("1"))
        {
          System.out.println();
          System.out.println("Authentication");
          System.out.println();
          System.out.print("Please enter your user id: ");
          userName = br.readLine().trim();
          System.out.println();
          System.out.print("Please enter your password: ");
          // Trimmed like every input, so leading or trailing spaces in a password are dropped
          // before it is sent.
          password = br.readLine().trim();
          System.out.println();
          System.out.print("Please enter your IP address: ");
          String ipAddress = br.readLine().trim();
          try
          {
            HashMap authenticateResults = client.authenticateUser(userName, password, ipAddress, hostName);
            if (((String) authenticateResults.get(MerckWPMConstants.RESULT_STATUS)).equals(MerckWPMConstants.VALID_USER))
            {
              Token token = (Token) authenticateResults.get(MerckWPMConstants.RESULT_VALUE);
              System.out.println("Token Results|" + authenticateResults.get(MerckWPMConstants.RESULT_STATUS) + "|" + token.getTokenValue());
              lastToken = token.getTokenValue();
            }
            else
            {
              System.out.println("Token Results|" + authenticateResults.get(MerckWPMConstants.RESULT_STATUS) + "|" + authenticateResults.get(MerckWPMConstants.RESULT_VALUE));
              lastToken = "";
            }

          }
          catch (WPMClientException e)
          {
            // The error is printed and the menu loop carries on with lastToken unchanged.
            e.printStackTrace();
            System.out.println("Error caught, continuing...");
          }
          System.out.println();
          System.out.println();
        }

        if (choice.equals("2"))
        {
          System.out.println();
          System.out.println("Token Validation");
          System.out.println();
          String prompt = "Please enter your token";
          if (lastToken.length() > 0)
          {
            prompt = prompt + "(Enter to use last token)";
          }
          prompt = prompt + ": ";
          System.out.print(prompt);
          String token = br.readLine().trim();
          // Empty input falls back to lastToken, which is still empty if no valid token has been
          // seen yet.
          if (token.length() == 0)
          {
            token = lastToken;
            System.out.println("Using default token: " + token + ".");
          }
          System.out.println();
          System.out.print("Please enter your IP address: ");
          String ipAddress = br.readLine().trim();
          try
          {
            HashMap validationResults = client.validateToken(token, ipAddress, hostName);
            if (((String) validationResults.get(MerckWPMConstants.RESULT_STATUS)).equals(MerckWPMConstants.VALID_TOKEN))
            {
              Token tokenValue = (Token) validationResults.get(MerckWPMConstants.RESULT_VALUE);
              System.out.println("Token Results|" + validationResults.get(MerckWPMConstants.RESULT_STATUS) + "|" + tokenValue.getTokenValue());
              lastToken = tokenValue.getTokenValue();
            }
            else
            {
              System.out.println("Token Results|" + validationResults.get(MerckWPMConstants.RESULT_STATUS) + "|" + validationResults.get(MerckWPMConstants.RESULT_VALUE));
              lastToken = "";
            }

          }
          catch (WPMClientException e)
          {
            e.printStackTrace();
            System.out.println("Error caught, continuing...");
          }
          System.out.println();
          System.out.println();
        }

        if (choice.equals("3"))
        {
          System.out.println();
          System.out.println("Authorization");
          System.out.println();

          String prompt = "Please enter your token";
          if (lastToken.length() > 0)
          {
            prompt = prompt + "(Enter to use last token)";
          }
          prompt = prompt + ": ";
          System.out.print(prompt);
          String token = br.readLine().trim();
          if (token.length() == 0)
          {
            token = lastToken;
            System.out.println("Using default token: " + token + ".");
          }
          System.out.println();

          System.out.print("Please enter your IP address: ");
          String ipAddress = br.readLine().trim();
          System.out.println();

          System.out.print("Please enter your WPM app name: ");
          String appName = br.readLine().trim();
          ArrayList resources = new ArrayList();
          // An empty line ends the list; entering none sends an empty array.
          while (true)
          {
            System.out.println();
            System.out.print("Please enter a resource (Enter to stop): ");
            String resource = br.readLine().trim();
            if (resource.length() == 0)
            {
              break;
            }
            resources.add(resource);
          }
          // The sized String[] argument makes toArray return a String[] rather than Object[].
          String[] resourceArray = (String[]) resources.toArray(new String[resources.size()]);
          try
          {
            HashMap authorizeResults = client.authorize(token, ipAddress, appName, hostName, resourceArray);
            if (((String) authorizeResults.get(MerckWPMConstants.RESULT_STATUS)).equals(MerckWPMConstants.VALID_TOKEN))
            {
              Token tokenValue = (Token) authorizeResults.get(MerckWPMConstants.RESULT_VALUE);
              System.out.println("Token Results|" + authorizeResults.get(MerckWPMConstants.RESULT_STATUS) + "|" + tokenValue.getTokenValue());
              lastToken = tokenValue.getTokenValue();
              for (int i = 0; i < resourceArray.length; i++)
              {
                // get returns null for a resource the service returned no result for.
                System.out.println(resourceArray[i] + ": " + authorizeResults.get(resourceArray[i]));
              }
            }
            else
            {
              System.out.println("Token Results|" + authorizeResults.get(MerckWPMConstants.RESULT_STATUS) + "|" + authorizeResults.get(MerckWPMConstants.RESULT_VALUE));
              lastToken = "";
            }

          }
          catch (WPMClientException e)
          {
            e.printStackTrace();
            System.out.println("Error caught, continuing...");
          }
          System.out.println();
          System.out.println();
        }

        // Exit accepts x or X and is checked after the other options.
        if (choice.equalsIgnoreCase("X"))
        {
          break;
        }
      }
    }
    catch (IOException e)
    {
      // A read failure or the end of input ends the session; service errors are handled inside each option.
      e.printStackTrace();
      System.out.println("Exiting...");
    }
  }
}
