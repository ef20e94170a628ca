/*
 * Starts one slapd for the whole class on a free port through the shell script and stops it by
 * killing the pid read from the per-port pid file. Each test opens an anonymous
 * MerckLDAPConnection in @Before and closes it in @After if it is still open. The tests cover
 * anonymous and bound connects, lookups by ISID, WIN and DN, binary and multi-valued attributes,
 * sorted searches, liveness after the server goes away, the exception for each missing or
 * ambiguous lookup, and the debug log file.
 */
package com.quararo.is.arch.ldap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPException;
import netscape.ldap.LDAPSearchResults;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * MerckLDAPConnection against OpenLDAP's slapd, started on a free port through
 * stubs/ldap/start-slapd.sh with the people of stubs/ldap/people.ldif.
 */
public class MerckLDAPConnectionTest
{
  private static final String JDOE = "uid=jdoe,ou=People,dc=iM-2,dc=com";

  private static int port;
  private MerckLDAPConnection conn;

  /** Starts slapd on a free port and returns that port. */
  private static int startSlapd() throws Exception
  {
    // Binding port 0 and closing the socket yields a port number the system reported free, which
    // is then passed to the script.
    ServerSocket free = new ServerSocket(0);
    int freePort = free.getLocalPort();
    free.close();
    Process p = new ProcessBuilder("sh", "../stubs/ldap/start-slapd.sh", String.valueOf(freePort)).inheritIO().start();
    // A nonzero exit from the script fails the setup at once, before any test connects.
    assertEquals("start-slapd.sh", 0, p.waitFor());
    return freePort;
  }

  private static void stopSlapd(int slapdPort) throws Exception
  {
    // The pid file path includes the port, so each slapd started by this class can be stopped on
    // its own.
    String pid = new String(Files.readAllBytes(new File("/tmp/ldap-" + slapdPort + "/slapd.pid").toPath())).trim();
    new ProcessBuilder("kill", pid).inheritIO().start().waitFor();
    // The half-second pause gives slapd time to exit after the signal; the exit status of kill is
    // not checked.
    Thread.sleep(500);
  }

  @BeforeClass
  public static void startDirectory() throws Exception
  {
    port = startSlapd();
  }

  @AfterClass
  public static void stopDirectory() throws Exception
  {
    stopSlapd(port);
  }

  @Before
  public void connect() throws Exception
  {
    conn = new MerckLDAPConnection();
    conn.setMerckLDAPServer("localhost");
    conn.setMerckLDAPPort(port);
    conn.LDAPConnect();
  }

  @After
  public void disconnect() throws Exception
  {
    // Some tests disconnect on their own, so only a connection that is still open is closed here.
    if (conn.isConnected()) conn.LDAPDisconnect();
  }

  private static List<String> values(LDAPSearchResults res, String attribute) throws LDAPException
  {
    List<String> found = new ArrayList<String>();
    while (res.hasMoreElements())
    {
      // Collects only the first value of the attribute from each entry; an entry without that
      // attribute would throw a NullPointerException here.
      found.add(res.next().getAttribute(attribute).getStringValueArray()[0]);
    }
    return found;
  }

  @Test
  public void anonymousConnectAndDisconnect() throws Exception
  {
    assertTrue(conn.isConnected());
    conn.LDAPDisconnect();
    assertFalse(conn.isConnected());
  }

  @Test
  public void authenticatedConnect() throws Exception
  {
    // The anonymous connection from @Before is closed before binding as jdoe. A wrong password
    // must reach the caller as an LDAPException with result code INVALID_CREDENTIALS.
    conn.LDAPDisconnect();
    conn.LDAPConnect(JDOE, "secret");
    assertEquals(JDOE, conn.getAuthenticationDN());
    assertEquals("john.doe@example.com", conn.getStringAttributeSingleValue("mail", "jdoe", MerckLDAPConnection.KEY_ISID));
    conn.LDAPDisconnect();
    try
    {
      conn.LDAPConnect(JDOE, "wrong");
      fail("wrong password accepted");
    }
    catch (LDAPException e)
    {
      assertEquals(LDAPException.INVALID_CREDENTIALS, e.getLDAPResultCode());
    }
  }

  @Test
  public void stringAttributeByIsidWinAndDn() throws Exception
  {
    assertEquals("Doe", conn.getStringAttributeSingleValue("sn", "jdoe", MerckLDAPConnection.KEY_ISID));
    assertEquals("Bob Jones", conn.getStringAttributeSingleValue("cn", "10000002", MerckLDAPConnection.KEY_WIN));
    // With KEY_DN the second argument is a full DN rather than an ID.
    assertEquals("10000003", conn.getStringAttributeSingleValue("win", JDOE, MerckLDAPConnection.KEY_DN));
  }

  @Test
  public void binaryAttribute() throws Exception
  {
    byte[] photo = conn.getBinaryAttributeSingleValue("jpegPhoto", "jdoe", MerckLDAPConnection.KEY_ISID);
    // The expected length and first two bytes are those of the jpegPhoto value stored for jdoe.
    assertEquals(333, photo.length);
    assertEquals((byte) 0xFF, photo[0]);
    assertEquals((byte) 0xD8, photo[1]);
  }

  @Test
  public void entryAttributeAttributeSetAndDn() throws Exception
  {
    assertEquals(JDOE, conn.getLDAPEntry(new String[] {"cn"}, "10000003", MerckLDAPConnection.KEY_WIN).getDN());
    LDAPAttribute phones = conn.getLDAPAttribute("telephoneNumber", "asmith", MerckLDAPConnection.KEY_ISID);
    assertArrayEquals(new String[] {"+1 555 0101", "+1 555 0102"}, phones.getStringValueArray());
    assertEquals("anna.smith@example.com", conn.getLDAPAttributeSet(new String[] {"mail", "sn"}, "asmith", MerckLDAPConnection.KEY_ISID)
        .getAttribute("mail").getStringValueArray()[0]);
    assertEquals("uid=bjones,ou=People,dc=iM-2,dc=com", conn.getDn("bjones", MerckLDAPConnection.KEY_ISID));
  }

  @Test
  public void searchFoldsInTheObjectClass() throws Exception
  {
    // The bare filter sn=Lee finds two entries, while (ou=People) finds none, so the container
    // entry itself never matches this search.
    assertEquals(2, values(conn.getLDAPSearchResults(new String[] {"uid"}, "sn=Lee"), "uid").size());
    assertFalse(conn.getLDAPSearchResults(new String[] {"ou"}, "(ou=People)").hasMoreElements());
  }

  @Test
  public void sortedSearchForwardAndReverse() throws Exception
  {
    String[] win = {"win"};
    // Sorted on win in ascending order, with the two 10000009 entries next to each other; passing
    // true as the fourth argument gives the same list reversed.
    assertEquals("[10000001, 10000002, 10000003, 10000009, 10000009]",
        values(conn.getLDAPSearchResults(win, "mail=*", win, false, true), "win").toString());
    assertEquals("[10000009, 10000009, 10000003, 10000002, 10000001]",
        values(conn.getLDAPSearchResults(win, "mail=*", win, true, true), "win").toString());
  }

  @Test
  public void connectionAliveUntilTheServerIsGone() throws Exception
  {
    // A second slapd is started so that stopping it leaves the shared directory running.
    int otherPort = startSlapd();
    MerckLDAPConnection other = new MerckLDAPConnection();
    other.setMerckLDAPServer("localhost");
    other.setMerckLDAPPort(otherPort);
    other.LDAPConnect();
    assertTrue(other.isConnectionAlive());
    stopSlapd(otherPort);
    // The same connection object must report false once its server is killed, without any
    // reconnect.
    assertFalse(other.isConnectionAlive());
  }

  @Test
  public void errorPaths() throws Exception
  {
    try
    {
      // Each failed lookup has its own exception: no entry, several values and several entries.
      // Key type 0 is expected to be rejected with a RuntimeException.
      conn.getStringAttributeSingleValue("mail", "nobody", MerckLDAPConnection.KEY_ISID);
      fail("unknown ISID found");
    }
    catch (MerckLDAPEntryNotFoundException expected)
    {
    }
    try
    {
      conn.getStringAttributeSingleValue("telephoneNumber", "asmith", MerckLDAPConnection.KEY_ISID);
      fail("two values returned as one");
    }
    catch (MerckLDAPMultipleAttributeValuesFoundException expected)
    {
    }
    try
    {
      conn.getStringAttributeSingleValue("cn", "10000009", MerckLDAPConnection.KEY_WIN);
      fail("two entries returned as one");
    }
    catch (MerckLDAPMultipleEntriesFoundException expected)
    {
    }
    try
    {
      conn.getLDAPEntry(null, "jdoe", 0);
      fail("bad key type accepted");
    }
    catch (RuntimeException expected)
    {
    }
  }

  @Test
  public void debugLinesGoToTheDebugFile() throws Exception
  {
    // The system property names the debug file; if the test run does not set it, new File(null)
    // throws a NullPointerException.
    File debugFile = new File(System.getProperty("com.quararo.is.arch.ldap.Debug"));
    conn.LDAPDisconnect();
    // The file is deleted after disconnecting, so the "Connected to localhost" line must come from
    // the reconnect through connect().
    debugFile.delete();
    connect();
    String log = new String(Files.readAllBytes(debugFile.toPath()));
    assertTrue(log, log.contains("Connected to localhost"));
  }
}
