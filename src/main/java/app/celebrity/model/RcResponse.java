package app.celebrity.model;

import b.h.d.t.a_2;
import b.h.d.t.c_2;

/**
 * No constructor is declared, so the default one is used. rc can be null when the response holds
 * no "rc" entry.
 */
public class RcResponse {

    @a_2
    @c_2("rc")
    public RegistrationCertificate rc;
    @a_2
    @c_2("status")
    public Integer status;
    @a_2
    @c_2("msg")
    public String message;

    public RegistrationCertificate getRc() {
        return rc;
    }

}
