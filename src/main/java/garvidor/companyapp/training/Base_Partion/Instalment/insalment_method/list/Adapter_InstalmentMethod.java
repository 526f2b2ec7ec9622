/*
 * Displays instalment methods in a RecyclerView, each row showing a title and a rich-text
 * description inflated from item_instalment_method. setData must run before the adapter is
 * attached, since getItemCount and onBindViewHolder read the list directly. setInterfaceAdapter
 * must run before any tap, because a tap on a row's card or its description passes the position
 * and item to that Interface_T callback through gotoSingle.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model.Obj_InstalmentMethod;
import garvidor.companyapp.training.Base_Partion.Instalment.model.Obj_InstalmentList;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

import webinar.model.Interface_T;

public class Adapter_InstalmentMethod extends RecyclerView.Adapter<Adapter_InstalmentMethod.ViewHolder> {

	/*############    Section Variable  Start  ################*/
	private Interface_T interface_t;
	/**
	 * Held by reference, not copied, so later changes the caller makes to this list appear after
	 * the next notify.
	 */
	private List<Obj_InstalmentMethod> listinfo;
	/**
	 * Used both to inflate rows and by RichText to render each description.
	 */
	private Context continst;
	/*############    Section Variable  End  ################*/

	/*############    Section Constructor  Start  ################*/
	public Adapter_InstalmentMethod(Context mContext) {
		this.continst = mContext;
	}

	/*############    Section Constructor  End  ################*/

	/*############   Start Method OF Adapter#####################*/

	public class ViewHolder extends RecyclerView.ViewHolder {
		/*############    view Component Start   ################*/
		public TextView titleView;
		public RichText descriptionView;
		public View cardView;
		/*############    view Component End   ################*/
		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			// Looks up the three child views once per inflated row, so each bind only sets content
			// and listeners.
			_bindViews(itemView);
		}

		private void _bindViews(View itemView) {
			titleView = itemView.findViewById(R.id.tvTitle);
			descriptionView = itemView.findViewById(R.id.tvDes);
			cardView = itemView.findViewById(R.id.cvItem);
		}

	}

	/**
	 * Inflates with attachToRoot false because RecyclerView attaches the row itself; passing
	 * parent still lets the item layout's params apply.
	 */
	@Override
	@NonNull
	public Adapter_InstalmentMethod.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		/*############     Get View   ################*/
		View view_ = LayoutInflater.from(continst).inflate(R.layout.item_instalment_method, parent, false);
		/*############     Call back View to main Function  ################*/
		return new Adapter_InstalmentMethod.ViewHolder(view_);
	}

	@Override
	public void onBindViewHolder(@NonNull Adapter_InstalmentMethod.ViewHolder holder, int position) {
		holder.titleView.setText(listinfo.get(position).getTitle());
		holder.descriptionView.setRichText(listinfo.get(position).getDescription(),continst);
		// The description gets its own listener as well as the card, so a tap on either reports
		// the same position and object.
		holder.descriptionView.setOnClickListener(view -> gotoSingle(position, listinfo.get(position)));
		holder.cardView.setOnClickListener(view -> gotoSingle(position, listinfo.get(position)));
	}

	@Override
	public int getItemCount() {
		// Reads the list given to setData; with none set this throws, so setData has to come
		// first.
		return listinfo.size();
	}

	/*##################   Adapter Listener Start   ####################*/

	private void gotoSingle(int position, Obj_InstalmentMethod obj_instalmentMethod) {
		interface_t.onClick(position, obj_instalmentMethod);
	}

	/*##################   Adapter Listener End   ####################*/

	/*############   End Method OF Adapter  #####################*/
	public List<Obj_InstalmentMethod> getData() {
		return listinfo;
	}

	public void setData(List<Obj_InstalmentMethod> list) {
		this.listinfo = list;
	}

	public void setInterfaceAdapter(Interface_T interface_t) {
		this.interface_t = interface_t;
	}

	public interface OnclickListener {
		void OnclickLike(int position, List<Obj_InstalmentList> mpresenter);
	}
}
