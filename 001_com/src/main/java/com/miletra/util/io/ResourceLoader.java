package com.miletra.util.io;

import java.io.InputStream;
import java.util.StringTokenizer;

/**
 * Utility class for retrieving resources from the package hierarchy.
 * <p>Static calls are provided to locate resources. These calls can use the name of the class
 * to create a full path name to the resource provided a relative path or by the search name
 * if a fully qualified name is provided. In either case, the name of the resource is 
 * expected, not the name of the class.</p>
 * <p>Resources are searched for in the requester's ClassLoader (if supplied), the
 * ClassLoader of this class and finally the system ClassLoader.</p>
 */
public class ResourceLoader 
{
  private static ResourceLoader instance;

  /**
   * Resolves filename against the package of caller, which may be a Class or an object whose
   * runtime class is used.
   */
  public static InputStream getResource( Object caller, String filename )
    throws ResourceException
  {
    Class clazz = null;
    
    // A null caller throws NullPointerException here.
    if( caller instanceof Class ) clazz = (Class) caller;
    else clazz = caller.getClass();
    
    // Build the path from the package of the class, followed by the file name
    StringTokenizer tokenizer = new StringTokenizer( clazz.getName(), "." );
    StringBuffer builder = new StringBuffer();
    
    int count = tokenizer.countTokens();
    
    // Stops one token short so the simple class name is dropped and only the package remains; for
    // com.a.Foo and "x.txt" the path is com/a/x.txt.
    for( int i = 0; i < count-1; i++ ) 
    {
      // Separators go only between package segments, so the name has no leading slash, as
      // ClassLoader resource lookups expect.
      if( i > 0 ) builder.append( "/" );
      builder.append( tokenizer.nextToken() );
    }

    builder.append( "/" );
    builder.append( filename );
    
    String pathname = builder.toString();
    InputStream stream = null;
    
    // Created lazily only to reach this class's loader; concurrent first calls may build more than
    // one, and only its class is used.
    if( instance == null ) instance = new ResourceLoader();

    // This overload tries this class's loader before the caller's, then the system loader, and
    // returns the first non-null stream.
    ClassLoader thisLoader = instance.getClass().getClassLoader();
    
    // A null loader stands for the bootstrap loader, so this step is skipped.
    if( thisLoader != null )
    {
      // Attempt to get the resouce from this loader
      stream = thisLoader.getResourceAsStream( pathname );
    }

    if( stream != null ) return stream;
    
    ClassLoader callerLoader = clazz.getClassLoader();
    
    if( callerLoader != null )
    {
      // Attempt to get the resouce from the caller's loader
      stream = callerLoader.getResourceAsStream( pathname );
    }
    
    if( stream != null ) return stream;

    stream = ClassLoader.getSystemResourceAsStream( pathname );

    // The message names the file as given, not the built path.
    if( stream == null )
      throw new ResourceException( "Could not locate resource, " + filename );
    else
      return stream;
  }

  /**
   * The name is used as is, as a path from the class path root, with no caller-loader step.
   */
  public static InputStream getResource( String filename )
    throws ResourceException
  {
    InputStream stream = null;
    
    if( instance == null ) instance = new ResourceLoader();

    ClassLoader thisLoader = instance.getClass().getClassLoader();
    
    if( thisLoader != null )
    {
      // Attempt to get the resouce from this loader
      stream = thisLoader.getResourceAsStream( filename );
    }

    if( stream != null ) return stream;

    stream = ClassLoader.getSystemResourceAsStream( filename );

    if( stream == null )
      throw new ResourceException( "Could not locate resource, " + filename );
    else
      return stream;
  }
  
  /**
   * Order is the supplied loader, this class's loader, then the system loader; a null loader skips
   * the first step.
   */
  public static InputStream getResource( ClassLoader loader, String filename )
    throws ResourceException
  {
    InputStream stream = null;
    
    if( loader != null )
    {
      // Attempt to get the resouce from the requester classloader
      stream = loader.getResourceAsStream( filename );
    }
    
    if( stream != null ) return stream;
    
    if( instance == null ) instance = new ResourceLoader();

    ClassLoader thisLoader = instance.getClass().getClassLoader();
    
    if( thisLoader != null )
    {
      // Attempt to get the resouce from this loader
      stream = thisLoader.getResourceAsStream( filename );
    }

    if( stream != null ) return stream;

    stream = ClassLoader.getSystemResourceAsStream( filename );

    if( stream == null )
      throw new ResourceException( "Could not locate resource, " + filename );
    else
      return stream;
  }
  
  private ResourceLoader(){}
}
