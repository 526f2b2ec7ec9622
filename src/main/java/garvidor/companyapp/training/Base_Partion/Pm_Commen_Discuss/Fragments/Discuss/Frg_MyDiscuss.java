/*
 * Reuses the whole list page of Frg_AllDiscuss and changes only four hooks: the orderBy value, the
 * component inject method, and the preference flag that is read and written after loading. Its own
 * flag keeps the first-load state of the two pages separate, so loading one never stops the other
 * from loading itself.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

/**
 * "My questions" page of Act_Discuss and of the profile: the user's own questions (orderBy 4), of
 * the course in the host's "product_uuid" or of every course when there is none, page by page. A
 * row opens the question; the add button (hidden in the profile) opens Act_SelectType.
 */
public class Frg_MyDiscuss extends Frg_AllDiscuss {

    /**
     * orderBy sent with the list request: the user's own titles.
     */
    @Override
    protected int orderBy() {
        return 4;
    }

    @Override
    protected void inject() {
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_Myquestion(this);
    }

    @Override
    protected boolean isLoaded(ClsSharedPreference preference) {
        return preference.get_frg_mydiscuss();
    }

    @Override
    protected void setLoaded(ClsSharedPreference preference) {
        preference.set_frg_mydiscuss(true);
    }
}
