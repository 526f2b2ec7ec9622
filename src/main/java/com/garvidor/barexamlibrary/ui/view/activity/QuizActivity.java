/*
 * Builds the navigation graph in code. A NavController gets a FragmentContainerNavigator bound to
 * R.id.my_nav_fragment and five fragment destinations, and BuildConfig.QUIZ_ID chooses the start
 * destination. onCreate registers the activity with AppQuiz before the graph is built. The back
 * key pops the controller's stack and finishes the activity once nothing is left to pop.
 */
package com.garvidor.barexamlibrary.ui.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.Navigation;

import com.garvidor.barexamlibrary.R;
import com.garvidor.barexamlibrary.ui.view.fragment.CategoryFragment;
import com.garvidor.barexamlibrary.ui.view.fragment.ExamFragment;
import com.garvidor.barexamlibrary.ui.view.fragment.QuizDetailsFragment;
import com.garvidor.barexamlibrary.ui.view.fragment.ReportFragment;
import com.garvidor.barexamlibrary.ui.view.fragment.ResultQuizFragment;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.build_config.BuildConfig;
import com.garvidor.barexamlibrary.utils.navigation.FragmentContainerNavigator;

/**
 * Hosts the quiz screens that Option.start opens: the quiz list first, or the details of one quiz
 * for Option.startSingle.
 */
public class QuizActivity extends AppCompatActivity {

    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        AppQuiz.setActivity(this);
        initNavController();
    }

    private void initNavController() {
        View container = findViewById(R.id.my_nav_fragment);
        navController = new NavController(this);
        FragmentContainerNavigator navigator = new FragmentContainerNavigator(getSupportFragmentManager(), R.id.my_nav_fragment);
        // setGraph looks navigators up by name, so this navigator has to be added before the graph
        // is set.
        navController.getNavigatorProvider().addNavigator(navigator);

        // The graph's own navigator shares the controller's provider, so its destinations resolve
        // to the navigator added above.
        NavGraph graph = new NavGraph(new NavGraphNavigator(navController.getNavigatorProvider()));
        graph.addDestination(destination(navigator, R.id.categoryFragment, CategoryFragment.class));
        graph.addDestination(destination(navigator, R.id.quizDetailsFragment, QuizDetailsFragment.class));
        graph.addDestination(destination(navigator, R.id.examFragment, ExamFragment.class));
        graph.addDestination(destination(navigator, R.id.resultQuizFragment, ResultQuizFragment.class));
        graph.addDestination(destination(navigator, R.id.reportFragment, ReportFragment.class));

        Bundle startArgs = null;
        // A positive QUIZ_ID opens that quiz's details directly, with the id passed as
        // "category_id". QUIZ_ID 12 gives quizDetailsFragment with category_id 12, while zero or
        // less starts at the category list.
        if (BuildConfig.QUIZ_ID > 0) {
            graph.setStartDestination(R.id.quizDetailsFragment);
            startArgs = new Bundle();
            startArgs.putInt("category_id", BuildConfig.QUIZ_ID);
        } else {
            graph.setStartDestination(R.id.categoryFragment);
        }
        // Once the controller is attached to the container view, Navigation.findNavController
        // called on views inside it returns this controller.
        Navigation.setViewNavController(container, navController);
        // startArgs stays null for the category list, so that destination receives no arguments.
        navController.setGraph(graph, startArgs);
    }

    private static FragmentContainerNavigator.Destination destination(FragmentContainerNavigator navigator, int id, Class<? extends Fragment> fragmentClass) {
        // Each destination gets the fragment class to create and the id that addDestination and
        // setStartDestination refer to.
        FragmentContainerNavigator.Destination destination = navigator.createDestination().setFragmentClass(fragmentClass);
        destination.setId(id);
        return destination;
    }

    @Override
    public void onBackPressed() {
        // popBackStack returns false when nothing is left to pop, for example on the start
        // destination, and the activity then finishes.
        if (!navController.popBackStack())
            finish();
    }
}
