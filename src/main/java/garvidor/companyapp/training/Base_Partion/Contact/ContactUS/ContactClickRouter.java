/*
 * One listener class serves many views on the contact screen. Each instance carries a fixed index
 * given at construction, and onClick maps that index to one method of Act_contact, passing the
 * clicked view only where that method takes it. So the index a view is built with decides its
 * action, and moving a case number changes which handler runs.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.view.View;

/**
 * Routes a view click to the matching handler of the contact screen by its index.
 */

public final class ContactClickRouter implements View.OnClickListener {
    /**
     * Chosen once by whoever builds the listener. For example, new ContactClickRouter(activity, 5)
     * makes each click call clLocation.
     */
    public final int position;
    public final Act_contact contactActivity;

    public ContactClickRouter(Act_contact contactActivity, int position){
        this.position = position;
        this.contactActivity = contactActivity;
    }

    @Override
    public final void onClick(View v) {
        // Each case calls exactly one handler and then breaks, so a click never runs two actions.
        switch (position){
            case 0:{
                contactActivity.back();
                break;
            }
            case 1:{
                contactActivity.ivWhatsapp1();
                break;
            }
            case 2:{
                contactActivity.ivWhatsapp2();
                break;
            }
            case 3:{
                contactActivity.ivWhatsapp3();
                break;
            }
            case 4:{
                contactActivity.iv_tweiter();
                break;
            }
            case 5:{
                contactActivity.clLocation();
                break;
            }
            case 6:{
                contactActivity.iv_insta();
                break;
            }
            case 7:{
                contactActivity.ivInstagram1();
                break;
            }
            case 8:{
                contactActivity.ivInstagram2();
                break;
            }
            case 9:{
                contactActivity.ivInstagram3();
                break;
            }
            case 10:{
                contactActivity.iv_telegram_us();
                break;
            }
            case 11:{
                // Indexes 11 and 20 both reach tvAll_tryconnection, which gets the clicked view so
                // it can tell which one fired.
                contactActivity.tvAll_tryconnection(v);
                break;
            }
            case 12:{
                contactActivity.ivTelegram1();
                break;
            }
            case 13:{
                contactActivity.ivTelegram2();
                break;
            }
            case 14:{
                contactActivity.ivTelegram3();
                break;
            }
            case 15:{
                contactActivity.iv_youtube();
                break;
            }
            case 16:{
                contactActivity.iv_aparat();
                break;
            }
            case 17:{
                contactActivity.ivAparat1();
                break;
            }
            case 18:{
                contactActivity.ivAparat2();
                break;
            }
            case 19:{
                contactActivity.ivAparat3();
                break;
            }
            case 20:{
                contactActivity.tvAll_tryconnection(v);
                break;
            }
            case 21:{
                contactActivity.cl_call();
                break;
            }
            case 22:{
                contactActivity.llChat();
                break;
            }
            case 23:{
                contactActivity.cl_telegram();
                break;
            }
            case 24:{
                contactActivity.cl_email();
                break;
            }
            case 25:{
                contactActivity.iv_facebook();
                break;
            }
            case 26:{
                contactActivity.iv_site();
                break;
            }
            default:{
                // Any index outside 0 to 26, including negatives, for example 27 or -1, falls back
                // to iv_whatsapp instead of being ignored.
                contactActivity.iv_whatsapp();
                break;
            }
        }
    }
}
