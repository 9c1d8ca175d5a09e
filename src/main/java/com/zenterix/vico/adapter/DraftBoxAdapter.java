/*
 * Renders draft-box entries as a preview of how the post will look, using the signed-in user's
 * session for the nickname, fallback avatar and id rather than any author data on the draft. The
 * first attached image, if there is one, fills the cover, the second cover slot and the head
 * image. The row also shows the title, voice duration and an optional timestamp header. The
 * details text is limited to two lines and starts with a link on the user's nickname that opens
 * their own profile.
 */
package com.zenterix.vico.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.expandabletextviewlibrary.app.LinkType;
import app.util.StringUtil;
import app.util2.CollectionUtils;
import app.media.ImageLoader;
import app.media.ProfileNavigator;
import app.media.TextHelper;
import app.ui.text.ClickableSpanTouchListener;
import app.user.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.expandabletextviewlibrary.ExpandableTextView;
import com.gyf.immersionbar.roundedimg.RoundedImageView;
import com.zenterix.vico.R;
import com.zenterix.vico.view.UserCommentTextView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.quaredex.http.bean.DraftBoxBean;

import java.lang.ref.WeakReference;

/**
 * 草稿箱适配器
 */
public class DraftBoxAdapter extends BaseQuickAdapter<DraftBoxBean, BaseViewHolder> {

  public WeakReference<Context> contextRef;

  public DraftBoxAdapter(Context context) {
    super(R.layout.layout_draft_box_item);
    contextRef = new WeakReference<>(context);
  }

  @Override
  public void convert(BaseViewHolder helper, DraftBoxBean technician) {
    // Taps on the voice area go to the adapter's item-child click listener.
    helper.addOnClickListener(R.id.rl_voice);
    RoundedImageView rivCover = helper.getView(R.id.riv_cover);
    // This id and tv_title below come from another module's R class.
    RoundedImageView ivCover = helper.getView(com.zenterix.wimiftwebview.R.id.iv_head);
    RoundedImageView ivHead = helper.getView(R.id.riv_head);

    // 根据是否有图片就展示cover 且路径图片
    if (CollectionUtils.isNotEmpty(technician.getImgFileUrls())) {
      // Only index 0 is used, so a draft with several images previews only the first; the cover is
      // rounded with radius 4 and falls back to default_bg.
      String imgUrl = technician.getImgFileUrls().get(0);
      ImageLoader.getInstance().loadRounded(contextRef.get(), rivCover, TextHelper.withBaseUrl(imgUrl), R.drawable.default_bg, 4);
      ImageLoader.getInstance().load(contextRef.get(), ivCover, TextHelper.withBaseUrl(imgUrl));
      ImageLoader.getInstance().load(contextRef.get(), ivHead, TextHelper.withBaseUrl(imgUrl));
    } else {
      // 默认使用头像
      rivCover.setImageResource(R.drawable.default_bg);
      // Clearing the image keeps a recycled row from showing the previous draft's picture.
      ivCover.setImageDrawable(null);
      ImageLoader.getInstance().load(contextRef.get(), ivHead, TextHelper.withBaseUrl(UserSession.getInstance().getAvatarUrl()));
    }

    // 语音文件标题
    helper.setText(R.id.tv_draft_title, technician.getTitle());
    // 昵称
    helper.setText(R.id.tv_nickname, UserSession.getInstance().getNickname());
    // 语音时长
    helper.setText(R.id.tv_voice_time, TimeUtil.secToTime(technician.getVoiceTime()));
    // 语音文件展示用到的 title
    TextView tvTimestamp = helper.getView(com.zenterix.wimiftwebview.R.id.tv_title);
    // isTitle decides whether the timestamp header is visible; its text is set either way.
    if (technician.isTitle()) {
      tvTimestamp.setVisibility(View.VISIBLE);
    } else {
      tvTimestamp.setVisibility(View.GONE);
    }
    tvTimestamp.setText(technician.getTime());

    // A full-width colon is appended so the name reads as a speaker label once it is rendered as a
    // link.
    String nickName = UserSession.getInstance().getNickname() + "：";

    UserCommentTextView userCommentTextView = helper.getView(R.id.draft_comment_textview);
    ExpandableTextView expandableTextView = userCommentTextView.getCommentUserView();
    expandableTextView.setNeedContract(true);
    expandableTextView.setNeedExpend(false);
    expandableTextView.setShowExpend(false);

    // Limits the preview to two lines ending in "···", with contraction on and no expand control.
    expandableTextView.setMaxLines(2);
    expandableTextView.setEllipsize(TextUtils.TruncateAt.END);
    expandableTextView.setEndExpendContent("···");

    // 处理链接点击的触摸事件
    expandableTextView.setOnTouchListener(new ClickableSpanTouchListener());

    // Drafts show only the text part of the comment view.
    userCommentTextView.setVoiceShow(false);
    // For the nickname N and id 5 this gives "[N：](5)" followed by the details, and the bracket
    // pair becomes a link to that id.
    expandableTextView.setContent("[" + nickName + "](" + UserSession.getInstance().getUserIdNo() + ")" + technician.getDetails());
    expandableTextView.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {

      /**
       * 链接点击后回调
       *
       * @param type    类型
       * @param content 链接
       */
      @Override
      public void onLinkClickListener(LinkType type, String content, String selfContent) {
        // Every span with a non-empty selfContent opens the signed-in user's profile, whatever the
        // span holds; other taps do nothing.
        if (StringUtil.isNotEmpty(selfContent)) {
          ProfileNavigator.openProfile(contextRef.get() , UserSession.getInstance().getUserIdNo() + "");
        }
      }
    });

  }


}
