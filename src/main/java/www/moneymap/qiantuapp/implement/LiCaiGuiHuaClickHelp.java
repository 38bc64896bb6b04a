package www.moneymap.qiantuapp.implement;

/**
 * Listen the click event of the step of making plan of finance
 */

public interface LiCaiGuiHuaClickHelp {

    /**
     * Called with the number of the plan step whose button was clicked.
     */
    public void stepBtn(int step);
}
