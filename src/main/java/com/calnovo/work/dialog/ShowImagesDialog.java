/*
 * Shows a list of image entries as swipeable pages in a full-screen dialog, with an optional
 * download button. The constructors call initView, which inflates the layout and binds its views,
 * and then initData, which builds one PhotoView per entry, loads it with Glide and hands the views
 * to a ShowImagesAdapter on the pager. mMap records each entry's page so callers can open the
 * dialog on a given image. A tap on any photo closes the dialog. In save mode, the download button
 * passes the current page index and entry to the registered ViewItemClickListener.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.ShowImagesAdapter;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.widget.ShowImagesViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowImagesDialog extends Dialog {


    private Context mContext;
    private View mView;
    private List<String> mTitles;
    private List<View> mViews;
    private ShowImagesAdapter mAdapter;

    /**
     * Maps each full entry string to its page index; if an entry appears twice, the later index
     * overwrites the earlier one, so setMyCurrentItem(String) jumps to the last copy.
     */
    HashMap<String, Integer> mMap = new HashMap();
    /**
     * Set only by the three-argument constructor. True shows the download frame and leaves the
     * index text alone on page change; false hides the frame and updates the index text.
     */
    boolean isCanSave = false;


    @BindView(R.id.vp_images)
    ShowImagesViewPager mViewPager;


    @BindView(R.id.tv_image_index)
    TextView mIndexText;
    private List<String> mImgUrls;

    @BindView(R.id.fl_download)
    FrameLayout fl_download;

    //消息ID
    String msgId;
    ViewItemClickListener viewItemClickListener;

    /**
     * Leaves isCanSave false, so the download frame is hidden and the index text follows the
     * pages.
     */
    public ShowImagesDialog(Context context, List<String> imgUrls) {
        super(context, R.style.transparentBgDialog);

        mContext = context;
        mImgUrls = imgUrls;

        // initView must run first, because initData fills the views it binds.
        initView();
        initData();
    }

    public ShowImagesDialog(Context context, List<String> imgUrls, boolean isCanSave) {
        super(context, R.style.transparentBgDialog);

        mContext = context;
        mImgUrls = imgUrls;
        this.isCanSave = isCanSave;


        initView();
        initData();
    }

    public void setImgUrls(List<String> imgUrls) {
        mImgUrls = imgUrls;
    }
    /**
     * Set by initData to the number of pages built.
     */
    int index;
    private void initView() {

        mView = View.inflate(mContext, R.layout.dialog_images_brower, null);
        // Binding fills mViewPager, mIndexText and fl_download from the inflated layout and routes
        // download clicks to onClick.
        ButterKnife.bind(this, mView);
        mTitles = new ArrayList<>();
        mViews = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(mView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // The window takes the screen size held in Constants, so the viewer covers the whole
        // screen.
        params.height = Constants.EXACT_SCREEN_HEIGHT;
        params.width = Constants.EXACT_SCREEN_WIDTH;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

    }


    //设置当前位置
    public void setMyCurrentItem(int index) {
        mViewPager.setCurrentItem(index);
    }

    //设置当前位置
    public void setMyCurrentItem(String url) {
        // An entry that initData never added has no mapping, so the call does nothing.
        if (mMap.get(url) != null) {
            mViewPager.setCurrentItem(mMap.get(url));
        }
    }


    private void initData() {
        if (isCanSave) {
            fl_download.setVisibility(View.VISIBLE);
        }else {
            fl_download.setVisibility(View.GONE);
        }

        for (int i = 0; i < mImgUrls.size(); i++) {
            PhotoView photoView = new PhotoView(mContext);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.setOnPhotoTapListener(listener);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // An entry may hold several comma-separated parts and only the first is loaded; for
            // "a.jpg,b.jpg" the page shows a.jpg, while the whole entry stays the map key and the
            // value passed on download.
            String[] picStrArr = mImgUrls.get(i).split(",");


            Glide.with(mContext)
                    .load(picStrArr[0])
                    .apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).dontTransform())
                    .into(photoView);



            // Views and titles grow together, so page i, title "i" and entry i line up.
            mViews.add(photoView);
            mTitles.add(i + "");

            mMap.put(mImgUrls.get(i), i);
        }
        index = mImgUrls.size();

        mAdapter = new ShowImagesAdapter(mViews, mTitles);
        mViewPager.setAdapter(mAdapter);


            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The text is set only when a page is selected after a swipe; nothing here
                    // sets it for the page the dialog opens on.
                    if (!isCanSave) {
                        mIndexText.setText((position + 1) + "/" + mImgUrls.size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });



    }

    /**
     * 点击Photo view监听器
     */
    final PhotoViewAttacher.OnPhotoTapListener listener = new PhotoViewAttacher.OnPhotoTapListener() {

        @Override
        public void onPhotoTap(View view, float x, float y) {
            dismiss();
        }
    };

    @OnClick({R.id.fl_download})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.fl_download:
                if (viewItemClickListener != null) {
                    // This reports the index and entry of the page that is showing.
                    int current = mViewPager.getCurrentItem();
                    viewItemClickListener.click(current, mImgUrls.get(current));
                }
                break;

            default:
                break;
        }
    }


    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }
}
