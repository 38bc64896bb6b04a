package www.moneymap.qiantuapp.pulltofresh;

public interface Pullable
{
	/**
	 * 是否可以下拉
	 * @return
	 */
	boolean canPullDown();

	/**
	 * 是否可以上拉
	 * @return
	 */
	boolean canPullUp();

}
