/*
 * Routes a click to the FAQ activity by a fixed index: 0 leaves the switch and reaches Back, while
 * 1 and any other value reload the list through tvAll_tryconnection.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.list;

import android.view.View;

public final class FaqClickListener
        implements View.OnClickListener {
    public final int index;
    public final Act_FAQ faq;

    public FaqClickListener(Act_FAQ faq, int index) {
        this.index = index;
        this.faq = faq;
    }

    public final void onClick(View view) {
        switch (this.index) {
            default:
                this.faq.tvAll_tryconnection();
                return;
            case 1:
                this.faq.tvAll_tryconnection();
                return;
            // Index 0 drops out of the switch to the Back call below; the other branches return
            // before reaching it.
            case 0:
        }
        this.faq.Back();
    }
}
