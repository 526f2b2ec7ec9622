/*
 * Shows one row per device with its name, and hands the tapped device to an OnDeviceRemoveListener
 * that the hosting screen implements.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import CustomView.ClickDispatcher;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.R;

/**
 * The user's signed-in devices in Dialog_Device; a tap on a row (ClickDispatcher case 17) asks to
 * remove that device.
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    /**
     * Implemented by the hosting screen; it receives the device whose row was tapped.
     */
    public interface OnDeviceRemoveListener {
        void onRemoveDevice(Ser_Devices device);
    }

    /**
     * Kept by reference, not copied, so the rows follow whatever the caller's list holds the next
     * time the adapter is refreshed.
     */
    private final List<Ser_Devices> devices;
    private final OnDeviceRemoveListener listener;

    public DeviceAdapter(List<Ser_Devices> devices, OnDeviceRemoveListener listener) {
        this.devices = devices;
        this.listener = listener;
    }

    /**
     * Ignores the view and forwards the device to the given adapter's listener, with no
     * confirmation step.
     */
    public static void onDeviceClick(DeviceAdapter adapter, Ser_Devices device, View view) {
        adapter.listener.onRemoveDevice(device);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Ser_Devices device = devices.get(position);
        holder.tvName.setText(device.getName());
        // Set on every bind because rows are recycled; a fresh dispatcher carries this position's
        // device, so a reused row never removes the device it showed before.
        holder.itemView.setOnClickListener(new ClickDispatcher(17, this, device));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
