/*
 * Lists goods for a claim form in an AdapterView, one row per CreateClaim showing the goods name,
 * its stock and an editable claim count. Each getView call wires a text watcher and plus and minus
 * buttons that read the count field and write it back with setClaimCount, so the list items hold
 * the chosen counts. The count is kept between 0 and the item's quantity, and a toast appears when
 * it is clamped or the stock is zero. A shared editText field tracks which count field last showed
 * a cursor.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.CreateClaim;
import com.calnovo.work.utils.ToastUtil;

import java.util.List;

public class CreateClaimAdapter extends BaseAdapter {

    private Context context;

    /**
     * The list is held by reference, so counts written through setClaimCount land in the caller's
     * own CreateClaim objects. It must be set before getCount is called.
     */
    private List<CreateClaim> mDatas;

    public CreateClaimAdapter(Context context) {
        this.context = context;
    }

    public CreateClaimAdapter(Context context, List<CreateClaim> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setData(List<CreateClaim> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The count field that last received a tap, shared across all rows so that the previous field
     * can hide its cursor.
     */
    EditText editText;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new row and holder, and the listeners
        // below belong to that row only.
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_receive, null);
        final ViewHolder holder = new ViewHolder(view);
        final CreateClaim data = mDatas.get(position);
        holder.name.setText(data.getGoodsName());
        holder.tv_quantity.setText("库存:" + data.getQuantity());
        holder.et_count.setText(String.valueOf(data.getClaimCount()));
        holder.et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int count;
                // An empty field counts as 0; any other text goes through Integer.parseInt, so the
                // field is expected to hold digits only.
                if ("".equals(holder.et_count.getText().toString())) {
                    count = 0;
                } else {
                    count = Integer.parseInt(holder.et_count.getText().toString());
                }
                // At 0 the minus icon is dimmed to 0.4 alpha and made unclickable; at or above the
                // stock the plus icon is; otherwise both are active. Example: with stock 5, a text
                // of 5 dims the plus icon.
                if (count == 0) {
                    holder.iv_decrease.setAlpha(0.4f);
                    holder.iv_decrease.setClickable(false);
                    holder.iv_increase.setAlpha(1f);
                    holder.iv_increase.setClickable(true);

                } else if (count >= data.getQuantity()) {
                    holder.iv_decrease.setAlpha(1f);
                    holder.iv_decrease.setClickable(true);
                    holder.iv_increase.setAlpha(0.4f);
                    holder.iv_increase.setClickable(false);
                } else {
                    holder.iv_decrease.setAlpha(1f);
                    holder.iv_decrease.setClickable(true);
                    holder.iv_increase.setAlpha(1f);
                    holder.iv_increase.setClickable(true);
                }

                // Zero stock only shows a toast and leaves the stored claim count unchanged.
                if (data.getQuantity() == 0) {
                    ToastUtil.toShortToast(context, "该物品库存为0");
                } else if (count > data.getQuantity()) {
                    // Typing above the stock resets the text to the stock. That setText fires this
                    // watcher again with an in-range count, which re-runs the icon logic. Example:
                    // with stock 3, typing 7 leaves 3 in the field and a claim count of 3.
                    holder.et_count.setText(data.getQuantity() + "");
                    holder.et_count.setSelection((data.getQuantity() + "").length());
                    data.setClaimCount(data.getQuantity());
                    ToastUtil.toShortToast(context, "所选数量不能大于库存" + data.getQuantity());
                } else {
                    data.setClaimCount(count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Plus icon: parses the field and adds one, writing the result back only while it stays
        // within stock, then stores whatever the field holds.
        holder.iv_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count;
                if ("".equals(holder.et_count.getText().toString())) {
                    count = 0;
                } else {
                    count = Integer.parseInt(holder.et_count.getText().toString());
                }

                if (data.getQuantity() == 0) {
                    ToastUtil.toShortToast(context, "该物品库存为0");
                } else {
                    count++;
                    if (count <= data.getQuantity()) {
                        holder.et_count.setText(count + "");
                        holder.et_count.setSelection((count + "").length());
                    } else {
                        ToastUtil.toShortToast(context, "所选数量不能大于库存" + data.getQuantity());
                    }
                }

                // The count is re-read from the field because the setText above has already gone
                // through the watcher. Reading it here also covers the branches that changed
                // nothing.
                data.setClaimCount("".equals(holder.et_count.getText().toString()) ? 0
                        : Integer.parseInt(holder.et_count.getText().toString()));
            }
        });
        // Minus icon: the result never goes below 0, so an empty field or a 0 becomes 0. Example:
        // 1 becomes 0 and 4 becomes 3.
        holder.iv_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int count;
                if ("".equals(holder.et_count.getText().toString())) {
                    count = 0;
                } else {
                    count = Integer.parseInt(holder.et_count.getText().toString());
                }
                count = count - 1;
                if (count <= 0) {
                    holder.et_count.setText("0");
                } else {
                    holder.et_count.setText(count + "");
                    holder.et_count.setSelection((count + "").length());
                }
                // After the setText above, the field holds a plain number, so this parse never
                // sees an empty string.
                data.setClaimCount(Integer.parseInt(holder.et_count.getText().toString()));
            }
        });
        holder.et_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only the last tapped field shows a cursor
                if (editText != null) {
                    editText.setCursorVisible(false);
                }
                holder.et_count.setCursorVisible(true);
                editText = holder.et_count;
            }
        });
        return view;
    }

    /**
     * Holder bound directly by ButterKnife; it is not stored as a view tag, so each row gets a new
     * one.
     */
    public class ViewHolder {

        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.et_count)
        EditText et_count;
        @BindView(R.id.iv_decrease)
        ImageView iv_decrease;
        @BindView(R.id.iv_increase)
        ImageView iv_increase;
        @BindView(R.id.tv_quantity)
        TextView tv_quantity;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
