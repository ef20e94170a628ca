package com.quararo;

/**
 * <p>Title: Generic Exception</p>
 * <p>Description: This class is a generic exception class which can
 * be used to wrap/rethrow exceptions. It carries a user message in
 * addition to the detail message and root cause.</p>
 */
public class MrkException extends ChainedException
{
  /**
   * Independent of the detail message: getMessage() and toString() never include it, and it can
   * differ through the three-argument constructor or setUserMessage.
   */
  private String m_userMessage;

  /**
   * Constructor for exception class.
   * <p>Creates an exception with a user read-able message.</p>
   * @param message used for the detail message and the user message
   * @see java.lang.Exception#Exception(String)
   */
  public MrkException(String message)
  {
    super(message);
    m_userMessage = message;
  }

  /**
   * Constructor for exception class.
   * <p>This constructor is used to wrap and/or rethrow exceptions in the code.
   * For example, if an SQLException is caught, it can be rethrown as a MrkException(userMessage,
   * sqlException.getMessage(), sqlException).</p>
   * @param userMessage is used for the user message
   * @param message is used for the root cause message (i.e. original exception message)
   * @param rootCause is used for the root cause Throwable object
   * @see com.quararo.ChainedException#ChainedException(String, Throwable)
   */
  public MrkException(String userMessage, String message, Throwable rootCause)
  {
    // The detail message and cause go to ChainedException, so getMessage() returns message plus
    // the cause text, while getUserMessage() returns userMessage alone.
    super(message, rootCause);
    m_userMessage = userMessage;
  }

  /**
   * Constructor for exception class.
   * <p>This constructor is used to wrap and/or rethrow exceptions in the code.
   * For example, if an SQLException is caught, it can be rethrown as a MrkException(message, sqlException).</p>
   * @param message used for the root cause message (i.e. original exception message) and for the user message.
   * @param rootCause used for the root cause Throwable object.
   * @see com.quararo.ChainedException#ChainedException(String, Throwable)
   */
  public MrkException(String message, Throwable rootCause)
  {
    super(message, rootCause);
    m_userMessage = message;
  }

  /**
   * Accessor method to get the user message member
   * @return m_userMessage - the user message
   */
  public String getUserMessage()
  {
    return m_userMessage;
  }

  /**
   * Mutator method to set the user message member
   * @param userMessage - the user message
   */
  public void setUserMessage(String userMessage)
  {
    // Changes only the user message; the detail message set at construction stays as it was.
    m_userMessage = userMessage;
  }

}
