/*
 * Gathers a password, a first and last name, a device code, an email and an isNew flag into one
 * serializable object. The only constructor sets all of them, and setters can change each one
 * later.
 */
package com.velrotia.qpretest.api.retrofit.api_models;

import java.io.Serializable;

public class SetPasswordRequest implements Serializable {

    private String Password, FirstName, LastName, DeviceCode, Email;
    /**
     * isNew is the only primitive field here, so it can never be null. The constructor always sets
     * it explicitly.
     */
    private boolean isNew;

    /**
     * Five String parameters come in a row before the boolean, so misordered names or email
     * compile without error.
     */
    public SetPasswordRequest(String password, String firstName, String lastName, String deviceCode, String email, boolean isNew) {
        Password = password;
        FirstName = firstName;
        LastName = lastName;
        DeviceCode = deviceCode;
        Email = email;
        this.isNew = isNew;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * The getter shares its name with the field, which Java allows because one is a method. setNew
     * writes the same field.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
