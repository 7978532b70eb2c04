/*
 * Supplies an AdapterView with one attendance row per TeacherSignIn record. getView inflates a new
 * row on every call, binds it through ViewHolder, and then picks one of three layouts. A weekend
 * screen shows only the punch time and how the punch was made. A weekday row with no attend time
 * shows a not-punched or missed state, plus, when the record allows signing, a sign-in button
 * whose label comes from the sign-in type, axis type and attend state. A weekday row that has been
 * punched shows the recorded time with a state label. Taps leave the adapter through two listeners
 * that the caller sets.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.TeacherSignIn;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DataUtil;

import java.util.List;

public class TeacherSignInAdapter extends BaseAdapter {
    //1正常，2迟到，3严重迟到，4早退
    public static final int ATTEND_STATE_NORMAL=1;
    public static final int ATTEND_STATE_LATE=2;
    public static final int ATTEND_STATE_SEVERE_LATE=3;
    public static final int ATTEND_STATE_LEAVE_EARLIER=4;
    /**
     * Values of getAxisType: 1 is the start-of-work punch and 2 is the end-of-work punch, matching
     * the raw 1 and 2 tested at the top of getView.
     */
    public static final int STATR_WORK=1;
    public static final int ENDING_WOEK=2;

    /**
     * Values of getSignInType. They choose the button label, whether re-locate is shown, and
     * whether a tap reaches the sign-in listener.
     */
    public static final int SIGN_IN_TYPE_OUTSIDE = 0;
    public static final int SIGN_IN_TYPE_WIFI = 1;
    public static final int SIGN_IN_TYPE_LOCATION = 2;
    public static final int SIGN_IN_TYPE_NO_SIGN = 3;

    /**
     * When true, getView uses the weekend layout, which hides the scheduled time and the sign-in
     * button. The setter does not call notifyDataSetChanged, so set the flag before supplying data
     * or refresh afterwards.
     */
    boolean isWeekendSignIn=false;

    private Context context;
    /**
     * Row source. It stays null with the one-argument constructor until setData runs, and getCount
     * dereferences it, so data must be set before the list queries the adapter.
     */
    private List<TeacherSignIn> mDatas;

    /**
     * Receives sign-in button taps with the row position and record. The click handler calls it
     * without a null check, so it must be set before a signable row can be tapped.
     */
    private TeacherSignInAdapter.OnItemSignInClickListener onItemSignInClickListener;
    public void setOnItemSignInClickListener(OnItemSignInClickListener onItemSignInClickListener) {
        this.onItemSignInClickListener = onItemSignInClickListener;
    }
    /**
     * Receives taps on the re-locate text with the row position and record. It is likewise invoked
     * without a null check.
     */
    ViewItemClickListener viewItemClickListenerl;
    public void setViewItemClickListenerl(ViewItemClickListener viewItemClickListenerl) {
        this.viewItemClickListenerl = viewItemClickListenerl;
    }
    public interface OnItemSignInClickListener {
        void onItemSignInClick(int i, TeacherSignIn T);
    }
    public TeacherSignInAdapter(Context context) {
        this.context = context;
    }

    public TeacherSignInAdapter(Context context, List<TeacherSignIn> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list reference as given, so later edits to that list appear on the next
     * redraw.
     */
    public void setData(List<TeacherSignIn> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
    public void setWeekendSignIn(boolean isWeekendSignIn){
        this.isWeekendSignIn=isWeekendSignIn;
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
        // Ids are just positions, so they do not follow a record when setData reorders or replaces
        // the list.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated for every position and the recycled view argument is ignored, so
        // each branch below starts from the layout's default visibilities and texts.
        view = LayoutInflater.from(context).inflate(R.layout.item_new_teacher_sign_in, null);
        ViewHolder holder = new ViewHolder(view);
        //设置数据
        final TeacherSignIn t = mDatas.get(i);

        //不是周末
        if (!isWeekendSignIn){
            //上班1/下班2
            if (t.getAxisType()==1){
                // Axis type 1 prefixes the scheduled time with the start-of-work label and 2 with
                // the off-work label; any other value leaves normalTime as the layout sets it.
                holder.normalTime.setText("上班"+t.getNormalTime());
            }else if (t.getAxisType()==2){
                holder.normalTime.setText("下班"+t.getNormalTime());
            }
            //未打卡
            if (t.getAttendTime()==null){
                // With no attend time yet, the wifi and location lines are hidden and re-locate is
                // offered by default.
                holder.location_ll.setVisibility(View.GONE);
                holder.wifi_ll.setVisibility(View.GONE);
                holder.location_again.setVisibility(View.VISIBLE);
                // Attend state 5 marks a missed punch: the row shows the missing label and hides
                // re-locate, while every other state shows not-punched. The sign-in type branch
                // below runs later, so for example state 5 with sign-in type 2 ends with re-locate
                // visible again.
                if (t.getAttendState()!=5){
                    holder.attendTime.setText("未打卡");
                    holder.attendTime.setVisibility(View.VISIBLE);
                }else{
                    holder.attendTime.setVisibility(View.VISIBLE);
                    holder.attendTime.setText("缺卡");
                    holder.location_again.setVisibility(View.GONE);
                }
                //是否可以考勤
                if (t.isSignableStatus()){
                    // Disabled via alpha and clickable; the click listener below is still
                    // attached and makes the view clickable again, so it ignores taps on
                    // rows of this type.
                    if (t.getSignInType()==SIGN_IN_TYPE_NO_SIGN){
                        holder.sign_in_btn_ll.setAlpha(0.6f);
                        holder.sign_in_name.setText("无法考勤");
                        //点击不可用
                        holder.sign_in_btn.setClickable(false);

                    }else if (t.getSignInType()==SIGN_IN_TYPE_OUTSIDE){
                        // An outside sign-in restores full opacity and writes the detail text
                        // here; the shared code after this branch writes the same text again for
                        // every signable type.
                        holder.sign_in_btn_ll.setAlpha(1f);
                        holder.sign_in_name.setText("外勤打卡");
                        holder.sign_in_btn.setClickable(true);
                        holder.sign_in_detail.setText(DataUtil.stringIsNull(t.getSignInDetail()));

                    }else {

                        // A wifi sign-in hides re-locate and a location sign-in shows it; any
                        // other type keeps the visibility set earlier.
                        if (t.getSignInType()==SIGN_IN_TYPE_WIFI){
                            holder.location_again.setVisibility(View.GONE);
                        }else if (t.getSignInType()==SIGN_IN_TYPE_LOCATION){
                            holder.location_again.setVisibility(View.VISIBLE);
                        }
                        holder.sign_in_btn_ll.setAlpha(1f);
                        holder.sign_in_btn_ll.setClickable(true);
                        // On the start-of-work axis the label follows the attend state (1 normal,
                        // 2 late, 3 severely late, any other value keeps the layout's label). On
                        // the off-work axis the label is always off-work.
                        if (t.getAxisType()==STATR_WORK){
                            if (t.getAttendState()==ATTEND_STATE_NORMAL){
                                holder.sign_in_name.setText("上班");
                            }else if (t.getAttendState()==ATTEND_STATE_LATE){
                                holder.sign_in_name.setText("迟到");
                            }else if (t.getAttendState()==ATTEND_STATE_SEVERE_LATE){
                                holder.sign_in_name.setText("严重迟到");
                            }
                        }else if (t.getAxisType()==ENDING_WOEK){
                            holder.sign_in_name.setText("下班");
                        }
                    }
                    // Shared by every signable type: show the button area, then fill in the
                    // current time and the detail text, each passed through DataUtil.stringIsNull.
                    holder.sign_in_btn_ll.setVisibility(View.VISIBLE);
                    holder.sign_in_time_now.setText(DataUtil.stringIsNull(t.getTimeNow()));
                    holder.sign_in_detail.setText(DataUtil.stringIsNull(t.getSignInDetail()));
                    //打卡监听器
                    holder.sign_in_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (t.getSignInType()!=SIGN_IN_TYPE_NO_SIGN){
                                onItemSignInClickListener.onItemSignInClick(i,t);
                            }
                        }
                    });
                }else {
                    // Rows that cannot be signed show neither re-locate nor the button area.
                    holder.location_again.setVisibility(View.GONE);
                    holder.sign_in_btn_ll.setVisibility(View.GONE);
                }

                // This listener is attached to every unpunched row, even when re-locate is hidden,
                // and forwards the position and record to viewItemClickListenerl.
                holder.location_again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewItemClickListenerl.click(i,t);
                    }
                });
            }else {
                //已获取考勤数据
                holder.location_again.setVisibility(View.GONE);
                // A wifi name takes precedence over an address; with neither, both lines stay
                // hidden.
                if (t.getWifiName()!=null){
                    //wifi
                    holder.wifi_ll.setVisibility(View.VISIBLE);
                    holder.location_ll.setVisibility(View.GONE);
                    holder.wifi_name.setText(t.getWifiName());
                }else if (t.getAddress() !=null) {
                    //定位
                    holder.location_ll.setVisibility(View.VISIBLE);
                    holder.wifi_ll.setVisibility(View.GONE);
                    // The location text is the address followed by the site name in parentheses;
                    // for example, address A and site S give A(S).
                    holder.site_address.setText(t.getAddress()+"("+t.getSiteName()+")");
                }else {

                    holder.wifi_ll.setVisibility(View.GONE);
                    holder.location_ll.setVisibility(View.GONE);
                }
                holder.attendTime.setVisibility(View.VISIBLE);
                // An exterior punch (value 1) replaces the state label with the outside label and
                // shows the location line with the bare address. The wifi line keeps the
                // visibility chosen above.
                if (t.getExteriorAttend()==1){
                    holder.attendTime.setText(t.getAttendTime()+"\t外勤打卡");
                    holder.location_ll.setVisibility(View.VISIBLE);
                    holder.site_address.setText(DataUtil.stringIsNull(t.getAddress()));

                }else {
                    // Otherwise the location line is hidden even if it was shown above. The time
                    // is followed by a tab and the state label; for example, state 2 at time T
                    // gives T, a tab, then the late label. States 5 and 6 replace the time
                    // entirely, and any other value keeps the layout's text.
                    holder.location_ll.setVisibility(View.GONE);
                    switch (t.getAttendState()){
                        case 1:
                            holder.attendTime.setText(t.getAttendTime()+"\t正常打卡");
                            break;
                        case 2:
                            holder.attendTime.setText(t.getAttendTime()+"\t迟到");
                            break;
                        case 3:
                            holder.attendTime.setText(t.getAttendTime()+"\t严重迟到");
                            break;
                        case 4:
                            holder.attendTime.setText(t.getAttendTime()+"\t早退");
                            break;
                        case 5:
                            holder.attendTime.setText("缺卡");
                            break;
                        case 6:
                            holder.attendTime.setText("旷工");
                            break;
                    }
                }
                // Punched rows never show the sign-in button.
                holder.sign_in_btn_ll.setVisibility(View.GONE);

            }
        }else {
            // Weekend rows hide the scheduled time, the button area and re-locate, and start with
            // the punch time after a label.
            holder.normalTime.setVisibility(View.GONE);
            holder.sign_in_btn_ll.setVisibility(View.GONE);
            holder.location_again.setVisibility(View.GONE);
            holder.attendTime.setText("打卡时间"+t.getAttendTime());
            //外勤打卡
            if (t.getExteriorAttend() == 1) {
                holder.location_ll.setVisibility(View.VISIBLE);
                holder.wifi_ll.setVisibility(View.GONE);
                holder.site_address.setText(t.getAddress());
                holder.attendTime.setText(t.getAttendTime() + "\t外勤打卡");
            }else if (t.getWifiName()!=null) {
                //wifi
                holder.wifi_ll.setVisibility(View.VISIBLE);
                holder.location_ll.setVisibility(View.GONE);
                holder.wifi_name.setText(t.getWifiName());
            }else if (t.getAddress() !=null) {
                //定位
                holder.location_ll.setVisibility(View.VISIBLE);
                holder.wifi_ll.setVisibility(View.GONE);
                holder.site_address.setText(t.getAddress()+"("+t.getSiteName()+")");
            }else {

                holder.wifi_ll.setVisibility(View.GONE);
                holder.location_ll.setVisibility(View.GONE);
            }
        }





        return view;
    }


    public class ViewHolder {
        @BindView(R.id.normalTime)
        TextView  normalTime;
        @BindView(R.id.attendTime_ll)
        LinearLayout      attendTime_ll;
        @BindView(R.id.attendTime)
        TextView          attendTime;
        @BindView(R.id.location_ll)
        LinearLayout      location_ll;
        @BindView(R.id.site_address)
        TextView          site_address;
        @BindView(R.id.wifi_ll)
        LinearLayout      wifi_ll;
        @BindView(R.id.wifi_name)
        TextView          wifi_name;
        @BindView(R.id.sign_in_btn_ll)
        LinearLayout      sign_in_btn_ll;
        @BindView(R.id.sign_in_btn)
        LinearLayout      sign_in_btn;
        @BindView(R.id.sign_in_name)
        TextView          sign_in_name;
        @BindView(R.id.sign_in_time_now)
        TextView          sign_in_time_now;
        @BindView(R.id.sign_in_detail)
        TextView          sign_in_detail;
        @BindView(R.id.location_again)
        TextView          location_again;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
