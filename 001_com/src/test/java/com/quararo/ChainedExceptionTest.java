package com.quararo;

import static org.junit.Assert.assertEquals;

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
}
