/*
 * Runs WPMClientUtil, both its console main and its methods, against a WPMStandInServer on a free
 * port. Class setup writes wpmwebservice.properties with that server's endpoint into a temporary
 * folder and points the PHYSICAL_LOCATION system property at the folder before any test runs. The
 * test that swaps in an unreachable endpoint reloads the "WPMWebService" set afterwards, so tests
 * that run later see the working one again. The console helper feeds scripted lines on System.in
 * and returns what main printed.
 */
package com.quararo.is.wpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.quararo.stubs.wpm.WPMStandInServer;
import com.quararo.util.properties.AppProperties;
import com.sun.net.httpserver.HttpServer;

/**
 * WPMClientUtil against the stand-in WPM service started in-process, configured through
 * PHYSICAL_LOCATION as the console would be.
 */
public class WPMClientUtilTest
{
  @ClassRule
  public static TemporaryFolder temp = new TemporaryFolder();

  private static HttpServer server;
  private static File settings;

  @BeforeClass
  public static void startStandIn() throws Exception
  {
    // Port 0 lets the system pick a free port; the port actually chosen is read back from the
    // server's address to build the endpoint.
    server = WPMStandInServer.start(0);
    settings = writeSettings(temp.getRoot(), "http://localhost:" + server.getAddress().getPort() + "/wpmws/services/WPMServerUtil");
    // PHYSICAL_LOCATION names the folder that holds the settings file written just above. It is
    // set once for the whole class.
    System.setProperty("PHYSICAL_LOCATION", temp.getRoot().getPath());
  }

  @AfterClass
  public static void stopStandIn()
  {
    server.stop(0);
  }

  private static File writeSettings(File dir, String endpoint) throws Exception
  {
    File file = new File(dir, "wpmwebservice.properties");
    FileWriter out = new FileWriter(file);
    // Writes the two keys, endpoint and service name, one per line in properties format.
    out.write("wpmwebservice.endpoint=" + endpoint + "\nwpmwebservice.service=WPMServerUtil\n");
    out.close();
    return file;
  }

  private static String console(String input)
  {
    InputStream in = System.in;
    PrintStream out = System.out;
    PrintStream err = System.err;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // System.in, out and err are all replaced and then restored in finally. Error output goes to a
    // buffer that is thrown away, and only what was printed to standard output is returned.
    System.setIn(new ByteArrayInputStream(input.getBytes()));
    System.setOut(new PrintStream(buffer, true));
    System.setErr(new PrintStream(new ByteArrayOutputStream()));
    try
    {
      WPMClientUtil.main(new String[0]);
    }
    finally
    {
      System.setIn(in);
      System.setOut(out);
      System.setErr(err);
    }
    return buffer.toString();
  }

  @Test
  public void consoleAuthenticatesValidatesAndAuthorizes()
  {
    // The script logs jdoe in with secret from 10.0.0.5. It then validates and authorizes with
    // blank token lines, which fall back to the default token. After that it tries another IP, a
    // wrong password and the token "x", and X ends the session. The assertions only check that
    // each expected result line appears somewhere in the output.
    String output = console("host\n1\njdoe\nsecret\n10.0.0.5\n2\n\n10.0.0.5\n3\n\n10.0.0.5\nPAYROLL\nreport\nadmin\nnone\n\n"
        + "2\n\n10.9.9.9\n1\njdoe\nwrong\n10.0.0.5\n1\n\nx\n10.0.0.5\nX\n");
    assertTrue(output, output.matches("(?s).*Token Results\\|VALID_USER\\|[-0-9a-f]+\\s.*"));
    assertTrue(output, output.matches("(?s).*Using default token: [-0-9a-f]+\\..*Token Results\\|VALID_TOKEN\\|[-0-9a-f]+\\s.*"));
    assertTrue(output, output.contains("report: ACCESS_GRANTED"));
    assertTrue(output, output.contains("admin: ACCESS_DENIED"));
    assertTrue(output, output.contains("none: UNKNOWN_RESOURCE"));
    assertTrue(output, output.contains("Token Results|INVALID_TOKEN|"));
    assertTrue(output, output.contains("Token Results|INVALID_USER_OR_PASSWORD|"));
    assertTrue(output, output.contains("Error caught, continuing..."));
  }

  @Test
  public void consoleGoesOnWhenTheServiceIsDown() throws Exception
  {
    // The forced reload replaces the cached "WPMWebService" set with one that points at port 1,
    // where the calls are expected to fail. The finally block reloads the original settings for
    // the other tests.
    AppProperties.loadProperties("WPMWebService", writeSettings(temp.newFolder(), "http://localhost:1/wpmws/services/WPMServerUtil").getPath(), true);
    try
    {
      String output = console("host\n1\njdoe\nsecret\n10.0.0.5\n2\nabc\n10.0.0.5\nX\n");
      // Splitting with limit -1 and subtracting one counts the occurrences. The login and the
      // validation each fail against the dead endpoint, giving exactly two "Error caught" lines,
      // and the loop still reaches X.
      assertEquals(output, 2, output.split("Error caught, continuing\\.\\.\\.", -1).length - 1);
    }
    finally
    {
      AppProperties.loadProperties("WPMWebService", settings.getPath(), true);
    }
  }

  @Test
  public void errorStatusBecomesWPMClientException() throws Exception
  {
    WPMClientUtil client = new WPMClientUtil();
    try
    {
      // An empty user id or token is expected to surface as a WPMClientException carrying the
      // message shown, not as a status in the result map.
      client.authenticateUser("", "secret", "10.0.0.5", "host");
      fail("empty user id accepted");
    }
    catch (WPMClientException e)
    {
      assertEquals("A user id is required.", e.getMessage());
    }
    try
    {
      client.validateToken("", "10.0.0.5", "host");
      fail("empty token accepted");
    }
    catch (WPMClientException e)
    {
      assertEquals("A token is required.", e.getMessage());
    }
    try
    {
      client.authorize("", "10.0.0.5", "PAYROLL", "host", new String[] {"report"});
      fail("empty token accepted");
    }
    catch (WPMClientException e)
    {
      assertEquals("A token is required.", e.getMessage());
    }
  }

  @Test
  public void authorizeKeysEachResourceAndKeepsTheToken() throws Exception
  {
    WPMClientUtil client = new WPMClientUtil();
    Token token = (Token) client.authenticateUser("asmith", "welcome1", "10.0.0.7", "host").get(MerckWPMConstants.RESULT_VALUE);
    // "RESULT_VALUE" is passed as a resource name on purpose. The final assertion checks that the
    // map's RESULT_VALUE entry still holds the token, not an access result for that name.
    HashMap m = client.authorize(token.getTokenValue(), token.getIpAddress(), "PAYROLL", "host", new String[] {"admin", "RESULT_VALUE"});
    assertEquals(MerckWPMConstants.VALID_TOKEN, m.get(MerckWPMConstants.RESULT_STATUS));
    assertEquals(MerckWPMConstants.ACCESS_GRANTED, m.get("admin"));
    assertEquals(token.getTokenValue(), ((Token) m.get(MerckWPMConstants.RESULT_VALUE)).getTokenValue());
  }
}
