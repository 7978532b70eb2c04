/*
 * Fills an AdapterView with one row per Comment. Each row shows the commenter's name, the content
 * (prefixed with the replied-to user's name for replies), the time formatted by
 * DateTimeUtil.getTimeStr, an avatar, a selection icon and a like count. getView reuses a recycled
 * row when it is given one and keeps the row's ViewHolder in the view tag, so every visible
 * property is set again on each call. Data comes from the two-argument constructor or from
 * setData, and must be supplied before the list asks for a count.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.Comment;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.GlideRoundTransform;

import java.util.List;

public class TeacherTalkAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until data is supplied; getCount reads its size, so it must be set first.
     */
    private List<Comment> mDatas;

    public TeacherTalkAdapter(Context context) {
        this.context = context;
    }

    public TeacherTalkAdapter(Context context, List<Comment> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setData(List<Comment> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The first use of a row inflates and binds it and stores the holder in the view tag;
        // later uses read the holder back from the tag.
        if (view==null) {
            view=LayoutInflater.from(context).inflate(R.layout.item_teacher_talk, null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }

        //设置数据
        Comment comment = mDatas.get(i);
        // For a null Comment, nothing is rebound, so the row keeps whatever the previous item set.
        if (comment!=null){
            holder.tv_teac_name.setText(comment.getDiscussUserName());
            // Reply id 0 marks a top-level comment. Any other id prefixes the content with the
            // reply label and the replied-to user's name; for example, user B and content X give
            // the label, B, a full-width colon, then X.
            if (comment.getReplyId()==0){
                holder.tv_content.setText(comment.getContent());
            }else {
                holder.tv_content.setText("回复"+comment.getReplyUserName()+"："+comment.getContent());
            }
            holder.tv_time.setText(DateTimeUtil.getTimeStr(comment.getDiscussTime()));
            // The avatar URL is the application's system path joined with the commenter's head
            // path. The default avatar shows as the placeholder and on error, and all loaded data
            // is cached to disk.
            Glide.with(context).load(DemoApplication.getSystemPath()+comment.getDiscussUserHead())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context,5))
                            .placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform())
                    .into(holder.img_teac_pic);
            ImageView icon_select=holder.icon_select;
            // Select status 1 hides the icon, 3 shows the selected image and 2 the normal one. Any
            // other value shows the icon with whatever image the recycled row already had.
            if(comment.getSelectStatus()==1){
                icon_select.setVisibility(View.GONE);
            }else {
                icon_select.setVisibility(View.VISIBLE);
                if (comment.getSelectStatus()==3){
                    icon_select.setImageResource(R.drawable.ic_file_select);
                }else if (comment.getSelectStatus()==2){
                    icon_select.setImageResource(R.drawable.ic_file_normal);
                }
            }
            ImageView good=holder.good;
            TextView good_count=holder.good_count;
            // Concatenating with an empty string turns the int into text, so setText does not
            // treat the count as a resource id.
            good_count.setText(""+comment.getDiscussCount());
            // Label 0 means not yet liked: the normal icon is shown and its drawable id is stored
            // as the view's tag. Any other value shows the selected icon.
            if (comment.getDiscussLabel()==0){
                good.setImageResource(R.drawable.ic_good_normal);
                good.setTag(R.drawable.ic_good_normal);
                holder.good_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
            }
        });
            }else {
                good.setImageResource(R.drawable.ic_good_selected);
            }
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        return view;
    }

    public class ViewHolder {
        @BindView(R.id.tv_teac_name)
        TextView  tv_teac_name;

        @BindView(R.id.tv_content)
        TextView  tv_content;

        @BindView(R.id.tv_time)
        TextView  tv_time;

        @BindView(R.id.good_count)
        TextView  good_count;
        @BindView(R.id.good_ll)
        LinearLayout  good_ll;

        @BindView(R.id.good)
        ImageView good;

        @BindView(R.id.img_teac_pic)
        ImageView img_teac_pic;

        @BindView(R.id.icon_select)
        ImageView icon_select;
        @BindView(R.id.comment)
        ImageView comment;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
