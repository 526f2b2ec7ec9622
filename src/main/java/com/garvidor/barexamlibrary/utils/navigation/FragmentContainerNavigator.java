/*
 * A Navigation Navigator that swaps fragments in one container. NavController calls
 * createDestination for each node, then navigate to build and show its fragment, and popBackStack
 * to go back. Only screens after the first are put on the FragmentManager back stack. For list,
 * then details, then exam, two entries are stored, so the third back press returns false.
 */
package com.garvidor.barexamlibrary.utils.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

/**
 * Shows the quiz screens (fragments) in the host activity's container for the NavController the
 * screens find with Navigation.findNavController. navigation-fragment is not on the class path, so
 * this small navigator does its part: each destination replaces the one before on the fragment back
 * stack, and going back pops it. The first screen cannot be popped; the host then closes.
 */
@Navigator.Name("quiz_fragment")
public class FragmentContainerNavigator extends Navigator<FragmentContainerNavigator.Destination> {

    public static class Destination extends NavDestination {
        /**
         * The screen's class, which must have a public no-argument constructor for newInstance.
         */
        private Class<? extends Fragment> fragmentClass;

        public Destination(@NonNull Navigator<? extends NavDestination> navigator) {
            super(navigator);
        }

        public Destination setFragmentClass(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
            return this;
        }
    }

    private final FragmentManager fragmentManager;
    private final int containerId;

    public FragmentContainerNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @NonNull
    @Override
    public Destination createDestination() {
        return new Destination(this);
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args, @Nullable NavOptions navOptions, @Nullable Extras navigatorExtras) {
        Fragment fragment;
        try {
            // A failure to instantiate, such as a missing public constructor, is rethrown
            // unchecked, so navigation fails loudly.
            fragment = destination.fragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        fragment.setArguments(args);
        // An empty container means this is the first screen, so it is not added to the back stack
        // and cannot be popped.
        boolean first = fragmentManager.findFragmentById(containerId) == null;
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragment);
        if (!first)
            transaction.addToBackStack(null);
        transaction.commit();
        // Returning the destination tells NavController that the navigation took place.
        return destination;
    }

    @Override
    public boolean popBackStack() {
        // With no entries only the first screen remains, and false lets the caller close the
        // activity instead.
        if (fragmentManager.getBackStackEntryCount() == 0)
            return false;
        // The pop is queued on the FragmentManager and runs asynchronously.
        fragmentManager.popBackStack();
        return true;
    }
}
