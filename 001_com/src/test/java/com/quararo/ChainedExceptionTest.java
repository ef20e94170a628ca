/*
 * Checks how ChainedException reports a three-level chain: getMessage and toString join the levels
 * with a newline, a tab and "Root cause: ", and printStackTrace writes one trace per level.
 */
package com.quararo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ChainedExceptionTest
{
  @Test
  public void chainedExceptionReportsEveryLevel()
  {
    ChainedException e = new ChainedException("outer", new ChainedException("middle", new ChainedException("inner")));
    assertEquals("outer\n\tRoot cause: middle\n\tRoot cause: inner", e.getMessage());
    assertEquals("com.quararo.ChainedException: outer\n\tRoot cause: com.quararo.ChainedException: middle\n\tRoot cause: com.quararo.ChainedException: inner", e.toString());
  }

  @Test
  public void printStackTracePrintsEachLevelOnce()
  {
    PrintStream err = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // System.err is swapped for a buffer so the printed traces can be counted; the finally block
    // restores it even if printing throws.
    System.setErr(new PrintStream(out, true));
    try
    {
      new ChainedException("outer", new ChainedException("middle", new ChainedException("inner"))).printStackTrace();
    }
    finally
    {
      System.setErr(err);
    }
    // One trace per level, each starting at this test method.
    assertEquals(3, out.toString().split("at com.quararo.ChainedExceptionTest.printStackTracePrintsEachLevelOnce", -1).length - 1);
  }
}
