/*
 * RecyclerView adapter that draws each attribute group as a title plus a RadioGroup rebuilt at
 * bind time, with one RadioButton per option. It keeps the chosen option of each group in a list
 * indexed by adapter position, so a row that scrolls off and is rebound shows the same choice.
 * setAttributes swaps the data without notifying, so the caller must refresh the adapter
 * afterward.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.SingleProduct.Model.Obj_Attributes;
import garvidor.companyapp.training.R;

/**
 * The attribute groups of a product (for example colour, size), one row each with its options.
 * Each group starts with its first option chosen, as the product page assumes; choosing another
 * option reports (option index, group index) to the listener.
 */
public class Adapter_Attributes extends RecyclerView.Adapter<Adapter_Attributes.ItemViewHolder> {

    /**
     * Told the option (pos) chosen in an attribute group (id).
     */
    public interface OnclickListener {
        void OnclickListener(int pos, int id);
    }

    private final Context continst;
    private List<Obj_Attributes> attributes = new ArrayList<>();
    private OnclickListener listener;
    /**
     * Chosen option index per group, indexed by group position; padded with 0 at bind time and
     * never reset by setAttributes.
     */
    private final List<Integer> selected = new ArrayList<>();

    public Adapter_Attributes(Context context) {
        this.continst = context;
    }

    public void setAttributes(List<Obj_Attributes> attributes) {
        this.attributes = attributes;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RadioGroup options;

        public ItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            options = view.findViewById(R.id.rg_options);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_attributes, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Grows the list to one entry per group, each starting at option 0; for example, 3 groups
        // on first bind give [0, 0, 0].
        while (selected.size() < attributes.size())
            selected.add(0);
        final int group = position;
        Obj_Attributes item = attributes.get(position);
        holder.title.setText(item.getTitle());
        // Detached first so that removing buttons and checking the saved one below do not fire the
        // listener and report a choice the user did not make.
        holder.options.setOnCheckedChangeListener(null);
        holder.options.removeAllViews();
        for (int i = 0; i < item.getData().size(); i++) {
            RadioButton button = new RadioButton(continst);
            button.setId(View.generateViewId());
            // The tag carries the option index back to the listener, since the generated id says
            // nothing about position.
            button.setTag(i);
            button.setText(item.getData().get(i).getDescription());
            holder.options.addView(button);
            if (i == selected.get(group))
                holder.options.check(button.getId());
        }
        holder.options.setOnCheckedChangeListener((group1, checkedId) -> {
            View button = group1.findViewById(checkedId);
            // Guards ids with no matching child, such as -1 when the group's check is cleared.
            if (button == null)
                return;
            int option = (Integer) button.getTag();
            // Saved before notifying, so a rebind during the callback already shows the new
            // choice. For example, picking option 2 in group 1 turns [0, 0, 0] into [0, 2, 0] and
            // calls OnclickListener(2, 1).
            selected.set(group, option);
            if (listener != null)
                listener.OnclickListener(option, group);
        });
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }
}
