/*
 * Non-instantiable holder of the fixed row captions for the owner details screen.
 */
package com.renvenia.exam.prepairation.rtoexamprepairation.appdata.listener;

/**
 * Row labels of OwnerInfoActivity, index for index with the VehicleInfo values it lists (the
 * fatherName, currentAddress and presentAddress slots hold the registration, chassis and engine
 * numbers).
 */
public final class VehicleLabels {
    private VehicleLabels() {
    }

    /**
     * Twelve captions, as many as VehicleInfo has fields; because rows pair by index, inserting
     * one shifts every later caption.
     */
    public static final String[] labels = {
            "Owner Name",
            "Registration No",
            "Chassis No",
            "Engine No",
            "Registration Date",
            "Maker Model",
            "Fuel Type",
            "Vehicle Class",
            "Fitness Upto",
            "Insurance Upto",
            "Registration Authority",
            "Vehicle No",
    };
}
