package com.quararo.util.properties;

/**
 * Signals a property set that is missing or could not be loaded. Only the two-argument constructor
 * keeps an underlying cause.
 */
public
class PropertiesNotFoundException extends com.quararo.MrkException
{
    public PropertiesNotFoundException( String errorMessage, Throwable exception )
    {
        super(errorMessage, exception);
    } //public PropertiesNotFoundException( String errorMessage, Throwable exception )

    public PropertiesNotFoundException( String errorMessage )
    {
        super(errorMessage);
    } //public PropertiesNotFoundException( String errorMessage )

} //public class PropertiesNotFoundException extends com.quararo.MrkException
