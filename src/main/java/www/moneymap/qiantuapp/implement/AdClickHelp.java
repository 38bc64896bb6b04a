package www.moneymap.qiantuapp.implement;

import android.view.View;

/**
 * listener the click event of an ad button
 */

public interface AdClickHelp {

    /**
     * Implementers get both the clicked view and position, so they can tell which button fired.
     */
    public void adClickBtn(View v, int position);
}
