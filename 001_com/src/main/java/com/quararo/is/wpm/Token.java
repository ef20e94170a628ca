package com.quararo.is.wpm;

/**
 * A token issued by the WPM service, as WPMClientUtil hands it to its callers.
 */
public class Token
{
  private String m_tokenValue;
  private String m_userId;
  private String m_ipAddress;
  private String m_lastTouchTime;

  public String getTokenValue()
  {
    return m_tokenValue;
  }

  public void setTokenValue(String tokenValue)
  {
    m_tokenValue = tokenValue;
  }

  public void setUserId(String userId)
  {
    m_userId = userId;
  }

  public String getIpAddress()
  {
    return m_ipAddress;
  }

  public void setIpAddress(String ipAddress)
  {
    m_ipAddress = ipAddress;
  }

  public void setLastTouchTime(String lastTouchTime)
  {
    m_lastTouchTime = lastTouchTime;
  }
}
