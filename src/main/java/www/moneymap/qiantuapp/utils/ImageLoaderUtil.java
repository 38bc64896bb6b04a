package www.moneymap.qiantuapp.utils;

/**
 * 图片加载工具（图片由 Picasso 加载，这里没有要做的事）
 */
public class ImageLoaderUtil {
}
