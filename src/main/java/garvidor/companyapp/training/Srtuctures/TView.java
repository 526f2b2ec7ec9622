/*
 * Callbacks a screen implements for one loading request of T. onServerFailure still receives the
 * parsed body, while onFailure gets only an error message.
 */
package garvidor.companyapp.training.Srtuctures;

/**
 * The usual view of a presenter that loads one answer of type T: wait, result, server failure
 * (a code other than 200 and 401) and network failure.
 */
public interface TView<T> {

    void showWait();

    void removeWait();

    void Response(T t);

    void onServerFailure(T t);

    void onFailure(String appErrorMessage);
}
