/*
 * Fills one row of a bus seat grid, where each row holds up to seven seat cells and a row number,
 * and each adapter item is that row's list of BusSeat objects. onCreate inflates the row layout
 * and keeps the parent's Context, which setDrawableTop later needs to load seat icons, so onCreate
 * must run before any bind. onBind first hides every cell, then shows only the cells whose column
 * number matches a seat in the list. For each shown cell it writes the class alias and student
 * text and picks an icon by whether a student is set. Taps on a shown cell go to the one listener
 * set through setOnItemClickListener, with the row position and that seat.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.BusSeat;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DateTimeUtil;

import java.util.List;

/**
 * An item is a whole row, and the seats in it may come in any order, because each cell is chosen
 * by column number, not by list index.
 */
public class BusSeatChildAdapter extends BaseRecyclerAdapter<List<BusSeat>> {
    /**
     * Taken from the parent in onCreate and null until the first row is created; setDrawableTop
     * reads it.
     */
    Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bus_seat_child, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, List<BusSeat> data) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // Passes position + 1, so the first row is numbered from 1.
            myViewHolder.tv_num.setText(DateTimeUtil.intToString(position + 1));
            // Every seat view is hidden and its click handler cleared first, then only seats in
            // the list are written, so a column with no seat in this row stays hidden.
            for (TextView seat : new TextView[]{myViewHolder.tv_seat_1, myViewHolder.tv_seat_2, myViewHolder.tv_seat_3,
                    myViewHolder.tv_seat_4, myViewHolder.tv_seat_5, myViewHolder.tv_seat_6, myViewHolder.tv_seat_7}) {
                seat.setVisibility(View.INVISIBLE);
                seat.setOnClickListener(null);
            }
            // A seat whose column number matches none of the cases is skipped. If two seats share
            // a column, the later one in the list overwrites the earlier one's text, icon and
            // click target.
            for (int i = 0; i < data.size(); i++) {
                // Column numbers 1, 2 and 3 fill the first three cells, 0 fills the fourth, and 4,
                // 5 and 6 fill the last three. For example, a seat with column 0 is shown between
                // the seats with columns 3 and 4.
                if (data.get(i).getColNo() == 1) {
                    // The text is the class alias passed through stringIsNull, followed by the
                    // student part: a newline and the name, or a fixed empty-seat label with no
                    // newline when the name is null.
                    myViewHolder.tv_seat_1.setText(stringIsNull(data.get(i).getClassAlias()) + stringIsNullToSetNull(data.get(i).getStudentName()));
                    myViewHolder.tv_seat_1.setVisibility(View.VISIBLE);
                    // The icon depends only on whether the name is null, so an empty-string name
                    // still gets the occupied-seat icon.
                    setDrawableTop(myViewHolder.tv_seat_1, data.get(i).getStudentName() != null);

                    // The loop index is copied to an effectively final local so the handler can
                    // use it; the seat is looked up in data when the cell is tapped, not when it
                    // is bound.
                    int finalI = i;
                    myViewHolder.tv_seat_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener field is read at tap time, so a listener set after
                            // binding still receives taps; with none set, a tap does nothing.
                            if (onItemClickListener != null) {
                                onItemClickListener.click(position, data.get(finalI));
                            }
                        }
                    });
                } else if (data.get(i).getColNo() == 2) {
                    myViewHolder.tv_seat_2.setText(stringIsNull(data.get(i).getClassAlias()) + stringIsNullToSetNull(data.get(i).getStudentName()));
                    myViewHolder.tv_seat_2.setVisibility(View.VISIBLE);
                    setDrawableTop(myViewHolder.tv_seat_2, data.get(i).getStudentName() != null);

                    int finalI = i;
                    myViewHolder.tv_seat_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.click(position, data.get(finalI));
                            }
                        }
                    });
                } else if (data.get(i).getColNo() == 3) {
                    myViewHolder.tv_seat_3.setText(stringIsNull(data.get(i).getClassAlias()) + stringIsNullToSetNull(data.get(i).getStudentName()));
                    myViewHolder.tv_seat_3.setVisibility(View.VISIBLE);
                    setDrawableTop(myViewHolder.tv_seat_3, data.get(i).getStudentName() != null);

                    int finalI = i;
                    myViewHolder.tv_seat_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.click(position, data.get(finalI));
                            }
                        }
                    });
                } else if (data.get(i).getColNo() == 0) {
                    // Column 0 goes to the fourth of the seven cells, not the first.
                    myViewHolder.tv_seat_4.setText(stringIsNull(data.get(i).getClassAlias()) + stringIsNullToSetNull(data.get(i).getStudentName()));
                    myViewHolder.tv_seat_4.setVisibility(View.VISIBLE);
                    setDrawableTop(myViewHolder.tv_seat_4, data.get(i).getStudentName() != null);
                    int finalI = i;
                    myViewHolder.tv_seat_4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.click(position, data.get(finalI));
                            }
                        }
                    });
                } else if (data.get(i).getColNo() == 4) {
                    myViewHolder.tv_seat_5.setText(stringIsNull(data.get(i).getClassAlias()) + stringIsNullToSetNull(data.get(i).getStudentName()));
                    myViewHolder.tv_seat_5.setVisibility(View.VISIBLE);
                    setDrawableTop(myViewHolder.tv_seat_5, data.get(i).getStudentName() != null);
                    int finalI = i;
                    myViewHolder.tv_seat_5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.click(position, data.get(finalI));
                            }
                        }
                    });
                } else if (data.get(i).getColNo() == 5) {
                    myViewHolder.tv_seat_6.setText(stringIsNull(data.get(i).getClassAlias()) + stringIsNullToSetNull(data.get(i).getStudentName()));
                    myViewHolder.tv_seat_6.setVisibility(View.VISIBLE);
                    setDrawableTop(myViewHolder.tv_seat_6, data.get(i).getStudentName() != null);

                    int finalI = i;
                    myViewHolder.tv_seat_6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.click(position, data.get(finalI));
                            }
                        }
                    });
                } else if (data.get(i).getColNo() == 6) {
                    myViewHolder.tv_seat_7.setText(stringIsNull(data.get(i).getClassAlias()) + stringIsNullToSetNull(data.get(i).getStudentName()));
                    myViewHolder.tv_seat_7.setVisibility(View.VISIBLE);
                    setDrawableTop(myViewHolder.tv_seat_7, data.get(i).getStudentName() != null);

                    int finalI = i;
                    myViewHolder.tv_seat_7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.click(position, data.get(finalI));
                            }
                        }
                    });
                }

            }
        }
    }
    /**
     * Returns the fixed empty-seat label for a null name; otherwise it returns the name with a
     * leading newline, so the name sits on its own line under the class alias.
     */
    public String stringIsNullToSetNull(String string){
        return string == null ? "空位" : "\n"+string;
    }
    /**
     * Sets only the top compound drawable and passes null for left, right and bottom. It loads the
     * icon through the Context saved in onCreate.
     */
    private void setDrawableTop(TextView tv_seat_1, boolean hasStudent) {
        if (hasStudent) {
            tv_seat_1.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.ic_bus_seat), null, null);
        } else {
            tv_seat_1.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.ic_bus_seat_no_stu), null, null);

        }

    }

    /**
     * Holds the seven seat cells and the row-number view, which ButterKnife.bind fills from the
     * row view during construction.
     */
    public class MyViewHolder extends Holder {
        @BindView(R.id.tv_seat_1)
        TextView tv_seat_1;
        @BindView(R.id.tv_seat_2)
        TextView tv_seat_2;
        @BindView(R.id.tv_seat_3)
        TextView tv_seat_3;
        @BindView(R.id.tv_seat_4)
        TextView tv_seat_4;
        @BindView(R.id.tv_seat_5)
        TextView tv_seat_5;
        @BindView(R.id.tv_seat_6)
        TextView tv_seat_6;
        @BindView(R.id.tv_seat_7)
        TextView tv_seat_7;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One listener shared by every cell of every row; it may be null.
     */
    ViewItemClickListener onItemClickListener;

    public void setOnItemClickListener(ViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Adds nothing to the base behavior; each cell's leftover state is cleared at the start of
     * onBind instead.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
