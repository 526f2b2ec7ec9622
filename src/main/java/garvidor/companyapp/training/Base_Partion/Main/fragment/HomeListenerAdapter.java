/*
 * Lets one object act as both the story adapter's click callback and the free file adapter's
 * request callback, forwarding every call with its arguments unchanged to a static Frg_Home method
 * along with the stored fragment.
 */
package garvidor.companyapp.training.Base_Partion.Main.fragment;

import android.widget.ImageView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Story;

/**
 * Forwards story clicks and free file requests to Frg_Home.
 */
public final class HomeListenerAdapter
        implements Adapter_Story.OnStoryClickListener,
                   Adapter_Free_Files.IFreeFileService {

    private final Frg_Home fragment;

    public HomeListenerAdapter(Frg_Home fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStoryClick(String type, int position, long id,
            List list, ImageView imageView) {
        // The raw List is passed on exactly as received; its elements are neither copied nor
        // checked here.
        Frg_Home.onStoryClick(fragment, type, position, id, list, imageView);
    }

    @Override
    public final void reqFreeFile(String title, String link, int position,
            Adapter_Free_Files.ItemViewHolder holder, Adapter_List_File_New.TYPE_FREE_FILE fileType, String extra) {
        // The argument order is kept exactly, so holder, fileType and extra reach onFreeFileClick
        // just as the adapter supplied them.
        Frg_Home.onFreeFileClick(fragment, title, link, position, holder, fileType, extra);
    }

}
