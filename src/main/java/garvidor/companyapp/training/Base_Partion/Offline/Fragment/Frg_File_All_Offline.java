/*
 * Sets up a course's file tab with TYPE_ALL, so initList keeps every file the database returns for
 * the user.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;

/**
 * All downloaded files of a course, of every type.
 */
public class Frg_File_All_Offline extends Frg_File_Offline {

    public void getId_type_course(String uuid_course, Act_Offline_File activity) {
        setCourse(uuid_course, TYPE_ALL, activity);
    }
}
