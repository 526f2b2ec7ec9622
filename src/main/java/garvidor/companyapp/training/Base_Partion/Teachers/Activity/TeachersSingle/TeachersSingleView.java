/*
 * Callbacks the teacher page implements: showWait before a request and removeWait after it, then
 * Responce with the reply, onServerFailure for an unexpected status, or onFailure with an error
 * message.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Activity.TeachersSingle;

import garvidor.companyapp.training.Base_Partion.Teachers.Model.Ser_Teacher_Single;

/**
 * View of the teacher page: wait, the teacher with one page of products, server failure and
 * network failure.
 */
public interface TeachersSingleView {
    void showWait();

    void removeWait();

    void Responce(Ser_Teacher_Single ser_teacher_single);

    void onServerFailure(Ser_Teacher_Single ser_teacher_single);

    void onFailure(String appErrorMessage);
}
