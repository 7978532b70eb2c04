/*
 * Binds a staff member's sign-in records into a RecyclerView, one row per clock point. onCreate
 * inflates the row into a MyViewHolder, and onBind fills it from a TeacherSignIn with the expected
 * on- or off-duty time, the actual punch time, wifi or location details and a status label. The
 * isAllowRevise flag picks between two bind paths. With it, missed punches show a button whose row
 * forwards taps to viewItemClickListener; without it, the same records are shown read-only.
 * Branches set view visibility explicitly because holders are recycled between records.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.TeacherSignIn;
import com.calnovo.work.listener.ViewItemClickListener;

/**
 * 教职工签到记录列表
 */
public class SignInRecordAdapter extends BaseRecyclerAdapter<TeacherSignIn> {
    /**
     * Receives the row position and record when a make-up button row is tapped; it must be set
     * before such a row can be tapped.
     */
    ViewItemClickListener viewItemClickListener;

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }
    /**
     * Defaults to false, the read-only path. onBind reads it on every bind, so a change shows on
     * rows only once they are rebound.
     */
    boolean isAllowRevise;
    public void setAllowRevise(boolean allowRevise) {
        isAllowRevise = allowRevise;
    }

    Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewgroup, int i) {
        mContext = viewgroup.getContext();
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_teacher_sign_in_record, viewgroup, false));
    }


    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final TeacherSignIn data) {
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            // Hides the divider under the last row only: with three records, position 2 gets GONE
            // while positions 0 and 1 stay VISIBLE.
            if (position == getDatas().size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
            // Axis type 1 labels the expected time as the start of work, 2 as the end of work.
            if (data.getAxisType() == 1) {
                holder.normalTime.setText("(上班时间" + data.getNormalTime() + ")");
            } else if (data.getAxisType() == 2) {
                holder.normalTime.setText("(下班时间" + data.getNormalTime() + ")");
            }

            if (isAllowRevise) {
                // No punch at all: the status, the make-up button and both detail rows are hidden.
                if (data.getAttendState() == -1) {
                    holder.attendTime.setText("打卡时间" + "\t" + "无");
                    holder.attendState.setVisibility(View.GONE);
                    holder.create_revise_sign_in.setVisibility(View.GONE);
                    holder.wifi_ll.setVisibility(View.GONE);
                    holder.location_ll.setVisibility(View.GONE);
                } else if (data.getAttendState() == 5) {
                    holder.attendTime.setText("打卡时间" + "\t" + "无");
                    // 未申请时显示可申请补卡按钮
                    if ("3".equals(data.getAttendType() + "")) {
                        holder.attendState.setText("补卡被拒绝");
                        holder.create_revise_sign_in.setText("再次申请补卡");
                        holder.create_revise_sign_in.setVisibility(View.VISIBLE);
                        holder.create_revise_sign_in_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Captures the position and record of this bind; the listener is
                                // replaced each time the button is shown again, so a recycled row
                                // never reports an earlier record.
                                viewItemClickListener.click(position, data);
                            }
                        });
                    } else if ("4".equals(data.getAttendType() + "")) {
                        holder.attendState.setText("补卡审批中...");
                        // While pending, any click listener attached to the recycled holder earlier
                        // is cleared from the hidden button's row.
                        holder.create_revise_sign_in.setVisibility(View.GONE);
                        holder.create_revise_sign_in_ll.setOnClickListener(null);
                    } else {
                        holder.attendState.setText("缺卡");
                        holder.create_revise_sign_in.setText("申请补卡");
                        holder.create_revise_sign_in.setVisibility(View.VISIBLE);
                        holder.create_revise_sign_in_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                viewItemClickListener.click(position, data);
                            }
                        });
                    }
                    // Shared by all three missed-punch cases: the status label is shown with its
                    // white border background and both detail rows are hidden.
                    holder.attendState.setVisibility(View.VISIBLE);
                    holder.attendState.setBackgroundResource(R.drawable.bg_border_white);
                    holder.wifi_ll.setVisibility(View.GONE);
                    holder.location_ll.setVisibility(View.GONE);
                } else {
                    holder.attendTime.setText("打卡时间" + "\t" + data.getAttendTime());
                    // 打卡wifi或位置信息显示
                    if (data.getWifiName() != null) {
                        holder.wifi_ll.setVisibility(View.VISIBLE);
                        holder.location_ll.setVisibility(View.GONE);
                        holder.wifi_name.setText(data.getWifiName());
                    } else if (data.getAddress() != null) {
                        holder.location_ll.setVisibility(View.VISIBLE);
                        holder.wifi_ll.setVisibility(View.GONE);
                        holder.site_address.setText(data.getAddress());
                    } else {
                        holder.wifi_ll.setVisibility(View.GONE);
                        holder.location_ll.setVisibility(View.GONE);
                    }
                    // 已打卡后出勤状态
                    holder.attendState.setVisibility(View.VISIBLE);
                    holder.attendState.setBackgroundResource(R.drawable.bg_border_white);
                    holder.create_revise_sign_in.setVisibility(View.GONE);
                    // Field punches override the status label and force the location row visible,
                    // so a record with both a wifi name and the exterior flag shows both rows.
                    if (data.getExteriorAttend() == 1) { // 外勤打卡
                        holder.attendState.setText("外勤打卡");
                        holder.location_ll.setVisibility(View.VISIBLE);
                        holder.site_address.setText(stringIsNull(data.getAddress()));
                    } else { // 非外勤打卡
                        switch (data.getAttendState()) {
                            case 1: // 正常
                                // In revise mode a normal punch tells attend type 1, an ordinary
                                // punch, apart from 2, a punch made up later.
                                if (data.getAttendType() == 1) {
                                    holder.attendState.setText("正常");
                                } else if (data.getAttendType() == 2) {
                                    holder.attendState.setText("正常(补卡)");
                                }
                                break;
                            case 2:
                                holder.attendState.setText("迟到");
                                break;
                            case 3:
                                holder.attendState.setText("严重迟到");
                                break;
                            case 4:
                                holder.attendState.setText("早退");
                                break;
                        }
                    }
                }
            } else {
                // Read-only mode hides the make-up button for every record before branching, so no
                // row offers a request.
                holder.create_revise_sign_in.setVisibility(View.GONE);
                if (data.getAttendState() == -1) {
                    holder.attendTime.setText("打卡时间" + "\t" + "无");
                    holder.attendState.setVisibility(View.GONE);
                    holder.wifi_ll.setVisibility(View.GONE);
                    holder.location_ll.setVisibility(View.GONE);
                } else if (data.getAttendState() == 5) {
                    holder.attendTime.setText("打卡时间" + "\t" + "无");
                    holder.attendState.setText("缺卡");
                    holder.attendState.setVisibility(View.VISIBLE);
                    holder.wifi_ll.setVisibility(View.GONE);
                    holder.location_ll.setVisibility(View.GONE);
                } else {
                    holder.attendTime.setText("打卡时间" + "\t" + data.getAttendTime());
                    // 打卡wifi或位置信息显示
                    if (data.getWifiName() != null) {
                        holder.wifi_ll.setVisibility(View.VISIBLE);
                        holder.location_ll.setVisibility(View.GONE);
                        holder.wifi_name.setText(data.getWifiName());
                    } else if (data.getAddress() != null) {
                        holder.location_ll.setVisibility(View.VISIBLE);
                        holder.wifi_ll.setVisibility(View.GONE);
                        holder.site_address.setText(data.getAddress());
                    } else {
                        holder.wifi_ll.setVisibility(View.GONE);
                        holder.location_ll.setVisibility(View.GONE);
                    }
                    // 已打卡后出勤状态
                    holder.attendState.setVisibility(View.VISIBLE);
                    holder.attendState.setBackgroundResource(R.drawable.bg_border_white);
                    // Unlike revise mode, field punches here change only the label; the location
                    // row stays as the wifi/address check above left it.
                    if (data.getExteriorAttend() == 1) { // 外勤打卡
                        holder.attendState.setText("外勤打卡");
                    } else { // 非外勤打卡
                        switch (data.getAttendState()) {
                            case 1: // 正常
                                // Normal punches show the same label here whether made up or not.
                                holder.attendState.setText("正常");
                                break;
                            case 2:
                                holder.attendState.setText("迟到");
                                break;
                            case 3:
                                holder.attendState.setText("严重迟到");
                                break;
                            case 4:
                                holder.attendState.setText("早退");
                                break;
                        }
                    }
                }
            }

        }
    }


    /**
     * Holds the row's views; ButterKnife fills them in the constructor, so onBind can use them
     * directly.
     */
    public class MyViewHolder extends BaseRecyclerAdapter<TeacherSignIn>.Holder {
        @BindView(R.id.location_ll)
        LinearLayout location_ll;
        @BindView(R.id.wifi_ll)
        LinearLayout wifi_ll;
        @BindView(R.id.attendState)
        TextView attendState;
        @BindView(R.id.attendTime)
        TextView attendTime;
        @BindView(R.id.normalTime)
        TextView normalTime;
        @BindView(R.id.site_address)
        TextView site_address;
        @BindView(R.id.wifi_name)
        TextView wifi_name;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.create_revise_sign_in)
        TextView create_revise_sign_in;
        @BindView(R.id.create_revise_sign_in_ll)
        LinearLayout create_revise_sign_in_ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
