/*
 * Bundles a numeric response id with a message, a details text and a parameter string into one
 * mutable object. It can only be built with all four values, since no no-argument constructor
 * exists.
 */
package com.velrotia.qpretest.database.entities;

public class ResponseCode {
  private int ResponseId;
  private String ResponseMsg;
  private String ResponseDetails;
  private String Param;

  /**
   * Sole constructor. Every value is stored as passed, so null strings remain null.
   */
  public ResponseCode(int responseId, String responseMsg, String responseDetails, String param) {
    ResponseId = responseId;
    ResponseMsg = responseMsg;
    ResponseDetails = responseDetails;
    Param = param;
  }

  public int getResponseId() {
    return ResponseId;
  }

  public void setResponseId(int responseId) {
    ResponseId = responseId;
  }

  public String getResponseMsg() {
    return ResponseMsg;
  }

  public void setResponseMsg(String responseMsg) {
    ResponseMsg = responseMsg;
  }

  public String getResponseDetails() {
    return ResponseDetails;
  }

  public void setResponseDetails(String responseDetails) {
    ResponseDetails = responseDetails;
  }

  public String getParam() {
    return Param;
  }

  public void setParam(String param) {
    Param = param;
  }
}
