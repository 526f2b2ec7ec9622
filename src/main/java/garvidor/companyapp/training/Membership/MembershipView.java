/*
 * Callbacks a screen implements so MembershipPresenter can show progress and deliver toggle
 * results or failures.
 */
package garvidor.companyapp.training.Membership;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

public interface MembershipView {
    void showWaitMembership();
    void removeWaitMembership();
    void onFailureMembership(String message);
    void responseMembership(Ser_Status_Change server_response);
}
