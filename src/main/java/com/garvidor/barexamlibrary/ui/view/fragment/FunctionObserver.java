/*
 * Adapts LiveData observation to static handlers on four fragments. The type fixed at construction
 * picks the handler, and each observed value is passed untouched, together with the stored
 * Function1, to that handler. Types 0 and 1 go to CategoryFragment, 2 to 5 to ExamFragment, 6 and
 * 7 to QuizDetailsFragment, 8 to ReportFragment, and 9 to 12 plus every other value to
 * DashBoardFragment.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import androidx.lifecycle.Observer;

import ir.welnevo.dictionarymodule.ui.view.fragment.DashBoardFragment;

import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Observer type, so onChanged receives Object and any check on the value's
 * class is left to the handler.
 */
public final class FunctionObserver implements Observer {
    // Selects which fragment handler receives the observed value.
    public final int type;
    public final Function1 function1;

    /**
     * The Function1 is only stored and forwarded; it is never invoked here.
     */
    public FunctionObserver(int i, Function1 function1) {
        this.type = i;
        this.function1 = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        Function1 function1 = this.function1;
        switch (i) {
            case 0:
                CategoryFragment.onResultObserved(obj, function1);
                return;
            case 1:
                CategoryFragment.onErrorObserved(obj, function1);
                return;
            case 2:
                ExamFragment.onResultObserved(obj, function1);
                return;
            case 3:
                ExamFragment.onErrorObserved(obj, function1);
                return;
            case 4:
                ExamFragment.onLoadingObserved(obj, function1);
                return;
            case 5:
                ExamFragment.onMessageObserved(obj, function1);
                return;
            case 6:
                QuizDetailsFragment.onResultObserved(obj, function1);
                return;
            case 7:
                QuizDetailsFragment.onErrorObserved(obj, function1);
                return;
            case 8:
                ReportFragment.onResultObserved(obj, function1);
                return;
            case 9:
                DashBoardFragment.onResultObserved(obj, function1);
                return;
            case 10:
                DashBoardFragment.onErrorObserved(obj, function1);
                return;
            case 11:
                DashBoardFragment.onLoadingObserved(obj, function1);
                return;
            case 12:
                DashBoardFragment.onMessageObserved(obj, function1);
                return;
            // Any type above 12 or below 0 reaches onListObserved.
            default:
                DashBoardFragment.onListObserved(obj, function1);
                return;
        }
    }
}
