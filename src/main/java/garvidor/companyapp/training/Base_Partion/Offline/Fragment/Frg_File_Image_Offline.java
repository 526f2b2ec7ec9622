/*
 * Passes the caller's type through unchanged, so this tab filters by whatever number the host
 * gives.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;

/**
 * The downloaded image files (type 0) of a course.
 */
public class Frg_File_Image_Offline extends Frg_File_Offline {

    public void getId_type_course(String uuid_course, int type, Act_Offline_File activity) {
        setCourse(uuid_course, type, activity);
    }
}
