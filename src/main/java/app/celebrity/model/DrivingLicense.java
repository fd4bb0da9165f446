package app.celebrity.model;

import java.util.List;

import b.h.d.t.a_2;
import b.h.d.t.c_2;

/**
 * All dates are kept as unparsed strings, so any ordering or comparison needs parsing first.
 * dlClass holds Object elements, so each element needs a cast before use. There are no getters;
 * read the fields directly.
 */
public class DrivingLicense {

    @a_2
    @c_2("id")
    public String id;
    @a_2
    @c_2("dl_no")
    public String dlNo;
    @a_2
    @c_2("name")
    public String name;
    @a_2
    @c_2("dob")
    public String dob;
    @a_2
    @c_2("status")
    public String status;
    @a_2
    @c_2("date_of_issue")
    public String dateOfIssue;
    @a_2
    @c_2("transport_from")
    public String transportFrom;
    @a_2
    @c_2("transport_to")
    public String transportTo;
    @a_2
    @c_2("non_transport_from")
    public String nonTransportFrom;
    @a_2
    @c_2("non_transport_to")
    public String nonTransportTo;
    @a_2
    @c_2("hazardous_valid_till")
    public String hazardousValidTill;
    @a_2
    @c_2("hill_valid_till")
    public String hillValidTill;
    @a_2
    @c_2("last_transaction_at")
    public String lastTransactionAt;
    @a_2
    @c_2("source")
    public String source;
    @a_2
    @c_2("created_at")
    public String createdAt;
    @a_2
    @c_2("updated_at")
    public String updatedAt;
    @a_2
    @c_2("dl_class")
    public List<Object> dlClass = null;

    public DrivingLicense() {
    }

}
