/*
 * Drives a RecyclerView of Folder entries in one of two modes fixed at construction. One mode is a
 * browsing list whose rows carry a click handler and a swipe menu with rename, delete, move and
 * share. The other is a compact move-target list. onCreate picks the layout and holder from
 * isMove, and onBind fills whichever holder it receives, treating fileType 1 as a folder and any
 * other value as a file. The setter flags are read during binding, so a change affects only rows
 * bound afterwards. Clicks go straight to the two listener interfaces, which must be registered
 * before a row action can fire.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.Folder;
import com.calnovo.work.utils.FileHandlerUtils;

public class FileListAdapter extends BaseRecyclerAdapter<Folder> {
    /**
     * Captured from the parent in onCreate and used by the Glide loads in setFolderImg and
     * setFileImg, so those helpers depend on onCreate having run first.
     */
    Context context;
    /**
     * Chooses the row type for the whole adapter. True uses the move layout with MyMoveViewHolder;
     * false uses the swipeable folder layout with MyViewHolder.
     */
    boolean isMove = false;
    /**
     * In move mode without file display, the folder at this position is dimmed, and -1 turns that
     * test off. Only the (boolean, int) constructor sets it; otherwise it keeps the default 0.
     */
    int chooseFilePos;
    /**
     * Only read in move mode. True shows files and folders with their normal size and icon rules
     * and leaves alpha alone. False dims every file row and selected folder rows.
     */
    boolean isDisplayFile = false;
    /**
     * Only read when isMyFolder is false. It turns swiping on for every row except a first row
     * whose getPaterId is 0.
     */
    boolean isScroll = false;
    boolean isShareVisi = false;
    /**
     * When true, every row gets the rename, delete and move handlers, and share is offered on file
     * rows.
     */
    boolean isMyFolder = false;

    public FileListAdapter() {
    }

    /**
     * Move-target list in which the folder row at chooseFilePos is drawn dimmed.
     */
    public FileListAdapter(boolean isMove, int chooseFilePos) {
        super();
        this.isMove = isMove;
        this.chooseFilePos = chooseFilePos;
    }

    /**
     * Move-mode list in which isDisplayFile chooses between plain listing and the dimming rules.
     */
    public FileListAdapter(boolean isMove, boolean isDisplayFile) {
        super();
        this.isMove = isMove;
        this.isDisplayFile = isDisplayFile;
    }

    public void setMyFolder(boolean isMyFolder){
        this.isMyFolder = isMyFolder;
    }


    public void setShareVisi(boolean isShareVisi){
        this.isShareVisi = isShareVisi;
    }
    public void setScroll(boolean isScroll){
        this.isScroll = isScroll;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The context is refreshed on every holder creation, and the image helpers load through
        // it.
        context = parent.getContext();
        if (isMove) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_move_folder, parent, false);
            return new MyMoveViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Folder data) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder h = (MyViewHolder) holder;
            // Folders show their child count with a unit suffix and an 18sp title. Files show
            // their size string and a 16sp title.
            if (data.getFileType() == 1) {
                h.title.setText(data.getFileName());
                h.size.setText(data.getChildCount() + "项");
                h.title.setTextSize(18);
                setFolderImg(h.img);
            } else {
                h.title.setText(stringIsNull(data.getFileName()));
                h.size.setText(stringIsNull(data.getFileSizeUnit()));
                h.title.setTextSize(16);
                if (data != null) {

                    setFileImg(data, h.img);
                }
            }
            // Only entries with fileUse 4 and non-null content show the explanation line. Every
            // other path hides it, which also resets recycled rows.
            if (data.getFileUse() == 4) {
                if(data.getContent() == null ){
                    h.tv_explain.setVisibility(View.GONE);
                }
                else {
                    h.tv_explain.setText(data.getContent());
                    h.tv_explain.setVisibility(View.VISIBLE);
                }
            }
            else {
                h.tv_explain.setVisibility(View.GONE);
            }

            // The listener captures this bind's position and data, and the next bind of this
            // holder replaces it.
            h.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemContentListener.onItemClick(position, data);
                }
            });
            //滑动
            if (!isMyFolder) {

            // Outside my-folder mode, a row can swipe only when isScroll is set. Even then, a
            // first row whose getPaterId is 0 stays fixed, and swipeable rows here never show
            // share.
            if (isScroll) {
                if(data.getPaterId() == 0 && position == 0){ // 第一个
                        h.swipeMenuLayout.setSwipeEnable(false);
                }
                else{
                    h.swipeMenuLayout.setSwipeEnable(true);
                h.rename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSwipeListener.onReName(position, data);
                    }
                });
                h.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSwipeListener.onDelete(position, data);
                    }
                });
                h.move.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSwipeListener.onMove(position, data);
                    }
                });
                h.btnShare.setVisibility(View.GONE);
                }
            } else {
                h.swipeMenuLayout.setSwipeEnable(false);
            }
            }
            else{
                // In my-folder mode every row gets the rename, delete and move handlers before its
                // swipe and share state is decided below.
                h.swipeMenuLayout.setSwipeEnable(true);
                h.rename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSwipeListener.onReName(position, data);
                    }
                });
                h.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSwipeListener.onDelete(position, data);
                    }
                });
                h.move.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnSwipeListener.onMove(position, data);
                    }
                });

                // Swipe is disabled only for position 0 when getPaterId is 2. For example,
                // getPaterId 2 at position 3 swipes, and offers share if the entry is a file.
                if(data.getPaterId() == 2){
                    if( position == 0){
                        h.swipeMenuLayout.setSwipeEnable(false);

                    }
                    else{
                        h.swipeMenuLayout.setSwipeEnable(true);
                        // Share applies to files only. Visibility is set in both branches so a
                        // recycled row does not keep the previous entry's state.
                        if(data.getFileType() == 1){
                            h.btnShare.setVisibility(View.GONE);
                        }
                        else{
                            h.btnShare.setVisibility(View.VISIBLE);
                            h.btnShare.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mOnSwipeListener.onShare(position, data);
                                }
                            });
                        }
                    }
                }
                else{
                    // Any other getPaterId swipes at every position, with the same files-only
                    // share rule.
                    h.swipeMenuLayout.setSwipeEnable(true);
                    if(data.getFileType() == 1){
                        h.btnShare.setVisibility(View.GONE);
                    }
                    else{
                        h.btnShare.setVisibility(View.VISIBLE);
                        h.btnShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnSwipeListener.onShare(position, data);
                            }
                        });
                    }
                }
            }
        } else if (holder instanceof MyMoveViewHolder) {
            MyMoveViewHolder h = (MyMoveViewHolder) holder;
            // With isDisplayFile, the row follows the browsing list's text, size and icon rules
            // and leaves alpha as it is.
            if (isDisplayFile) {
                h.title.setText(data.getFileName());
                if (data.getFileType() == 1) {
                    h.size.setText(data.getChildCount() + "项");
                    h.title.setTextSize(18);
                    setFolderImg(h.img);
                } else {
                    h.size.setText(stringIsNull(data.getFileSizeUnit()));
                    h.title.setTextSize(16);
                    setFileImg(data, h.img);
                }
            } else {

                h.title.setText(stringIsNull(data.getFileName()));
                if (data.getFileType() == 1) {
                    h.size.setText(data.getChildCount() + "项");
                    h.title.setTextSize(18);
                    // Folders are dimmed when they are the chosen row or have fileUse 4. Because
                    // && binds tighter than ||, the -1 check guards only the position test. Other
                    // folders are shown at full opacity.
                    setFolderImg(h.img);
                    if (chooseFilePos != -1 && chooseFilePos == position || data.getFileUse() == 4) {
                        h.title.setAlpha(0.5f);
                        h.size.setAlpha(0.5f);
                        h.img.setAlpha(0.5f);

                    } else {
                        h.title.setAlpha(1f);
                        h.size.setAlpha(1f);
                        h.img.setAlpha(1f);
                    }
                } else {
                    // Files are listed but always drawn at half opacity.
                    h.title.setText(stringIsNull(data.getFileName()));
                    h.size.setText(stringIsNull(data.getFileSizeUnit()));
                    h.title.setAlpha(0.5f);
                    h.size.setAlpha(0.5f);
                    h.img.setAlpha(0.5f);
                    h.title.setTextSize(16);
                    setFileImg(data, h.img);
                }
            }
        }
    }


    /**
     * Loads the folder drawable through Glide, with the shared placeholder used while loading and
     * on error. It needs the context set in onCreate.
     */
    public void setFolderImg(ImageView img) {
        Glide.with(context)
                .load(R.drawable.ic_folder)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_placeholder))
                .into(img);
    }

    /**
     * Picks the icon from the file name rather than the path, and the first matching type wins.
     * Pictures load an actual image, and unknown types fall back to the generic file icon through
     * Glide.
     */
    public void setFileImg(Folder folder, ImageView img) {
        if (FileHandlerUtils.isWord(folder.getFileName())) {
            img.setImageResource(R.drawable.ic_file_word);
        } else if (FileHandlerUtils.isExcel(folder.getFileName())) {
            img.setImageResource(R.drawable.ic_file_excel);
        } else if (FileHandlerUtils.isPPT(folder.getFileName())) {
            img.setImageResource(R.drawable.ic_file_ppt);
        } else if (FileHandlerUtils.isPdf(folder.getFileName())) {
            img.setImageResource(R.drawable.ic_file_pdf);
        } else if (FileHandlerUtils.isTxt(folder.getFileName())) {
            img.setImageResource(R.drawable.ic_file_txt);
        } else if (FileHandlerUtils.isPic(folder.getFileName())) {
            // The image source is DemoApplication.getSystemPath() and getFilePath joined as plain
            // strings, with no separator added between them.
            Glide.with(context)
                    .load(DemoApplication.getSystemPath() + folder.getFilePath())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.img_placeholder))
                    .into(img);
        } else if (FileHandlerUtils.isZip(folder.getFileName())) {
            img.setImageResource(R.drawable.ic_file_zip);
        } else if (FileHandlerUtils.isVideo(folder.getFileName())) {
            img.setImageResource(R.drawable.ic_file_video);
        } else {
            Glide.with(context)
                    .load(R.drawable.ic_file)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.img_placeholder))
                    .into(img);
        }
    }

    /**
     * Holder for the swipeable folder row. ButterKnife fills the annotated fields from the row
     * view in the constructor, so they are usable as soon as construction returns.
     */
    public class MyViewHolder extends Holder {

        @BindView(R.id.folder_title)
        TextView title;
        @BindView(R.id.folder_size)
        TextView size;
        @BindView(R.id.tv_explain)
        TextView tv_explain;
        @BindView(R.id.img_folder)
        ImageView img;
        @BindView(R.id.folder_rl)
        RelativeLayout rl;
        @BindView(R.id.btnDelete)
        Button delete;
        @BindView(R.id.btnReName)
        Button rename;
        @BindView(R.id.btnMove)
        Button move;
        @BindView(R.id.btnShare)
        Button btnShare;
        @BindView(R.id.swipe_menu_layout)
        SwipeMenuLayout swipeMenuLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the compact move-target row, which has only a title, a size and an icon.
     */
    public class MyMoveViewHolder extends Holder {
        @BindView(R.id.folder_title)
        TextView title;
        @BindView(R.id.folder_size)
        TextView size;
        @BindView(R.id.img_folder)
        ImageView img;

        public MyMoveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives all four swipe-menu actions. It is registered through setOnDelListener even though
     * that method covers more than delete.
     */
    private onSwipeListener mOnSwipeListener;

    private onItemContentListener mOnItemContentListener;

    /**
     * Each callback gets the position from bind time and the Folder passed as an Object.
     */
    public interface onSwipeListener {
        void onDelete(int pos, Object data);

        void onMove(int pos, Object data);

        void onReName(int pos, Object data);

        void onShare(int pos, Object data);
    }

    /**
     * Registers the handler for rename, delete, move and share alike.
     */
    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    public interface onItemContentListener {
        void onItemClick(int pos, Object data);
    }

    /**
     * Registers the handler for row taps in the browsing list; move-target rows never call it.
     */
    public void setOnItemContentListener(onItemContentListener mOnItemContentListener) {
        this.mOnItemContentListener = mOnItemContentListener;
    }
}
