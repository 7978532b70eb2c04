/*
 * Shows one discussion topic, chosen by the RESEARCH_ID extra, as a header (creator, end time,
 * text, attached images) above a paged list of replies, and lets the user post a reply with text,
 * up to 8 images and a recorded voice clip. getInteractionDetail fetches 10 replies per page: page
 * 1 also fills the header and replaces mList, while later pages append to it, and setRlAdapter
 * builds the list adapter once and wires its click callbacks. A bottom ScrollLayout holds the
 * compose panel, and createComment uploads the draft, then clears it and reloads page 1. Two
 * separate MediaPlayer fields are kept: mediaPlayer for the local draft recording and mPlayer for
 * reply voices streamed from the server. Page 1 is also reloaded on an ActiveEvent carrying this
 * topic id, and on restart when either public static position field is not -1.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldevex.greendao.gen.InteractionUnreadDao;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.chat.utils.AudioRecoderUtils;
import com.calnovo.work.adapter.ActiveDetailAdapter;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.GridImageAdapter;
import com.calnovo.work.adapter.TeacherTalkPicRecyclerAdapter;
import com.calnovo.work.bean.InteractionDetail;
import com.calnovo.work.bean.InteractionUnread;
import com.calnovo.work.bean.eventbus.ActiveEvent;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.FullyGridLayoutManager;
import com.calnovo.work.utils.GlideRoundTransform;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ScreenUtil;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;
import com.yinglan.scrolllayout.ScrollLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jaygoo.widget.rwv.RecordWaveView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 互动主题讨论详情
 */

public class ActiveDetailActivity extends BaseActivity
{
	@BindView(R.id.recordWaveView)
	RecordWaveView recordWaveView;
	@BindView(R.id.iv_start)
	ImageView iv_start;
	@BindView(R.id.et_description)
	EditText mEtDescription;
	@BindView(R.id.recycler)
	RecyclerView mPicRecyclerView;
	@BindView(R.id.iv_voice)
	ImageView iv_voice;
	@BindView(R.id.tv_length)
	TextView tv_length;
	@BindView(R.id.rl_voice)
	RelativeLayout rl_voice;
	@BindView(R.id.rl_choosed_voice)
	RelativeLayout rl_choosed_voice;
	@BindView(R.id.tv_edit_content_count)
	TextView tv_edit_content_count;
	@BindView(R.id.XRecyclerView)
	XRecyclerView mRecyclerView;
	@BindView(R.id.scroll_down_layout)
	ScrollLayout mScrollLayout;
	@BindView(R.id.tv_join_active)
	TextView tv_join_active;

	// 顶部
	ImageView iv_headPortrait;
	TextView tv_create_name;
	TextView tv_time;
	TextView tv_content;
	View topView;
	ImageView iv_pic;
	RecyclerView recycler_view;
	@BindView(R.id.big_good_img)
	ImageView mImgGoodGif;

	/**
	 * Images picked for the draft reply. onActivityResult replaces this list with the picker's
	 * result, and it is passed back to the picker as the preselection, so reopening the picker
	 * starts from the earlier picks.
	 */
	private List<LocalMedia> selectList = new ArrayList<>();

	/**
	 * Cap on images per reply, given both to the picker (maxSelectNum) and to the grid adapter
	 * (setSelectMax).
	 */
	private int maxSelectNum = 8;

	// 在线语音
	MediaPlayer mPlayer;

	// 录制时长
	int voiceFileLength;
	/**
	 * Set by the recorder's onStop callback. A non-null value means a draft recording exists; both
	 * the preview tap and the send action check it, and a successful post sets it back to null.
	 */
	String voiceFilePath;
	AudioRecoderUtils mAudioRecoderUtils;
	/**
	 * onResume sets this to true again, so the next surfaceCreated paints the wave surface white
	 * once more.
	 */
	boolean needPaint;

	// 本地录音播放
	private MediaPlayer mediaPlayer;
	/**
	 * Frame animation on the draft's voice icon while it plays, read from iv_voice's drawable
	 * after R.anim.talk_voice_icon is set.
	 */
	AnimationDrawable voiceAnimation;
	/**
	 * Same kind of animation for the reply voice that is currently streaming; it is stopped before
	 * another reply starts or when playback completes.
	 */
	AnimationDrawable voiceAnimationHttp;

	// 当前页数
	int mCurrentPage;
	// 本次拿到数据的条数
	private int mCurrenPageListSize;

	/**
	 * Topic id taken from the RESEARCH_ID extra; -1 is the default when the extra is missing, and
	 * the screen then finishes.
	 */
	int mResearchId;

	/**
	 * Backing list for mAdapter. The adapter is given this same instance, so replies are cleared
	 * and refilled in place and the adapter is only notified.
	 */
	ArrayList<InteractionDetail> mList;
	ActiveDetailAdapter mAdapter;
	GridImageAdapter mGridAdapter;

	/**
	 * researchStatus from page 1 of the detail. The value 5 shows the topic as ended: the join
	 * button then does not open the compose panel, and the settings button opens the feedback
	 * screen instead.
	 */
	int status;
	/**
	 * Icon of the reply whose voice is playing or last played. Its image is reset and its
	 * animation stopped before a different reply starts playing.
	 */
	ImageView mCurrentVoiceImageView;
	private String mCurrentContent = null;
	private String mCurrentEnddate = null;
	/**
	 * Compressed paths of the selected images. They are rebuilt from the picker result or from the
	 * grid after a delete, and these paths, not selectList, are what the send action uploads.
	 */
	private List<String> mCurrentFileList = null;

	/**
	 * Created for each createComment call and dismissed in that request's onFinished.
	 */
	LoadingDialog mLoadingDialog;

	// 第几条注销了
	public static int mDeleteCurrentPos;
	// 第几条点过赞了
	public static int mGoodCommentPos;

	// 对象：已读
	InteractionUnreadDao unreadDao;

	/**
	 * End time handed to ActiveSettingActivity; it is set to 不限时 when the server sends no endTime.
	 */
	String mEndTime;

	/**
	 * EventBus registration here is paired with unregister in onDestroy. initView must run after
	 * the layout is set, because it works on the views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentViewAndStatusBar(this, R.layout.activity_active_detail, R.color.top_bar_bg);
		EventBus.getDefault().register(this);
		initView();
	}

	/**
	 * Sets up recording, the reply list, the compose panel and the image grid, and starts the
	 * first page load. Order matters: the header view is added to the list before any adapter is
	 * set, and mList exists before the first fetch can call back.
	 */
	private void initView()
	{
		// -1 is the value onRestart treats as "nothing to refresh".
		mDeleteCurrentPos = -1;
		mGoodCommentPos = -1;

		mAudioRecoderUtils = new AudioRecoderUtils();
		//录音回调
		mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener()
		{
			//录音中....db为声音分贝，time为录音时长ms
			public void onUpdate(double db, long time)
			{
				Log.d("AAAAAAAAAAAAAAAAAA","分贝：===================" + db);
				// Only whole seconds are kept, e.g. time 2500 ms gives 2. onStop reads this last
				// value as the clip length.
				voiceFileLength = (int) (time / 1000);
			}

			//录音结束，filePath为保存路径
			public void onStop(String filePath)
			{
				voiceFilePath = filePath;
				// The preview bubble appears only for a length above 0 s.
				if (voiceFileLength > 0)
				{
					tv_length.setText(voiceFileLength + "\"");
					// The bubble widens with length: right padding is length*5+80 px, so 10 s
					// gives 130 px. From 60 s on it stays at 380 px.
					if (voiceFileLength >= 60)
					{
						iv_voice.setPadding(50, 0, 380, 0);
					}
					else
					{
						iv_voice.setPadding(50, 0, voiceFileLength * 5 + 80, 0);
					}
					rl_choosed_voice.setVisibility(View.VISIBLE);
				}

			}
		});

		mResearchId = getIntent().getIntExtra("RESEARCH_ID", -1);
		if (mResearchId == -1)
		{
			ToastDataException(this);
			finish();
		}

		// Opening the topic clears its unread marker. Only the first matching row is deleted.
		unreadDao = DemoApplication.getInstance().getDaoSession().getInteractionUnreadDao();
		List<InteractionUnread> unreads = unreadDao.queryBuilder().where(InteractionUnreadDao.Properties.ResearchId.eq(mResearchId)).list();
		if (unreads != null && unreads.size() > 0 && unreads.get(0) != null)
		{
			InteractionUnread unread = unreads.get(0);
			unreadDao.delete(unread);
		}
		// Records this topic id as the current one under the INTERACTION_SP /
		// CURRENT_INTERACTION_ID key.
		SharedPreferencesUtil.setDataToSP(this, "INTERACTION_SP", "CURRENT_INTERACTION_ID", mResearchId, 0);

		handleTopView();
		getDeviceDensity(this);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, false);
		mRecyclerView.addItemDecoration(spacesItemDecoration);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setLoadingMoreProgressStyle(7);
		// Pull-to-refresh restarts at page 1. Load-more increments mCurrentPage before fetching,
		// so the field always names the page being requested.
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
		{
			@Override
			public void onRefresh()
			{
				mCurrentPage = 1;
				getInteractionDetail(mResearchId, mCurrentPage);
			}

			@Override
			public void onLoadMore()
			{
				mCurrentPage++;
				getInteractionDetail(mResearchId, mCurrentPage);
			}
		});

		// mList must exist before the first fetch, because its success callback clears and fills
		// it.
		mList = new ArrayList<>();
		mCurrentPage = 1;
		getInteractionDetail(mResearchId, mCurrentPage);

		// 评论层
		mScrollLayout.setMinOffset(0);
		// The panel's max offset is 60% of the screen height, e.g. 1200 px on a 2000 px screen.
		mScrollLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.6));
		mScrollLayout.setIsSupportExit(true);
		mScrollLayout.setAllowHorizontalScroll(true);
		mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
		// The panel starts in the exit state with a fully transparent background.
		// mOnScrollChangedListener recomputes the alpha while it scrolls.
		mScrollLayout.setToExit();
		mScrollLayout.getBackground().setAlpha(0);

		mEtDescription.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// The counter shows the current length against 500, e.g. 37 characters gives
				// "37/500字". The length is only displayed here, not limited.
				tv_edit_content_count.setText(s.toString().length() + "/500字");
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});

		// 录音波形首次显示时涂白
		needPaint = true;
		recordWaveView.getHolder().addCallback(new SurfaceHolder.Callback()
		{
			@Override
			public void surfaceCreated(SurfaceHolder surfaceHolder)
			{
				if (needPaint)
				{
					needPaint = false;
					// lockCanvas and unlockCanvasAndPost must be paired. The fill runs once per
					// needPaint flag, before any wave animation draws.
					Canvas canvas = surfaceHolder.lockCanvas();
					canvas.drawColor(Color.WHITE);
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2)
			{
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder surfaceHolder)
			{
			}
		});

		// Four-column grid for the draft images. It is fed selectList and the add-tile listener.
		FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
		mPicRecyclerView.setLayoutManager(manager);
		mGridAdapter = new GridImageAdapter(this, onAddPicClickListener);
		mGridAdapter.setList(selectList);
		mGridAdapter.setSelectMax(maxSelectNum);
		mPicRecyclerView.setAdapter(mGridAdapter);
		mGridAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(int position, View v)
			{
				if (selectList.size() > 0)
				{
					PictureSelector.create(ActiveDetailActivity.this).externalPicturePreview(position, selectList);
				}
			}

			@Override
			public void onDelItemClick(List<LocalMedia> selectList_tmp)
			{
				// The grid reports the media left after a delete. mCurrentFileList is rebuilt from
				// their compressed paths, so sending uploads only what remains.
				if (mCurrentFileList == null)
					mCurrentFileList = new ArrayList<>();
				else
					mCurrentFileList.clear();
				for (LocalMedia media : selectList_tmp)
				{
					mCurrentFileList.add(media.getCompressPath());
				}
			}
		});
	}

	/**
	 * One handler for all bound buttons, dispatched by view id.
	 */
	@OnClick({R.id.back, R.id.tv_scroll_layout_title, R.id.iv_open_pic, R.id.iv_open_voice, R.id.iv_start, R.id.rl_choosed_voice, R.id.tv_push_content, R.id.tv_to_setting, R.id.tv_join_active})
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back:
				finish();
				break;
			case R.id.tv_join_active:
				// An ended topic (status 5) keeps the compose panel closed.
				if (status != 5)
				{
					mScrollLayout.setToOpen();
					mScrollLayout.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.tv_to_setting:
				// For an ended topic this button opens the feedback detail; otherwise it opens
				// settings with the end time and the topic id.
				if (status == 5)
				{
					Intent intent = new Intent(this, InteractionFeedbackDetailActivity.class);
					intent.putExtra("RESEARCH_ID", mResearchId);
					startActivity(intent);
				}
				else
				{
					Intent intent = new Intent(this, ActiveSettingActivity.class);
					intent.putExtra("END_TIME", mEndTime);
					intent.putExtra("TALK_ID", mResearchId);
					startActivity(intent);
				}
				break;
			case R.id.rl_choosed_voice:
				if (voiceFilePath != null)
				{
					playVoice(voiceFilePath);
				}
				break;
			case R.id.iv_start:
				// The wave view's running state doubles as the recording flag, so each tap toggles
				// between stop and start.
				if (recordWaveView.isRunning())
				{
					recordWaveView.stopAnim();
					iv_start.setImageResource(R.drawable.ic_voice_anim_start);
					mAudioRecoderUtils.stopRecord();
				}
				else
				{
					// Without RECORD_AUDIO this tap only requests it with code 11111, which
					// onRequestPermissionsResult answers with the microphone dialog. Recording
					// starts on a later tap.
					if (!checkPermission(getBaseContext(), Manifest.permission.RECORD_AUDIO))
					{
						requestPermission(Manifest.permission.RECORD_AUDIO, 11111);
					}
					else
					{
						recordWaveView.startAnim();
						iv_start.setImageResource(R.drawable.ic_voice_anim_stop);
						mAudioRecoderUtils.startRecord();
					}
				}
				break;
			case R.id.iv_open_pic:
				// Toggles the image grid. If nothing has been picked yet, it opens the picker
				// instead, and the result arrives in onActivityResult under CHOOSE_REQUEST.
				if (mPicRecyclerView.getVisibility() == View.VISIBLE)
				{
					mPicRecyclerView.setVisibility(View.GONE);
				}
				else
				{
					if (selectList.size() > 0)
					{
						mPicRecyclerView.setVisibility(View.VISIBLE);
					}
					else
					{
						PictureSelector.create(ActiveDetailActivity.this)
								.openGallery(PictureMimeType.ofImage())
								.theme(R.style.picture_my_style)
								.maxSelectNum(maxSelectNum)
								.minSelectNum(1)
								.imageSpanCount(4)
								.selectionMode(PictureConfig.MULTIPLE)
								.previewImage(true)
								.previewVideo(false)
								.enablePreviewAudio(false) // 是否可播放音频
								.isCamera(true)
								.isZoomAnim(true)
								.enableCrop(false)// 是否裁剪
								.compress(true)// 是否压缩
								.synOrAsy(false)//同步true或异步false 压缩 默认同步
								.glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
								.isGif(false)
								.freeStyleCropEnabled(true)// 裁剪框是否可拖拽
								.selectionMedia(selectList)// 是否传入已选图片
								.minimumCompressSize(100)// 小于100kb的图片不压缩
								.forResult(PictureConfig.CHOOSE_REQUEST);
					}
				}
				break;
			case R.id.iv_open_voice:
				if (rl_voice.getVisibility() == View.VISIBLE)
				{
					rl_voice.setVisibility(View.GONE);
				}
				else
				{

					rl_voice.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.tv_push_content:
				// 底层点击发送
				List<String> fileList = new ArrayList<>();
				// The voice file goes first in the upload list, then the image paths; e.g. one
				// recording and two images give [voice, img1, img2]. voiceFileLength is sent as
				// the discussion length.
				if (voiceFilePath != null)
				{
					fileList.add(voiceFilePath);
				}
				// Image paths come from mCurrentFileList, so the compressed copies are sent.
				if (selectList.size() > 0)
				{
					fileList.addAll(mCurrentFileList);
				}
				createComment(mResearchId, 0, mEtDescription.getText().toString(), fileList, voiceFileLength);
				break;
			case R.id.tv_scroll_layout_title:
				// Closing by the title both scrolls the panel out and hides it.
				mScrollLayout.setToExit();
				mScrollLayout.setVisibility(View.GONE);
				break;
		}
	}

	// 添加图片返回
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only the picker result is handled. A cancelled pick leaves the previous selection and
		// grid untouched.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			case PictureConfig.CHOOSE_REQUEST:
				if (resultCode == RESULT_OK)
				{
					// 图片、视频、音频选择结果回调
					List<LocalMedia> mLocalMedias = PictureSelector.obtainMultipleResult(data);
					// selectList becomes the picker's new list instance, so the grid adapter has
					// to be given it again through setList.
					selectList = mLocalMedias;
					if (mCurrentFileList == null)
						mCurrentFileList = new ArrayList<>();
					else
						mCurrentFileList.clear();
					for (LocalMedia localMedia : selectList)
					{
						Log.i("图片-----》", localMedia.getCompressPath());
						mCurrentFileList.add(localMedia.getCompressPath());
					}
					mGridAdapter.setList(selectList);
					mGridAdapter.notifyDataSetChanged();
					if (mPicRecyclerView.getVisibility() != View.VISIBLE)
					{
						mPicRecyclerView.setVisibility(View.VISIBLE);
					}
				}
				break;
		}
	}

	/**
	 * Three request codes get a dialog, shown when the first result is not PERMISSION_GRANTED,
	 * that explains the missing permission and offers a jump to system settings: 18 for camera, 27
	 * for location, 11111 for microphone. Any other code goes straight to the superclass.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if (requestCode == 18)
		{
			if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[0] != PackageManager.PERMISSION_DENIED) && grantResults[0] != PackageManager.PERMISSION_GRANTED)
			{
				new AlertDialog.Builder(this).setTitle("无法拍照或录制")
						.setMessage("原因：您未开启相机权限，请前往设置权限页面设置允许相机权限。")
						.setNegativeButton("取消", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.dismiss();
							}
						})
						.setPositiveButton("确定", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								try
								{
									// A package: URI with this app's name opens this app's own
									// details page in system settings.
									Uri packageURI = Uri.parse("package:" + getPackageName());
									Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
									startActivity(intent);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						})
						.show();
			}
		}
		else if (requestCode == 27)
		{
			if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[0] != PackageManager.PERMISSION_DENIED) && grantResults[0] != PackageManager.PERMISSION_GRANTED)
			{
				new AlertDialog.Builder(this).setTitle("无法发送位置")
						.setMessage("原因：您未开启定位权限，请前往设置权限页面设置允许定位权限。")
						.setNegativeButton("取消", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.dismiss();
							}
						})
						.setPositiveButton("确定", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								try
								{
									Uri packageURI = Uri.parse("package:" + getPackageName());
									Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
									startActivity(intent);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						})
						.show();
			}
			// Code 27 also passes the result on to the superclass, unlike codes 18 and 11111.
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
		else if (requestCode == 11111)
		{
			if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[0] != PackageManager.PERMISSION_DENIED) && grantResults[0] != PackageManager.PERMISSION_GRANTED)
			{
				new AlertDialog.Builder(this).setTitle("无法录音")
						.setMessage("原因：您未开启麦克风权限，请前往设置权限页面设置允许麦克风权限。")
						.setNegativeButton("取消", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.dismiss();
							}
						})
						.setPositiveButton("确定", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								try
								{
									Uri packageURI = Uri.parse("package:" + getPackageName());
									Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
									startActivity(intent);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						})
						.show();
			}
		}
		else
		{
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	// 播放本地语音
	public void playVoice(String url)
	{
		try
		{
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(this, Uri.parse(url));
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
				@Override
				public void onPrepared(MediaPlayer mediaPlayer)
				{
					mediaPlayer.start();
					iv_voice.setImageResource(R.anim.talk_voice_icon);
					voiceAnimation = (AnimationDrawable) iv_voice.getDrawable();
					voiceAnimation.start();
				}
			});
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mp)
				{
					if (mediaPlayer != null)
					{
						mediaPlayer.release();
						mediaPlayer = null;
					}
					voiceAnimation.stop();
					iv_voice.setImageResource(R.drawable.chatto_voice_playing);
				}
			});
			// Preparation runs off the UI thread, and playback begins in onPrepared.
			mediaPlayer.prepareAsync();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// 停止本地音频
	public void stopVoice()
	{
		if (mediaPlayer != null)
			mediaPlayer.stop();
	}

	/**
	 * Halts draft playback when the screen leaves the foreground.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
		if (mediaPlayer != null)
			mediaPlayer.stop();
	}

	/**
	 * 播放在线语音
	 */
	private void playFromHttpFile(String filePath, final ImageView imageView)
	{
		if (null != mPlayer)
		{
			mPlayer.release();
			mPlayer = null;
		}

		try
		{
			if (mPlayer == null)
				mPlayer = new MediaPlayer();
			if (mCurrentVoiceImageView != null)
			{
				mCurrentVoiceImageView.setImageResource(R.drawable.chatto_voice_playing);
				if (voiceAnimationHttp != null)
				{
					voiceAnimationHttp.stop();
				}
			}
			try
			{
				// Server file paths are relative; DemoApplication.getSystemPath() is put in front
				// of them.
				mPlayer.setDataSource(DemoApplication.getSystemPath() + filePath);
				mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
				{
					@Override
					public void onPrepared(MediaPlayer mp)
					{
						mPlayer.start();
						// The icon becomes the current one only once playback starts, so the next
						// call knows which icon to reset.
						mCurrentVoiceImageView = imageView;
						mCurrentVoiceImageView.setImageResource(R.anim.talk_voice_icon);
						voiceAnimationHttp = (AnimationDrawable) imageView.getDrawable();
						voiceAnimationHttp.start();
					}
				});
				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{
					@Override
					public void onCompletion(MediaPlayer mp)
					{
						if (mPlayer != null)
						{
							mPlayer.release();
							mPlayer = null;
						}
						voiceAnimationHttp.stop();
						imageView.setImageResource(R.drawable.chatto_voice_playing);
					}
				});
				mPlayer.prepareAsync();
			}
			catch (IOException ex)
			{
				mPlayer = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Inflates the header layout without a parent and adds it to the XRecyclerView as a header.
	 * The views it looks up stay empty until page 1 of getInteractionDetail fills them.
	 */
	public void handleTopView()
	{
		topView = LayoutInflater.from(this).inflate(R.layout.layout_active_detail_top, null);
		iv_headPortrait = (ImageView) topView.findViewById(R.id.iv_headPortrait);
		tv_create_name = (TextView) topView.findViewById(R.id.tv_create_name);
		tv_content = (TextView) topView.findViewById(R.id.tv_content);
		recycler_view = (RecyclerView) topView.findViewById(R.id.recycler_view);
		tv_time = (TextView) topView.findViewById(R.id.tv_time);
		iv_pic = (ImageView) topView.findViewById(R.id.iv_pic);
		mRecyclerView.addHeaderView(topView);
		getDeviceDensity(this);
	}

	/**
	 * Shows the topic's attachments from a comma-joined path string. Exactly one path goes into
	 * the single ImageView, and more than one go into a 4-column grid. Both open ShowImagesDialog
	 * with the full URLs; a null or empty string changes nothing.
	 */
	public void setHeaderView(String file_urls)
	{
		if (file_urls != null && file_urls.length() > 0)
		{
			recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
			// Splitting on commas gives one entry per path, e.g. "a.jpg,b.jpg" gives two entries,
			// and a string with no comma gives one.
			String[] strings = file_urls.split(",");
			if (strings.length == 0)
			{
				strings[0] = file_urls;
			}
			TeacherTalkPicRecyclerAdapter adapter = new TeacherTalkPicRecyclerAdapter(this);
			final ArrayList<String> list = new ArrayList<>();
			for (String url : strings)
			{
				// Each relative path is turned into a full URL before display or preview.
				list.add(DemoApplication.getSystemPath() + url);
			}

			if (list.size() == 1)
			{
				recycler_view.setVisibility(View.GONE);
				iv_pic.setVisibility(View.VISIBLE);
				Glide.with(getBaseContext()).load(list.get(0)).apply(new RequestOptions().transform(new GlideRoundTransform(this, 5)).placeholder(R.drawable.ic_place_holder).error(R.drawable.ic_place_holder)).into(iv_pic);
				iv_pic.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						ShowImagesDialog dialog = new ShowImagesDialog(ActiveDetailActivity.this, list);
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
					}
				});
			}
			else
			{
				iv_pic.setVisibility(View.GONE);
				recycler_view.setVisibility(View.VISIBLE);
				adapter.addDatas(list);
				recycler_view.setAdapter(adapter);
				adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener()
				{
					@Override
					public void onItemClick(int position, Object data)
					{
						ShowImagesDialog dialog = new ShowImagesDialog(ActiveDetailActivity.this, list);
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
						// After it is shown, the dialog is moved to the tapped image.
						dialog.setMyCurrentItem(position);
					}
				});
			}
		}
	}

	/**
	 * The grid's add tile reopens the picker with the same settings as the iv_open_pic path and
	 * with selectList preselected, so the result replaces the whole selection.
	 */
	private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener()
	{
		@Override
		public void onAddPicClick()
		{
			PictureSelector.create(ActiveDetailActivity.this)
					.openGallery(PictureMimeType.ofImage())
					.theme(R.style.picture_my_style)
					.maxSelectNum(maxSelectNum)
					.minSelectNum(1)
					.imageSpanCount(4)
					.selectionMode(PictureConfig.MULTIPLE)
					.previewImage(true)
					.previewVideo(false)
					.enablePreviewAudio(false) // 是否可播放音频
					.isCamera(true)
					.isZoomAnim(true)
					.enableCrop(false)// 是否裁剪
					.compress(true)// 是否压缩
					.synOrAsy(false)//同步true或异步false 压缩 默认同步
					.glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
					.isGif(false)// 是否显示gif图片
					.freeStyleCropEnabled(true)// 裁剪框是否可拖拽
					.selectionMedia(selectList)// 是否传入已选图片
					.minimumCompressSize(100)// 小于100kb的图片不压缩
					.forResult(PictureConfig.CHOOSE_REQUEST);
		}
	};

	private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener()
	{
		@Override
		public void onScrollProgressChanged(float progress)
		{
			// Alpha is 255 minus 255*progress, clamped to 0..255; e.g. progress 0.4 gives 255-102
			// = 153. A negative progress sets alpha 0.
			if (progress >= 0)
			{
				float precent = 255 * progress;
				if (precent > 255)
				{
					precent = 255;
				}
				else if (precent < 0)
				{
					precent = 0;
				}
				mScrollLayout.getBackground().setAlpha(255 - (int) precent);
			}
			else
			{
				mScrollLayout.getBackground().setAlpha(0);
			}
		}

		@Override
		public void onScrollFinished(ScrollLayout.Status currentStatus)
		{
			// Once the panel has fully exited it is hidden and the join button is shown again.
			if (currentStatus.equals(ScrollLayout.Status.EXIT))
			{
				tv_join_active.setVisibility(View.VISIBLE);
				mScrollLayout.setVisibility(View.GONE);
			}
		}

		@Override
		public void onChildScroll(int top)
		{
		}
	};

	/**
	 * Asks for confirmation before withdrawing a reply. Only the yes button calls deleteComment
	 * with the reply id and its list position.
	 */
	public void showDeleteDialog(final int discussId, final int pos)
	{
		final HintDailog dialog = new HintDailog(this);
		dialog.setContent("撤回后，不可恢复！");
		dialog.setNeedOutAnim(false);
		dialog.setOnNoBtnClickListener("我再想想", new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
			}
		});
		dialog.setOnYesBtnClickListener("立即撤回", new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dialog.dismiss();
				deleteComment(discussId, pos);
			}
		});
		dialog.show();
	}

	/**
	 * Fetches one page of 10 replies for the topic. With statusCode 1 and non-null data it reads
	 * data[0]: page 1 also fills the header, status and end time, and the discussList items are
	 * parsed into InteractionDetail and either replace mList (page 1) or are appended to it. A
	 * page with fewer than 10 replies marks the list as finished. Any other status shows
	 * statusHint as a toast.
	 */
	public void getInteractionDetail(int researchId, int pageIndex)
	{
		// Reset for each request, so a response without discussList counts as 0 replies.
		mCurrenPageListSize = 0;
		RequestUtils.getInstance().getInteractionDetail(getTeacherId(), researchId, pageIndex, 10, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				Log.d(TAG, "getInteractionDetail===========" + result.toString());
				try
				{
					JSONObject jsonObject = new JSONObject(result);
					int statusCode = jsonObject.getInt("statusCode");
					String statusHint = jsonObject.getString("statusHint");
					if (statusCode == 1)
					{
						if (!jsonObject.isNull("data"))
						{
							JSONArray data = jsonObject.getJSONArray("data");
							// Only the first element of data is read; it carries both the topic
							// fields and its discussList.
							JSONObject object = data.getJSONObject(0);
							// The header is filled from the requested page number, so load-more
							// responses leave the header as it is.
							if (pageIndex == 1)
							{
								if (!object.isNull("createUserName"))
								{
									tv_create_name.setText(object.getString("createUserName"));
								}
								if (!object.isNull("endTime"))
								{
									tv_time.setText("结束时间：" + object.getString("endTime"));
									mEndTime = object.getString("endTime");
								}
								else
								{
									tv_time.setText("结束时间：不限时");
									mEndTime = "不限时";
								}
								if (!object.isNull("content"))
								{
									tv_content.setText(object.getString("content"));
								}
								if (!object.isNull("headPortrait"))
								{
									Glide.with(getBaseContext()).load(DemoApplication.getSystemPath() + object.getString("headPortrait")).apply(new RequestOptions().transform(new GlideRoundTransform(getBaseContext(), 10)).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)).into(iv_headPortrait);
								}
								// Attachment paths are joined with commas, with none after the
								// last, e.g. paths a and b give "a,b". Entries whose filePath is
								// null are skipped.
								String file_url = "";
								if (!object.isNull("appendixList"))
								{
									JSONArray appendixList = object.getJSONArray("appendixList");
									if (data != null && data.length() > 0)
									{
										for (int i = 0; i < appendixList.length(); i++)
										{
											if (i != appendixList.length() - 1)
											{
												if (!appendixList.getJSONObject(i).isNull("filePath"))
												{
													file_url = file_url + appendixList.getJSONObject(i).getString("filePath") + ",";
												}
											}
											else
											{
												if (!appendixList.getJSONObject(i).isNull("filePath"))
												{
													file_url = file_url + appendixList.getJSONObject(i).getString("filePath");
												}
											}
										}
									}
								}
								setHeaderView(file_url);
								if (!object.isNull("researchStatus"))
								{
									status = object.getInt("researchStatus");
									// Status 5 changes the join button into an "ended" label with
									// a different background.
									if (object.getInt("researchStatus") == 5)
									{
										tv_join_active.setText("活动已结束");
										tv_join_active.setBackgroundResource(R.color.color_a1887f);
									}
								}

								if (!object.isNull("content"))
								{
									tv_content.setText(object.getString("content"));
								}
								// 顶部层完毕
							}
							List<InteractionDetail> list = new ArrayList<>();
							if (!object.isNull("discussList"))
							{
								JSONArray jsonArray = object.getJSONArray("discussList");
								for (int i = 0; i < jsonArray.length(); i++)
								{
									JSONObject obj = jsonArray.getJSONObject(i);
									InteractionDetail detail = JSON.parseObject(obj.toString(), InteractionDetail.class);
									list.add(detail);
								}
								mCurrenPageListSize = list.size();
								// A page-1 response replaces the whole list, so a refresh does not
								// duplicate replies.
								if (pageIndex == 1)
								{
									// NoMore is cleared first, so refreshing after reaching the
									// end enables loading more again.
									mRecyclerView.setNoMore(false);
									// 从上面下拉刷新进入
									mList.clear();
									mList.addAll(list);
									// e.g. 7 replies on page 1 means no second page is offered.
									if (list.size() < 10)
									{
										mRecyclerView.setNoMore(true);
									}
									setRlAdapter();
								}
								else
								{
									// 加载更多
									if (list.size() < 10)
									{
										// A short load-more page ends the list; a full page of 10
										// only ends the spinner, so another load-more can follow.
										mRecyclerView.setNoMore(true);
									}
									else
									{
										mRecyclerView.loadMoreComplete();
									}
									// Appended in server order after the replies already shown.
									mList.addAll(list);
									mAdapter.notifyDataSetChanged();
								}
							}
							else
							{
								if (pageIndex == 1)
								{
									if (mCurrenPageListSize > 0)
									{
										mRecyclerView.loadMoreComplete();
									}
									else
									{
										// A null discussList on page 1 marks the list as having
										// no more pages.
										mRecyclerView.setNoMore(true);
									}
									mList.clear();
									mList.addAll(list);
									setRlAdapter();
								}
								else
								{
									// 没有更多了
									mRecyclerView.setNoMore(true);
								}
							}
						}
						else
						{
							if (pageIndex == 1)
							{
								if (mCurrenPageListSize > 0)
								{
									mRecyclerView.loadMoreComplete();
								}
								else
								{
									// With no data at all on page 1, load-more is switched off
									// completely.
									mRecyclerView.setLoadingMoreEnabled(false);
								}
							}
							else
							{
								// 没有更多了
								mRecyclerView.setNoMore(true);
							}
						}
					}
					else
					{
						ToastUtil.toShortToast(getBaseContext(), statusHint);
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				Log.d(TAG, "getInteractionDetail-onError===========" + ex.toString());
				handleException(ex);
				// Ends the load-more spinner after a failed request, so loading can be tried
				// again.
				mRecyclerView.loadMoreComplete();
			}

			@Override
			public void onCancelled(CancelledException cex)
			{
				Log.d(TAG, "getInteractionDetail-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished()
			{
				Log.d(TAG, "getInteractionDetail-onFinished===========");
				// This checks the field mCurrentPage, not the requested page, to decide whether to
				// end the pull-refresh indicator.
				if (mCurrentPage == 1)
				{
					mRecyclerView.refreshComplete();
				}
			}
		});
	}

	/**
	 * On the first call, creates ActiveDetailAdapter over mList and connects all its callbacks;
	 * later calls only notify, because mList is the same instance. Either way it ends the
	 * load-more state.
	 */
	public void setRlAdapter()
	{
		if (mAdapter == null)
		{
			mAdapter = new ActiveDetailAdapter(getTeacherId());
			mAdapter.setDatas(mList);
			mRecyclerView.setAdapter(mAdapter);

			mAdapter.setSomePicClickListener(new ViewItemClickListener()
			{
				@Override
				public void click(int position, Object data)
				{
					// Here data is the adapter's list of image URLs, and the dialog opens at the
					// tapped position.
					ShowImagesDialog showImagesDialog = new ShowImagesDialog(ActiveDetailActivity.this, (List<String>) data);
					showImagesDialog.setCanceledOnTouchOutside(true);
					showImagesDialog.setMyCurrentItem(position);
					showImagesDialog.show();
				}
			});
			mAdapter.setPicClickListener(new ViewItemClickListener()
			{
				@Override
				public void click(int position, Object data)
				{
					// A single image URL is wrapped in a one-element list for the dialog.
					List<String> list = new ArrayList<>();
					list.add((String) data);
					ShowImagesDialog showImagesDialog = new ShowImagesDialog(ActiveDetailActivity.this, list);
					showImagesDialog.setCanceledOnTouchOutside(true);
					showImagesDialog.setMyCurrentItem(position);
					showImagesDialog.show();
				}
			});
			mAdapter.setVoiceClickListener(new ActiveDetailAdapter.VoiceClickListener()
			{
				@Override
				public void onClick(int postion, InteractionDetail.AppendixListBean appendixListBean, ImageView imageView)
				{
					playFromHttpFile(appendixListBean.getFilePath(), imageView);
				}
			});
			mAdapter.setDeleleItemListener(new ViewItemClickListener()
			{
				@Override
				public void click(int position, Object data)
				{
					InteractionDetail detail = (InteractionDetail) data;
					showDeleteDialog(detail.getDiscussId(), position);
				}
			});
			mAdapter.setGoodClickListener(new ViewItemClickListener()
			{
				@Override
				public void click(int position, Object data)
				{
					InteractionDetail detail = (InteractionDetail) data;
					// discussLabel 1 marks a reply already liked, so further taps on it do
					// nothing.
					if (detail.getDiscussLabel() != 1)
					{
						goodForComment(detail);
					}
				}
			});
			mAdapter.setItemClickListener(new ViewItemClickListener()
			{
				@Override
				public void click(int position, Object data)
				{
					InteractionDetail detail = (InteractionDetail) data;
					Intent intent = new Intent(ActiveDetailActivity.this, ActiveCommentDetailActivity.class);
					// The reply is passed to the detail screen as a fastjson string, together with
					// the topic id and status.
					intent.putExtra("ACTIVE_COMMENT_DETAIL", JSON.toJSONString(detail));
					intent.putExtra("RESEARCH_ID", mResearchId);
					intent.putExtra("ACTIVE_STATUS", status);
					startActivity(intent);
				}
			});
		}
		else
		{
			mAdapter.notifyDataSetChanged();
		}
		mRecyclerView.loadMoreComplete();
	}

	/**
	 * Posts a reply behind a loading dialog that onFinished dismisses. On statusCode 1 it reloads
	 * page 1 and clears the whole draft: text, voice path and length, images, and the open panels.
	 */
	public void createComment(int researchId, int type, String content, List<String> appendixList, int discussLength)
	{
		mLoadingDialog = new LoadingDialog(this, "正在发送");
		mLoadingDialog.show();
		RequestUtils.getInstance().createComment(researchId, getTeacherId(), type, content, appendixList, discussLength, new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				Log.d(TAG, "createComment===========" + result.toString());
				try
				{
					JSONObject jsonObject = new JSONObject(result);
					int statusCode = jsonObject.getInt("statusCode");
					String statusHint = jsonObject.getString("statusHint");
					if (statusCode == 1)
					{
						mCurrentPage = 1;
						getInteractionDetail(mResearchId, mCurrentPage);
						voiceFilePath = null;
						voiceFileLength = 0;
						mScrollLayout.setToExit();
						mScrollLayout.setVisibility(View.GONE);
						mEtDescription.setText("");
						rl_choosed_voice.setVisibility(View.GONE);
						// selectList is cleared in place. The grid adapter was given this same
						// instance by its last setList, so notifying refreshes the grid.
						selectList.clear();
						mGridAdapter.notifyDataSetChanged();
						mPicRecyclerView.setVisibility(View.GONE);
					}
					else
					{
						ToastUtil.toShortToast(getBaseContext(), statusHint);
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				Log.d(TAG, "createComment-onError===========" + ex.toString());
				handleException(ex);
			}

			@Override
			public void onCancelled(CancelledException cex)
			{
				Log.d(TAG, "createComment-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished()
			{
				Log.d(TAG, "createComment-onFinished===========");
				mLoadingDialog.dismiss();
			}
		});
	}

	public void goodForComment(final InteractionDetail detail)
	{
		// The like animation is shown at once, before the request is sent, and hidden one second
		// later whatever the request's outcome.
		Glide.with(this).load(R.drawable.ic_good_for_comment).into(mImgGoodGif);
		mImgGoodGif.setVisibility(View.VISIBLE);

		// The Handler is created on the UI thread, so the delayed task already runs there.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						mImgGoodGif.setVisibility(View.GONE);
					}
				});
			}
		}, 1000);
		RequestUtils.getInstance().goodForComment(detail.getDiscussId(), getTeacherId(), new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				Log.d(TAG, "goodForComment===========" + result.toString());
				try
				{
					JSONObject jsonObject = new JSONObject(result);
					int statusCode = jsonObject.getInt("statusCode");
					String statusHint = jsonObject.getString("statusHint");
					if (statusCode == 1)
					{
						// The like count rises by one and the label is set to 1 on the object the
						// adapter passed to the click, then the list is redrawn.
						detail.setDiscussCount(detail.getDiscussCount() + 1);
						detail.setDiscussLabel(1);
						mAdapter.notifyDataSetChanged();
					}
					else
					{
						ToastUtil.toShortToast(getBaseContext(), statusHint);
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				Log.d(TAG, "goodForComment-onError===========" + ex.toString());
				handleException(ex);
			}

			@Override
			public void onCancelled(CancelledException cex)
			{
				Log.d(TAG, "goodForComment-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished()
			{
				Log.d(TAG, "goodForComment-onFinished===========");
			}
		});
	}

	public void deleteComment(int discussId, final int pos)
	{
		Log.d(TAG, "deleteComment===========" + discussId);
		// Withdraws a reply on the server. statusHint is toasted for every parsed response, and on
		// success the reply is also removed locally.
		RequestUtils.getInstance().deleteComment(discussId, getTeacherId(), new Callback.CommonCallback<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				Log.d(TAG, "deleteComment===========" + result.toString());
				try
				{
					JSONObject jsonObject = new JSONObject(result);
					int statusCode = jsonObject.getInt("statusCode");
					String statusHint = jsonObject.getString("statusHint");
					ToastUtil.toShortToast(getBaseContext(), statusHint);
					if (statusCode == 1)
					{
						// pos is the list position the adapter reported when the withdraw was
						// tapped.
						mList.remove(pos);
						mAdapter.notifyDataSetChanged();
					}
					else
					{
						ToastUtil.toShortToast(getBaseContext(), statusHint);
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback)
			{
				Log.d(TAG, "deleteComment-onError===========" + ex.toString());
				handleException(ex);
			}

			@Override
			public void onCancelled(CancelledException cex)
			{
				Log.d(TAG, "deleteComment-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished()
			{
				Log.d(TAG, "deleteComment-onFinished===========");
			}
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState)
	{
		super.onSaveInstanceState(outState, outPersistentState);
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// Either static position not being -1 triggers a reload of page 1. This branch also resets
		// mGoodCommentPos, so the following check does not fetch a second time.
		if (mDeleteCurrentPos != -1)
		{
			// 说明是从评论点进去注销过一条评论，返回到这里，如果注销过一条评论
			mCurrentPage = 1;
			getInteractionDetail(mResearchId, mCurrentPage);
			mGoodCommentPos = -1;
		}
		if (mGoodCommentPos != -1)
		{
			mCurrentPage = 1;
			getInteractionDetail(mResearchId, mCurrentPage);
			mGoodCommentPos = -1;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Lets a recreated wave surface be painted white again. The voice panel starts hidden on
		// every resume.
		needPaint = true;
		recordWaveView.onResume();
		rl_voice.setVisibility(View.GONE);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		recordWaveView.onPause();
		// The draft player is released here only while it is playing. The record button is reset
		// to its start icon and the wave view is hidden.
		if (mediaPlayer != null && mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		iv_start.setImageResource(R.drawable.ic_voice_anim_start);
		recordWaveView.setVisibility(View.GONE);
	}

	/**
	 * 收到条件可更新
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ActiveEvent event)
	{
		int key = event.getKey();
		// Delivered on the main thread; events for other topic ids are ignored.
		if (key == mResearchId)
		{
			mCurrentPage = 1;
			getInteractionDetail(mResearchId, mCurrentPage);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Matches the registration in onCreate. Both players are then released and set to null.
		EventBus.getDefault().unregister(this);
		stopVoice();
		// A recording still running when the screen closes is stopped here.
		mAudioRecoderUtils.stopRecord();
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (mPlayer != null)
		{
			mPlayer.release();
			mPlayer = null;
		}
	}

}
