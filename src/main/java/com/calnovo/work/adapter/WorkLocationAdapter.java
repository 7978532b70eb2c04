/*
 * Lists attendance locations, each row showing the site name, the address and the check-in radius
 * in metres, along with an edit icon. Rows come from the list given to the constructor. A tap on
 * the edit icon reports the row's position and location to the listener set with
 * setOnItemEditClickListener.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.WorkLocation;

import java.util.List;

public class WorkLocationAdapter extends RecyclerView.Adapter<WorkLocationAdapter.MyViewHolder> {
    /**
     * Rows are inflated with this constructor-supplied context rather than the parent's context.
     */
    private Context mContext;
    private List<WorkLocation> resultList;
    private OnItemEditClickListener onItemEditClickListener;

    public void setOnItemEditClickListener(OnItemEditClickListener onItemEditClickListener) {
        this.onItemEditClickListener = onItemEditClickListener;
    }

    public WorkLocationAdapter(Context context, List<WorkLocation> resultList) {
        this.mContext = context;
        this.resultList = resultList;
    }


    @Override
    public WorkLocationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_work_location, parent,false);
        WorkLocationAdapter.MyViewHolder holder = new WorkLocationAdapter.MyViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(WorkLocationAdapter.MyViewHolder holder, int position) {
        WorkLocation workLocation = resultList.get(position);
        holder.address.setText(workLocation.getSiteName());
        holder.address_detail.setText(workLocation.getAddress());
        // The label reads "attendance range" and the suffix means metres; for example, availableIn
        // 300 gives "考勤范围：300米".
        holder.metre.setText("考勤范围：" +workLocation.getAvailableIn()+"米");
        // Each bind attaches a new click listener, replacing the one from the row's previous
        // binding, so a click reports the position and location captured at bind time. The
        // listener field itself is read only when the icon is tapped.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemEditClickListener.onItemEditClick(position,workLocation);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, and no method shown here
        // replaces that list.
        return resultList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.address_detail)
        TextView address_detail;
        @BindView(R.id.metre)
        TextView metre;
        @BindView(R.id.edit)
        ImageView edit;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemEditClickListener{
        void onItemEditClick(int pos,WorkLocation workLocation);
    }
}
