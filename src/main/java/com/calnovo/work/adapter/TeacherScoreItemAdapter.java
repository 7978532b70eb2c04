/*
 * Renders InteractionDetail.ScoreListBean entries as item_teacher_score rows on top of
 * BaseRecyclerAdapter's onCreate and onBind hooks. onCreate inflates the row and keeps the parent
 * Context, which onBind uses to load the teacher portrait with Glide. onBind also writes the name
 * and score, and forwards taps on the row container to an optional ViewItemClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.InteractionDetail;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.GlideRoundTransform;

public class TeacherScoreItemAdapter extends
        BaseRecyclerAdapter<InteractionDetail.ScoreListBean> {

    Context mContext;
     ViewItemClickListener itemClickListener;

    public void setItemClickListener(ViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teacher_score, parent, false));
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final InteractionDetail.ScoreListBean data) {
        // Only MyViewHolder instances are filled; this method leaves any other holder type
        // untouched.
        if (holder instanceof MyViewHolder) {
            final MyViewHolder teacherHolder = (MyViewHolder) holder;
            teacherHolder.tv_teac_name.setText(stringIsNull(data.getTeacherName()));

            // A score of zero is shown as "not rated". Any other score is shown as its string form
            // followed by the points suffix "分".
            if (data.getThemeScore()==0){
                teacherHolder.tv_score.setText("未评价");
            }else {
                teacherHolder.tv_score.setText(stringIsNull(data.getThemeScore()+"分"));

            }

            // Uses default_avatar both while loading and on failure. DiskCacheStrategy.ALL caches
            // both the original and the transformed image on disk.
            Glide.with(mContext).load(DemoApplication.getSystemPath() + data.getHeadPortrait())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5) )
                            .placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).
                                    diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(teacherHolder.img_teac_pic);

            teacherHolder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setItemClickListener supplies a listener. The
                    // callback gets the RealPosition and entry captured when this row was bound.
                    if (itemClickListener!=null){
                        itemClickListener.click(RealPosition,data);
                    }
                }
            });
        }
    }


    public class MyViewHolder extends Holder {

        @BindView(R.id.tv_teac_name)
        TextView tv_teac_name;

        @BindView(R.id.tv_score)
        TextView tv_score;


        @BindView(R.id.img_teac_pic)
        ImageView img_teac_pic;

        @BindView(R.id.rl_item)
        RelativeLayout rl_item;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
