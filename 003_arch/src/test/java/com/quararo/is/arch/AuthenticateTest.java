/*
 * Starts a DomainControllerStandIn on port 18446 before each test and closes it afterwards, so
 * every test gets a fresh controller. Checks that rejected credentials throw SecurityException,
 * that good ones succeed on the second controller after a message that the first one failed, and
 * that PDCNotFoundException is thrown when no controller can be reached.
 */
package com.quararo.is.arch;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Hashtable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.quararo.stubs.pdc.DomainControllerStandIn;

/**
 * NTLM checks against the test authenticate.properties: the first and third controllers are
 * unreachable, the second is the stand-in domain controller.
 */
public class AuthenticateTest
{
  private ServerSocket controller;

  @Before
  public void startController() throws Exception
  {
    controller = DomainControllerStandIn.start(18446);
  }

  @After
  public void stopController() throws Exception
  {
    controller.close();
  }

  private static Hashtable credentials(String password)
  {
    Hashtable ht = new Hashtable();
    ht.put("domain", "CORP");
    ht.put("username", "jdoe");
    ht.put("password", password);
    return ht;
  }

  @Test(expected = SecurityException.class)
  public void rejectedCredentialsThrow() throws Exception
  {
    Authenticate.NTAuthenticate(credentials("wrong"));
  }

  @Test
  public void validCredentialsPassOnTheSecondControllerAfterTheFirstFails() throws Exception
  {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // System.out is captured because the printed failure lines are the only sign of which
    // controller answered; it is restored in finally.
    System.setOut(new PrintStream(buffer, true));
    try
    {
      Authenticate.NTAuthenticate(credentials("secret"));
    }
    finally
    {
      System.setOut(out);
    }
    assertTrue(buffer.toString(), buffer.toString().startsWith("The First PDC (localhost:1) failed to communicate."));
    // The absence of a "Second PDC" line shows that the second controller accepted the
    // credentials.
    assertTrue(buffer.toString(), !buffer.toString().contains("Second PDC"));
  }

  @Test
  public void noReachableControllerThrows() throws Exception
  {
    // Closing the controller early leaves all three unreachable. The @After method then calls
    // close again, which has no effect on a socket that is already closed.
    controller.close();
    try
    {
      Authenticate.NTAuthenticate(credentials("secret"));
      fail("authenticated without a controller");
    }
    catch (Authenticate.PDCNotFoundException expected)
    {
    }
  }
}
