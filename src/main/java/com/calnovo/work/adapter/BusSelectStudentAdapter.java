/*
 * Lists the student records of a bus station, one row per BusStation.RecordListBean, with an
 * avatar, a name line, a checkbox, and call and warn buttons. onBind builds the name text and sets
 * checkbox visibility from the leave flag. It then loads a circular avatar from the system path
 * plus the record's portrait path and picks the checkbox image from the escort and selection
 * flags. Each of the three tap targets passes the row position and record to its own listener, and
 * a listener takes effect only on rows bound after it is set.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.BusStation;
import com.calnovo.work.listener.ViewItemClickListener;

public class BusSelectStudentAdapter extends BaseRecyclerAdapter<BusStation.RecordListBean> {
    /**
     * Saved from the parent in onCreate and used as the Glide context in onBind.
     */
    Context mContext;
    /**
     * Three separate tap listeners, one for each action; any of them may be null.
     */
    ViewItemClickListener callClickListener,  warnClickListener,chooseClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new BusSelectStudentAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bus_select_stu, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BusStation.RecordListBean data) {
        if (holder instanceof BusSelectStudentAdapter.MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // On leave, the checkbox is made invisible rather than gone, so it still takes up its
            // space; its image is still set further down.
            if (data.getIsLeave()==1) {//已请假
                // The leave note is wrapped in an HTML font tag so Html.fromHtml shows it in red;
                // this branch uses the name without passing it through stringIsNull.
                myViewHolder.tv_name.setText(Html.fromHtml(data.getStudentName() + "(<font color=\"#FF0000\">" + " 已请假" + "</font>)"));
                myViewHolder.iv_checkbox.setVisibility(View.INVISIBLE);
            } else {
                // A non-null content string adds a second line, after an HTML line break, showing
                // the content in red.
                if (data.getContent() != null) {
                    myViewHolder.tv_name.setText(Html.fromHtml(stringIsNull(data.getStudentName()) + "(" + data.getClassAlias() + "班)<br/>" + "<font color=\"#D22828\">异常：" + data.getContent() + "</font>"));
                } else {
                    myViewHolder.tv_name.setText(stringIsNull(data.getStudentName()) + "(" + data.getClassAlias() + "班)");
                }
                myViewHolder.iv_checkbox.setVisibility(View.VISIBLE);
            }
            // The avatar URL is the application's system path joined to the record's portrait
            // path; the image gets a circle crop, and the default avatar drawable is used as both
            // placeholder and error image.
            Glide.with(mContext).load(DemoApplication.getSystemPath() + data.getHeadPortrait()).apply(new RequestOptions().
                    transform(new CircleCrop()).placeholder(R.drawable.default_avatar_circle).error(R.drawable.default_avatar_circle)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning true marks the failure as handled by this listener, so Glide does
                    // not pass it on to the target.
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide hand the loaded image to the target as usual.
                    return false;
                }
            }).into(myViewHolder.iv_headPortrait);
            // An escort flag of 1 shows the fixed checkbox image whatever the selection flag says;
            // otherwise the image follows isSelect.
            if (data.getIsEscort() == 1) {//随校车
                myViewHolder.iv_checkbox.setImageResource(R.drawable.checkbook_fixed);
            } else {
                if (data.isSelect())//已选择
                    myViewHolder.iv_checkbox.setImageResource(R.drawable.checkbook_selected);
                else  //未选择
                    myViewHolder.iv_checkbox.setImageResource(R.drawable.checkbook_normal);
            }
            // A click handler is attached only if its listener is set when the row is bound, and
            // each handler captures this row's position and record.
            if (callClickListener != null) {
                myViewHolder.iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callClickListener.click(position, data);
                    }
                });
            }
            if (chooseClickListener != null) {
                myViewHolder.iv_checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseClickListener.click(position, data);
                    }
                });
            }
            if (warnClickListener != null) {
                myViewHolder.iv_warn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        warnClickListener.click(position, data);
                    }
                });
            }
        }
    }

    /**
     * Rows already bound do not pick up a listener set here until they are bound again.
     */
    public void  setCallClickListener(ViewItemClickListener callClickListener) {
        this.callClickListener = callClickListener;
    }

    public void  setChooseClickListener(ViewItemClickListener chooseClickListener) {
        this.chooseClickListener = chooseClickListener;
    }

    public void  setWarnClickListener(ViewItemClickListener warnClickListener) {
        this.warnClickListener = warnClickListener;
    }

    /**
     * Holds the name view, avatar, checkbox, call and warn views, which ButterKnife binds from the
     * row view during construction.
     */
    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_headPortrait)
        ImageView iv_headPortrait;
        @BindView(R.id.iv_checkbox)
        ImageView iv_checkbox;
        @BindView(R.id.iv_call)
        ImageView iv_call;
        @BindView(R.id.iv_warn)
        ImageView iv_warn;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
