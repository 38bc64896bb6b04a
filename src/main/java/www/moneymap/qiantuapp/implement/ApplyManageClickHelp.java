package www.moneymap.qiantuapp.implement;

/**
 * interface about applyManage
 */

public interface ApplyManageClickHelp {

    /**
     * Only the position is passed, so implementers must look up the item themselves.
     */
    public void applyManageBtn(int position);

}
