/*
 * Sets the retrofitApiInterface field of a StoryPlayerActivity from a Provider. create and the
 * constructor only store the provider, and each injectMembers call asks it for a value again.
 */
package garvidor.companyapp.training.Base_Partion.Story.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class StoryPlayerActivity_MembersInjector implements MembersInjector<StoryPlayerActivity> {
    private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(StoryPlayerActivity storyPlayerActivity) {
        // The provider is queried on each injection, not at construction, so the activity receives
        // whatever the provider yields at that moment.
        injectRetrofitApiInterface(storyPlayerActivity, this.retrofitApiInterfaceProvider.get());
    }

    public StoryPlayerActivity_MembersInjector(Provider<RetrofitApiInterface> provider) {
        this.retrofitApiInterfaceProvider = provider;
    }

    public static MembersInjector<StoryPlayerActivity> create(Provider<RetrofitApiInterface> provider) {
        return new StoryPlayerActivity_MembersInjector(provider);
    }

    /**
     * This method is public static, so the field can be set without an injector instance. It
     * assigns directly, with no null check.
     */
    public static void injectRetrofitApiInterface(StoryPlayerActivity storyPlayerActivity, RetrofitApiInterface retrofitApiInterface) {
        storyPlayerActivity.retrofitApiInterface = retrofitApiInterface;
    }
}
