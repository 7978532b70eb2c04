/*
 * Lets the user browse a server-side folder tree one level at a time, for one of two jobs. Without
 * a FILE_ID extra, the user picks a file, which is returned to the caller. With one, the user
 * picks a destination folder for moving that file. getFileList loads one folder's children,
 * rebuilds mList and the adapter, and on success makes that folder mCurrentPaterId. Tapping a
 * folder records where it came from in mFolderMap and calls getFileList again. Back walks those
 * records until it reaches the starting folder. Creating and moving both send mCurrentPaterId as
 * the target folder and set the application-wide update-file-list flag.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.FileListAdapter;
import com.calnovo.work.bean.Folder;
import com.calnovo.work.dialog.CreateFolderDialog;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 移动云空间文件及上传文件时选择路径的界面
 */

public class ChooseMoveFolderActivity extends BaseActivity {

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.title)
  TextView mTiltle;
  @BindView(R.id.create_folder)
  ImageView mImgCreateFolder;
  @BindView(R.id.move_folder_rl)
  RelativeLayout mMoveBtnRl;
  @BindView(R.id.loading_dialog)
  ImageView loadingIndicatorView;
  @BindView(R.id.loading_fail)
  TextView loading_fail;
  @BindView(R.id.loading_ll)
  LinearLayout mLoadingLL;

  /**
   * mMoveFileId is -1 in pick mode. mCurrentPaterId is the folder shown, and only a successful
   * list load changes it.
   */
  private int mMoveFileId, mCurrentPaterId;
  FileListAdapter mAdapter;
  ArrayList<Folder> mList;
  String mCurrentTitle;
  /**
   * Starting folder; Back closes the screen once the current folder equals it.
   */
  int mFatherId;
  /**
   * Folder id mapped to "parentId,title of the screen it was opened from", which Back splits to go
   * up one level.
   */
  Map<Integer, String> mFolderMap;
  LoadingDialog mLoadingDialog;


  /**
   * True in pick-a-file mode; set in initView from whether FILE_ID was passed.
   */
  boolean isChooseTypeUpFile = false;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAndStatusBar(this, R.layout.activity_choose_move_folder);
    initView();
  }


  /**
   * Reloads mCurrentPaterId, labelled with the last requested title.
   */
  @OnClick(R.id.loading_fail)
  public void onLoadingFailClick() {
    getFileList(mCurrentPaterId, mCurrentTitle);
  }

  private void initView() {
    // Cleared on entry so the flag ends up true only if this screen creates or moves something.
    DemoApplication.getInstance().setUpdateFileList(false);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    SpacesItemDecoration itemDecoration = new SpacesItemDecoration(2, false);
    mRecyclerView.addItemDecoration(itemDecoration);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mMoveFileId = getIntent().getIntExtra("FILE_ID", -1);
    // PATER_ID is read into two fields: mFatherId keeps the start folder while mCurrentPaterId
    // follows navigation.
    mCurrentPaterId = getIntent().getIntExtra("PATER_ID", 0);
    mFatherId = getIntent().getIntExtra("PATER_ID", 0);
    // With no FILE_ID the screen is in pick mode: it loads folder 0 whatever PATER_ID says, and
    // hides the create and move controls.
    if (mMoveFileId == -1) {
      isChooseTypeUpFile = true;
      getFileList(0, "全部文件");
      mImgCreateFolder.setVisibility(View.GONE);
      mMoveBtnRl.setVisibility(View.GONE);
    } else {
      isChooseTypeUpFile = false;
      getFileList(mCurrentPaterId, "选择移动位置");
      mImgCreateFolder.setVisibility(View.VISIBLE);
      mMoveBtnRl.setVisibility(View.VISIBLE);
    }
    // Created after the first load starts; it is only used by clicks, which cannot arrive before
    // onCreate returns.
    mFolderMap = new HashMap<>();
  }

  @OnClick(R.id.cancel_move)
  public void onCancelMoveClick() {
    finish();
  }

  @OnClick(R.id.move)
  public void onMoveClick() {
    // In pick mode the move controls are hidden, so -1 here is treated as bad data.
    if (mMoveFileId != -1) {
      moveFolder(mMoveFileId);
    } else {
      ToastUtil.toShortToast(this, "数据异常，请重试。");
    }
  }

  @OnClick(R.id.back)
  public void onBackClick() {
    if (mFatherId == mCurrentPaterId) {
      finish();
    } else {
      // A folder with no recorded entry leaves Back doing nothing. Example: start at 0, tap folder
      // 12 whose parent is 0 while the title is T. The map then holds {12: "0,T"}. Back from 12
      // splits this into 0 and T and reloads folder 0.
      if (mFolderMap.get(mCurrentPaterId) != null) {
        String data[] = mFolderMap.get(mCurrentPaterId).split(",");
        getFileList(Integer.parseInt(data[0]), data[1]);
      }
    }
  }


  @OnClick(R.id.create_folder)
  public void onCreateClick() {
    CreateFolderDialog mCreateFolderDialog = new CreateFolderDialog(this, getWindowManager(), "新建", "新建文件夹");
    mCreateFolderDialog.setDialogCallback(new CreateFolderDialog.DialogCallback() {
      @Override
      public void onCreateFolder(String content) {
        createFolder(content);
        // Set as soon as the dialog returns a name, before the create request has an answer.
        DemoApplication.getInstance().setUpdateFileList(true);
      }
    });
    mCreateFolderDialog.show();
  }


  private void createFolder(String title) {
    // A new dialog is assigned to the shared field on each call; onError and onFinished both
    // dismiss it.
    mLoadingDialog = new LoadingDialog(this, "正在提交...");
    mLoadingDialog.show();
    // The new folder is created inside the folder currently shown.
    RequestUtils.getInstance().createFolder(getTeacherId(), mCurrentPaterId, title, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String s) {
        Log.d(TAG, "createFolder===========" + s.toString());
        try {
          JSONObject jsonObject = new JSONObject(s);
          int code = jsonObject.getInt("statusCode");
          String msg = jsonObject.getString("statusHint");
          // statusCode 1 counts as success and reloads the current folder so the new one appears;
          // the server's hint is toasted either way.
          if (code == 1) {
            getFileList(mCurrentPaterId, mCurrentTitle);
          }
          ToastUtil.toShortToast(getBaseContext(), msg);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Throwable throwable, boolean b) {
        Log.d(TAG, "createFolder-onError===========" + throwable.toString());
        handleException(throwable);
        mLoadingDialog.dismiss();
      }

      @Override
      public void onCancelled(CancelledException e) {
        Log.d(TAG, "createFolder-onCancelled===========" + e.toString());
      }

      @Override
      public void onFinished() {
        Log.d(TAG, "createFolder-onFinished===========");
        mLoadingDialog.dismiss();
      }
    });
  }

  /**
   * Shows the loading indicator, hides the list and the retry text, then requests the children of
   * currentFindId. The title changes immediately, even if the request later fails.
   */
  public void getFileList(final int currentFindId, String title) {
    mCurrentTitle = title;
    this.mTiltle.setText(title);
    if (mList != null) {
      mList.clear();
    }
    // A fresh list is built for every load.
    mList = new ArrayList<>();
    Glide.with(this).load(R.drawable.ic_loading).into(loadingIndicatorView);
    mLoadingLL.setVisibility(View.VISIBLE);
    mRecyclerView.setVisibility(View.GONE);
    loading_fail.setVisibility(View.GONE);
    RequestUtils.getInstance().getFileList(getTeacherId(), currentFindId, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String s) {
        Log.d(TAG, "move_getFileList===========" + s.toString());
        try {
          JSONObject jsonObject = new JSONObject(s);
          int code = jsonObject.getInt("statusCode");
          String msg = jsonObject.getString("statusHint");
          if (code == 1) {
            mRecyclerView.setVisibility(View.VISIBLE);
            // Only advanced here, so a failed load leaves Back, create and move aimed at the
            // previous folder.
            mCurrentPaterId = currentFindId;
            // Position of the file being moved in this folder, or -1 if absent. Example: moving
            // file 7 in a list with ids [5,7,9] gives x = 1.
            int x = -1;
            if (!jsonObject.isNull("data")) {
              JSONArray array = jsonObject.getJSONArray("data");
              // An empty array in a present "data" key attaches an empty adapter, as a null "data"
              // does.
              if (array != null && array.length() > 0) {
                // Pick mode builds a plain adapter; move mode passes x, the moved file's position,
                // to the adapter.
                if (isChooseTypeUpFile) {
                  for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Folder mFolder = JSON.parseObject(object.toString(), Folder.class);
                    mList.add(mFolder);
                  }
                  mAdapter = new FileListAdapter(true, true);
                } else {
                  for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Folder mFolder = JSON.parseObject(object.toString(), Folder.class);
                    if (mMoveFileId == mFolder.getFileId()) {
                      // 记录被移动文件在列表中的位置
                      x = i;
                    }
                    mList.add(mFolder);
                  }
                  mAdapter = new FileListAdapter(true, x);
                }
                mAdapter.addDatas(mList);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                  @Override
                  public void onItemClick(int position, Object model) {
                    Folder mFolder = (Folder) model;
                    if (isChooseTypeUpFile) {
                      if (mFolder.getFileType() == 1) {
                        // Stores the parent id with the title of the screen being left, so Back
                        // restores both.
                        mFolderMap.put(mFolder.getFileId(), mFolder.getPaterId() + "," + mCurrentTitle);
                        getFileList(mFolder.getFileId(), mFolder.getFileName());
                      } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("FILE_NAME", mFolder.getFileName());
                        mIntent.putExtra("FILE_SIZE", mFolder.getFileSizeUnit());
                        // FILE_ID goes back as a String, although it is read as an int extra on
                        // entry.
                        mIntent.putExtra("FILE_ID", "" + mFolder.getFileId());
                        mIntent.putExtra("FILE_PATH", mFolder.getFilePath());
                        setResult(10, mIntent);
                        finish();
                      }
                    } else {
                      if (mMoveFileId != mFolder.getFileId() && mFolder.getFileUse() != 4) {
                        if (mFolder.getFileType() == 1) {
                          mFolderMap.put(mFolder.getFileId(), mFolder.getPaterId() + "," + mCurrentTitle);
                          getFileList(mFolder.getFileId(), mFolder.getFileName());
                        }
                      }
                    }
                  }
                });
              } else {
                // An empty array gets an empty adapter with position -1 and no click listener.
                mAdapter = new FileListAdapter(true, -1);
                mAdapter.addDatas(mList);
                mRecyclerView.setAdapter(mAdapter);
              }
            } else {
              mAdapter = new FileListAdapter(true, -1);
              mAdapter.addDatas(mList);
              mRecyclerView.setAdapter(mAdapter);
            }
          } else {
            // On a non-success code the list stays hidden, so onFinished shows the retry text.
            ToastUtil.toShortToast(getBaseContext(), msg);
          }
        } catch (JSONException e) {
          // A malformed body is only printed. If parsing failed before the list was made visible,
          // onFinished shows the retry text.
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Throwable throwable, boolean b) {
        Log.d(TAG, "move_getFileList-onError===========" + throwable.toString());
        handleException(throwable);
      }

      @Override
      public void onCancelled(CancelledException e) {
        Log.d(TAG, "move_getFileList-onCancelled===========" + e.toString());
      }

      @Override
      public void onFinished() {
        Log.d(TAG, "move_getFileList-onFinished===========");
        mLoadingLL.setVisibility(View.GONE);
        // onFinished runs after success, error or cancel, and a visible list is the only sign that
        // the load succeeded.
        if (mRecyclerView.getVisibility() != View.VISIBLE) {
          loading_fail.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Moves file mFileId into the folder currently shown, mCurrentPaterId.
   */
  private void moveFolder(final int mFileId) {
    mLoadingDialog = new LoadingDialog(this, "正在提交...");
    mLoadingDialog.show();
    Log.d(TAG, getTeacherId() + "--" + mFileId + "--" + mCurrentPaterId);
    RequestUtils.getInstance().moveFolder(getTeacherId(), mFileId, mCurrentPaterId, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String s) {
        Log.d(TAG, "moveFolder===========" + s.toString());
        try {
          JSONObject jsonObject = new JSONObject(s);
          int code = jsonObject.getInt("statusCode");
          String msg = jsonObject.getString("statusHint");
          if (code == 1) {
            // On success the screen closes and the update flag is set; the server's hint is
            // toasted for any parsed reply.
            finish();
            DemoApplication.getInstance().setUpdateFileList(true);
          }
          ToastUtil.toShortToast(getBaseContext(), msg);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Throwable throwable, boolean b) {
        Log.d(TAG, "moveFolder-onError===========" + throwable.toString());
        handleException(throwable);
        mLoadingDialog.dismiss();
      }

      @Override
      public void onCancelled(CancelledException e) {
        Log.d(TAG, "moveFolder-onCancelled===========" + e.toString());
      }

      @Override
      public void onFinished() {
        Log.d(TAG, "moveFolder-onFinished===========");
        mLoadingDialog.dismiss();
      }
    });
  }
}
