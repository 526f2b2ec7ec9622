package garvidor.companyapp.training.Base_Partion.Main.fragment;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Srtuctures.TView;

/**
 * A callback that ignores every event, so the favorite request's result and failures are dropped
 * and never reach the UI.
 */
class Frg_Home$4 implements TView<Response<Ser_Favorite_Store>> {
    @Override
    public void showWait() {

    }

    @Override
    public void removeWait() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void Response(Response<Ser_Favorite_Store> response) {

    }

    @Override
    public void onServerFailure(Response<Ser_Favorite_Store> response) {

    }
}
