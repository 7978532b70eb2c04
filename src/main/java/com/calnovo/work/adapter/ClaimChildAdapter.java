/*
 * Renders the goods lines of one claim. onBind writes the goods name, the claimed count, and a
 * status label and color chosen by claimState, plus an optional checkbox image. Flags set before
 * binding steer it: isClaimAdmin appends the term total to the name, isCheck switches the wording
 * of states 2 and 3, and isShowChoose reveals the checkbox, whose taps go to itemClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.CreateClaim;
import com.calnovo.work.listener.ViewItemClickListener;

public class ClaimChildAdapter extends BaseRecyclerAdapter<CreateClaim> {
    /**
     * Receives the row position and item on a checkbox tap. onClick calls it without a null check,
     * so it must be set whenever isShowChoose is true.
     */
    ViewItemClickListener itemClickListener;
    boolean isCheck = false;
    /**
     * Also decides how non-selectable states hide the checkbox: INVISIBLE keeps its space, while
     * GONE removes it.
     */
    boolean isShowChoose = false;
    boolean isClaimAdmin = false;
    Context mContext;

    public void setItemClickListener(ViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setClaimAdmin(boolean claimAdmin) {
        isClaimAdmin = claimAdmin;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setShowChoose(boolean showChoose) {
        isShowChoose = showChoose;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_claim_child, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final CreateClaim data) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            if (isClaimAdmin) {
                // Admin names get the term total in orange HTML; with a total of 5 the tail reads
                // "(本学期已申领5)".
                String str = stringIsNull(data.getGoodsName()) + "<font color= \"#f68e56\">" + "(本学期已申领" + data.getTotalCount() + ")" + "</font>";
                holder.tv_name.setText(Html.fromHtml(str));
            } else {
                holder.tv_name.setText(stringIsNull(data.getGoodsName()));
            }
            // Prefixing "" turns the count into a string before the null check.
            holder.tv_count.setText(stringIsNull("" + data.getClaimCount()));
            //claimState：物品状态(0.已取消  1.已领取 2.未处理 3：待领取)
            if (data.getClaimState() == 0) {
                // Cancelled rows are shown in red and never offer the checkbox.
                holder.tv_status.setText("已取消");
                holder.tv_status.setTextColor(Color.parseColor("#ff0000"));
                if (isShowChoose) {
                    holder.iv_choose.setVisibility(View.INVISIBLE);
                } else {
                    holder.iv_choose.setVisibility(View.GONE);
                }

            } else {
                if (isShowChoose) {
                    // The image mirrors the item's isChoose flag, and the listener is reattached
                    // on each bind with this row's position and item.
                    holder.iv_choose.setVisibility(View.VISIBLE);
                    if (data.isChoose()) {
                        holder.iv_choose.setImageResource(R.drawable.checkbook_fixed);
                    } else {
                        holder.iv_choose.setImageResource(R.drawable.checkbook_normal);
                    }
                    holder.iv_choose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.click(position, data);
                        }
                    });
                }
                if (data.getClaimState() == 2) {
                    // Restores the colors captured when the holder was created, undoing any red,
                    // green or theme color left by the row's previous item.
                    holder.tv_status.setTextColor(holder.defaultStatusColors);
                    if (isCheck) {
                        holder.tv_status.setText("待处理");
                    } else {
                        holder.tv_status.setText("未处理");
                    }
                } else if (data.getClaimState() == 3) {
                    if (isCheck) {
                        holder.tv_status.setText("待领取");
                    } else {
                        holder.tv_status.setText("可领取");
                    }

                    // States 2 and 1 set their own color (state 2 restores the layout's
                    // default), so a recycled row shows the color of its current state.
                    holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.main_top_bg));
                } else if (data.getClaimState() == 1) {
                    holder.tv_status.setText("已领取");
                    holder.tv_status.setTextColor(Color.parseColor("#1ac867"));
                    // With isShowChoose set, the block above already showed the checkbox and
                    // attached its listener; claimed rows hide it again here.
                    if (isShowChoose) {
                        holder.iv_choose.setVisibility(View.INVISIBLE);
                    } else {
                        holder.iv_choose.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.iv_choose)
        ImageView iv_choose;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        /**
         * The status text's colors as inflated from the layout, kept so that state 2 can restore
         * them.
         */
        ColorStateList defaultStatusColors;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding and before any onBind has recolored the view, so it
            // captures the layout's own colors.
            defaultStatusColors = tv_status.getTextColors();
        }
    }
}
