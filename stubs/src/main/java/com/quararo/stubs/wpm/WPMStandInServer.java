/*
 * Routes each request under /wpmws/services/ to Axis, where the rest of the path names the target
 * service: a GET with the query wsdl returns the WSDL Axis generates, a POST is invoked and its
 * response is written back (or its fault, with status 500), a fault raised outside the invoke
 * gives 404, and any other request gets 405 with no body.
 */
package com.quararo.stubs.wpm;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.net.ssl.SSLContext;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.FileProvider;
import org.apache.axis.server.AxisServer;
import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Document;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for the WPM sign-in server: an HTTP server that hands SOAP POSTs and ?WSDL GETs under
 * /wpmws/services/ to the Axis server engine, which serves WPMStandInService as deployed by
 * deploy.wsdd. When the javax.net.ssl.keyStore property is set it serves HTTPS with that key store.
 */
public class WPMStandInServer implements HttpHandler
{
  private static final String CONTEXT = "/wpmws/services/";

  private final AxisServer engine;
  private final String scheme;

  private WPMStandInServer(String scheme)
  {
    this.scheme = scheme;
    engine = new AxisServer(new FileProvider(WPMStandInServer.class.getResourceAsStream("deploy.wsdd")));
  }

  /**
   * Starts the server on the given port on all addresses; port 0 picks a free one.
   */
  public static HttpServer start(int port) throws Exception
  {
    HttpServer server;
    String scheme;
    if (System.getProperty("javax.net.ssl.keyStore") != null)
    {
      HttpsServer https = HttpsServer.create(new InetSocketAddress(port), 0);
      https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
      server = https;
      scheme = "https";
    }
    else
    {
      server = HttpServer.create(new InetSocketAddress(port), 0);
      scheme = "http";
    }
    server.createContext(CONTEXT, new WPMStandInServer(scheme));
    server.start();
    return server;
  }

  public void handle(HttpExchange exchange) throws IOException
  {
    String path = exchange.getRequestURI().getPath();
    MessageContext context = new MessageContext(engine);
    context.setProperty(MessageContext.TRANS_URL, scheme + "://" + exchange.getRequestHeaders().getFirst("Host") + path);
    try
    {
      context.setTargetService(path.substring(CONTEXT.length()));
      if ("GET".equals(exchange.getRequestMethod()) && "wsdl".equalsIgnoreCase(exchange.getRequestURI().getQuery()))
      {
        engine.generateWSDL(context);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        XMLUtils.DocumentToStream((Document) context.getProperty("WSDL"), exchange.getResponseBody());
      }
      else if ("POST".equals(exchange.getRequestMethod()))
      {
        context.setRequestMessage(new Message(exchange.getRequestBody(), false, exchange.getRequestHeaders().getFirst("Content-Type"), null));
        Message response;
        int status = 200;
        try
        {
          engine.invoke(context);
          response = context.getResponseMessage();
        }
        catch (AxisFault fault)
        {
          response = new Message(fault);
          status = 500;
        }
        send(exchange, status, response, context);
      }
      else
      {
        exchange.sendResponseHeaders(405, -1);
      }
    }
    catch (AxisFault fault)
    {
      send(exchange, 404, new Message(fault), context);
    }
    finally
    {
      exchange.close();
    }
  }

  private void send(HttpExchange exchange, int status, Message response, MessageContext context) throws IOException
  {
    try
    {
      exchange.getResponseHeaders().set("Content-Type", response.getContentType(context.getSOAPConstants()));
    }
    catch (AxisFault fault)
    {
      throw new IOException(fault);
    }
    exchange.sendResponseHeaders(status, 0);
    OutputStream out = exchange.getResponseBody();
    try
    {
      response.writeTo(out);
    }
    catch (javax.xml.soap.SOAPException e)
    {
      throw new IOException(e);
    }
  }

  /**
   * Usage: WPMStandInServer port
   */
  public static void main(String[] args) throws Exception
  {
    int port = Integer.parseInt(args[0]);
    start(port);
    System.out.println("WPM stand-in serving " + (System.getProperty("javax.net.ssl.keyStore") != null ? "https" : "http")
        + "://localhost:" + port + CONTEXT + "WPMServerUtil");
  }
}
