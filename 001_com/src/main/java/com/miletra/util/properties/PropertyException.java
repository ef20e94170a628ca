package com.miletra.util.properties;

/**
 * Thrown by PropertyTool when a property file cannot be found or read.
 */
public class PropertyException extends Exception
{
  public PropertyException( String message, Throwable cause )
  {
    super( message, cause );
  }
}
