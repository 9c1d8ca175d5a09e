/*
 * Shows one top-level comment with a paged list of its replies in a bottom-anchored window, and
 * lets the user like, copy, delete and reply with text or recorded voice. initView reads the
 * intent extras, fills the header from the root comment, wires the adapter, keyboard listener and
 * shared AudioRecorder, then starts the first load through onRefresh. loadComments either replaces
 * dataList on refresh or appends to the adapter on load-more, with isRefreshing and pageIndex
 * shared between the two paths. The reply target (targetName, targetUserId, replyId) is set by
 * "show_input_more" events that item and header clicks post on EventBus; sendComment reads it and
 * then resets it. Voice replies are recorded, uploaded through OssUploader, and the string the
 * uploader returns is sent as the comment content.
 */
package com.zenterix.vico.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import audio.recorder.AudioRecorder;
import audio.recorder.recording.RecordingConfig;
import audio.recorder.recording.RecordingHelper;
import audio.recorder.recording.listener.RecordingResultListener;
import audio.recorder.recording.listener.RecordingStateListener;
import com.qiniu.android.http.ResponseInfo;
import app.comment.holder.CommentPlaybackListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.R;
import com.gyf.immersionbar.ToastMaker;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.adapter.CommentMoreListAdapter;
import com.zenterix.vico.base.BaseActivity;
import com.zenterix.vico.bean.AudioInfo;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.view.InputTextView;
import com.zenterix.vico.view.UserCommentTextView;
import com.quaredex.http.bean.AtUserModel;
import com.quaredex.http.bean.BaseEntity;
import com.quaredex.http.bean.BaseListEntity;
import com.quaredex.http.bean.DynamicCommentBean;
import com.quaredex.http.bean.TreeListBean;

import app.audio.player.AudioListener;
import app.audio.player.AudioPlayer;
import app.audio.player.VoicePlayButton;
import app.core.base.helper.EventBusHelper;
import app.core.base.helper.ItemData;
import app.core.base.helper.KeyboardVisibilityListener;
import app.dialog.PhotoPickerDialog;
import app.dialog.RecordDialog;
import app.login.PlayMusicManager;
import app.module.feature.util.StatusBarUtils;
import app.media.AtSpanHelper;
import app.media.ImageLoader;
import app.media.OssUploader;
import app.media.PermissionUtils;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.media.TimeFormatter;
import app.ui.text.JsBridgeHandler;
import app.user.UserSession;
import app.util.log.LogUtils;
import app.util2.CollectionUtils;
import app.util2.DensityUtil;
import app.util2.JsonUtils;
import api.client.ApiClient;
import app.api.client.callback.ApiCallback;
import app.api.client.callback.ApiListCallback;
import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 评论更多
 */
public class MoreCommentActivity extends BaseActivity
		implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TextWatcher,
		AudioListener {

	/**
	 * Shows the reply count followed by ")"; tapping it closes the screen, as the back button
	 * does.
	 */
	@BindView(com.netease.nim.uikit.R.id.tv_title_num)
	public TextView mTvTitle;
	@BindView(R.id.lay_refresh)
	public SwipeRefreshLayout mRefreshLayout;
	@BindView(R.id.recycleView)
	public RecyclerView mRecycleView;
	@BindView(R.id.lay_sendcomment)
	public InputTextView mLayoutInput;
	@BindView(R.id.layout_main)
	public RelativeLayout layout_main;
	/**
	 * Overlay that is visible only while the input panel is open; tapping it hides the keyboard
	 * (see onClick).
	 */
	@BindView(R.id.iv_layout_main)
	public RelativeLayout mIvLayoutMain;

	/**
	 * Created once in initView; the root comment sits in its header view, so dataList holds only
	 * replies.
	 */
	public CommentMoreListAdapter adapter;
	public View headerView;
	public CountDownTimer countDownTimer;

	//键盘显示状态监听工具
	public KeyboardVisibilityListener keyboardHelper;
	//键盘事件监听
	public KeyboardVisibilityListener.KeyboardListener keyboardListener = new KeyboardVisibilityListener.KeyboardListener() {
		// Does the same as the "open_input" event: marks the input as showing and reveals the
		// input panel and the overlay.
		@Override
		public void onShown(int height) {
			LogUtils.info("");
			inputShowing = true;
			mLayoutInput.setDynamicLayoutVisible(true);
			mIvLayoutMain.setVisibility(View.VISIBLE);
		}

		@Override
		public void onHidden() {
			// Does the same as "close_input", and also clears the reply target unless an @ mention
			// is pending.
			LogUtils.info("");
			inputShowing = false;
			mLayoutInput.setDynamicLayoutVisible(false);
			mIvLayoutMain.setVisibility(View.GONE);

			// While hasAtUser is true, the reply target survives the keyboard hiding. Otherwise it
			// is reset, and the next sendComment falls back to the root comment and its author.
			if (hasAtUser) return;
			targetName = "";
			targetUserId = "";
			replyId = 0;
			mLayoutInput.getEtText().setHint("");
		}
	};

	/**
	 * 是否是@用户评论
	 */
	public boolean hasAtUser;
	/**
	 * 文字输入窗口是否展现
	 */
	public boolean inputShowing;
	/**
	 * 从哪个页面过来的进入的
	 */
	public int sourcePosition;
	/**
	 * 更多 用户选择的录音
	 */
	public File voiceFile;
	/**
	 * 评论类型
	 */
	public int commentType;
	/**
	 * 动态id
	 */
	public int dynamicId;
	/**
	 * 点击的顶级评论
	 */
	public TreeListBean rootComment;
	/**
	 * 顶级评论的主键id
	 */
	public int commentId;
	/**
	 * 音频时长
	 */
	public int voiceDuration;
	/**
	 * 录音弹窗
	 */
	public RecordDialog moreDialog;
	/**
	 * Name and user id the reply is addressed to; an empty targetUserId makes sendComment fill
	 * both from rootComment.
	 */
	public String targetName, targetUserId;
	//@的用户
	public Set<AtUserModel> atUserSet = new HashSet<>();
	//回复的二级评论id
	public int replyId;

	@Override
	public void finish() {
		super.finish();
		// Replaces the default exit transition with a fade.
		overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_more_comment;
	}

	@Override
	public void initView() {
		// "position" becomes sourcePosition; a value of 100 switches every request below to the
		// 22xx action codes instead of the 11xx ones.
		sourcePosition = getIntent().getIntExtra("position", 0);
		commentType = getIntent().getIntExtra("type", 0);
		dynamicId = getIntent().getIntExtra("dynamic_id", 0);
		// "info" must carry a serializable TreeListBean, because its id is read on the next line
		// without a null check.
		rootComment = (TreeListBean) getIntent().getSerializableExtra("info");
		commentId = rootComment.getId();
		//添加下拉刷新
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.color_pink));
		//设置列表
		mRecycleView.setItemAnimator(new DefaultItemAnimator());
		((DefaultItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
		mRecycleView.setLayoutManager(new LinearLayoutManager(context));

		// Inflated with no parent; bindHeaderView fills it from rootComment before it is attached
		// as the adapter header.
		headerView = LayoutInflater.from(context).inflate(R.layout.item_comment_more_all, null, false);
		bindHeaderView();

		if (adapter == null) {
			adapter = new CommentMoreListAdapter(context, 100);
			adapter.setOnLoadMoreListener(this, mRecycleView);

			adapter.isFirstOnly(false);
			// setHeaderAndEmpty(true) below keeps this header visible even when the empty view
			// replaces the list.
			adapter.setHasStableIds(true);
			mRecycleView.setAdapter(adapter);

			adapter.addHeaderView(headerView);
			adapter.setHeaderAndEmpty(true);
		}

		//键盘显示监听设置
		keyboardHelper = new KeyboardVisibilityListener(layout_main);
		keyboardHelper.addListener(keyboardListener);

		if (moreDialog == null) {
			moreDialog = new RecordDialog(context);
			// Builds the recording dialog once; its done callback ends recording and hands the
			// duration to the input panel.
			moreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			});

			moreDialog.setRecordListener(new RecordDialog.RecordListener() {
				@Override
				public void onRecordDone(View view, int time) {
					TextView tvMic = mLayoutInput.getTvMic();

					tvMic.setText("");
					// Flips the mic selection back, undoing the toggle that onRecordStart made
					// when recording began.
					tvMic.setSelected(!tvMic.isSelected());
					AudioRecorder.getInstance().stop();

					mLayoutInput.showPlayPanel();
					if (moreDialog != null) {
						moreDialog.stopRecording();
					}

					mLayoutInput.setRecordTime(time);
					// Kept so that sendComment can send it as "fileDesc" with a voice reply.
					voiceDuration=time;
				}
			});
		}

		/*
		 * 初始化音频录制设置
		 */
		initRecorder();

		// Shows the spinner before the first request; hideLoadingState clears it when either
		// callback returns.
		mRefreshLayout.setRefreshing(true);
		onRefresh();

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				// The click position indexes dataList directly. A tap posts "show_input_more",
				// which onEventMainThread handles by opening the keyboard and storing this reply
				// as the target.
				DynamicCommentBean entity = dataList.get(i);
				if (entity == null) return;
				EventBusHelper.post(
						new ItemData("show_input_more", entity.getUserName(), entity.getId(), "" + entity.getUserIdNo()));
			}
		});

		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				DynamicCommentBean commentEntity = dataList.get(i);
				if(commentEntity==null) return;
				// Comment text starts a reply, avatar or name opens the author's profile, and the
				// like views call toggleStar.
				switch (view.getId()) {
					case R.id.tv_comment_content:
						EventBusHelper.post(
								new ItemData("show_input_more", commentEntity.getUserName(), commentEntity.getId(),
										"" + commentEntity.getUserIdNo()));
						break;
					case R.id.iv_header:
					case R.id.tv_name:
					case R.id.iv_headimg:
					case R.id.tv_nickname:
						ProfileNavigator.navigate(context, dataList.get(i).getUserIdNo());
						break;
					case 2131296920:
					case R.id.iv_like:
						toggleStar(commentEntity);
						break;
				}
			}
		});

		//文字
		mLayoutInput.getEtText().addTextChangedListener(this);

		mLayoutInput.updateInputMode();
		// 长按评论进行复制和删除
		adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(final BaseQuickAdapter adapter, View view, final int position) {
				final DynamicCommentBean bean = dataList.get(position);
				showCommentMenu(bean, position);
				return true;
			}
		});

	}

	/**
	 * Closes on back or title. The overlay only hides the keyboard, and only while the input is
	 * showing.
	 */
	@OnClick({R.id.iv_back, R.id.iv_layout_main, com.netease.nim.uikit.R.id.tv_title_num})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_layout_main:
				if (inputShowing) {
					ProfileNavigator.hideKeyboard(mLayoutInput.getEtText(), context);
				}
				break;
			case R.id.iv_back:
			case com.netease.nim.uikit.R.id.tv_title_num:
				finish();
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1000 matches the AtUserActivity started from onAtClick; data is read
		// without a null check once the result is RESULT_OK.
		if (requestCode == 1000 && resultCode == RESULT_OK) {
			AtUserModel user = (AtUserModel) data.getExtras().getSerializable("result");
			if (user == null) {
				return;
			}
			LogUtils.info("" + user);
			String text = user.getNickname();
			// atUserSet is a HashSet, so picking the same user twice keeps one entry only as far
			// as AtUserModel equality allows.
			atUserSet.add(user);
			hasAtUser = true;
			// With an empty field the mention span is appended; otherwise it is inserted at the
			// cursor.
			if (TextUtils.isEmpty(mLayoutInput.getEtText().getText())) {
				mLayoutInput.getEtText().append(AtSpanHelper.getInstance().createAtSpan(this, text, 14));
			} else {
				mLayoutInput.getEtText()
						.getText()
						.insert(mLayoutInput.getEtText().getSelectionStart(),
								AtSpanHelper.getInstance().createAtSpan(this, text, 14));
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers before any ItemData events arrive and unregisters in onDestroy.
		EventBusHelper.register(this);
		StatusBarUtils.setup(this);

		// Together with the bottom gravity and reduced height below, this makes the activity
		// behave like a sheet that closes on an outside tap.
		setFinishOnTouchOutside(true);

		final Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		// Full width, and screen height minus 80dp. For example, a 2000px screen at density 3
		// gives 2000 − 240 = 1760px.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtil.getScreenHeight(context) - DensityUtil.dp2px(context, 80.0F));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Tells other screens that this view is closing; it is posted before unregistering.
		EventBusHelper.post(new ItemData("close_more"));
		EventBusHelper.unregister(this);
		mLayoutInput.release();

		keyboardHelper.removeListener(keyboardListener);
		keyboardListener = null;
		keyboardHelper = null;

		// Stops any countdowns the adapter runs for its rows.
		adapter.cancelAllTimers();

		// AudioRecorder is a singleton whose listeners were set in initRecorder with references to
		// this activity, so recording is stopped here.
		AudioRecorder.getInstance().stop();
		moreDialog.dismiss();
		moreDialog = null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ItemData event) {
		switch (event.getName()) {
			case "open_input":
				inputShowing = true;
				mLayoutInput.setDynamicLayoutVisible(true);
				mIvLayoutMain.setVisibility(View.VISIBLE);
				break;
			case "close_input":
				inputShowing = false;
				mLayoutInput.setDynamicLayoutVisible(false);
				mIvLayoutMain.setVisibility(View.GONE);
				break;
			case "close_input_show":
				ProfileNavigator.hideKeyboard(mLayoutInput.getEtText(), context);
				break;
			case "show_input_more":
				ProfileNavigator.showKeyboard(this, mLayoutInput.getEtText());

				mLayoutInput.getEtText().setHint("" + (String) event.getData());
				targetName = (String) event.getData();
				targetUserId = event.getTag();
				replyId = event.getType();
				break;
		}
	}

	/**
	 * A refresh requests page 0, and isRefreshing tells the callback to replace the list rather
	 * than append to it.
	 */
	@Override
	public void onRefresh() {
		isRefreshing = true;
		pageIndex = 0;
		loadComments();
	}

	/**
	 * Moves forward one page; if the request fails, onFail steps pageIndex back so that a retry
	 * asks for the same page.
	 */
	@Override
	public void onLoadMoreRequested() {
		isRefreshing = false;
		pageIndex++;
		loadComments();
	}

	/**
	 * 隐藏加载菊花
	 */
	public final void hideLoadingState() {
		// Stops the pull-to-refresh spinner, and installs the empty view when there are no replies
		// to show.
		if (mRefreshLayout != null)
			if (mRefreshLayout.isRefreshing()) {
				mRefreshLayout.setRefreshing(false);
			}

		if (dataList == null || dataList.isEmpty()) {
			View emptyView = View.inflate(context, R.layout.view_empty, null);
			((TextView) emptyView.findViewById(R.id.tv_remindTxt)).setText("");
			adapter.setEmptyView(emptyView);
		}
	}


	/**
	 * 头部评论样式绑定
	 */
	public final void bindHeaderView() {
		final UserCommentTextView mUserCommentTextView = headerView.findViewById(R.id.comment_text_more);
		RoundedImageView mCircleImageView = headerView.findViewById(R.id.iv_header);
		TextView mTvName = headerView.findViewById(R.id.tv_name);
		TextView mTvTime = headerView.findViewById(R.id.tv_time);
		final TextView tvStarNum = headerView.findViewById(R.id.tv_comment_num);
		final ImageView ivStar = headerView.findViewById(R.id.iv_comment_num);

		final TreeListBean entity = rootComment;
		// On a null root the method returns before any text or click handlers are set, so the
		// header stays blank and inert.
		if(entity==null)return;
		mTvName.setText(entity.getUserName());
		mTvTime.setText(entity.getCreateTime());
		ImageLoader.getInstance().display(context, mCircleImageView, TextHelper.withBaseUrl(entity.getHeadUrl()));
		if (entity.getContentType() == 2) {
			mUserCommentTextView.setCommentUser(entity.getContent());
			mUserCommentTextView.setVoiceShow(false);

			ExpandableTextView textView = mUserCommentTextView.getCommentUserView();
			textView.setNeedContract(true);
			textView.setNeedExpend(false);
			textView.setShowExpend(false);

			textView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
				@Override
				public void onLinkClickListener(LinkType linkType, String linkText, String linkUrl) {
					// Link and mention taps open the profile named by the link text; SELF taps use
					// the link URL instead.
					if (linkType.equals(LinkType.LINK_TYPE)) {
						ProfileNavigator.navigate(context, linkText);
					} else if (linkType.equals(LinkType.MENTION_TYPE)) {
						ProfileNavigator.navigate(context, linkText);
					} else if (linkType.equals(LinkType.SELF)) {
						ProfileNavigator.navigate(context, linkUrl);
					}
				}
			});
		} else {
			mUserCommentTextView.setVoiceShow(true);
			mUserCommentTextView.setCommentUser("");

			if (!TextUtils.isEmpty(entity.getFileDesc())) {
				// fileDesc is parsed as a whole number twice, once for the formatted label and
				// once for the raw duration; text that is not a number throws.
				mUserCommentTextView
						.setVoiceTime(TimeFormatter.formatArcTime(Long.parseLong(entity.getFileDesc())),
								Integer.parseInt(entity.getFileDesc()));
			}
			// Playback is keyed by the comment id. The callback then drives the header's play
			// state.
			mUserCommentTextView.setVoiceOnClickListener((clickedView, voiceView) -> {
				VoicePlayButton.getInstance()
						.startPlayback(String.valueOf(entity.getId()), context, entity.getContent(), null,
								mUserCommentTextView);
				VoicePlayButton.getInstance().setCallback(new CommentPlaybackListener(this, mUserCommentTextView));
			});
			// Restores the playing state of the bubble if the player is already on this comment's
			// id.
			VoicePlayButton.getInstance().syncPlayState(String.valueOf(entity.getId()), null);
		}

		tvStarNum.setText("" + entity.getStar());
		// A non-zero starState means the current user has liked the root comment.
		ivStar.setSelected(entity.getStarState() == 0 ? false : true);

		headerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBusHelper.post(
						new ItemData("show_input_more", rootComment.getUserName(), rootComment.getId(),
								"" + rootComment.getUserIdNo()));
			}
		});

		// The title changes only when children exist; for example, 3 children show "3)".
		if (CollectionUtils.isNotEmpty(entity.getCommentRespDtoChildrenList())) {
		    mTvTitle.setText("" + entity.getCommentRespDtoChildrenList().size() + ")");
        }

		// Likes or unlikes the root comment, using action code 2203 for source 100 and 1104
		// otherwise.
		headerView.findViewById(2131296920).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showLoading();
				Map<String, Object> param = new HashMap<>();
				if (sourcePosition == 100) {
					param.put("actionEnumCode", 2203);
				} else {
					param.put("actionEnumCode", 1104);
				}
				param.put("dataId", dynamicId);
				if (rootComment != null) {
					param.put("targetId", rootComment.getId());
				}

				ApiClient.getInstance().postObjectMapMark(param, new ApiCallback() {
					@Override
					public void onSuccess(BaseEntity entity) {
						dismissLoading();
						// The server result is not read. The state is flipped locally; for
						// example, star 5 with state 0 becomes state 1 with star 6, and unliking
						// reverses it.
						Integer starNum = rootComment.getStar();
						if (rootComment.getStarState() == 0) {
							rootComment.setStarState(1);
							rootComment.setStar(starNum + 1);
						} else {
							rootComment.setStarState(0);
							rootComment.setStar(starNum - 1);
						}
						ivStar.setSelected(rootComment.getStarState() != 0);
						tvStarNum.setText("" + rootComment.getStar());
						// Sends the updated root comment and commentType so that the screen which
						// opened this one can update its own copy.
						EventBusHelper.post(
								new ItemData("more_comment", rootComment, commentType));
					}

					@Override
					public void onFail(String errorCode, String errorMsg) {
					    dismissLoading();
                    }
				});
			}
		});
	}

	/**
	 * The list that the adapter is given on refresh. Click, long-press and delete handlers index
	 * into it by position.
	 */
	public List<DynamicCommentBean> dataList = new ArrayList<>();
	public int pageSize = 10;
	public int pageIndex = 1;
	/**
	 * Chooses between replacing and appending in the loadComments callback; onRefresh sets it and
	 * onLoadMoreRequested clears it.
	 */
	public boolean isRefreshing = true;

	/**
	 * 加载评论数据
	 */
	public final void loadComments() {
		Map<String, Object> param = new HashMap<>();
		if (sourcePosition == 100) {
			param.put("actionEnumCode", 2205);
		} else {
			param.put("actionEnumCode", 1107);
		}
		param.put("dataId", dynamicId);
		param.put("", commentId);
		param.put("soreCode", 2);//排序类型 1，点赞排序，2，时间排序
		param.put("page", pageIndex);
		param.put("rows", pageSize);
		ApiClient.getInstance().postObjectMapListNoLifecycle(param, new ApiListCallback() {
			@Override
			public void onSuccess(BaseListEntity entity) {
				dismissLoading();
				List<DynamicCommentBean> list = (List<DynamicCommentBean>) entity.getData();

				if (isRefreshing) {
					// A null list becomes an empty list, so renderComments and hideLoadingState
					// see "no replies" rather than null.
					dataList = list != null ? list : new ArrayList<>();
					renderComments();
				} else {
					if(list!=null) {
						adapter.addData(list);
					}
					//返回不足一页就不再加载更多了
					if (list != null && list.size() >= 10) {
						adapter.loadMoreComplete();
					} else {
						adapter.loadMoreEnd();
					}
				}
				hideLoadingState();
			}

			@Override
			public void onFail(String code, String msg) {
				// A failed refresh keeps the list already shown; only a failed load-more rolls
				// back the page and shows the retry footer.
				if (!isRefreshing) {
					pageIndex--;
					adapter.loadMoreFail();
				}
				hideLoadingState();
			}
		});
	}

	/**
	 * 渲染列表
	 */
	public final void renderComments() {
		// An empty result turns paging off. Fewer than 10 items enables paging and then ends it at
		// once, so the "no more" footer shows. A full page leaves paging on.
		if (CollectionUtils.isEmpty(dataList)) {
			adapter.setEnableLoadMore(false);
			adapter.setNewData(dataList);
			adapter.notifyDataSetChanged();
		} else {
			if (dataList.size() < 10) {
				adapter.setNewData(dataList);
				adapter.setEnableLoadMore(true);
				adapter.loadMoreComplete();
				adapter.loadMoreEnd();
			} else {
				adapter.setNewData(dataList);
				adapter.openLoadAnimation();
				adapter.setEnableLoadMore(true);
			}
		}
		LogUtils.info("" + dataList.size());
	}

	//发布评论
	public final void publishComment(String comment) {
		Map<String, Object> param = new HashMap<>();
		param.put("details", comment);
		param.put("extendDataId", dynamicId);
		param.put("extendDynamicType", 1);
		param.put("userList", atUserSet);
		param.put("isFromComment", 1);
		ApiClient.getInstance().postObjectMapAnon(param, new ApiCallback() {
			@Override
			public void onSuccess(BaseEntity entity) {
				mLayoutInput.getEtText().setText("");
				atUserSet.clear();
				hasAtUser = false;
				replyId = 0;
			}

			@Override
			public void onFail(String errorCode, String errorMsg) {

			}
		});
	}

	/**
	 * 复制到剪切板
	 */
	public final void copyText(String content) {
		// Puts the text on the clipboard as plain text and reads back the first item before
		// showing the toast.
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setPrimaryClip(ClipData.newPlainText(null, content));
		if (cmb.hasPrimaryClip()) {
			ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
			item.getText();
			ToastMaker.show("");
		}
	}

	/**
	 * Removes the reply at position once the server succeeds. The position was captured at
	 * long-press time, so it must still match dataList when the callback runs.
	 */
	public final void deleteComment(String commentId, final int position) {
		showLoading();
		ApiClient.getInstance().postIdSubmit(this, commentId, new ApiCallback() {
			@Override
			public void onSuccess(BaseEntity entity) {
				dataList.remove(position);
				adapter.notifyDataSetChanged();
				dismissLoading();
			}

			@Override
			public void onFail(String errorCode, String errorMsg) {
				dismissLoading();
			}
		});
	}

	/**
	 * Works like the header like action but for a reply row, with codes 2204 or 1105. On success
	 * it flips starState, adjusts star by ±1 and rebinds the list.
	 */
	public final void toggleStar(final DynamicCommentBean bean) {
		showLoading();
		Map<String, Object> param = new HashMap<>();
		if (sourcePosition == 100) {
			param.put("actionEnumCode", 2204);
		} else {
			param.put("actionEnumCode", 1105);
		}
		param.put("dataId", dynamicId);
		if (bean != null) {
			param.put("targetId", bean.getId());
		}

		ApiClient.getInstance().postObjectMapMark(param, new ApiCallback() {
			@Override
			public void onSuccess(BaseEntity entity) {
				dismissLoading();
				Integer starNum = bean.getStar();
				if (bean.getStarState() == 0) {
					bean.setStarState(1);
					bean.setStar(starNum + 1);
				} else {
					bean.setStarState(0);
					bean.setStar(starNum - 1);
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFail(String errorCode, String errorMsg) {
				dismissLoading();
			}
		});
	}

	/**
	 * Pads 0–9 to two digits: 7 gives "07" and 12 gives "12". A negative value only gets a leading
	 * "0", so −3 gives "0-3".
	 */
	public final String formatNumber(int value) {
		if (value >= 10) {
			return String.valueOf(value);
		} else {
			return "0" + value;
		}
	}

	/**
	 * 初始化录音设置
	 */
	public final void initRecorder() {
		AudioRecorder.getInstance().setFormat(RecordingConfig.Format.MP3);
		AudioRecorder sampleRecorder = AudioRecorder.getInstance();
		RecordingConfig sampleConfig = AudioRecorder.getInstance().getConfig();
		sampleConfig.setSampleRate(16000);
		sampleRecorder.setConfig(sampleConfig);
		AudioRecorder encodingRecorder = AudioRecorder.getInstance();
		RecordingConfig encodingConfig = AudioRecorder.getInstance().getConfig();
		encodingConfig.setEncoding(3);
		encodingRecorder.setConfig(encodingConfig);
		AudioRecorder.getInstance().setStateListener(new RecordingStateListener() {
			@Override
			public void onStateChange(RecordingHelper.State status) {
				LogUtils.info("" + status);
				// A FINISH state switches the input panel to its play panel, as onRecordDone also
				// does.
				if (status == RecordingHelper.State.FINISH) {
					mLayoutInput.showPlayPanel();
				}
			}

			@Override
			public void onError(String error) {
				LogUtils.info("" + error);
			}
		});
		AudioRecorder.getInstance().setResultListener(new RecordingResultListener() {
			@Override
			public void onResult(File fetchedFile) {
				LogUtils.info("" + fetchedFile);
				mLayoutInput.showPlayPanel();
				// A null file shows a toast and resets the input mode; otherwise the file is kept
				// for play() and for upload on send.
				if (fetchedFile == null) {
					ToastMaker.show("");
					mLayoutInput.updateInputMode();
				} else {
					voiceFile = fetchedFile;
				}
			}
		});

		final TextView micView = mLayoutInput.getTvMic();
		mLayoutInput.setSendMsgInterface(new InputTextView.SendMsgInterface() {
			@Override
			public void onCheckChanged(boolean isChecked) {
				// Read by sendComment as "isShare", and used to decide whether publishComment runs
				// after a successful send.
				shareFlag = isChecked;
			}

			@Override
			public void onAtClick() {
				Intent intent = new Intent(context, AtUserActivity.class);
				startActivityForResult(intent, 1000);
			}

			@Override
			public void play() {
				if (voiceFile != null) {
					AudioPlayer.getInstance().playCommentUrl(context, voiceFile.getPath());
					mLayoutInput.setPlayPath(voiceFile.getPath());
				}
			}

			@Override
			public void onSendText(String content) {
				// Voice mode needs a recorded file. It is uploaded first, and sendComment runs
				// only from onRequest, with the data string the uploader returns as the voice
				// content.
				if (mLayoutInput.isVoiceMode()) {
					if (voiceFile == null) {
						ToastMaker.show("\u8bed\u97f3\u6587\u4ef6\u4e0d\u80fd\u4e3a\u7a7a");
					} else {
						showLoading();
						OssUploader.uploadFile(false, voiceFile.getPath(), new JsBridgeHandler() {
							@Override
							public void onRequest(String data, ResponseInfo info, JSONObject options) {
								sendComment(content, data);
							}

							@Override
							public void onNotify(String data, ResponseInfo info, JSONObject options) {
							}
						});
					}
				} else {
					showLoading();
					sendComment(content, "");
				}
			}

			@Override
			public void onRecordStart() {
				// Each granted tap toggles recording. Starting pauses the music player and the
				// audio player, then starts the recorder and the dialog; stopping ends both.
				PermissionUtils.requestRecordPermission(MoreCommentActivity.this, new PermissionUtils.PermissionCallback() {
					@Override
					public void onSuccess() {
						micView.setSelected(!micView.isSelected());
						if (micView.isSelected()) {
							PlayMusicManager.getInstance().setPlaySource("music_pause");
							AudioPlayer.getInstance().pause();
							micView.setText("");
							AudioRecorder.getInstance().start();
							moreDialog.startRecording();
						} else {
							micView.setText("");
							AudioRecorder.getInstance().stop();

							if (moreDialog != null) {
								moreDialog.stopRecording();
							}
						}
					}

					@Override
					public void onDenied() {
						ToastMaker.show("\u8bf7\u6253\u5f00\u5f55\u97f3\u6743\u9650");
					}
				});
			}
		});
	}

	//是否同步分享 评论
	public boolean shareFlag = false;

	/**
	 * Builds and posts the reply. Mentions are rewritten through atUserSet. With no chosen reply,
	 * replyId falls back to the root comment id and the target to the root author, so with a
	 * non-zero root id the reply branch always runs and adds the reply prefix.
	 */
	public final void sendComment(String content, String path) {
		String commentContent = TextHelper.replaceAtUsers(content, atUserSet);
		// The selected id numbers held in TextHelper are sent as JSON under "adviceUser", and only
		// when that JSON is non-empty.
		String adviceUser = JsonUtils.toJsonSet(TextHelper.selectedIdNos);
		Map<String, Object> param = new HashMap<>();
		param.put("actionEnumCode", 1107);
		if (!TextUtils.isEmpty(adviceUser)) {
			param.put("adviceUser", adviceUser);
		}

		param.put("dataId", dynamicId);
		LogUtils.info("" + content);

		if (replyId == 0) {
			replyId = rootComment.getId();
		}

		if (TextUtils.isEmpty(targetUserId)) {
			mLayoutInput.getEtText().setHint("" + rootComment.getUserName());
			targetName = rootComment.getUserName();
			targetUserId = rootComment.getUserIdNo();
		}

		if (replyId != 0) {
			param.put("", replyId);
			commentContent = TextHelper.buildReplyPrefix(targetName, targetUserId) + commentContent;
			if (sourcePosition == 100) {
				param.put("actionEnumCode", 2206);
			} else {
				param.put("actionEnumCode", 1107);
			}
		}

		// Voice replies send the upload result as content and voiceDuration as fileDesc. Text
		// replies send the prefixed text instead.
		if (mLayoutInput.isVoiceMode()) {
			if (voiceFile != null) {
				param.put("content", path);
			} else {
				ToastMaker.show("\u8bed\u97f3\u6587\u4ef6\u4e0d\u80fd\u4e3a\u7a7a");
				return;
			}
			param.put("fileDesc", voiceDuration);
		} else {
			param.put("content", commentContent);
		}

		if (shareFlag) {
			param.put("isShare", 1);
		}
		param.put("", targetUserId);
		// contentType 1 marks voice and 2 marks text, the same value bindHeaderView checks to
		// render text.
		param.put("contentType", mLayoutInput.isVoiceMode() ? 1 : 2);

		ApiClient.getInstance().postObjectMapRequest(this, param, new ApiCallback() {
			@Override
			public void onSuccess(BaseEntity entity) {
				dismissLoading();
				// Reloads this list and tells other screens to reload 300 ms after success, posted
				// on a Handler for the current looper.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						EventBusHelper.post(new ItemData("refresh_comment_list"));
						onRefresh();
					}
				}, 300);

				// Shows the root's original child count plus one; for example, 3 children show
				// "4)".
				mTvTitle.setText("" + ((rootComment.getCommentRespDtoChildrenList() == null ? 0 : rootComment.getCommentRespDtoChildrenList().size()) + 1) + ")");

				mLayoutInput.getEtText().setText("");
				// Clears the recorded file and the reply target, so the next send starts again
				// from the root comment defaults.
				voiceFile = null;
				mLayoutInput.updateInputMode();
				replyId = 0;
				targetUserId = "";
				hasAtUser = false;

				// publishComment runs before atUserSet is cleared, so the shared post gets the
				// same mentions.
				if (shareFlag) {
					publishComment(content);
				}
				atUserSet.clear();
			}

			@Override
			public void onFail(String errorCode, String errorMsg) {
				dismissLoading();
				ToastMaker.show(errorMsg);
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * 评论的弹窗菜单：本人或发布人的评论、文字评论才可弹出
	 */
	public final void showCommentMenu(final DynamicCommentBean bean, final int position) {
		if (!bean.getUserIdNo().equals(UserSession.getInstance().getUserIdNo())
				&& !UserSession.getInstance().getUserIdNo().equals(bean.getPublishIdNo())
				&& bean.getContentType() != 2) {
			return;
		}
		PhotoPickerDialog dialog = new PhotoPickerDialog(context, bean.getUserIdNo(), bean.getPublishIdNo(),
				bean.getContentType() != 2);
		dialog.setTexts("", "", new PhotoPickerDialog.PhotoPickCallback() {
			@Override
			public void album() {
				final CommonDialog dialog2 = new CommonDialog(context);
				dialog2.setCallback(new CommonDialog.DialogCallback() {
					@Override
					public void close() {
						dialog2.dismiss();
					}

					@Override
					public void sure() {
						dialog2.dismiss();

						deleteComment(String.valueOf(bean.getId()), position);
					}
				});
				dialog2.setTitle("");
				dialog2.hideMessage();
				dialog2.show();
			}

			@Override
			public void camera() {
				copyText(bean.getContent());
			}
		});
		dialog.show();
	}

	//***********************   AudioListener   *************************/

	@Override
	public void onPlayerEvent(int state, AudioInfo info) {

	}

}
