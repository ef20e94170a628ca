/*
 * Runs Authenticate.NTAuthenticate through the WPM client against a WPMStandInServer on a free
 * port. The client finds that server through a settings file in a temporary folder named by
 * PHYSICAL_LOCATION. Good credentials return normally, while a wrong password, a locked account
 * and an unreachable service each come back as a SecurityException, told apart by its message.
 */
package com.quararo.is.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.quararo.stubs.wpm.WPMStandInServer;
import com.quararo.util.properties.AppProperties;
import com.sun.net.httpserver.HttpServer;

/**
 * Authenticate through the WPM client against the stand-in WPM service started in-process.
 */
public class AuthenticateTest
{
  @ClassRule
  public static TemporaryFolder temp = new TemporaryFolder();

  private static HttpServer server;
  private static File settings;

  @BeforeClass
  public static void startStandIn() throws Exception
  {
    server = WPMStandInServer.start(0);
    settings = writeSettings(temp.getRoot(), server.getAddress().getPort());
    // Set once for the class, after the settings file exists, so the first NTAuthenticate call can
    // already read it.
    System.setProperty("PHYSICAL_LOCATION", temp.getRoot().getPath());
  }

  @AfterClass
  public static void stopStandIn()
  {
    server.stop(0);
  }

  private static File writeSettings(File dir, int port) throws Exception
  {
    File file = new File(dir, "wpmwebservice.properties");
    FileWriter out = new FileWriter(file);
    out.write("wpmwebservice.endpoint=http://localhost:" + port + "/wpmws/services/WPMServerUtil\nwpmwebservice.service=WPMServerUtil\n");
    out.close();
    return file;
  }

  private static Hashtable credentials(String username, String password)
  {
    Hashtable ht = new Hashtable();
    ht.put("domain", "CORP");
    ht.put("username", username);
    ht.put("password", password);
    return ht;
  }

  @Test
  public void validCredentialsReturn() throws Exception
  {
    // Passing means only that no exception was thrown; the test makes no assertion.
    Authenticate.NTAuthenticate(credentials("jdoe", "secret"));
  }

  @Test
  public void wrongPasswordThrows() throws Exception
  {
    try
    {
      Authenticate.NTAuthenticate(credentials("jdoe", "wrong"));
      fail("wrong password accepted");
    }
    catch (SecurityException e)
    {
      // The whole message is compared, so any change to its wording or to the trailing colons
      // fails here.
      assertEquals("Authenticate Error for ISID-Invalid Username and/or password:::", e.getMessage());
    }
  }

  @Test
  public void lockedAccountThrows() throws Exception
  {
    try
    {
      // bjones is an account that WPMStandInServer treats as locked; only the status name inside
      // the message is checked.
      Authenticate.NTAuthenticate(credentials("bjones", "letmein"));
      fail("locked account accepted");
    }
    catch (SecurityException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("ACCOUNT_LOCKED"));
    }
  }

  @Test
  public void unreachableServiceThrows() throws Exception
  {
    // The forced reload points the set at port 1, where nothing listens. The finally block
    // restores the original settings so later tests reach the server again.
    AppProperties.loadProperties("WPMWebService", writeSettings(temp.newFolder(), 1).getPath(), true);
    try
    {
      Authenticate.NTAuthenticate(credentials("jdoe", "secret"));
      fail("accepted without a service");
    }
    catch (SecurityException e)
    {
      assertTrue(e.getMessage(), e.getMessage().contains("Unable to retrieve results from WPM Web Service"));
    }
    finally
    {
      AppProperties.loadProperties("WPMWebService", settings.getPath(), true);
    }
  }
}
