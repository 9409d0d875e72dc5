/*
 * Bundles a user name, a password and a device code into one serializable object. The only
 * constructor sets all three together.
 */
package com.velrotia.qpretest.api.retrofit.api_models;

import java.io.Serializable;

public class LoginRequest implements Serializable {
    private String UserName, Password, DeviceCode;

    public LoginRequest(String userName, String password, String deviceCode) {
        UserName = userName;
        Password = password;
        DeviceCode = deviceCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }
}
