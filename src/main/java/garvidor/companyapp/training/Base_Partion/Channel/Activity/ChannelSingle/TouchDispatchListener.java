/*
 * One OnTouchListener class is shared by several screens. The kind chosen at construction picks
 * which host's static handleTouch receives the event, together with the stored host object and
 * list. The handler's boolean result goes straight back to Android as whether the touch was
 * consumed.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.Base_Partion.Main.fragment.Frg_Home;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single_Percent.Act_Training_Single_Percent;

import webinar.single.WebinarSingleActivity;

// Forwards the touch to the host's handler selected by kind.
public final class TouchDispatchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, or the cast in onTouch throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Raw list passed by reference to the handler on every touch; this class never reads it
     * itself.
     */
    public final List items;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return Act_ChannelSingle.handleTouch((Act_ChannelSingle) this.target, this.items, view, motionEvent);
            // Kinds 1 and 2 both reach Act_Course_Single_New.handleTouch with identical arguments.
            case 1:
                return Act_Course_Single_New.handleTouch((Act_Course_Single_New) this.target, this.items, view, motionEvent);
            case 2:
                return Act_Course_Single_New.handleTouch((Act_Course_Single_New) this.target, this.items, view, motionEvent);
            case 3:
                return Frg_Forum_First.handleTouch((Frg_Forum_First) this.target, this.items, view, motionEvent);
            case 4:
                return Frg_Home.handleTouch((Frg_Home) this.target, this.items, view, motionEvent);
            case 5:
                return Act_ShopProductSingle.handleTouch((Act_ShopProductSingle) this.target, this.items, view, motionEvent);
            case 6:
                return Act_Training_Single.handleTouch((Act_Training_Single) this.target, this.items, view, motionEvent);
            case 7:
                return Act_Training_Single_Percent.handleTouch((Act_Training_Single_Percent) this.target, this.items, view, motionEvent);
            // Every kind outside 0–7, negatives included, falls through to the webinar screen.
            default:
                return WebinarSingleActivity.handleTouch((WebinarSingleActivity) this.target, this.items, view, motionEvent);
        }
    }

    /**
     * Parameter order differs from field order: host first, kind last. For example, new
     * TouchDispatchListener(this, list, 0) routes to Act_ChannelSingle.
     */
    public TouchDispatchListener(Object obj, List list, int i) {
        this.kind = i;
        this.target = obj;
        this.items = list;
    }
}
