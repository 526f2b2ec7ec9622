/*
 * Shows a button that opens a support chat outside the app. The stored base URL is joined with the
 * user's uuid and sent as an ACTION_VIEW intent. onCreateView must run before openAdminChat,
 * because it creates the preference wrapper that openAdminChat reads. The static onButtonClick
 * lets outside code take the same path.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Frg_MessengerPersonal extends Fragment {
    public static void onButtonClick(Frg_MessengerPersonal f, View view) { f.onAdminChatClick(view); }

    private ClsSharedPreference sharedPreference;

    public Frg_MessengerPersonal() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messenger_personal, container, false);
        _bindViews(view);
        
        sharedPreference = new ClsSharedPreference(requireActivity());
        
        return view;
    }

    private void _bindViews(View view) {
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_admin_message);
        
        View btnChat = view.findViewById(R.id.btn_admin_chat);
        btnChat.setOnClickListener(v -> onAdminChatClick(v));
    }

    private void onAdminChatClick(View view) {
        openAdminChat();
    }

    public void openAdminChat() {
        String chatBaseUrl = sharedPreference.get_Rey_Chat_Url();
        if (chatBaseUrl != null && !chatBaseUrl.isEmpty()) {
            // Example: base b and uuid u give b/u. A null or empty base skips the intent and shows
            // a short toast instead.
            String chatUrl = chatBaseUrl + "/" +
                    sharedPreference.get_uuid();
            // startActivity throws ActivityNotFoundException when no app handles the URI. The
            // catch turns that, or any other exception, into a short toast.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(chatUrl));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(requireActivity(), "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0644\u06cc\u0646\u06a9", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(requireActivity(), "\u0644\u06cc\u0646\u06a9 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a", Toast.LENGTH_SHORT).show();
        }
    }

}
