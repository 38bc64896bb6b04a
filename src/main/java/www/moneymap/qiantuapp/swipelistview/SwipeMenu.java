package www.moneymap.qiantuapp.swipelistview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的滑动菜单，由 SwipeMenuCreator 填充
 */
public class SwipeMenu {

	private List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return menuItems;
	}
}
