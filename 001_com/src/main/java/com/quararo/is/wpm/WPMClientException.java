package com.quararo.is.wpm;

/**
 * <p/>
 * Title: WPM Client Exception</p>
 * <p/>
 * This exception class is thrown by the WPMClientUtil methods in the event of an unrecoverable
 * error.</p>
 */
public class WPMClientException extends Exception
{
  /**
   * Constructs the exception with a detail message.
   *
   * @param exceptionInfo
   */
  public WPMClientException(String exceptionInfo)
  {
    // WPMClientUtil passes the service's error text here.
    super(exceptionInfo);
  }

  /**
   * Constructs the exception with a cause.
   *
   * @param e
   */
  public WPMClientException(Throwable e)
  {
    // The detail message becomes the cause's toString(), or null when the cause is null.
    super(e);
  }

  /**
   * Constructs the exception with a detail message and a cause.
   *
   * @param exceptionInfo
   * @param e
   */
  public WPMClientException(String exceptionInfo, Throwable e)
  {
    super(exceptionInfo, e);
  }
}
