/*
 * Callbacks the presenter uses to drive the screen: the plainly named ones serve loading the
 * degree list, the Btn ones serve the submit request.
 */
package garvidor.companyapp.training.Base_Partion.Tools;

public interface ToolsView {
    void Response(SerDegreeList degreeList);
    void ResponseBtn(SerSubmitTools submitResult);
    void onServerFailureBtn(SerSubmitTools submitResult);
    void onFailureBtn(String appErrorMessage);
    void onServerFailure(SerDegreeList degreeList);
    void onFailure(String appErrorMessage);
    void showWait();
    void removeWait();
    void showWaitBtn();
    void removeWaitBtn();
}
