package garvidor.companyapp.training.Base_Partion.Main.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Rows flagged horizontal by Frg_Home take a span of 2, all other rows a span of 1.
 */
class Frg_Home$2 extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        if (Frg_Home.isHorizentalView(position)) {
            return 2;
        } else {
            return 1;
        }
    }
}
