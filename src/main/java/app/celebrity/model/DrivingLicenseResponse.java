package app.celebrity.model;

import b.h.d.t.a_2;
import b.h.d.t.c_2;

/**
 * drivingLicense can be null when the response holds no "dl" entry.
 */
public class DrivingLicenseResponse {

    @a_2
    @c_2("dl")
    public DrivingLicense drivingLicense;
    @a_2
    @c_2("status")
    public Integer status;
    @a_2
    @c_2("msg")
    public String message;

    public DrivingLicenseResponse() {
    }
}
