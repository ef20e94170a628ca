package com.quararo.stubs.pdc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

/**
 * Stand-in for an NT domain controller, which cannot be had here: a TCP server that answers
 * NTLMAuthenticate's question (domain, user and password lines) with OK or DENIED and a message,
 * from the DOMAIN\\user=password lines of pdc-users.properties.
 */
public class DomainControllerStandIn implements Runnable
{
  private final ServerSocket socket;
  private final Properties users = new Properties();

  private DomainControllerStandIn(int port) throws IOException
  {
    InputStream in = DomainControllerStandIn.class.getResourceAsStream("pdc-users.properties");
    try
    {
      users.load(in);
    }
    finally
    {
      in.close();
    }
    socket = new ServerSocket(port);
  }

  /**
   * Starts answering on the given port; closing the returned socket stops it.
   */
  public static ServerSocket start(int port) throws IOException
  {
    DomainControllerStandIn controller = new DomainControllerStandIn(port);
    new Thread(controller, "domain controller stand-in").start();
    return controller.socket;
  }

  public void run()
  {
    while (!socket.isClosed())
    {
      try
      {
        Socket client = socket.accept();
        try
        {
          BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
          String account = in.readLine() + "\\" + in.readLine();
          String password = in.readLine();
          Writer out = new OutputStreamWriter(client.getOutputStream(), "UTF-8");
          String expected = users.getProperty(account);
          out.write(expected != null && expected.equals(password) ? "OK\n" : "DENIED Logon failure: unknown user name or bad password for " + account + ".\n");
          out.flush();
        }
        finally
        {
          client.close();
        }
      }
      catch (IOException e)
      {
        if (!socket.isClosed())
        {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Usage: DomainControllerStandIn port
   */
  public static void main(String[] args) throws IOException
  {
    start(Integer.parseInt(args[0]));
    System.out.println("Domain controller stand-in listening on port " + args[0]);
  }
}
