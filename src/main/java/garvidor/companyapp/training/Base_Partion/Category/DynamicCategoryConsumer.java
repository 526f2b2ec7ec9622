package garvidor.companyapp.training.Base_Partion.Category;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Shared.model.SerSharedTrain;

/**
 * RxJava consumer of the subscription check: action 0 treats the item as the Response and sets
 * the activity's subscription flag from it; any other action is the error and clears the flag.
 */
public final class DynamicCategoryConsumer implements Consumer {
    public final int action;
    public final Act_DynamicCategory category;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.action;
        Act_DynamicCategory act_DynamicCategory = this.category;
        switch (i) {
            case 0:
                Response response = (Response) obj;
                act_DynamicCategory.setHasSubscription(response.isSuccessful() && response.body() != null && ((SerSharedTrain) response.body()).isSubscription_status());
                return;
            default:
                act_DynamicCategory.setHasSubscription(false);
                return;
        }
    }

    public DynamicCategoryConsumer(Act_DynamicCategory act_DynamicCategory, int i) {
        this.action = i;
        this.category = act_DynamicCategory;
    }
}
