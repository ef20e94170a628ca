/*
 * Checks that ResourceLoader.getResource finds a file named relative to the package of the object
 * or class passed in, and that a missing name raises ResourceException with a fixed message.
 */
package com.miletra.util.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;

public class ResourceLoaderTest
{
  @Test
  public void resolvesAgainstTheCallersPackage() throws Exception
  {
    BufferedReader in = new BufferedReader(new InputStreamReader(ResourceLoader.getResource(this, "sample.txt")));
    assertEquals("beside the caller", in.readLine());
    in.close();
    try
    {
      ResourceLoader.getResource(ResourceLoaderTest.class, "missing.txt");
      fail("missing resource found");
    }
    catch (ResourceException e)
    {
      assertEquals("Could not locate resource, missing.txt", e.getMessage());
    }
  }
}
