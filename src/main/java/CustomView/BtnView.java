/*
 * Builds a tappable tile from XML attributes. It inflates a horizontal or vertical layout into
 * itself and fills in the title, icon, badge and a radial background. It can rebuild the order of
 * the children, and it sizes the tile's height from the screen width. The login path runs through
 * ClickDispatcher: its case 0 calls the static startLoginFromDialog bridge, which reaches the
 * private openLoginScreen, so the dialog field must already be set when that click arrives.
 */
package CustomView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;

public class BtnView extends FrameLayout implements View.OnClickListener {

    public TextView titleView;
    public ImageView iconView;
    public View badgeView;
    public LinearLayout itemLayout;
    public LinearLayout clickLayout;
    public LinearLayout iconLayout;
    public LinearLayout badgeLayout;
    public RelativeLayout textLayout;
    /**
     * Set only by showdialogin and null until then; openLoginScreen and getDialogCustomeInst both
     * read it.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private Context context;

    /**
     * Static bridge so that ClickDispatcher, which holds this view as a plain Object receiver, can
     * reach the private openLoginScreen.
     */
    public static void startLoginFromDialog(BtnView btnView, Context context, View v) {
        btnView.openLoginScreen(context, v);
    }

    public static Dialog_Custom getDialogCustomeInst(BtnView btnView) {
        return btnView.Dialog_CustomeInst;
    }

    public BtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // get attributes from xml
        TypedArray att = context.obtainStyledAttributes(attrs, R.styleable.BtnView);
        // The default 0 picks view_btn_horizental and any other value picks view_btn_vertical; the
        // same value later decides the reversed child order.
        int layout = att.getInt(R.styleable.BtnView_btn_view_layout, 0);
        View view = inflate(context, layout == 0 ? R.layout.view_btn_horizental : R.layout.view_btn_vertical, this);
        String title = att.getString(R.styleable.BtnView_btn_view_title);
        float weight = att.getFloat(R.styleable.BtnView_btn_view_weight, 2);
        // titleSize, titleColor and bgColor all treat 0 as "keep the layout's default", so a fully
        // transparent black color cannot be requested.
        float titleSize = att.getDimension(R.styleable.BtnView_btn_view_titleSize, 0);
        int titleColor = att.getInt(R.styleable.BtnView_btn_view_titleColor, 0);
        int bgColor = att.getInt(R.styleable.BtnView_btn_view_bgcolor, 0);
        boolean reverseLayout = att.getBoolean(R.styleable.BtnView_btn_view_reverseLayout, false);
        boolean hasBadge = att.getBoolean(R.styleable.BtnView_btn_view_hasBadge, false);
        Drawable icon = att.getDrawable(R.styleable.BtnView_btn_view_icon);

        // Every attribute is read before recycle, because the TypedArray must not be used
        // afterwards.
        att.recycle();

        // bind views
        _bindViews(view);

        if (title != null)
            titleView.setText(title != null ? title + "" : "");
        if (titleSize != 0)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        if (titleColor != 0)
            titleView.setTextColor(titleColor);
        if (icon != null)
            iconView.setImageDrawable(icon);
        // This runs whatever the attributes say, and setHeightView always uses itemLayout, so both
        // inflated layouts need vBadge and llItem.
        badgeView.setVisibility(hasBadge ? VISIBLE : GONE);

        if (bgColor != 0) {
            // Builds the start color from the same RGB with alpha 0xBB. For bgColor 0xFF3366CC the
            // mask gives 3366CC, the string becomes #bb3366CC, and the result is 0xBB3366CC, a
            // slightly see-through version of the opaque end color.
            String startColor = String.format("#%06X", (0xFFFFFF & bgColor));
            SomeDrawable drwable = new SomeDrawable(Color.parseColor("#bb" + startColor.replace("#", "")), bgColor, 0, 0, 0);
            itemLayout.setBackgroundDrawable(drwable);

        }

        // set layout if layout is reversed
        if (reverseLayout) {
            // Children are removed first because addView fails on a view that still has a parent.
            // The new order is badge, then icon and text for horizontal, or text and icon for
            // vertical.
            clickLayout.removeAllViews();
            clickLayout.addView(badgeLayout);
            if (layout == 0) {
                clickLayout.addView(iconLayout);
                clickLayout.addView(textLayout);
            } else {
                clickLayout.addView(textLayout);
                clickLayout.addView(iconLayout);
            }
        }

        // set height of button
        setHeightView(weight);

    }

    private void _bindViews(View view) {
        badgeView = view.findViewById(R.id.vBadge);
        iconView = view.findViewById(R.id.ivIcon);
        ImageView ivBg = view.findViewById(R.id.ivBg);
        titleView = view.findViewById(R.id.tvTitle);
        itemLayout = view.findViewById(R.id.llItem);
        clickLayout = view.findViewById(R.id.llOnClick);
        iconLayout = view.findViewById(R.id.llIcon);
        badgeLayout = view.findViewById(R.id.llBadge);
        textLayout = view.findViewById(R.id.rlText);

    }

    public void setBadge(boolean has) {
        badgeView.setVisibility(has ? VISIBLE : GONE);
    }

    public void setOnClickView(OnClickListener event) {
        clickLayout.setOnClickListener(event);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
    private void showdialogin(Context context) {

        // The ClickDispatcher argument routes through case 0 to openLoginScreen; the other
        // listener only dismisses the dialog.
        Dialog_CustomeInst = new Dialog_Custom(context, new ClickDispatcher(0,this,context), new OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();

    }

    private void openLoginScreen(Context context, View v) {
        // Needs Dialog_CustomeInst from showdialogin; without it this call throws
        // NullPointerException.
        Dialog_CustomeInst.dismiss();
   Intent i = new Intent(context, Act_Login.class);
  context.startActivity(i);
    }
    private void setHeightView(float weight) {
        ViewGroup.LayoutParams itemViewLayoutParams = itemLayout.getLayoutParams();
        // Uses the whole display width from system resources, not this view's width. With 1080 px,
        // _44mdp = 132 px and weight 2, x = 948 / 2 = 474.
        float x = (Integer.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels) - (int) context.getResources().getDimension(R.dimen._44mdp)) / weight;
        // Weights below 3 add _12mdp, so with _12mdp = 36 px that example becomes 510 px; a weight
        // of 3 or more uses x alone.
        itemViewLayoutParams.height = (int) (weight < 3 ? x + context.getResources().getDimension(R.dimen._12mdp) : x);
        itemLayout.setLayoutParams(itemViewLayoutParams);

    }

    @Override
    public void onClick(View v) {
    }

/**
 * Inner class, so each instance belongs to a BtnView. Because the gradient type is set to radial,
 * the orientation passed to super has no effect, and the radius is 300 pixels.
 */
public class SomeDrawable extends GradientDrawable {

    public SomeDrawable(int startColor, int endColor, int strock, int StrockColor, float r) {
        super(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {startColor,endColor});
        setStroke(strock ,StrockColor);
        setShape(GradientDrawable.RECTANGLE);
        setCornerRadius(0);
        setGradientRadius(300);
        setGradientType(GradientDrawable.RADIAL_GRADIENT);
    }
}

}
