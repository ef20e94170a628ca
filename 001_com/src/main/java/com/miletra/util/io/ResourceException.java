package com.miletra.util.io;

/**
 * Thrown by ResourceLoader when a resource cannot be located.
 */
public class ResourceException extends Exception
{
  public ResourceException( String message )
  {
    super( message );
  }
}
