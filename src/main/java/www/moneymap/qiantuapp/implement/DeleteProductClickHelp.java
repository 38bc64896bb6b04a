package www.moneymap.qiantuapp.implement;

import android.view.View;

/**
 * interface of click
 */

public interface DeleteProductClickHelp {
    /**
     * Both views are passed, so implementers need not look them up from position.
     */
    public void deleteProductsBtn(View itemView, View itemTriggerView, int position);
}
