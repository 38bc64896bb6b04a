/*
 * Supplies grid cells that each show one PictureEntity image loaded by Picasso. Each cell is
 * inflated against the grid as parent and then reused through a holder kept in its tag.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.PictureEntity;
import www.moneymap.qiantuapp.utils.ImageUtil;

public class PictureGridAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater mLayoutInflater;
    private List<PictureEntity> pictureUrlList;

    public PictureGridAdapter(Context context, List<PictureEntity> list) {

        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.pictureUrlList = list;

    }

    @Override
    public int getCount() {
        return pictureUrlList == null ? 0 : pictureUrlList.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the position, not the PictureEntity.
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyGridViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new MyGridViewHolder();
            // Passing the parent with attachToRoot false keeps the cell's XML layout parameters
            // without adding the view, which the grid does itself.
            convertView = mLayoutInflater.inflate(R.layout.picture_gridview_item,
                    parent, false);
            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.picture_gv_picture);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyGridViewHolder) convertView.getTag();
        }

        // The image is decoded to 300 by 450 pixels, and centerCrop then fills that box and trims
        // the overflow; Picasso requires a resize target before centerCrop. default_image shows
        // while loading and after a failed load.
        Picasso.with(context).load(ImageUtil.getImageUrl(pictureUrlList.get(position).getPictureImgurl()))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .resize(300, 450)
                .centerCrop()
                .into(viewHolder.imageView);

        return convertView;
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    private static class MyGridViewHolder {
        ImageView imageView;
    }
}
