package app.celebrity.network;

import app.celebrity.model.CategoryResponse;
import app.celebrity.model.CelebrityListResponse;
import app.celebrity.model.DrivingLicenseResponse;
import app.celebrity.model.RcResponse;

import j.s.c_2;
import j.s.e_2;
import j.s.f_2;
import j.s.m;
import j.s.q;

/**
 * The two .php calls take two string arguments each. The id for getCelebrityInfo is an int, while
 * the category screen passes it on as text.
 */
public interface CelebrityApi {

    @e_2
    @m("/find_dl.php")
    j.b_2<DrivingLicenseResponse> findDrivingLicense(@c_2("dl_no") String dlNo, @c_2("dob") String dob);

    @e_2
    @m("/find_rc.php")
    j.b_2<RcResponse> findRegistrationCertificate(@c_2("prefix") String regPrefix, @c_2("suffix") String regSuffix);

    @f_2("/api/celeb/category")
    j.b_2<CategoryResponse> getCategories();

    @f_2("/api/celeb/info/{id}")
    j.b_2<CelebrityListResponse> getCelebrityInfo(@q("id") int id);


}
