package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.Student;
import com.calnovo.work.listener.ViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a numbered list of students, each with a face photo and an optional selection mark. A
 * student with a local photo path shows that file and is added to the chosen list. Any other
 * student shows the photo stored on the server and never shows the mark. The chosen list and the
 * show-choose flag are shared with the caller through getters and setters and are read only while
 * rows are bound, so changes show once rows are bound again. Taps on a row go to the item click
 * listener with the position and student.
 */
public class StuFaceGatherAdapter extends BaseRecyclerAdapter<Student> {

    Context mContext;
    int mCurrentUserId;
    boolean isShowChooseView = false;

    ViewItemClickListener checkInClickListener;
    ViewItemClickListener itemLongClickListener;
    ViewItemClickListener itemClickListener;

    /**
     * Grows during binding: a student is added the first time its row is bound with a local photo,
     * and this adapter never removes anyone. The getter returns this same list, not a copy.
     */
    List<Student> mChoosedStuList;

    public List<Student> getChoosedStuList() {
        return mChoosedStuList;
    }

    public void setChoosedStuList(List<Student> choosedStuList) {
        mChoosedStuList = choosedStuList;
    }

    public boolean isShowChooseView() {
        return isShowChooseView;
    }

    /**
     * Read only in onBind, so rows already bound keep their current mark until they are bound
     * again.
     */
    public void setShowChooseView(boolean showChooseView) {
        isShowChooseView = showChooseView;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // The chosen list is created only when none exists yet, so students collected from earlier
        // binds are kept when the RecyclerView inflates a new row.
        if (mChoosedStuList == null) {
            mChoosedStuList = new ArrayList<>();
        }
        return new StuFaceGatherAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_stu_face_gather, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final Student data) {
        if (viewHolder instanceof StuFaceGatherAdapter.MyViewHolder) {
            final StuFaceGatherAdapter.MyViewHolder myHolder = (StuFaceGatherAdapter.MyViewHolder) viewHolder;
            // position + 1 is added as numbers before the name is joined, so position 0 gives 1
            // followed directly by the name.
            myHolder.tv_stu_name.setText(position + 1 + stringIsNull(data.getStudentName()));
            // A non-empty local path takes priority over the server photo. The local file is
            // loaded with both memory and disk caches skipped, so a new photo written to the same
            // path is loaded again rather than served from cache.
            if (data.getLocalPicPath() != null && data.getLocalPicPath().length() > 0) {
                //本地路径图片
                Glide.with(mContext).load(data.getLocalPicPath())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_place_holder)
                                .error(R.drawable.ic_place_holder)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(myHolder.iv_head_pic);
                // The check keeps a student from being added twice when its row is bound again,
                // for example after scrolling back.
                if (!mChoosedStuList.contains(data)){
                    mChoosedStuList.add(data);
                }
                // The mark appears only in choose mode, and its icon follows the student's select
                // flag, which this adapter reads but does not change.
                if (isShowChooseView){
                    myHolder.iv_choose_upload.setVisibility(View.VISIBLE);
                    if (data.isSelect()){
                        myHolder.iv_choose_upload.setImageResource(R.drawable.ic_file_select);
                    }else {
                        myHolder.iv_choose_upload.setImageResource(R.drawable.ic_file_normal);
                    }
                }else {
                    myHolder.iv_choose_upload.setVisibility(View.GONE);
                }
            } else {
                //网络路径头像
                Glide.with(mContext).load(DemoApplication.getSystemPath() + data.getFacePhoto())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_place_holder)
                                .error(R.drawable.ic_place_holder))
                        .into(myHolder.iv_head_pic);
                // Hidden in this branch as well because a recycled row may still show the mark of
                // a student with a local photo.
                myHolder.iv_choose_upload.setVisibility(View.GONE);
            }

            // Tapping the row reports the position and student captured when the row was bound.
            myHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.click(position, data);
                    }
                }
            });
        }
    }

    public void setCheckInClickListener(ViewItemClickListener listener) {
        checkInClickListener = listener;
    }

    public void setItemClickListener(ViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItemLongClickListener(ViewItemClickListener listener) {
        itemLongClickListener = listener;
    }

    public class MyViewHolder extends BaseRecyclerAdapter.Holder {
        @BindView(R.id.iv_choose_upload)
        ImageView iv_choose_upload;

        @BindView(R.id.tv_stu_name)
        TextView tv_stu_name;

        @BindView(R.id.iv_head_pic)
        ImageView iv_head_pic;

        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
