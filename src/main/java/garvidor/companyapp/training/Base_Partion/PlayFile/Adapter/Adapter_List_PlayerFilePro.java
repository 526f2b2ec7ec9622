/*
 * Binds a list of Obj_File rows into a RecyclerView and, on a tap, asks PlayerService to play the
 * tapped file under the course id stored in ClsSharedPreference. The caller supplies the rows
 * through setData, and the adapter never changes a status itself. Each row shows whatever status
 * and statusPlay values it was last given. The row with status -2 is drawn in the highlight color,
 * and its icon shows pause only while its statusPlay is also 1.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * The player's playlist: the downloaded audio files of the current course. The file being played
 * (status -2) is highlighted with a pause icon while it plays (statusPlay 1); tapping a row starts
 * that file in PlayerService.
 */
public class Adapter_List_PlayerFilePro extends RecyclerView.Adapter<Adapter_List_PlayerFilePro.ItemViewHolder> {

    private final Context context;
    private final ClsSharedPreference sharedPreference;
    /**
     * Starts empty, so getItemCount returns 0 before setData is first called.
     */
    private List<Obj_File> listinfo = new ArrayList<>();

    public Adapter_List_PlayerFilePro(Context context) {
        this.context = context;
        this.sharedPreference = new ClsSharedPreference(context);
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller must trigger a notify call for
     * rows to redraw. The list must not be null, because getItemCount calls size() on it.
     */
    public void setData(List<Obj_File> listinfo) {
        this.listinfo = listinfo;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_player_file_pro, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_File file = listinfo.get(position);
        holder.name.setText(file.getName());
        holder.time.setText(file.getTime());
        // Status -2 with statusPlay 1 gives green text and the pause icon. Status -2 with
        // statusPlay 0 gives green text and the play icon. Any other status gives black text and
        // the play icon.
        boolean current = file.getStatus() == -2;
        holder.name.setTextColor(context.getResources().getColor(current ? R.color.green_00A2A4 : R.color.black));
        holder.playIcon.setImageResource(current && file.getStatusPlay() == 1 ? R.drawable.ic_pause_pro : R.drawable.ic_play_pro);
        holder.root.setOnClickListener(v -> {
            // The position is read when the row is tapped, not captured at bind time, because the
            // row may have moved since binding. NO_POSITION means the row is being removed or
            // re-laid out, so the tap is ignored.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.startservicep");
            intent.putExtra("idfile", listinfo.get(pos).getId());
            intent.putExtra("course_uuid", sharedPreference.getIdClassCurrent());
            // From API 26 a service started from the background must be started as a foreground
            // service, so startForegroundService is used there and startService below.
            if (Build.VERSION.SDK_INT >= 26)
                context.startForegroundService(intent);
            else
                context.startService(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout root;
        public final TextView name;
        public final TextView time;
        public final ImageView playIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.rl_Item);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            playIcon = itemView.findViewById(R.id.iv_play);
        }
    }
}
