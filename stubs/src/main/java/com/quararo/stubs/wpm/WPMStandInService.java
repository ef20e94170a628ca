/*
 * Keeps issued tokens in memory, tied to the caller's IP address and never removed; validateToken
 * refreshes a token's last-touch time, and authorize adds one answer per resource after the
 * validateToken answer, granting access when the user id is in the comma-separated
 * app.<appName>.<resource> list.
 */
package com.quararo.stubs.wpm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * Stand-in for the WPM sign-in service, which cannot be had here. It answers the three
 * WPMServerUtil operations from the users and grants in wpm-users.properties. Every answer starts
 * with the service version; the status strings are the client's MerckWPMConstants values.
 */
public class WPMStandInService
{
  private static final String VERSION = "1.0.3";

  private final Properties users = new Properties();
  /** Issued tokens: value to {userId, ipAddress, lastTouchTime}. */
  private final Map<String, String[]> tokens = new HashMap<String, String[]>();

  public WPMStandInService() throws IOException
  {
    InputStream in = WPMStandInService.class.getResourceAsStream("wpm-users.properties");
    try
    {
      users.load(in);
    }
    finally
    {
      in.close();
    }
  }

  public synchronized String[] authenticateUser(String version, String userId, String password, String ipAddress, String hostName)
  {
    if (isEmpty(userId))
    {
      return new String[] {VERSION, "ERROR", "A user id is required."};
    }
    String expected = users.getProperty("user." + userId);
    if (expected == null || !expected.equals(password))
    {
      return new String[] {VERSION, "INVALID_USER_OR_PASSWORD", "Invalid user id or password for " + userId + "."};
    }
    if (users.getProperty("locked." + userId) != null)
    {
      return new String[] {VERSION, "ACCOUNT_LOCKED", "The account of " + userId + " is locked."};
    }
    String token = UUID.randomUUID().toString();
    String[] session = {userId, ipAddress, new Date().toString()};
    tokens.put(token, session);
    return new String[] {VERSION, "VALID_USER", token, session[0], session[1], session[2]};
  }

  public synchronized String[] validateToken(String version, String token, String ipAddress, String hostName)
  {
    if (isEmpty(token))
    {
      return new String[] {VERSION, "ERROR", "A token is required."};
    }
    String[] session = tokens.get(token);
    if (session == null || !session[1].equals(ipAddress))
    {
      return new String[] {VERSION, "INVALID_TOKEN", "Token " + token + " is not valid from " + ipAddress + "."};
    }
    session[2] = new Date().toString();
    return new String[] {VERSION, "VALID_TOKEN", token, session[0], session[1], session[2]};
  }

  public synchronized String[] authorize(String version, String token, String ipAddress, String appName, String hostName, String[] resources)
  {
    String[] result = validateToken(version, token, ipAddress, hostName);
    if (!"VALID_TOKEN".equals(result[1]) || resources == null)
    {
      return result;
    }
    String[] answers = Arrays.copyOf(result, result.length + resources.length);
    for (int i = 0; i < resources.length; i++)
    {
      String granted = users.getProperty("app." + appName + "." + resources[i]);
      if (granted == null)
      {
        answers[result.length + i] = "UNKNOWN_RESOURCE";
      }
      else
      {
        answers[result.length + i] = Arrays.asList(granted.split("\\s*,\\s*")).contains(result[3]) ? "ACCESS_GRANTED" : "ACCESS_DENIED";
      }
    }
    return answers;
  }

  private static boolean isEmpty(String value)
  {
    return value == null || value.length() == 0;
  }
}
