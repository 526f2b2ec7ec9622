package garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Srtuctures.TView;

/**
 * View of the teachers list: wait, one page of teachers, server failure and network failure.
 */
public interface MoreTeacherView extends TView<Ser_Teacher> {
}
