/*
 * Event types: an empty login marker, and a logout event carrying an exit type and an error
 * message, each with a getter and setter.
 */
package com.cylalia.buzzee.wear_data.user.event;

public class LoginEvent {

  public static class OnLoginEvent { }

  public static class LogoutEvent {
    private String exitType;
    private String errorMessage;

    public LogoutEvent(String exitType,String errorMessage) {
      this.exitType = exitType;
      // Null becomes empty text only here; the setter stores null as given.
      this.errorMessage = errorMessage==null?"":errorMessage;
    }

    public String getErrorMessage() {
      return errorMessage;
    }

    public String getExitType() {
      return exitType;
    }

    public void setErrorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
    }

    public void setExitType(String exitType) {
      this.exitType = exitType;
    }
  }
}
