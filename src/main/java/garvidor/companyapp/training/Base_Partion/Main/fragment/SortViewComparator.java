/*
 * Uses the raw Comparator type and casts both arguments, so sorting any element that is not
 * SortViewData throws ClassCastException at its first comparison.
 */
package garvidor.companyapp.training.Base_Partion.Main.fragment;

import java.util.Comparator;

/**
 * Orders SortViewData items via Frg_Home.compareSortData.
 */
public final class SortViewComparator
        implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return Frg_Home.compareSortData((Frg_Home.SortViewData) o1,
                (Frg_Home.SortViewData) o2);
    }

}
