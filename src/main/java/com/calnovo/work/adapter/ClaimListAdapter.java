/*
 * Lists claims, one row each. onBindViewHolder shows the claim time formatted by DateTimeUtil and
 * the role and teacher names, and nests a ClaimChildAdapter over the claim's detail items. When
 * isCheck is set, an edit icon appears, and a tap on it passes the row position and claim to
 * viewItemClickListener. isClaimAdmin is passed on to each nested adapter.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.ClaimListBean;
import com.calnovo.work.bean.CreateClaim;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DataUtil;
import com.calnovo.work.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ClaimListAdapter extends RecyclerView.Adapter<ClaimListAdapter.ViewHolder> {
    ViewItemClickListener viewItemClickListener;
    /**
     * Read directly by onBindViewHolder and getItemCount, so with the no-argument constructor it
     * must be assigned before the list is shown.
     */
    public List<ClaimListBean> datas = null;
    boolean isCheck = false;
    boolean isClaimAdmin = false;
    Context mContext;

    public ClaimListAdapter(){}
    public ClaimListAdapter(List<ClaimListBean> datas){
        this.datas = datas;
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setClaimAdmin(boolean claimAdmin) {
        isClaimAdmin = claimAdmin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_claim_list, parent, false);
        return new ClaimListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ClaimListBean data = datas.get(position);
        // Only the first ten characters of claimTime are passed on, so claimTime must be non-null
        // and at least ten characters long or substring throws.
        holder.tv_time.setText(DateTimeUtil.getDateStrAndWeek(data.getClaimTime().substring(0, 10)));
        // Role and teacher name are joined by two tabs. Because of the concatenation, a null name
        // shows as "null" and the checked string is never null.
        holder.tv_name.setText(DataUtil.stringIsNull(data.getRoleName() + "\t\t" + data.getTeacherName()));
        holder.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh child adapter is created on each bind, so a recycled row shows only this claim's
        // detail items.
        ClaimChildAdapter adapter = new ClaimChildAdapter();
        adapter.setClaimAdmin(isClaimAdmin);
        if(isCheck) {
            holder.iv_edit.setVisibility(View.VISIBLE);
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewItemClickListener.click(position,data);
                }
            });
        } else {
            adapter.setCheck(false);
            holder.iv_edit.setVisibility(View.GONE);
        }

        // The cast succeeds only if the detail list is an ArrayList or null.
        adapter.setDatas((ArrayList<CreateClaim>) data.getDetailList());
        holder.recycler_view.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

   public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
