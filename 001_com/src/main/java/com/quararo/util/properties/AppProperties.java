package com.quararo.util.properties;

import com.miletra.util.properties.PropertyTool;

import java.util.HashMap;
import java.util.Properties;

/**
 *  Simple factory for building application properties.
 *
 */
public final class AppProperties
{
    private static final boolean DEBUG = false;
    
    //Map of the property sets.  Key is a property name.
    protected static HashMap m_propertySets = new HashMap();
    
    /**
     *  This is used to accept a key name and property file name.   When called this will only load the property
     *  set if it has not been loaded yet under the given key name.  To overwrite property sets that already
     *  exist, see loadProperties(String, String, boolean).
     *
     *  @param sPropSetName -- the key into the map of property sets.
     *  @param filename -- the name of the property file.
     *  @throws PropertiesNotFoundException
     *  @see AppProperties#loadProperties(String, String, boolean)
     */
    public static void loadProperties(String sPropSetName, String filename) throws PropertiesNotFoundException
    {
        // Not set to force loading each time
        loadProperties(sPropSetName, filename, false);
    }
    
    /**
     *  This is used to accept a key name and property file name.   When called this will load a new or 
     *  overwrite a property file that already exists, based on a a key name.
     *
     *  @param sPropSetName -- the key into the map of property sets.
     *  @param filename -- the name of the property file.
     *  @param bForceLoad -- if set to true, the property set will be loaded even if it is already loaded, 
     *      if set to false the property set will not be loaded if it has been previously loaded.
     *  @throws PropertiesNotFoundException
     */
    public static void loadProperties(String sPropSetName, String filename, boolean bForceLoad) throws PropertiesNotFoundException
    {
        // if the property set has already been laded then assume that it is the
        // same filename as the one passed in point to the same values.
        Properties props = null;
        
        // Get the existing properties from memory
        props = (Properties) m_propertySets.get(sPropSetName);
        
        // Loads when forced or when nothing is cached under this name. Otherwise the cached set is
        // kept, even if filename differs from the file first loaded under this name.
        if (true == (bForceLoad || (null == props)))  // If props not yet in memory or force loading true
        {
            // Get new properties, throws exception if fails
            try {
                props = PropertyTool.loadProperties(filename);
            } // try
            catch(com.miletra.util.properties.PropertyException ex)
            {
                // Any load failure ends up as this exception. A set already cached under this name
                // stays in the map.
                throw new PropertiesNotFoundException("FATAL EXCEPTION: Could not access property file: " + filename);
            } // catch
            
            // if the load didn't throw an exception and the property set
            // is not null, then load that property set
            if (null != props)
            {
                // A null result stores nothing, so a forced reload that yields null keeps the
                // earlier set.
                m_propertySets.put(sPropSetName, props);
            } // if (null != props)
        } // if (null == props)

    } // loadProperties()
    
    /**
     *  Provides a way to have default values for cases where the parm is not found.
     *
     *  @param propSetName the Key into the map of property sets.
     *  @param key -- The key to the actual property string.
     *  @param defaultValue -- The value to return if the key is not found in this property set.
     *  @return String -- value of the key.
     *  @see AppProperties#getProperty(String, String)
     */
    public static String getProperty(String propSetName, String key, String defaultValue) throws PropertiesNotFoundException
    {
        Properties props;
        String value = "";
        
        // Set names are matched exactly as map keys. A null name finds only a set stored under
        // null.
        props = (Properties) m_propertySets.get(propSetName);
        if (null == props)
        {
            // A set that was never loaded is an error, not a case for defaultValue. The default
            // covers only a key missing from a loaded set.
            throw new PropertiesNotFoundException("The properties were not initialized or are null.  Please initialize the properties.");
        } // if (null == props)
        // The Properties object's own defaults are checked before defaultValue is returned.
        value = props.getProperty(key, defaultValue);

        return(value);
    } // getProperty(String, String, String)
    
    /**
     *  Returns the value of the property  key as a string.
     *
     *  @param propSetName -- the name of the property set to use
     *  @param key -- the key to the property.
     *  @return String -- property value.
     *  @see AppProperties#getProperty(String, String, String)
     */
    public static String getProperty(String propSetName, String key) throws PropertiesNotFoundException
    {
        Properties props;
        String value = "";
        
        props = (Properties) m_propertySets.get(propSetName);
        if (null == props)
        {
            throw new PropertiesNotFoundException("The properties were not initialized or are null.  Please initialize the properties.");
        } // if (null == props)

        // Returns null when the key is absent.
        value = props.getProperty(key);

        return(value);	
    } // getProperty(String, String)

    public static final void main(String[] args)
    {
    } // main(String[])

} // AppProperties
