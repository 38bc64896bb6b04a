package www.moneymap.qiantuapp.swipelistview;

public interface SwipeMenuCreator {

    public void create(SwipeMenu menu);
}
