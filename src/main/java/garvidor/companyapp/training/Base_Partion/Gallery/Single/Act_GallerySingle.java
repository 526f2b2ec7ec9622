/*
 * Shows one gallery post with its paged comments and lets the user like the post or add a comment.
 * onCreate reads the title and post_uuid extras, gets the Retrofit interface injected, builds the
 * presenter and the one-item post list, then calls initiList to request comment page 1. The
 * presenter answers through the GallerySingleView callbacks. Get_Gallery_List adds the post once,
 * appends each comment page and sets mHaveMoreDataToLoad, which the scroll listener reads before
 * it asks for the next page. Like requests carry a list position from the click through to the
 * callbacks that update that item, and every logout callback clears the session and restarts at
 * Splash.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Gallery.Adapter.Adapter_Gallery;
import garvidor.companyapp.training.Base_Partion.Gallery.Adapter.Adapter_Gallery_Comment;
import garvidor.companyapp.training.Base_Partion.Gallery.Dialog.DialogAddComment;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Obj_Comment;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Obj_GalleryList;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_GallerySingle;
import garvidor.companyapp.training.Base_Partion.Gallery.models.Ser_Submit_Like;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_GallerySingle extends AppCompatActivity implements GallerySingleView, UnauthorizedView {



    /**
     * Never null after onCreate, because a missing extra becomes an empty string. It is sent with
     * every comment page, like and add-comment request.
     */
    private String post_uuid;
    public RecyclerView galleryRecyclerView;
    private Adapter_Gallery adapter_gallery;
    /**
     * Holds the single post, added only by the first successful response.
     */
    private List<Obj_GalleryList> listinfo_gallery;
    private Context contInst;
    private LinearLayoutManager mLayoutManager ;
    public RelativeLayout loadingLayout, noWifiLayout, retryLayout ,mainLayout;
    public TextView titleText;
    public RetrofitApiInterface retrofitInterface;
    private GallerySinglePresenter galleryPresenter;
    private ClsSharedPreference sharedPreference;
    public RecyclerView commentRecyclerView;
    public TextView noItemText;
    /**
     * Comments gathered across all loaded pages. initiList replaces it, so a retry starts again
     * from an empty list.
     */
    private List<Obj_Comment>listinfo;
    private Adapter_Gallery_Comment adapter_gallery_comment;
    public View loadingProgress;
    public NestedScrollView scrollView;
    /**
     * Page number of the latest comment request. It starts at 1 and is reset by initiList, and
     * showWait uses it to choose between the full-screen and the small loading indicator.
     */
    private int current_paging=1;
    /**
     * Gates scroll-driven paging. It is cleared before each next-page request, so repeated scroll
     * events during a load cannot request the same page twice, and it is set again only when the
     * returned page is full.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading=true;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that view inflation in this activity goes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    /**
     * Each clickable view gets a GallerySingleClickListener whose code (0 back, 1 add comment, 2
     * and 3 retry) picks the activity method to run.
     */
    private void _bindViews() {
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        commentRecyclerView = findViewById(R.id.rvList);
        galleryRecyclerView=findViewById(R.id.rvListGallery);
        titleText = findViewById(R.id.tv_title);
        mainLayout = findViewById(R.id.rlMain);
        noItemText = findViewById(R.id.tvNoitem);
        loadingProgress=findViewById(R.id.pv_loadingbt);
        scrollView=findViewById(R.id.nestedScrollView);
        findViewById(R.id.iv_back).setOnClickListener(new GallerySingleClickListener(this,0));
        findViewById(R.id.tvAddComment).setOnClickListener(new GallerySingleClickListener(this,1));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new GallerySingleClickListener(this,2));
        findViewById(R.id.tvRetry).setOnClickListener(new GallerySingleClickListener(this,3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_single);
        _bindViews();
        contInst = this;
        titleText.setText(R.string.gallery);
        // The title extra replaces the default gallery title only when the intent carries one.
        if (getIntent().getStringExtra("title")!=null){
            titleText.setText(getIntent().getStringExtra("title"));
        }
        post_uuid=getIntent().getStringExtra("post_uuid");
        if (post_uuid==null){post_uuid="";}
        sharedPreference=new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_gallery_single(Act_GallerySingle.this);
        // The presenter is built after injection so that it receives the injected
        // retrofitInterface rather than null.
        galleryPresenter=new GallerySinglePresenter(this,retrofitInterface,this,this);
        // Both lists and their adapters must exist before initiList starts a request, because
        // Get_Gallery_List writes into them.
        createadapter();
        initiList();
    }
    private void createadapter() {
        listinfo_gallery = new ArrayList<>();
        adapter_gallery = new Adapter_Gallery(contInst);
        mLayoutManager = new LinearLayoutManager(contInst);
        galleryRecyclerView.setLayoutManager(mLayoutManager);
        // Nested scrolling is off so that both lists move with the outer NestedScrollView, whose
        // scroll position drives paging.
        galleryRecyclerView.setNestedScrollingEnabled(false);
        adapter_gallery.setData(listinfo_gallery);
        adapter_gallery.setSingleItem();
        galleryRecyclerView.setAdapter(adapter_gallery);
        // A like click sends the tapped position with the request, and guests get the login dialog
        // instead.
        adapter_gallery.setListener((pos, items) -> {
            if (sharedPreference.isLoggedIn()) {
                galleryPresenter.setLike(sharedPreference.get_api_token(),sharedPreference.get_uuid(),post_uuid,pos,0);
            }else {
                Global.showdialogin(contInst);
            }
        });
    }

    @Override
    public void Get_Gallery_List(Ser_GallerySingle ser) {
         if (ser.isStatus()){

             // The post is added only while the list is empty, so later pages do not add it again.
             if (listinfo_gallery.size()==0){
                 listinfo_gallery.add(ser.getPost());
                 adapter_gallery.setData(listinfo_gallery);
                 adapter_gallery.notifyDataSetChanged();

             }

             listinfo.addAll(ser.getData().getComments());
             adapter_gallery_comment.setData(listinfo);
             adapter_gallery_comment.notifyDataSetChanged();

             // The empty text depends on all comments loaded so far, not only on this page.
             if (listinfo.size()==0){
                 noItemText.setVisibility(View.VISIBLE);
             }else {
                 noItemText.setVisibility(View.GONE);
             }
             if (ser.getData().getComments().size()==ser.getData().getMeta().getPerPage()){
                 mHaveMoreDataToLoad=true;
             }else {
                 mHaveMoreDataToLoad=false;
             }

         }else {
             // A false status leaves mHaveMoreDataToLoad false, so no further page is requested
             // until initiList runs again.
             Toast.makeText(contInst, ""+ser.getMessage(), Toast.LENGTH_SHORT).show();
         }


    }

    @Override
    public void Responce_logout(Ser_Status_Change ser) {

        // Clears the stored login, then restarts at Splash. CLEAR_TASK with NEW_TASK removes this
        // screen and the back stack, so Back cannot return here.
        sharedPreference.logoutUser();
        Intent intent=new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {

    }

    /**
     * Handles a failed logout the same way as a successful one.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent=new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles a server error on logout the same way as a successful logout.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent=new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    public void clicktvAll_tryconnection(){
        initiList();
    }
    /**
     * Offline, only the no-wifi layout is shown and the current state is kept. Online, the paging
     * state and comment adapter are reset, page 1 is requested and the scroll listener is
     * replaced.
     */
    public void initiList() {
        if (Global.NetworkConnection()) {
            current_paging=1;
            mHaveMoreDataToLoad=false;
            first_loading=true;
            listinfo = new ArrayList<>();
            adapter_gallery_comment = new Adapter_Gallery_Comment(this);
            // From here on the mLayoutManager field refers to the comment list's manager, while
            // the gallery list keeps the manager it was given in createadapter.
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            commentRecyclerView.setHasFixedSize(true);
            commentRecyclerView.setNestedScrollingEnabled(false);
            commentRecyclerView.setLayoutManager(mLayoutManager);
            adapter_gallery_comment.setData(listinfo);
            commentRecyclerView.setAdapter(adapter_gallery_comment);
            galleryPresenter.getInfo(sharedPreference.get_api_token(),sharedPreference.get_uuid(),post_uuid,current_paging,0);
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The last child holds the content. Example: content 3000 px tall in a 1200 px
                    // viewport reaches the bottom at scrollY 1800, and only a downward move
                    // counts.
                    View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);
                    // load the next page once scrolled down to the bottom
                    if (view != null && scrollY >= view.getMeasuredHeight() - scrollView.getMeasuredHeight() &&
                            scrollY > oldScrollY) {
                        if (mHaveMoreDataToLoad){
                            mHaveMoreDataToLoad=false;
                            current_paging=current_paging+1;
                            galleryPresenter.getInfo(sharedPreference.get_api_token(),sharedPreference.get_uuid(),post_uuid,current_paging,0);
                        }
                    }
                }
            });
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }





    }
    @Override
    public void onFailure(String appErrorMessage) {
        // A network error shows the retry layout, whose tvRetry button calls initiList again.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_GallerySingle response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void showWait() {

        mainLayout.setVisibility(View.VISIBLE);
        // The first page covers the screen with loadingLayout, while later pages show only the
        // small progress view.
        if (current_paging>1){
            loadingProgress.setVisibility(View.VISIBLE);
        }else {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }

    /**
     * pos indexes the post adapter's data. The item's loading flag is set and the list redrawn.
     */
    @Override
    public void showWaitLike(int pos) {
        ((Obj_GalleryList) adapter_gallery.getData().get(pos)).setLikeLoading(true);
        adapter_gallery.notifyDataSetChanged();

    }

    @Override
    public void removeWaitLike(int pos) {
        ((Obj_GalleryList) adapter_gallery.getData().get(pos)).setLikeLoading(false);
        adapter_gallery.notifyDataSetChanged();
    }

    @Override
    public void onFailureLike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs after the presenter has already called removeWaitLike. A type of "like" marks the item
     * liked, any other type unliked, and the count is taken from the server.
     */
    @Override
    public void responseLike(Ser_Submit_Like ser, int pos) {
        if (ser.isStatus()){
            if (ser.getType().equals("like")){
                ((Obj_GalleryList) adapter_gallery.getData().get(pos)).setLiked(true);
            }else {
                ((Obj_GalleryList) adapter_gallery.getData().get(pos)).setLiked(false);
            }
            ((Obj_GalleryList) adapter_gallery.getData().get(pos)).setLikes(ser.getLikes_count());
        }else {
            Toast.makeText(contInst, ""+ser.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onServerFailureLike(Ser_Submit_Like response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }


    public void iv_back(){
               onBackPressed();
    }
    /**
     * Logged-in users open DialogAddComment for this post, and guests get the login dialog.
     */
    public void sendComment(){

        if (sharedPreference.isLoggedIn()){
            Intent intent=new Intent(contInst, DialogAddComment.class);
            intent.putExtra("post_uuid",post_uuid);
            startActivity(intent);
        }else {
            Global.showdialogin(contInst);
        }

    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops pending requests from calling back into the views of this
        // activity.
        galleryPresenter.onDestroy();
        super.onDestroy();
    }
}
