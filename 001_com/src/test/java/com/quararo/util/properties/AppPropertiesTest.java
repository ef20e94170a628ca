/*
 * Exercises AppProperties, which keeps named property sets loaded from a file path or a class path
 * name. A second load under the same name is ignored unless forced, a failed forced load keeps the
 * old set, and reading a set that was never loaded throws PropertiesNotFoundException. Each test
 * uses its own set name, because the sets stay loaded from one test to the next.
 */
package com.quararo.util.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppPropertiesTest
{
  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  private String write(String name, String text) throws Exception
  {
    File file = new File(temp.getRoot(), name);
    FileWriter out = new FileWriter(file);
    out.write(text);
    out.close();
    return file.getPath();
  }

  @Test
  public void loadsFromTheClassPathWhenNoFileIsThere() throws Exception
  {
    // No file of this name exists in the working directory, so the set is read from the copy of
    // wpmwebservice.properties on the class path.
    AppProperties.loadProperties("classpath", "wpmwebservice.properties");
    assertEquals("WPMServerUtil", AppProperties.getProperty("classpath", "wpmwebservice.service"));
  }

  @Test
  public void keepsTheCachedSetUnlessForced() throws Exception
  {
    AppProperties.loadProperties("cached", write("first.properties", "key=first\n"));
    // The set name "cached" is already loaded, so this second load without force leaves "first" in
    // place.
    AppProperties.loadProperties("cached", write("second.properties", "key=second\n"));
    assertEquals("first", AppProperties.getProperty("cached", "key"));
    AppProperties.loadProperties("cached", write("second.properties", "key=second\n"), true);
    assertEquals("second", AppProperties.getProperty("cached", "key"));
    // The three-argument getProperty returns the default only for a missing key; the two-argument
    // form returns null.
    assertEquals("fallback", AppProperties.getProperty("cached", "absent", "fallback"));
    assertNull(AppProperties.getProperty("cached", "absent"));
  }

  @Test
  public void missingFileAndUnloadedSetThrow() throws Exception
  {
    AppProperties.loadProperties("kept", write("kept.properties", "key=kept\n"));
    try
    {
      AppProperties.loadProperties("kept", new File(temp.getRoot(), "missing.properties").getPath(), true);
      fail("missing file loaded");
    }
    catch (PropertiesNotFoundException e)
    {
      assertEquals("kept", AppProperties.getProperty("kept", "key"));
    }
    try
    {
      AppProperties.getProperty("never loaded", "key", "default");
      fail("unloaded set read");
    }
    catch (PropertiesNotFoundException expected)
    {
    }
  }
}
