package garvidor.companyapp.training.Base_Partion.Main.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Same span rule as the other lookup: horizontal rows take 2 spans, the rest take 1.
 */
class Frg_Home$3 extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        if (Frg_Home.isHorizentalView(position)) {
            return 2;
        } else {
            return 1;
        }
    }
}
