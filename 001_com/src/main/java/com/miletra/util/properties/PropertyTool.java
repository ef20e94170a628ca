package com.miletra.util.properties;

import com.miletra.util.io.ResourceLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads property files from the file system or, failing that, from the class path.
 */
public class PropertyTool
{
  /**
   * Reads the file at filename when one exists there, else the class path resource of that name.
   */
  public static Properties loadProperties( String filename )
    throws PropertyException
  {
    try
    {
      File file = new File( filename );
      InputStream stream = file.isFile() ? new FileInputStream( file ) : ResourceLoader.getResource( filename );
      try
      {
        Properties props = new Properties();
        props.load( stream );
        return props;
      }
      finally
      {
        stream.close();
      }
    }
    catch( Exception e )
    {
      throw new PropertyException( "Could not load properties, " + filename, e );
    }
  }

  private PropertyTool(){}
}
