package com.quararo.is.wpm;

/**
 * Defines the constants that represent the status that can
 * come out of the authenticate, authorize and token validation
 * methods, as well as the keys of the result maps.
 */
public interface MerckWPMConstants
{
  public String VALID_USER = "VALID_USER";
  /**
   * The value differs from the constant's name, so compare against the constant, never a literal
   * of the name.
   */
  public String INVALID_USER = "INVALID_USER_OR_PASSWORD";
  public String ACCESS_DENIED = "ACCESS_DENIED";
  public String ACCESS_GRANTED = "ACCESS_GRANTED";
  public String VALID_TOKEN = "VALID_TOKEN";
  public String INVALID_TOKEN = "INVALID_TOKEN";
  public String UNKNOWN_RESOURCE = "UNKNOWN_RESOURCE";
  /**
   * These two are map keys, not statuses; ERROR is the status that makes WPMClientUtil throw.
   */
  public String RESULT_STATUS = "RESULT_STATUS";
  public String RESULT_VALUE = "RESULT_VALUE";
  public String ERROR = "ERROR";
}
