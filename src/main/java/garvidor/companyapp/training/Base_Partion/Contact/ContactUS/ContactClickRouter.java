package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.view.View;

/**
 * Routes a view click to the matching handler of the contact screen by its index.
 */

public final class ContactClickRouter implements View.OnClickListener {
    public final int position;
    public final Act_contact contactActivity;

    public ContactClickRouter(Act_contact contactActivity, int position){
        this.position = position;
        this.contactActivity = contactActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (position){
            case 0:{
                Act_contact.onBackClick(contactActivity, v);
                break;
            }
            case 1:{
                Act_contact.onWhatsapp1Click(contactActivity, v);
                break;
            }
            case 2:{
                Act_contact.onWhatsapp2Click(contactActivity, v);
                break;
            }
            case 3:{
                Act_contact.onWhatsapp3Click(contactActivity, v);
                break;
            }
            case 4:{
                Act_contact.onTwitterClick(contactActivity, v);
                break;
            }
            case 5:{
                Act_contact.onLocationClick(contactActivity, v);
                break;
            }
            case 6:{
                Act_contact.onInstaClick(contactActivity, v);
                break;
            }
            case 7:{
                Act_contact.onInstagram1Click(contactActivity, v);
                break;
            }
            case 8:{
                Act_contact.onInstagram2Click(contactActivity, v);
                break;
            }
            case 9:{
                Act_contact.onInstagram3Click(contactActivity, v);
                break;
            }
            case 10:{
                Act_contact.onTelegramUsClick(contactActivity, v);
                break;
            }
            case 11:{
                Act_contact.onRetryClick(contactActivity, v);
                break;
            }
            case 12:{
                Act_contact.onTelegram1Click(contactActivity, v);
                break;
            }
            case 13:{
                Act_contact.onTelegram2Click(contactActivity, v);
                break;
            }
            case 14:{
                Act_contact.onTelegram3Click(contactActivity, v);
                break;
            }
            case 15:{
                Act_contact.onYoutubeClick(contactActivity, v);
                break;
            }
            case 16:{
                Act_contact.onAparatClick(contactActivity, v);
                break;
            }
            case 17:{
                Act_contact.onAparat1Click(contactActivity, v);
                break;
            }
            case 18:{
                Act_contact.onAparat2Click(contactActivity, v);
                break;
            }
            case 19:{
                Act_contact.onAparat3Click(contactActivity, v);
                break;
            }
            case 20:{
                Act_contact.onTryConnectionClick(contactActivity, v);
                break;
            }
            case 21:{
                Act_contact.onCallClick(contactActivity, v);
                break;
            }
            case 22:{
                Act_contact.onChatClick(contactActivity, v);
                break;
            }
            case 23:{
                Act_contact.onTelegramLayoutClick(contactActivity, v);
                break;
            }
            case 24:{
                Act_contact.onEmailClick(contactActivity, v);
                break;
            }
            case 25:{
                Act_contact.onFacebookClick(contactActivity, v);
                break;
            }
            case 26:{
                Act_contact.onSiteClick(contactActivity, v);
                break;
            }
            default:{
                Act_contact.onWhatsappClick(contactActivity, v);
                break;
            }
        }
    }
}
