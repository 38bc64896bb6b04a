/*
 * Fills a list with one row per CommentEntity: the commenter's photo, name, time, cause name,
 * second-level text, content, a type badge and a grid of the comment's pictures. The list given to
 * the constructor is kept by reference and read on every getView call, so each row shows the
 * entity as it is when the row is drawn. getView inflates a row once, caches its child views in a
 * HolderView stored as the view's tag, fetches that holder back on reuse, and then rebinds the row
 * from the entity at that position.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.CommentEntity;
import www.moneymap.qiantuapp.entity.PictureEntity;
import www.moneymap.qiantuapp.utils.ImageUtil;
import www.moneymap.qiantuapp.widget.CircleImageView;
import www.moneymap.qiantuapp.widget.NoScrollGridView;
import www.moneymap.qiantuapp.widget.ScrollListView;

public class CommentMessageAdapter extends BaseAdapter {
	private List<CommentEntity> commentList;//定义成员变量
	private Context context;//定义成员变量
	private ArrayList<PictureEntity> pictureUrlList;

	private LayoutInflater inflater;//定义成员变量
	
/**
 * 构造器
 * @param context 上下文
 * @param commentList 评论列表
 */
	public CommentMessageAdapter(Context context,
			List<CommentEntity> commentList) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.commentList = commentList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty instead of throwing.
		return commentList == null ? 0 : commentList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the CommentEntity itself, and unlike getCount it assumes the list is non-null
		// and the position is in range.
		return commentList.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final HolderView holder;
		// A recycled row already carries its HolderView in its tag, so the findViewById lookups
		// run only when a row view is first created.
		if (view == null) {
			holder = new HolderView();
			view = inflater.inflate(R.layout.comment_adapter_item,null);
			holder.commentPhoto = (CircleImageView) view.findViewById(R.id.comment_item_photo);
			holder.commentName = (TextView) view.findViewById(R.id.comment_item_name);
			holder.commentTime = (TextView) view.findViewById(R.id.comment_item_time);
			holder.commentType = (TextView) view.findViewById(R.id.comment_item_type);
			holder.commentCause = (TextView) view.findViewById(R.id.comment_item_causename);
			holder.commentLeavel2 = (TextView) view.findViewById(R.id.comment_item_level2str);
			holder.commentContent = (TextView) view.findViewById(R.id.comment_item_content);
			holder.commentPictureGv = (NoScrollGridView) view.findViewById(R.id.comment_item_picture_gv);
			holder.commentZan = (TextView) view.findViewById(R.id.comment_item_zan);
			holder.commentComment = (TextView) view.findViewById(R.id.comment_item_comment);
			holder.commentLv = (ScrollListView) view.findViewById(R.id.comment_item_comment_lv);
			view.setTag(holder);
		} else {
			holder = (HolderView) view.getTag();
		}
		// ImageUtil.getImageUrl turns the stored avatar path into the address that Picasso loads.
		// Picasso cancels any earlier load aimed at the same view, so a recycled row does not end
		// up showing another comment's photo.
		Picasso.with(context).load(ImageUtil.getImageUrl(commentList.get(position).getCommentUserPic())).into(holder.commentPhoto);
		holder.commentName.setText(commentList.get(position).getCommentNetName());
		holder.commentTime.setText(commentList.get(position).getCommentInsertTime());
		holder.commentCause.setText(commentList.get(position).getCommentCauseName());
		// The fixed label "暂无地址|" always comes first, so a level2 value of "X" shows as "暂无地址|X".
		holder.commentLeavel2.setText("暂无地址|"+commentList.get(position).getCommentLevel2Str());
		holder.commentContent.setText(commentList.get(position).getCommentContent());
		// 根据评论类型设置背景
		if ("1".equals(commentList.get(position).getCommentType())) {
			holder.commentType.setBackgroundResource(R.drawable.bad_comment);
		} else if ("2".equals(commentList.get(position).getCommentType())) {
			holder.commentType.setBackgroundResource(R.drawable.good_comment);
		} else if ("3".equals(commentList.get(position).getCommentType())) {
			holder.commentType.setBackgroundResource(R.drawable.advice_comment);
		} else {
			// Any type other than "1", "2" or "3" gets the ask badge, including null, because
			// equals is called on the literal. Every branch sets a background, so a recycled row
			// never keeps the previous row's badge.
			holder.commentType.setBackgroundResource(R.drawable.ask_comment);
		}
		pictureUrlList = new ArrayList<PictureEntity>();
		pictureUrlList = commentList.get(position).getPictureList();
		// A new PictureGridAdapter is built on each bind, so the grid shows only this comment's
		// pictures.
		holder.commentPictureGv.setAdapter(new PictureGridAdapter(context, pictureUrlList));
		// 对图片网格子条目注册一个单击事件
		holder.commentPictureGv
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int index, long id) {
			}
		});
		return view;
	}

	/**
	 * Holds the child views of one inflated row and is stored as that row's tag.
	 */
	public class HolderView {// 定义一个viewHolder类
		CircleImageView commentPhoto;
		TextView commentName;
		TextView commentTime;
		TextView commentType;
		TextView commentCause;
		TextView commentLeavel2;
		TextView commentContent;
		NoScrollGridView commentPictureGv;
		TextView commentZan;
		TextView commentComment;
		ScrollListView commentLv;

	}

}
