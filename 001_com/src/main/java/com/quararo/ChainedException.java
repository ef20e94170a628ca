package com.quararo;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * <p>Title: Generic Chained Exception</p>
 * <p>Description: This class implements a generic implementation of a
 * chained exception.  Associated with this implementation are various
 * constructors and a main() routine for testing.</p>
 */
public class ChainedException extends Exception
{
  /**
   * Kept apart from Throwable's own cause, which these constructors never set, so getCause()
   * returns null and the cause is reported only by the overrides in this class.
   */
  private Throwable m_cause = null;

  /**
   * Constructs an exception without a detail message.
   * @see java.lang.Exception#Exception()
   */
  public ChainedException(){}

  /**
   * Constructs an exception with a detail message and no cause.
   * @see java.lang.Exception#Exception(String)
   */
  public ChainedException(String message)
  {
    super(message);
  }

  /**
   * Constructs an exception with a detail message and its cause (root cause).
   * <p>The toString() and the getMessage() methods of this object
   * will contain the cause's information</p>
   * @param message may be null
   * @param cause may be null
   */
  public ChainedException(String message, Throwable cause)
  {
    super(message);
    m_cause = cause;
  }

  /**
   * Returns the detail message string of this ChainedException
   * object.
   * <p>If the cause is not null, the cause's detail message string
   * is appended.</p>
   * @see java.lang.Throwable#getMessage()
   * @return The detail message string and the cause object's
   * detail message string.
   */
  public String getMessage()
  {
    String result;

    // A null detail message still yields "null" before the cause text. The cause's own getMessage
    // recurses, so in main e4 gives four lines, one per level of the chain.
    if(m_cause == null)
      //Get this object's detail message string.
      result = super.getMessage();
    else
      //Get this object's detail message string and the
      //cause object's detail message string.
      result = super.getMessage() +
               "\n\tRoot cause: " +
               m_cause.getMessage();
    return result;
  }

  /**
   * Returns a short description of this ChainedException
   * object, the name of its class and the root cause.
   * <p>The following are included in the strings returned by
   * this method -</p>
   * <ul>
   *   <li>The fully qualified name of the ChainedException's class object by
   *  invoking the Class.getName() method of its class object.</li>
   *  <li>The detail string message associated with this object.</li>
   *  <li>If the root cause exists (not null) the result of calling the toString() method
   *  of the root cause.</li>
   * </ul>
   * @see java.lang.Throwable#toString()
   * @return The string as described above.
   */
  public String toString()
  {
    String result;

    // Uses super.getMessage() rather than getMessage() so the cause text appears once, through
    // m_cause.toString(), not twice.
    if(m_cause == null)
    {
      //Return the String value by concatenating the fully qualified
      //name of this object's class and this object's
      //detail message string.
      result = this.getClass().getName() + ": " +
                super.getMessage();
    }
    else
    {
      //Return the String value by concatenating the fully qualified
      //name of this object's class, its detail message String, and
      //the String representation of the throwable root cause.
      result = this.getClass().getName() + ": " +
                super.getMessage() +
               "\n\tRoot cause: " +
               m_cause.toString();
    }
    return result;
  }

  /**
   * Prints this ChainedException object (including it's root cause if one exits)
   * and its backtrace to the standard error stream.
   * <p>The primitive
   * stack trace output is printed as follows:
   * <ul>
   * <li>The super class printStackTrace method is invoked to print this
   * ChainedException object's stack trace.</li>
   * <li>If a root cause is associated with this object,
   * the printStackTrace method of the root cause is invoked
   * the print its stack trace.</li>
   * </ul></p>
   * @see java.lang.Throwable#printStackTrace()
   * @see java.io.PrintStream
   */
  public void printStackTrace()
  {
    //Print this object's stack trace. The stream form keeps the overriding
    //printStackTrace(PrintStream) from printing the cause a second time.
    super.printStackTrace(System.err);

    //If a root cause exists, print the root cause trace.
    if(m_cause != null)
      m_cause.printStackTrace();
  }

  /**
   * Prints this Chained Exception object (including it's root cause if one exits)
   * and its backtrace to the print stream specified
   * <p>The primitive
   * stack trace output is printed as follows:
   * <ul>
   * <li>The super class printStackTrace method is invoked to print this
   * ChainedException object's stack trace.</li>
   * <li>If a root cause is associated with this object,
   * the printStackTrace method of the root cause is invoked
   * the print its stack trace.</li>
   * </ul></p>
   * @param ps the print stream to be used for the output.
   * @see java.lang.Throwable#printStackTrace(PrintStream s)
   * @see java.io.PrintStream
   */
  public void printStackTrace(PrintStream ps)
  {
    //Call super.printStackTrace(ps) to perform superclass processing.
    super.printStackTrace(ps);
    //If a root cause exists, print the cause identification and
    //the root cause information.
    if(m_cause != null)
    {
      // print, not println, so the cause's first trace line, its toString, follows the prefix on
      // the same line. The superclass trace above already begins with this object's toString,
      // which includes the cause chain.
      ps.print("Root cause: ");
      m_cause.printStackTrace(ps);
    }
  }

  /**
   * Prints this Chained Exception object (including it's root cause if one exits)
   * and its backtrace to the print writer specified
   * <p>For further details refer to the
   * APIDOC for ChainedException.printStackTrace()</p>
   * @param pw the print writer to be used for the output.
   * @see java.lang.Throwable#printStackTrace(PrintWriter s)
   * @see java.io.PrintWriter
   */
  public void printStackTrace(PrintWriter pw)
  {
    //Call super.printStackTrace(pw) to perform superclass processing.
    super.printStackTrace(pw);
    //If a root cause exists, print the cause identification and
    //the root cause information.
    if(m_cause != null)
    {
      // Same layout as the PrintStream version, but the prefix has no trailing space.
      pw.print("Root cause:");
      m_cause.printStackTrace(pw);
    }
  }

  /**
  * Get the root cause object associated with a ChainedException object
  * @return The root cause object or null if one does not exist.
  */
  public Throwable getRootCause()
  {
    // Returns only the directly wrapped throwable; for a deeper chain call this again on a
    // ChainedException result.
    return m_cause;
  }

  /**
  * Test program for chained exception class
  * @param args not used
  */
  public static void main(String[] args)
  {
    // Builds a four-level chain, e4 wrapping e3 wrapping e2 wrapping e1, so each output form shows
    // nested causes.
    ChainedException e1 = new ChainedException("This is exception 1 message.");

    ChainedException e2 = new ChainedException("This is exception 2 message.",
                                               e1);

    ChainedException e3 = new ChainedException("This is exception 3 message.",
                                               e2);

    ChainedException e4 = new ChainedException("This is exception 4 message.",
                                               e3);

    System.out.println(
        "******************************************************");

    System.out.println( e4.getMessage() );

    System.out.println(
        "******************************************************");

    System.out.println( e4 );

    System.out.println(
        "******************************************************");

    // Writes to standard error while the lines above go to standard output, so the two can
    // interleave.
    e4.printStackTrace();
  }

}
