/*
 * Routes touch events from one listener class to one of two static handlers, picked by an integer
 * kind, with the handler's owning object passed along as target.
 */
package ir.welnevo.dictionarymodule.ui.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;

public final class DispatchingTouchListener implements View.OnTouchListener {
    /**
     * A kind of 0 selects the DashBoardFragment handler, and every other value selects the
     * Act_Main handler.
     */
    public final int kind;
    /**
     * Cast to the type that kind selects, so a mismatched pair throws ClassCastException on the
     * first touch.
     */
    public final Object target;

    public DispatchingTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return DashBoardFragment.handleTouch((DashBoardFragment) this.target, view, motionEvent);
            default:
                return Act_Main.onDragTouch((Act_Main) this.target, view, motionEvent);
        }
    }
}
