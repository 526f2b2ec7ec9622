package garvidor.companyapp.training.Base_Partion.Category;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

/**
 * RxJava consumer: action 0 treats the item as a Response and passes it to f. Any other action
 * casts it to Throwable for e, so a mismatched action fails with ClassCastException.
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
                Act_DynamicCategory.f(act_DynamicCategory, (Response) obj);
                return;
            default:
                Act_DynamicCategory.e(act_DynamicCategory, (Throwable) obj);
                return;
        }
    }

    public DynamicCategoryConsumer(Act_DynamicCategory act_DynamicCategory, int i) {
        this.action = i;
        this.category = act_DynamicCategory;
    }
}
