/*
 * Screen where the user picks an educational degree from a server-supplied list, picks the Jalali
 * date it was obtained and, when that degree names a previous degree, the date of that one too,
 * then submits them and shows the server's answer. onCreate binds views, gets the Retrofit
 * interface injected and hands it to a ToolsPresenter, which loads the degree list and later sends
 * the submission, calling back through the ToolsView methods here. Clicks arrive through
 * ToolsClickListener and picker results through ToolsDateSetListener, both keyed by small integer
 * ids. Dates are shown to the user in Jalali form but kept in lastDegreeDate and
 * previousDegreeDate as Gregorian yyyy-MM-dd strings, which is what gets submitted.
 */
package garvidor.companyapp.training.Base_Partion.Tools;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.huri.jcal.JalaliCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class ToolsActivity extends AppCompatActivity implements ToolsView {
     /**
      * Spinner contents, filled only in Response with a placeholder of id 0 at position 0;
      * getNameById and validate read it, so they are only meaningful after Response has run.
      */
     private List<DegreeModel> degreeList;
     public TextView degreeDateText;
     public TextView previousDegreeDateText;
     public TextView titlePageText;
     private DegreeAdapter adapterDegree;
     public Spinner degreeSpinner;
     private ClsSharedPreference sharedPreference;
     public View loadingIndicator;
    /**
     * Gregorian yyyy-MM-dd date of the chosen degree; empty until a date is picked, which validate
     * treats as missing and tvDegreeDate treats as a cue to open the picker at today.
     */
    private String lastDegreeDate = "";
    /**
     * Same form for the previous degree; reset to empty whenever the spinner selection changes.
     */
    private String previousDegreeDate="";
    private int degreeId=0;
    /**
     * Scratch values for the picker's starting date, shared by tvDegreeDate and
     * tvPreviousDegreeDate and overwritten each time a picker opens; month is zero-based here.
     */
    private int month;
    private int day;
    private int year;
    private ToolsPresenter toolsPresenter;
    public View noWifiLayout;
    private Context contInst;
    private JalaliCalendar jalaliCalendar;
   public TextView submitButton,titleText;
    public View retryLayout,loadingLayout,answerLayout;
    public TextView answerTitleText;
    public TextView answerBodyText;
    public RetrofitApiInterface retrofitApi;
    /**
     * Order matters: views are bound before titles are set on them, and the injection must fill
     * retrofitApi before the presenter is built from it; initi then starts the first load.
     */
    @Override
     public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tools);
        _bindViews();
        contInst=this;
        titleText.setText(getIntent().getStringExtra("title"));
        sharedPreference = new ClsSharedPreference (contInst);
        titlePageText.setText(sharedPreference.getTitleToolsPage());
        ((Global) getApplication ()).getGitHubComponent().inject_tools_activity(this);
        toolsPresenter = new ToolsPresenter(retrofitApi,ToolsActivity.this);
        initi();
    }
    /**
     * Each click target gets a ToolsClickListener whose id selects the action: 0 goes back, 1 and
     * 2 retry the load, 3 and 4 open the degree and previous-degree pickers, 5 submits.
     */
    private void _bindViews() {
        titlePageText = findViewById(R.id.titlePage);
        titleText=findViewById(R.id.tv_title);
        loadingIndicator = findViewById(R.id.AVLoading);
        submitButton=findViewById(R.id.tv_submit);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        loadingLayout = findViewById(R.id.rlLoading);
        degreeDateText= findViewById(R.id.tvDegreeDate);
        previousDegreeDateText= findViewById(R.id.tvPreviousDegreeDate);
        degreeSpinner =  findViewById(R.id.spDegree);
        answerLayout=findViewById(R.id.llAnswer);
        answerTitleText=findViewById(R.id.tvTitleAnswer);
        answerBodyText=findViewById(R.id.tvBodyAnswer);
        findViewById(R.id.iv_back).setOnClickListener(new ToolsClickListener(ToolsActivity.this,0));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new ToolsClickListener(ToolsActivity.this,1));
        findViewById(R.id.tvRetry).setOnClickListener(new ToolsClickListener(ToolsActivity.this,2));
        findViewById(R.id.tvDegreeDate).setOnClickListener(new ToolsClickListener(ToolsActivity.this,3));
        findViewById(R.id.tvPreviousDegreeDate).setOnClickListener(new ToolsClickListener(ToolsActivity.this,4));
        findViewById(R.id.tv_submit).setOnClickListener(new ToolsClickListener(ToolsActivity.this,5));
    }
   /**
    * Wraps the base context with ViewPump so layout inflation for this screen passes through
    * ViewPump's interceptors.
    */
   @Override
   public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    public void back(){
        finish();
    }
   /**
    * Linear search of degreeList for the title of the degree with this id; returns an empty string
    * for a null id or when no entry matches, so the hint and toast that use it simply leave out
    * the name.
    */
   private String getNameById(Integer id) {
        String title="";
        if (id!=null){
            for (int i = 0 ; i < (this.degreeList.size()); i++) {
                if (this.degreeList.get(i).getId()==id) {
                    title= this.degreeList.get(i).getTitle();
                    break;
                }
            }
        }
        return title;
    }
   /**
    * Converts a Gregorian yyyy-MM-dd string to an unpadded Jalali year/month/day string; on a
    * parse failure it returns the empty string.
    */
   public static String get_shamsi_date(String get_milady_date_str){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat ("yyyy-MM-dd");
        simpleDateFormat.setTimeZone (TimeZone.getTimeZone (String.valueOf (Locale.getDefault ())));
       String TimeStamp_str = "";
       try {
            Date date_en = simpleDateFormat.parse(get_milady_date_str);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date_en);
            System.out.println(calendar.get(Calendar.MONTH) + calendar.get(Calendar.DAY_OF_MONTH) + calendar.get(Calendar.YEAR));

           // Calendar.MONTH is zero-based and the GregorianCalendar constructor takes the same
           // form, so the month passes through unchanged.
           JalaliCalendar jalaliCal = new JalaliCalendar(new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));

           TimeStamp_str = jalaliCal.getYear() + "/" + jalaliCal.getMonth() + "/" + jalaliCal.getDay();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return TimeStamp_str;
    }
    /**
     * Parses a yyyy-MM-dd string with the US locale and returns its epoch milliseconds as a
     * decimal string, or an empty string if parsing fails.
     */
    public static String get_timestamp_date(String get_milady_date_str){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat ("yyyy-MM-dd", Locale.US);
        String TimeStamp_str = "";
        try {
           Date date = simpleDateFormat.parse (get_milady_date_str);
            TimeStamp_str= String.valueOf (date.getTime ());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  TimeStamp_str;
    }
    /**
     * Requests the degree list only when Global reports a connection; otherwise shows the
     * no-connection layout, whose retry button leads back here.
     */
    private void initi() {
        if (Global.NetworkConnection()) {
            toolsPresenter.getDegreeList(sharedPreference.get_uuid(),sharedPreference.get_api_token(),0);
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The picker reports a zero-based month, hence i2+1: picking year 1400, month index 0, day 15
     * shows 1400/1/15 and stores the Gregorian equivalent produced by get_milady_date.
     */
    public void onDegreeDateSet(DatePickerDialog view, int i, int i2, int i3, String str) {
        lastDegreeDate=get_milady_date(""+i, String.valueOf(i2+1), ""+i3);
        degreeDateText.setText(i+"/"+(i2+1)+"/"+i3);
    }
    public void onPreviousDegreeDateSet(DatePickerDialog view, int i, int i2, int i3, String str) {
        previousDegreeDate=get_milady_date(""+i, String.valueOf(i2+1), ""+i3);
        previousDegreeDateText.setText(i+"/"+(i2+1)+"/"+i3);
    }
    /**
     * Converts Jalali year, 1-based month and day strings to a Gregorian yyyy-MM-dd string; the
     * round trip through parse and format zero-pads the fields, so for example 2021-4-4 comes out
     * as 2021-04-04. It also overwrites the jalaliCalendar field.
     */
    public String get_milady_date(String year,String month,String day){
        jalaliCalendar =new JalaliCalendar(Integer.parseInt(year), Integer.parseInt(month),Integer.parseInt(day));
        Calendar gregorianCal = jalaliCalendar.toGregorian();
        String input = gregorianCal.get(Calendar.YEAR) + "-" + (gregorianCal.get(Calendar.MONTH) + 1) + "-" + gregorianCal.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone(String.valueOf(Locale.getDefault())));
        Date inpudate = null;
        try {
            inpudate = sdf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String formattedDate_end = sdf.format(inpudate);

        return formattedDate_end;
    }
    public void tvAll_tryconnection() {
        initi();
    }
    public void tvDegreeDate(View view1) {
        PersianCalendar now;
        // With no stored date the picker opens at today; otherwise the stored Gregorian date is
        // turned back into Jalali and its month lowered by one to undo the +1 applied in
        // onDegreeDateSet.
        if (lastDegreeDate.equals("")){
            now = new PersianCalendar();
            year=now.getPersianYear();
            month=now.getPersianMonth();
            day=now.getPersianDay();

        }
        else {
            String now_shamsi=get_shamsi_date(lastDegreeDate);
            year=(Integer.parseInt(now_shamsi.split("/")[0]));
            month=(Integer.parseInt(now_shamsi.split("/")[1])-1);
            day=Integer.parseInt(now_shamsi.split("/")[2]);
        }

        // Listener id 1 routes the chosen date to onDegreeDateSet.
        DatePickerDialog datePickerDialog1 = DatePickerDialog.newInstance(
                new ToolsDateSetListener(ToolsActivity.this,1), year, month, day);
        // Only Jalali years 1350 through 1420 can be picked.
        datePickerDialog1.setYearRange(1350, 1420);
        datePickerDialog1.show(getFragmentManager(), "Datepickerdialog");
    }
    public void tvPreviousDegreeDate(View view) {

        PersianCalendar now;
        if (previousDegreeDate.equals("")){
            now = new PersianCalendar();
            year=now.getPersianYear();
            month=now.getPersianMonth();
            day=now.getPersianDay();

        }
        else {
            String now_shamsi=get_shamsi_date(previousDegreeDate);
            year=(Integer.parseInt(now_shamsi.split("/")[0]));
            month=(Integer.parseInt(now_shamsi.split("/")[1])-1);
            day=Integer.parseInt(now_shamsi.split("/")[2]);
        }

        // Listener id 0 routes the chosen date to onPreviousDegreeDateSet.
        DatePickerDialog datePickerDialog1 = DatePickerDialog.newInstance(
                new ToolsDateSetListener(ToolsActivity.this,0), year, month, day);
        datePickerDialog1.setYearRange(1350, 1420);
        datePickerDialog1.show(getFragmentManager(), "Datepickerdialog");
    }
    /**
     * Submits only when connected and validate passes; the id of the spinner's selection is kept
     * in degreeId and both Gregorian dates go to the presenter, previousDegreeDate being empty
     * when the degree needs none. Any exception thrown here is caught and printed.
     */
    public void tv_submit() {
        try {
            if (Global.NetworkConnection()) {
                if (validate()){
                    degreeId=((DegreeModel) degreeSpinner.getSelectedItem()).getId();
                    toolsPresenter.submit(sharedPreference.get_uuid(),sharedPreference.get_api_token(),degreeId,lastDegreeDate,previousDegreeDate,0);
                }
            }else {
                Toast.makeText(contInst,R.string.check_net,Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: a real degree, not the id-0
     * placeholder, must be chosen, its date must be set, and the previous-degree date is required
     * only when the degree has a positive previous_id.
     */
    public boolean validate() {
        DegreeModel selectedItem = (DegreeModel) degreeSpinner.getSelectedItem();

        if (selectedItem.getId()==0) {
            Toast.makeText(contInst, "مدرک تحصیلی را انتخاب نمایید" ,Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (lastDegreeDate.length() == 0) {
            Toast.makeText(contInst, "تاریخ اخذ مدرک را تکمیل نمایید" ,Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (selectedItem.getPrevious_id()!=null &&
                selectedItem.getPrevious_id()>0 &&
        previousDegreeDate.length() == 0) {
            Toast.makeText(contInst, "تاریخ اخذ مدرک "+getNameById(selectedItem.getPrevious_id())+ " را تکمیل نمایید" ,Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Called with the degree list on HTTP 200; rebuilds the adapter and listener each time, so a
     * reload replaces the old list.
     */
    @Override
    public void Response(SerDegreeList serDegreeList) {
        this.degreeList = new ArrayList<>();
        // Placeholder with id 0 at position 0; validate rejects it, so the user has to choose a
        // real degree.
        this.degreeList.add(new DegreeModel("", 0));
        this.degreeList.addAll(serDegreeList.getGrade_list());
        adapterDegree = new DegreeAdapter(ToolsActivity.this, R.layout.spinner_cities_provinces, this.degreeList );
        degreeSpinner.setAdapter(adapterDegree);
        // The previous-date field is shown, with a hint naming the previous degree, only for
        // degrees whose previous_id is positive.
        degreeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 view.setBackgroundColor(getResources().getColor(R.color.white));
                 if (degreeList.get (position).getPrevious_id()!=null && degreeList.get (position).getPrevious_id()>0) {
                     previousDegreeDateText.setVisibility(View.VISIBLE);
                     previousDegreeDateText.setHint("تاریخ اخذ مدرک "+getNameById(degreeList.get (position).getPrevious_id()));
                 }
                     else
                         previousDegreeDateText.setVisibility(View.GONE);
                    // These two lines sit outside the if/else and run on every selection, so a
                    // previous date picked for one degree is not carried over to another.
                    previousDegreeDate="";
                    previousDegreeDateText.setText("");
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * On a true status the answer panel shows the title if present and the date if present, else
     * the message; on a false status the panel is hidden and the message is toasted.
     */
    @Override
    public void ResponseBtn(SerSubmitTools submitResult) {
        if(submitResult.isStatus()){
            answerLayout.setVisibility(View.VISIBLE);
            if (submitResult.getTitle() != null)
                answerTitleText.setText(submitResult.getTitle());
            if (submitResult.getDate() != null)
                answerBodyText.setText(submitResult.getDate());
            else answerBodyText.setText(submitResult.getMessage());

        }else {
            answerLayout.setVisibility(View.GONE);
            Toast.makeText(contInst,""+submitResult.getMessage(),Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * List-load failures reveal the retry layout so the user can run initi again; the submit
     * failures below only toast and leave the form as it is.
     */
    @Override
    public void onServerFailure(SerDegreeList degreeList) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void onServerFailureBtn(SerSubmitTools submitResult) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }
    @Override
    public void onFailureBtn(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }
    /**
     * Full-screen loading state for the list request; hides the no-connection and retry layouts so
     * a retry does not leave them showing under the loader.
     */
    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }
    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
    }
    /**
     * Submit-only wait state: the button becomes INVISIBLE, keeping its space in the layout, so it
     * cannot be pressed again while the indicator runs.
     */
    @Override
    public void showWaitBtn() {
        loadingIndicator.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.INVISIBLE);
    }
    @Override
    public void removeWaitBtn() {
        loadingIndicator.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the presenter's requests before the superclass tears the activity down.
     */
    @Override
    protected void onDestroy() {
        toolsPresenter.onDestroy();
        super.onDestroy();
    }
}
