package com.linar.jintegra;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the NTLM check of the J-Integra library, which no registry serves. It asks the
 * stand-in domain controller (com.quararo.stubs.pdc.DomainControllerStandIn) whether the
 * credentials are right: the domain, user and password go over as three lines, and the controller
 * answers OK or DENIED with a message.
 */
public class NTLMAuthenticate
{
  public static final int DEFAULT_PORT = 1445;
  private static final int TIMEOUT = 5000;

  /**
   * Checks the credentials with the controller at host, given as host or host:port.
   *
   * @throws SecurityException when the controller rejects the credentials
   * @throws IOException when the controller cannot be reached or the exchange breaks
   */
  public static void validate(String host, String domain, String user, String password) throws IOException
  {
    if (host == null)
    {
      throw new IOException("No domain controller given.");
    }
    int colon = host.lastIndexOf(':');
    String name = colon < 0 ? host : host.substring(0, colon);
    int port = colon < 0 ? DEFAULT_PORT : Integer.parseInt(host.substring(colon + 1));
    Socket socket = new Socket();
    try
    {
      socket.connect(new InetSocketAddress(name, port), TIMEOUT);
      socket.setSoTimeout(TIMEOUT);
      Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
      out.write(domain + "\n" + user + "\n" + password + "\n");
      out.flush();
      String answer = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
      if ("OK".equals(answer))
      {
        return;
      }
      if (answer != null && answer.startsWith("DENIED "))
      {
        throw new SecurityException(answer.substring("DENIED ".length()));
      }
      throw new IOException("Unexpected answer from " + host + ": " + answer);
    }
    finally
    {
      socket.close();
    }
  }
}
