/*
 * Shows a product list with a total count and a total price. The host does the loading and drives
 * this fragment from outside. The host receives onProductsFragmentReady once the view exists. It
 * then calls showWait, setResponse, removeWait or one of the failure methods, and is told through
 * onRetryProductsClicked when retry is tapped. The context and listener are captured in onAttach,
 * before any view exists. The isViewCreated flag makes those calls do nothing until onViewCreated
 * has bound the views and built the adapter.
 */
package garvidor.companyapp.training.Base_Partion.Shared.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Frg_SharedProducts extends Fragment {

    /**
     * These public views are assigned in _bindViews during onCreateView and are null before that.
     */
    public View progressBar;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public TextView totalPriceView;
    public TextView totalCountView;
    public View retryView;

    private Number_Formater_Aln numberFormatter;
    private List<Obj_Data> listinfo;
    private Adapter_TrainsProduct_All adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set to true in onViewCreated and checked by each state method before it touches views;
     * nothing in this class sets it back to false.
     */
    private boolean isViewCreated = false;
    private Context context;
    /**
     * Set only when the attaching Context implements SharedProductsListener; otherwise it stays
     * null and the ready and retry notifications are skipped.
     */
    private SharedProductsListener listener;

    public interface SharedProductsListener {
        void onProductsFragmentReady();
        void onRetryProductsClicked();
    }

    public static Frg_SharedProducts newInstance() {
        return new Frg_SharedProducts();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frg_shared_products, container, false);
        _bindViews(view);
        return view;
    }

    private void _bindViews(View view) {
        recyclerView = view.findViewById(R.id.rvList);
        progressBar = view.findViewById(R.id.pb_list);
        retryView = view.findViewById(R.id.tvRetry);
        totalCountView = view.findViewById( R.id.tvTotalCount);
        totalPriceView = view.findViewById(R.id.tvTotalPrice);
        emptyView = view.findViewById(R.id.tvEmpty);
        // Retry taps go through tvRetry, so the host decides what to reload.
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> tvRetry());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the flag and adapter are set up before the listener is told, so a
        // host that calls setResponse from onProductsFragmentReady finds listinfo ready.
        isViewCreated = true;
        numberFormatter = new Number_Formater_Aln();
        createAdapter();
        if (listener != null) {
            listener.onProductsFragmentReady();
        }
    }

    public void createAdapter() {
        listinfo = new ArrayList<>();
        adapter = new Adapter_TrainsProduct_All(context, "train", "shared");
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        // The adapter holds the same list instance that setResponse later clears and refills.
        adapter.setData(listinfo);
        recyclerView.setAdapter(adapter);
    }

    public void showWait() {
        // Hides the retry and empty views while loading, so only the spinner shows.
        if (isViewCreated && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public void removeWait() {
        if (isViewCreated && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void onFailure() {
        if (!isViewCreated)
            return;
        // Uses the context stored in onAttach.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        if (retryView != null) {
            retryView.setVisibility(View.VISIBLE);
        }
    }

    public void onServerFailure() {
        if (!isViewCreated)
            return;
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        if (retryView != null) {
            retryView.setVisibility(View.VISIBLE);
        }
    }

    public void setResponse(Ser_Products response) {
        // Returns early if createAdapter has not run yet, because listinfo would still be null.
        if (!isViewCreated || listinfo == null)
            return;
        if (!listinfo.isEmpty()) {
            listinfo.clear();
        }
        // The count is turned into a string, passed through replaceEngToArb, and given a unit
        // suffix; for example, total_count 12 becomes "12" before conversion.
        totalCountView.setText(numberFormatter.replaceEngToArb(String.valueOf(response.getTotal_count())) + " عدد");
        String price = response.getTotal_price();
        // A null or empty price skips GetMoneyFormat and shows a fixed zero label instead.
        if (price != null && !price.isEmpty()) {
            totalPriceView.setText(numberFormatter.replaceEngToArb(Number_Formater_Aln.GetMoneyFormat(price)) + " تومان");
        } else {
            totalPriceView.setText( "۰ تومان");
        }
        // A null or empty data list shows emptyView; otherwise the rows are appended to the
        // cleared listinfo and the adapter is refreshed.
        if (response.getData() != null && !response.getData().isEmpty()) {
            listinfo.addAll(response.getData());
            adapter.setData(listinfo);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isViewCreated() {
        return isViewCreated;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof SharedProductsListener) {
            listener = (SharedProductsListener) context;
        }
    }

    public static void handleRetryClick(Frg_SharedProducts fragment, View view) {
        fragment.tvRetry();
    }

    public void tvRetry() {
        if (listener != null) {
            listener.onRetryProductsClicked();
        }
    }
}
